// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

public class RoleNotRequestableException extends Exception {
    public RoleNotRequestableException() {
        super();
    }

    public RoleNotRequestableException(String message) {
        super(message);
    }

    public RoleNotRequestableException(Throwable cause) {
        super(cause);
    }

    public RoleNotRequestableException(String message, Throwable cause) {
        super(message, cause);
    }
}
