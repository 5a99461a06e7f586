// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class BadParameterException extends Exception {
    public BadParameterException() {
        super();
    }

    public BadParameterException(String message) {
        super(message);
    }

    public BadParameterException(Throwable cause) {
        super(cause);
    }

    public BadParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
