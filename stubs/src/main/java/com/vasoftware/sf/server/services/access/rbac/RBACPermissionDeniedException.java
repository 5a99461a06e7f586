// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

public class RBACPermissionDeniedException extends Exception {
    public RBACPermissionDeniedException() {
        super();
    }

    public RBACPermissionDeniedException(String message) {
        super(message);
    }

    public RBACPermissionDeniedException(Throwable cause) {
        super(cause);
    }

    public RBACPermissionDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
