// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

public class PendingPostStatusException extends Exception {
    public PendingPostStatusException() {
        super();
    }

    public PendingPostStatusException(String message) {
        super(message);
    }

    public PendingPostStatusException(Throwable cause) {
        super(cause);
    }

    public PendingPostStatusException(String message, Throwable cause) {
        super(message, cause);
    }
}
