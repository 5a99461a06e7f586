// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class ParentProjectPermissionDeniedException extends Exception {
    public ParentProjectPermissionDeniedException() {
        super();
    }

    public ParentProjectPermissionDeniedException(String message) {
        super(message);
    }

    public ParentProjectPermissionDeniedException(Throwable cause) {
        super(cause);
    }

    public ParentProjectPermissionDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
