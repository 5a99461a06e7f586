// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.authentication;

public class ValidCredentialsNoDBException extends Exception {
    public ValidCredentialsNoDBException() {
        super();
    }

    public ValidCredentialsNoDBException(String message) {
        super(message);
    }

    public ValidCredentialsNoDBException(Throwable cause) {
        super(cause);
    }

    public ValidCredentialsNoDBException(String message, Throwable cause) {
        super(message, cause);
    }
}
