// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class PlanningFolderRuleViolationException extends Exception {
    public PlanningFolderRuleViolationException() {
        super();
    }

    public PlanningFolderRuleViolationException(String message) {
        super(message);
    }

    public PlanningFolderRuleViolationException(Throwable cause) {
        super(cause);
    }

    public PlanningFolderRuleViolationException(String message, Throwable cause) {
        super(message, cause);
    }
}
