// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.application;

public class NoSuchOperationException extends RuntimeException {
    public NoSuchOperationException(String message) {
        super(message);
    }
}
