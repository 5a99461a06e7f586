// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class InvalidParentProjectIdException extends Exception {
    public InvalidParentProjectIdException() {
        super();
    }

    public InvalidParentProjectIdException(String message) {
        super(message);
    }

    public InvalidParentProjectIdException(Throwable cause) {
        super(cause);
    }

    public InvalidParentProjectIdException(String message, Throwable cause) {
        super(message, cause);
    }
}
