// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class ChangeParentNotAllowedException extends Exception {
    public ChangeParentNotAllowedException() {
        super();
    }

    public ChangeParentNotAllowedException(String message) {
        super(message);
    }

    public ChangeParentNotAllowedException(Throwable cause) {
        super(cause);
    }

    public ChangeParentNotAllowedException(String message, Throwable cause) {
        super(message, cause);
    }
}
