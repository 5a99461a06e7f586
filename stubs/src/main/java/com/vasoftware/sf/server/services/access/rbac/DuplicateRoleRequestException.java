// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

public class DuplicateRoleRequestException extends Exception {
    public DuplicateRoleRequestException() {
        super();
    }

    public DuplicateRoleRequestException(String message) {
        super(message);
    }

    public DuplicateRoleRequestException(Throwable cause) {
        super(cause);
    }

    public DuplicateRoleRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
