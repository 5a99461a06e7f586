// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.taskmgr;

public class InvalidStatusException extends Exception {
    public InvalidStatusException() {
        super();
    }

    public InvalidStatusException(String message) {
        super(message);
    }

    public InvalidStatusException(Throwable cause) {
        super(cause);
    }

    public InvalidStatusException(String message, Throwable cause) {
        super(message, cause);
    }
}
