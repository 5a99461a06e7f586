// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

public class CannotRequestRoleException extends Exception {
    public CannotRequestRoleException() {
        super();
    }

    public CannotRequestRoleException(String message) {
        super(message);
    }

    public CannotRequestRoleException(Throwable cause) {
        super(cause);
    }

    public CannotRequestRoleException(String message, Throwable cause) {
        super(message, cause);
    }
}
