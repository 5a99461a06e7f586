// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

public class ReviewerRequiredException extends Exception {
    public ReviewerRequiredException() {
        super();
    }

    public ReviewerRequiredException(String message) {
        super(message);
    }

    public ReviewerRequiredException(Throwable cause) {
        super(cause);
    }

    public ReviewerRequiredException(String message, Throwable cause) {
        super(message, cause);
    }
}
