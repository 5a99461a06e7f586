// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.taskmgr;

public class InvalidWeekendDateException extends Exception {
    public InvalidWeekendDateException() {
        super();
    }

    public InvalidWeekendDateException(String message) {
        super(message);
    }

    public InvalidWeekendDateException(Throwable cause) {
        super(cause);
    }

    public InvalidWeekendDateException(String message, Throwable cause) {
        super(message, cause);
    }
}
