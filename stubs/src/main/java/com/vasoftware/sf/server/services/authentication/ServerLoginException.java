// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.authentication;

public class ServerLoginException extends Exception {
    public ServerLoginException() {
        super();
    }

    public ServerLoginException(String message) {
        super(message);
    }

    public ServerLoginException(Throwable cause) {
        super(cause);
    }

    public ServerLoginException(String message, Throwable cause) {
        super(message, cause);
    }
}
