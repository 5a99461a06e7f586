// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.authentication;

public class PasswordExpiredException extends Exception {
    public PasswordExpiredException() {
        super();
    }

    public PasswordExpiredException(String message) {
        super(message);
    }

    public PasswordExpiredException(Throwable cause) {
        super(cause);
    }

    public PasswordExpiredException(String message, Throwable cause) {
        super(message, cause);
    }
}
