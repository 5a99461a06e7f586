// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class TransitionViolationException extends Exception {
    public TransitionViolationException() {
        super();
    }

    public TransitionViolationException(String message) {
        super(message);
    }

    public TransitionViolationException(Throwable cause) {
        super(cause);
    }

    public TransitionViolationException(String message, Throwable cause) {
        super(message, cause);
    }
}
