// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class InvalidUserHostEmailException extends Exception {
    public InvalidUserHostEmailException() {
        super();
    }

    public InvalidUserHostEmailException(String message) {
        super(message);
    }

    public InvalidUserHostEmailException(Throwable cause) {
        super(cause);
    }

    public InvalidUserHostEmailException(String message, Throwable cause) {
        super(message, cause);
    }
}
