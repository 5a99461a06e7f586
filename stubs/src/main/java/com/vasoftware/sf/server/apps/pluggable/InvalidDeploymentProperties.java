// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.apps.pluggable;

public class InvalidDeploymentProperties extends Exception {
    public InvalidDeploymentProperties() {
        super();
    }

    public InvalidDeploymentProperties(String message) {
        super(message);
    }

    public InvalidDeploymentProperties(Throwable cause) {
        super(cause);
    }

    public InvalidDeploymentProperties(String message, Throwable cause) {
        super(message, cause);
    }
}
