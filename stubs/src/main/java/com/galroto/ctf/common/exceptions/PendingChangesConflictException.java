// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class PendingChangesConflictException extends Exception {
    public PendingChangesConflictException() {
        super();
    }

    public PendingChangesConflictException(String message) {
        super(message);
    }

    public PendingChangesConflictException(Throwable cause) {
        super(cause);
    }

    public PendingChangesConflictException(String message, Throwable cause) {
        super(message, cause);
    }
}
