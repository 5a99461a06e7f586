// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class FieldValueInUseException extends Exception {
    public FieldValueInUseException() {
        super();
    }

    public FieldValueInUseException(String message) {
        super(message);
    }

    public FieldValueInUseException(Throwable cause) {
        super(cause);
    }

    public FieldValueInUseException(String message, Throwable cause) {
        super(message, cause);
    }
}
