/*
 * SOAP fault coded NoSuchVersionFault; a summary without a cause stays the whole message.
 */
package com.galroto.ce.soap60.fault;

public class NoSuchVersionFault extends SoapFault {
    public NoSuchVersionFault() {
        super();
    }

    public NoSuchVersionFault(String message) {
        super(message);
    }

    public NoSuchVersionFault(Throwable cause) {
        super(cause);
    }

    public NoSuchVersionFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
