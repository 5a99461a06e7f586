// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class InvalidRequestStateException extends Exception {
    public InvalidRequestStateException() {
        super();
    }

    public InvalidRequestStateException(String message) {
        super(message);
    }

    public InvalidRequestStateException(Throwable cause) {
        super(cause);
    }

    public InvalidRequestStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
