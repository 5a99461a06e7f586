// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.authentication;

public class ValidCredentialsUnknownUserException extends Exception {
    public ValidCredentialsUnknownUserException() {
        super();
    }

    public ValidCredentialsUnknownUserException(String message) {
        super(message);
    }

    public ValidCredentialsUnknownUserException(Throwable cause) {
        super(cause);
    }

    public ValidCredentialsUnknownUserException(String message, Throwable cause) {
        super(message, cause);
    }
}
