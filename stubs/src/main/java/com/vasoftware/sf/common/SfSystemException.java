// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class SfSystemException extends RuntimeException {
    public SfSystemException() {
        super();
    }

    public SfSystemException(String message) {
        super(message);
    }

    public SfSystemException(Throwable cause) {
        super(cause);
    }

    public SfSystemException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message, or "" when there is none.
     */
    public String getErrorMessage() {
        return getMessage() == null ? "" : getMessage();
    }
}
