// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class InvalidNameException extends Exception {
    public InvalidNameException() {
        super();
    }

    public InvalidNameException(String message) {
        super(message);
    }

    public InvalidNameException(Throwable cause) {
        super(cause);
    }

    public InvalidNameException(String message, Throwable cause) {
        super(message, cause);
    }
}
