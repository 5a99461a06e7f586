// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

public class InvalidMessageIdException extends Exception {
    public InvalidMessageIdException() {
        super();
    }

    public InvalidMessageIdException(String message) {
        super(message);
    }

    public InvalidMessageIdException(Throwable cause) {
        super(cause);
    }

    public InvalidMessageIdException(String message, Throwable cause) {
        super(message, cause);
    }
}
