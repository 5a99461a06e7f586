// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

public class RemoveOnlyProjectAdminException extends Exception {
    public RemoveOnlyProjectAdminException() {
        super();
    }

    public RemoveOnlyProjectAdminException(String message) {
        super(message);
    }

    public RemoveOnlyProjectAdminException(Throwable cause) {
        super(cause);
    }

    public RemoveOnlyProjectAdminException(String message, Throwable cause) {
        super(message, cause);
    }
}
