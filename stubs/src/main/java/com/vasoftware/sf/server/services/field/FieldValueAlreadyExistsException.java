// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class FieldValueAlreadyExistsException extends Exception {
    public FieldValueAlreadyExistsException() {
        super();
    }

    public FieldValueAlreadyExistsException(String message) {
        super(message);
    }

    public FieldValueAlreadyExistsException(Throwable cause) {
        super(cause);
    }

    public FieldValueAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }
}
