// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

public class InvalidOptionalReviewerException extends Exception {
    public InvalidOptionalReviewerException() {
        super();
    }

    public InvalidOptionalReviewerException(String message) {
        super(message);
    }

    public InvalidOptionalReviewerException(Throwable cause) {
        super(cause);
    }

    public InvalidOptionalReviewerException(String message, Throwable cause) {
        super(message, cause);
    }
}
