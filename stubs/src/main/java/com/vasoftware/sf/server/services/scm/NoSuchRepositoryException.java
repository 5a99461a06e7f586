// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

public class NoSuchRepositoryException extends Exception {
    public NoSuchRepositoryException() {
        super();
    }

    public NoSuchRepositoryException(String message) {
        super(message);
    }

    public NoSuchRepositoryException(Throwable cause) {
        super(cause);
    }

    public NoSuchRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
