// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.authentication;

public class UserLoginLockedException extends Exception {
    public UserLoginLockedException() {
        super();
    }

    public UserLoginLockedException(String message) {
        super(message);
    }

    public UserLoginLockedException(Throwable cause) {
        super(cause);
    }

    public UserLoginLockedException(String message, Throwable cause) {
        super(message, cause);
    }
}
