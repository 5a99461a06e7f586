// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.relationship;

public class InvalidRelationshipException extends Exception {
    public InvalidRelationshipException() {
        super();
    }

    public InvalidRelationshipException(String message) {
        super(message);
    }

    public InvalidRelationshipException(Throwable cause) {
        super(cause);
    }

    public InvalidRelationshipException(String message, Throwable cause) {
        super(message, cause);
    }
}
