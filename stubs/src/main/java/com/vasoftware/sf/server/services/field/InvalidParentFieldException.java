// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class InvalidParentFieldException extends Exception {
    public InvalidParentFieldException() {
        super();
    }

    public InvalidParentFieldException(String message) {
        super(message);
    }

    public InvalidParentFieldException(Throwable cause) {
        super(cause);
    }

    public InvalidParentFieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
