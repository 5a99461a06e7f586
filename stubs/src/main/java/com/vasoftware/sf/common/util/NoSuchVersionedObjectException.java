// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.util;

public class NoSuchVersionedObjectException extends Exception {
    public NoSuchVersionedObjectException() {
        super();
    }

    public NoSuchVersionedObjectException(String message) {
        super(message);
    }

    public NoSuchVersionedObjectException(Throwable cause) {
        super(cause);
    }

    public NoSuchVersionedObjectException(String message, Throwable cause) {
        super(message, cause);
    }
}
