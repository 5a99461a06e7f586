// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common;

public class InvalidProjectGroupMemberException extends Exception {
    public InvalidProjectGroupMemberException() {
        super();
    }

    public InvalidProjectGroupMemberException(String message) {
        super(message);
    }

    public InvalidProjectGroupMemberException(Throwable cause) {
        super(cause);
    }

    public InvalidProjectGroupMemberException(String message, Throwable cause) {
        super(message, cause);
    }
}
