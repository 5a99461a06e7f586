// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.application;

public class NoSuchApplicationException extends Exception {
    public NoSuchApplicationException() {
        super();
    }

    public NoSuchApplicationException(String message) {
        super(message);
    }

    public NoSuchApplicationException(Throwable cause) {
        super(cause);
    }

    public NoSuchApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
