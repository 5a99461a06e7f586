// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.search;

public class SearchException extends Exception {
    public SearchException() {
        super();
    }

    public SearchException(String message) {
        super(message);
    }

    public SearchException(Throwable cause) {
        super(cause);
    }

    public SearchException(String message, Throwable cause) {
        super(message, cause);
    }
}
