// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class TeamAssignmentRuleViolationException extends Exception {
    public TeamAssignmentRuleViolationException() {
        super();
    }

    public TeamAssignmentRuleViolationException(String message) {
        super(message);
    }

    public TeamAssignmentRuleViolationException(Throwable cause) {
        super(cause);
    }

    public TeamAssignmentRuleViolationException(String message, Throwable cause) {
        super(message, cause);
    }
}
