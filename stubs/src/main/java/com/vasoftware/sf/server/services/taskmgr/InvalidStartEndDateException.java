// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.taskmgr;

public class InvalidStartEndDateException extends Exception {
    public InvalidStartEndDateException() {
        super();
    }

    public InvalidStartEndDateException(String message) {
        super(message);
    }

    public InvalidStartEndDateException(Throwable cause) {
        super(cause);
    }

    public InvalidStartEndDateException(String message, Throwable cause) {
        super(message, cause);
    }
}
