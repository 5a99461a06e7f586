// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

public class InvalidResourceException extends Exception {
    public InvalidResourceException() {
        super();
    }

    public InvalidResourceException(String message) {
        super(message);
    }

    public InvalidResourceException(Throwable cause) {
        super(cause);
    }

    public InvalidResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
