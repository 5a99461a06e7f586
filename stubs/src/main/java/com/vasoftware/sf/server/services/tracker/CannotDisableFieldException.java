// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class CannotDisableFieldException extends Exception {
    public CannotDisableFieldException() {
        super();
    }

    public CannotDisableFieldException(String message) {
        super(message);
    }

    public CannotDisableFieldException(Throwable cause) {
        super(cause);
    }

    public CannotDisableFieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
