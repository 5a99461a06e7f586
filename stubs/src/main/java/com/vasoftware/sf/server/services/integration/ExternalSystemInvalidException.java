// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.integration;

public class ExternalSystemInvalidException extends Exception {
    public ExternalSystemInvalidException() {
        super();
    }

    public ExternalSystemInvalidException(String message) {
        super(message);
    }

    public ExternalSystemInvalidException(Throwable cause) {
        super(cause);
    }

    public ExternalSystemInvalidException(String message, Throwable cause) {
        super(message, cause);
    }
}
