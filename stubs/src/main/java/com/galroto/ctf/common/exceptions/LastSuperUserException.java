// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class LastSuperUserException extends Exception {
    public LastSuperUserException() {
        super();
    }

    public LastSuperUserException(String message) {
        super(message);
    }

    public LastSuperUserException(Throwable cause) {
        super(cause);
    }

    public LastSuperUserException(String message, Throwable cause) {
        super(message, cause);
    }
}
