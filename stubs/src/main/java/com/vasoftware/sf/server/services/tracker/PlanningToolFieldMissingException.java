// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class PlanningToolFieldMissingException extends Exception {
    public PlanningToolFieldMissingException() {
        super();
    }

    public PlanningToolFieldMissingException(String message) {
        super(message);
    }

    public PlanningToolFieldMissingException(Throwable cause) {
        super(cause);
    }

    public PlanningToolFieldMissingException(String message, Throwable cause) {
        super(message, cause);
    }
}
