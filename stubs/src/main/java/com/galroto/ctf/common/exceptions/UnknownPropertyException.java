// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class UnknownPropertyException extends Exception {
    public UnknownPropertyException() {
        super();
    }

    public UnknownPropertyException(String message) {
        super(message);
    }

    public UnknownPropertyException(Throwable cause) {
        super(cause);
    }

    public UnknownPropertyException(String message, Throwable cause) {
        super(message, cause);
    }
}
