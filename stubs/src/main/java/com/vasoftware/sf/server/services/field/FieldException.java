// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class FieldException extends Exception {
    public FieldException() {
        super();
    }

    public FieldException(String message) {
        super(message);
    }

    public FieldException(Throwable cause) {
        super(cause);
    }

    public FieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
