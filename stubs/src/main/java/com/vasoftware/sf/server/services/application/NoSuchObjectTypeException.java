// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.application;

public class NoSuchObjectTypeException extends RuntimeException {
    public NoSuchObjectTypeException(String message) {
        super(message);
    }
}
