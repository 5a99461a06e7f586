// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.authentication;

public class UserEulaLoginException extends Exception {
    public UserEulaLoginException() {
        super();
    }

    public UserEulaLoginException(String message) {
        super(message);
    }

    public UserEulaLoginException(Throwable cause) {
        super(cause);
    }

    public UserEulaLoginException(String message, Throwable cause) {
        super(message, cause);
    }
}
