// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class InvalidParentProjectException extends Exception {
    public InvalidParentProjectException() {
        super();
    }

    public InvalidParentProjectException(String message) {
        super(message);
    }

    public InvalidParentProjectException(Throwable cause) {
        super(cause);
    }

    public InvalidParentProjectException(String message, Throwable cause) {
        super(message, cause);
    }
}
