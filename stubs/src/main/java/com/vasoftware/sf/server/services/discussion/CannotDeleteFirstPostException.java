// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

public class CannotDeleteFirstPostException extends Exception {
    public CannotDeleteFirstPostException() {
        super();
    }

    public CannotDeleteFirstPostException(String message) {
        super(message);
    }

    public CannotDeleteFirstPostException(Throwable cause) {
        super(cause);
    }

    public CannotDeleteFirstPostException(String message, Throwable cause) {
        super(message, cause);
    }
}
