// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class SelfParentException extends Exception {
    public SelfParentException() {
        super();
    }

    public SelfParentException(String message) {
        super(message);
    }

    public SelfParentException(Throwable cause) {
        super(cause);
    }

    public SelfParentException(String message, Throwable cause) {
        super(message, cause);
    }
}
