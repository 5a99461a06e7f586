// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.access;

public class NoSuchOperationClusterException extends Exception {
    public NoSuchOperationClusterException() {
        super();
    }

    public NoSuchOperationClusterException(String message) {
        super(message);
    }

    public NoSuchOperationClusterException(Throwable cause) {
        super(cause);
    }

    public NoSuchOperationClusterException(String message, Throwable cause) {
        super(message, cause);
    }
}
