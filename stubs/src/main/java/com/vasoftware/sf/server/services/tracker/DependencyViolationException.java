// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class DependencyViolationException extends Exception {
    public DependencyViolationException() {
        super();
    }

    public DependencyViolationException(String message) {
        super(message);
    }

    public DependencyViolationException(Throwable cause) {
        super(cause);
    }

    public DependencyViolationException(String message, Throwable cause) {
        super(message, cause);
    }
}
