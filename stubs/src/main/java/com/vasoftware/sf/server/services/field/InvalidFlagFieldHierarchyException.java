// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class InvalidFlagFieldHierarchyException extends Exception {
    public InvalidFlagFieldHierarchyException() {
        super();
    }

    public InvalidFlagFieldHierarchyException(String message) {
        super(message);
    }

    public InvalidFlagFieldHierarchyException(Throwable cause) {
        super(cause);
    }

    public InvalidFlagFieldHierarchyException(String message, Throwable cause) {
        super(message, cause);
    }
}
