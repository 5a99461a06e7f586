// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.group;

public class InvalidGroupnameException extends Exception {
    public InvalidGroupnameException() {
        super();
    }

    public InvalidGroupnameException(String message) {
        super(message);
    }

    public InvalidGroupnameException(Throwable cause) {
        super(cause);
    }

    public InvalidGroupnameException(String message, Throwable cause) {
        super(message, cause);
    }
}
