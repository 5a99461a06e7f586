// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

public class InvalidDocumentAssociationStatusException extends Exception {
    public InvalidDocumentAssociationStatusException() {
        super();
    }

    public InvalidDocumentAssociationStatusException(String message) {
        super(message);
    }

    public InvalidDocumentAssociationStatusException(Throwable cause) {
        super(cause);
    }

    public InvalidDocumentAssociationStatusException(String message, Throwable cause) {
        super(message, cause);
    }
}
