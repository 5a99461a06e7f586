// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.pluggable;

public class IntegratedAppDisabledException extends Exception {
    public IntegratedAppDisabledException() {
        super();
    }

    public IntegratedAppDisabledException(String message) {
        super(message);
    }

    public IntegratedAppDisabledException(Throwable cause) {
        super(cause);
    }

    public IntegratedAppDisabledException(String message, Throwable cause) {
        super(message, cause);
    }
}
