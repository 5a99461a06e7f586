// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

public class InvalidDocumentContentException extends Exception {
    public InvalidDocumentContentException() {
        super();
    }

    public InvalidDocumentContentException(String message) {
        super(message);
    }

    public InvalidDocumentContentException(Throwable cause) {
        super(cause);
    }

    public InvalidDocumentContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
