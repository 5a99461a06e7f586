// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class CannotDeleteFieldException extends Exception {
    public CannotDeleteFieldException() {
        super();
    }

    public CannotDeleteFieldException(String message) {
        super(message);
    }

    public CannotDeleteFieldException(Throwable cause) {
        super(cause);
    }

    public CannotDeleteFieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
