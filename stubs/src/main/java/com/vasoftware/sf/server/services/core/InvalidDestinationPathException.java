// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

public class InvalidDestinationPathException extends Exception {
    public InvalidDestinationPathException() {
        super();
    }

    public InvalidDestinationPathException(String message) {
        super(message);
    }

    public InvalidDestinationPathException(Throwable cause) {
        super(cause);
    }

    public InvalidDestinationPathException(String message, Throwable cause) {
        super(message, cause);
    }
}
