// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.application;

public class ApplicationTemplatingException extends Exception {
    public ApplicationTemplatingException() {
        super();
    }

    public ApplicationTemplatingException(String message) {
        super(message);
    }

    public ApplicationTemplatingException(Throwable cause) {
        super(cause);
    }

    public ApplicationTemplatingException(String message, Throwable cause) {
        super(message, cause);
    }
}
