// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class ParentRoleUsedInChildProjectsException extends Exception {
    public ParentRoleUsedInChildProjectsException() {
        super();
    }

    public ParentRoleUsedInChildProjectsException(String message) {
        super(message);
    }

    public ParentRoleUsedInChildProjectsException(Throwable cause) {
        super(cause);
    }

    public ParentRoleUsedInChildProjectsException(String message, Throwable cause) {
        super(message, cause);
    }
}
