// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

public class InvalidDueDateException extends Exception {
    public InvalidDueDateException() {
        super();
    }

    public InvalidDueDateException(String message) {
        super(message);
    }

    public InvalidDueDateException(Throwable cause) {
        super(cause);
    }

    public InvalidDueDateException(String message, Throwable cause) {
        super(message, cause);
    }
}
