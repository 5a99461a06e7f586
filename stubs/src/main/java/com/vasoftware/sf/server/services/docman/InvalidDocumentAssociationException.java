// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

public class InvalidDocumentAssociationException extends Exception {
    public InvalidDocumentAssociationException() {
        super();
    }

    public InvalidDocumentAssociationException(String message) {
        super(message);
    }

    public InvalidDocumentAssociationException(Throwable cause) {
        super(cause);
    }

    public InvalidDocumentAssociationException(String message, Throwable cause) {
        super(message, cause);
    }
}
