// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

public class InvalidListNameException extends Exception {
    public InvalidListNameException() {
        super();
    }

    public InvalidListNameException(String message) {
        super(message);
    }

    public InvalidListNameException(Throwable cause) {
        super(cause);
    }

    public InvalidListNameException(String message, Throwable cause) {
        super(message, cause);
    }
}
