// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class InvalidFieldPatternException extends Exception {
    public InvalidFieldPatternException() {
        super();
    }

    public InvalidFieldPatternException(String message) {
        super(message);
    }

    public InvalidFieldPatternException(Throwable cause) {
        super(cause);
    }

    public InvalidFieldPatternException(String message, Throwable cause) {
        super(message, cause);
    }
}
