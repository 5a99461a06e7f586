// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class NoMoreFlexFieldsAvailableException extends Exception {
    public NoMoreFlexFieldsAvailableException() {
        super();
    }

    public NoMoreFlexFieldsAvailableException(String message) {
        super(message);
    }

    public NoMoreFlexFieldsAvailableException(Throwable cause) {
        super(cause);
    }

    public NoMoreFlexFieldsAvailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
