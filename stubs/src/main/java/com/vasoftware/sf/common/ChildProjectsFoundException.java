// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class ChildProjectsFoundException extends Exception {
    public ChildProjectsFoundException() {
        super();
    }

    public ChildProjectsFoundException(String message) {
        super(message);
    }

    public ChildProjectsFoundException(Throwable cause) {
        super(cause);
    }

    public ChildProjectsFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
