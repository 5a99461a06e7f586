// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class NameAlreadyExistsException extends Exception {
    public NameAlreadyExistsException() {
        super();
    }

    public NameAlreadyExistsException(String message) {
        super(message);
    }

    public NameAlreadyExistsException(Throwable cause) {
        super(cause);
    }

    public NameAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }
}
