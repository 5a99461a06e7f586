// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

public class ArtifactFieldRequiredException extends Exception {
    public ArtifactFieldRequiredException() {
        super();
    }

    public ArtifactFieldRequiredException(String message) {
        super(message);
    }

    public ArtifactFieldRequiredException(Throwable cause) {
        super(cause);
    }

    public ArtifactFieldRequiredException(String message, Throwable cause) {
        super(message, cause);
    }
}
