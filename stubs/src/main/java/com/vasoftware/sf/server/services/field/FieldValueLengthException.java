// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class FieldValueLengthException extends Exception {
    public FieldValueLengthException() {
        super();
    }

    public FieldValueLengthException(String message) {
        super(message);
    }

    public FieldValueLengthException(Throwable cause) {
        super(cause);
    }

    public FieldValueLengthException(String message, Throwable cause) {
        super(message, cause);
    }
}
