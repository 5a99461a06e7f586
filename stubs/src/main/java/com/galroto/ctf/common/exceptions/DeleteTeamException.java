// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class DeleteTeamException extends Exception {
    public DeleteTeamException() {
        super();
    }

    public DeleteTeamException(String message) {
        super(message);
    }

    public DeleteTeamException(Throwable cause) {
        super(cause);
    }

    public DeleteTeamException(String message, Throwable cause) {
        super(message, cause);
    }
}
