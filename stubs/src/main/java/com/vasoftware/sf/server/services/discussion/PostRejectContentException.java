// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

public class PostRejectContentException extends Exception {
    public PostRejectContentException() {
        super();
    }

    public PostRejectContentException(String message) {
        super(message);
    }

    public PostRejectContentException(Throwable cause) {
        super(cause);
    }

    public PostRejectContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
