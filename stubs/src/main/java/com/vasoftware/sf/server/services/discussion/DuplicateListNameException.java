// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

public class DuplicateListNameException extends Exception {
    public DuplicateListNameException() {
        super();
    }

    public DuplicateListNameException(String message) {
        super(message);
    }

    public DuplicateListNameException(Throwable cause) {
        super(cause);
    }

    public DuplicateListNameException(String message, Throwable cause) {
        super(message, cause);
    }
}
