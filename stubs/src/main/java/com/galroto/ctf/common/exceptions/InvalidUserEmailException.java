// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class InvalidUserEmailException extends Exception {
    public InvalidUserEmailException() {
        super();
    }

    public InvalidUserEmailException(String message) {
        super(message);
    }

    public InvalidUserEmailException(Throwable cause) {
        super(cause);
    }

    public InvalidUserEmailException(String message, Throwable cause) {
        super(message, cause);
    }
}
