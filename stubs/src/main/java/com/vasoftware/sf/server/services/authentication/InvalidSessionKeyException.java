// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.authentication;

public class InvalidSessionKeyException extends Exception {
    public InvalidSessionKeyException() {
        super();
    }

    public InvalidSessionKeyException(String message) {
        super(message);
    }

    public InvalidSessionKeyException(Throwable cause) {
        super(cause);
    }

    public InvalidSessionKeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
