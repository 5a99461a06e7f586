// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.search;

public class UnsearchableObjectTypeException extends Exception {
    public UnsearchableObjectTypeException() {
        super();
    }

    public UnsearchableObjectTypeException(String message) {
        super(message);
    }

    public UnsearchableObjectTypeException(Throwable cause) {
        super(cause);
    }

    public UnsearchableObjectTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}
