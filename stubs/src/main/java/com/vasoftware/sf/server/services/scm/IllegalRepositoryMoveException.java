// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

public class IllegalRepositoryMoveException extends Exception {
    public IllegalRepositoryMoveException() {
        super();
    }

    public IllegalRepositoryMoveException(String message) {
        super(message);
    }

    public IllegalRepositoryMoveException(Throwable cause) {
        super(cause);
    }

    public IllegalRepositoryMoveException(String message, Throwable cause) {
        super(message, cause);
    }
}
