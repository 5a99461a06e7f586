// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.relationship;

public class NoSuchRelationshipException extends Exception {
    public NoSuchRelationshipException() {
        super();
    }

    public NoSuchRelationshipException(String message) {
        super(message);
    }

    public NoSuchRelationshipException(Throwable cause) {
        super(cause);
    }

    public NoSuchRelationshipException(String message, Throwable cause) {
        super(message, cause);
    }
}
