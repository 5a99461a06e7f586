// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class UserLimitExceededException extends Exception {
    public UserLimitExceededException() {
        super();
    }

    public UserLimitExceededException(String message) {
        super(message);
    }

    public UserLimitExceededException(Throwable cause) {
        super(cause);
    }

    public UserLimitExceededException(String message, Throwable cause) {
        super(message, cause);
    }
}
