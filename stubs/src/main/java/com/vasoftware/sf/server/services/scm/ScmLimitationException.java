// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

public class ScmLimitationException extends Exception {
    public ScmLimitationException() {
        super();
    }

    public ScmLimitationException(String message) {
        super(message);
    }

    public ScmLimitationException(Throwable cause) {
        super(cause);
    }

    public ScmLimitationException(String message, Throwable cause) {
        super(message, cause);
    }
}
