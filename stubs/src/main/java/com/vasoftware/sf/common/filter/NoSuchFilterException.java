// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

public class NoSuchFilterException extends Exception {
    public NoSuchFilterException() {
        super();
    }

    public NoSuchFilterException(String message) {
        super(message);
    }

    public NoSuchFilterException(Throwable cause) {
        super(cause);
    }

    public NoSuchFilterException(String message, Throwable cause) {
        super(message, cause);
    }
}
