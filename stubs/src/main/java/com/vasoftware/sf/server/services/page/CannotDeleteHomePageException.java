// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.page;

public class CannotDeleteHomePageException extends Exception {
    public CannotDeleteHomePageException() {
        super();
    }

    public CannotDeleteHomePageException(String message) {
        super(message);
    }

    public CannotDeleteHomePageException(Throwable cause) {
        super(cause);
    }

    public CannotDeleteHomePageException(String message, Throwable cause) {
        super(message, cause);
    }
}
