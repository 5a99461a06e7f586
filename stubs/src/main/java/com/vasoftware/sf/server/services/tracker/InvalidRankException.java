// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class InvalidRankException extends Exception {
    public InvalidRankException() {
        super();
    }

    public InvalidRankException(String message) {
        super(message);
    }

    public InvalidRankException(Throwable cause) {
        super(cause);
    }

    public InvalidRankException(String message, Throwable cause) {
        super(message, cause);
    }
}
