// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class ChangeApprovalException extends Exception {
    public ChangeApprovalException() {
        super();
    }

    public ChangeApprovalException(String message) {
        super(message);
    }

    public ChangeApprovalException(Throwable cause) {
        super(cause);
    }

    public ChangeApprovalException(String message, Throwable cause) {
        super(message, cause);
    }
}
