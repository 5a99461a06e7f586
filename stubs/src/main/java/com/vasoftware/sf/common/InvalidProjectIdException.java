// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class InvalidProjectIdException extends Exception {
    public InvalidProjectIdException() {
        super();
    }

    public InvalidProjectIdException(String message) {
        super(message);
    }

    public InvalidProjectIdException(Throwable cause) {
        super(cause);
    }

    public InvalidProjectIdException(String message, Throwable cause) {
        super(message, cause);
    }
}
