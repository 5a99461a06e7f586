// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class FieldValueRequiredException extends Exception {
    public FieldValueRequiredException() {
        super();
    }

    public FieldValueRequiredException(String message) {
        super(message);
    }

    public FieldValueRequiredException(Throwable cause) {
        super(cause);
    }

    public FieldValueRequiredException(String message, Throwable cause) {
        super(message, cause);
    }
}
