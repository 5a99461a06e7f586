// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class InvalidUserFullNameException extends Exception {
    public InvalidUserFullNameException() {
        super();
    }

    public InvalidUserFullNameException(String message) {
        super(message);
    }

    public InvalidUserFullNameException(Throwable cause) {
        super(cause);
    }

    public InvalidUserFullNameException(String message, Throwable cause) {
        super(message, cause);
    }
}
