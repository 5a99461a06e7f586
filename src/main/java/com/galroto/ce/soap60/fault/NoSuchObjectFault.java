package com.galroto.ce.soap60.fault;

public class NoSuchObjectFault extends SoapFault {
    public NoSuchObjectFault() {
        super();
    }

    public NoSuchObjectFault(String message) {
        super(message);
    }

    public NoSuchObjectFault(Throwable cause) {
        super(cause);
    }

    public NoSuchObjectFault(String summary, Throwable cause) {
        super(summary, cause);
    }

    public NoSuchObjectFault(String name, String message) {
        super(name + ": " + message);
    }
}
