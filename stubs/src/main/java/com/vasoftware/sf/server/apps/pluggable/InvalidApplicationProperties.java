// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.apps.pluggable;

public class InvalidApplicationProperties extends Exception {
    public InvalidApplicationProperties() {
        super();
    }

    public InvalidApplicationProperties(String message) {
        super(message);
    }

    public InvalidApplicationProperties(Throwable cause) {
        super(cause);
    }

    public InvalidApplicationProperties(String message, Throwable cause) {
        super(message, cause);
    }
}
