// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class InvalidFieldUserFilterException extends Exception {
    public InvalidFieldUserFilterException() {
        super();
    }

    public InvalidFieldUserFilterException(String message) {
        super(message);
    }

    public InvalidFieldUserFilterException(Throwable cause) {
        super(cause);
    }

    public InvalidFieldUserFilterException(String message, Throwable cause) {
        super(message, cause);
    }
}
