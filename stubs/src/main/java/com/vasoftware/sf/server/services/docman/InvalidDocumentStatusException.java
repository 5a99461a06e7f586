// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

public class InvalidDocumentStatusException extends Exception {
    public InvalidDocumentStatusException() {
        super();
    }

    public InvalidDocumentStatusException(String message) {
        super(message);
    }

    public InvalidDocumentStatusException(Throwable cause) {
        super(cause);
    }

    public InvalidDocumentStatusException(String message, Throwable cause) {
        super(message, cause);
    }
}
