// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class InvalidTeamException extends Exception {
    public InvalidTeamException() {
        super();
    }

    public InvalidTeamException(String message) {
        super(message);
    }

    public InvalidTeamException(Throwable cause) {
        super(cause);
    }

    public InvalidTeamException(String message, Throwable cause) {
        super(message, cause);
    }
}
