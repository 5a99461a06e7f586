// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

public class CouldNotCreateRepositoryException extends Exception {
    public CouldNotCreateRepositoryException() {
        super();
    }

    public CouldNotCreateRepositoryException(String message) {
        super(message);
    }

    public CouldNotCreateRepositoryException(Throwable cause) {
        super(cause);
    }

    public CouldNotCreateRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
