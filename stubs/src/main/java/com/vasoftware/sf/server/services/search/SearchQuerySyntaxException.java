// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.search;

public class SearchQuerySyntaxException extends Exception {
    public SearchQuerySyntaxException() {
        super();
    }

    public SearchQuerySyntaxException(String message) {
        super(message);
    }

    public SearchQuerySyntaxException(Throwable cause) {
        super(cause);
    }

    public SearchQuerySyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
