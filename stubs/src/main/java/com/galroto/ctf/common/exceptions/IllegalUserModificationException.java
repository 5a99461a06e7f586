// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class IllegalUserModificationException extends Exception {
    public IllegalUserModificationException() {
        super();
    }

    public IllegalUserModificationException(String message) {
        super(message);
    }

    public IllegalUserModificationException(Throwable cause) {
        super(cause);
    }

    public IllegalUserModificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
