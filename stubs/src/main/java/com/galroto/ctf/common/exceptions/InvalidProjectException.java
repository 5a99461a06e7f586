// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class InvalidProjectException extends Exception {
    public InvalidProjectException() {
        super();
    }

    public InvalidProjectException(String message) {
        super(message);
    }

    public InvalidProjectException(Throwable cause) {
        super(cause);
    }

    public InvalidProjectException(String message, Throwable cause) {
        super(message, cause);
    }
}
