// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class InvalidDefaultFieldValueException extends Exception {
    public InvalidDefaultFieldValueException() {
        super();
    }

    public InvalidDefaultFieldValueException(String message) {
        super(message);
    }

    public InvalidDefaultFieldValueException(Throwable cause) {
        super(cause);
    }

    public InvalidDefaultFieldValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
