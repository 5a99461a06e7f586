// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

public class PostRejectHeaderException extends Exception {
    public PostRejectHeaderException() {
        super();
    }

    public PostRejectHeaderException(String message) {
        super(message);
    }

    public PostRejectHeaderException(Throwable cause) {
        super(cause);
    }

    public PostRejectHeaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
