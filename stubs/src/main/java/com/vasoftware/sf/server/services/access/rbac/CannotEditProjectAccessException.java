// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

public class CannotEditProjectAccessException extends Exception {
    public CannotEditProjectAccessException() {
        super();
    }

    public CannotEditProjectAccessException(String message) {
        super(message);
    }

    public CannotEditProjectAccessException(Throwable cause) {
        super(cause);
    }

    public CannotEditProjectAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
