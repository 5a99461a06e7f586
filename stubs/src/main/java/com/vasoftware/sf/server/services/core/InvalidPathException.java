// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;

public class InvalidPathException extends NoSuchObjectException {
    public InvalidPathException() {
        super();
    }

    public InvalidPathException(String message) {
        super(message);
    }

    public InvalidPathException(Throwable cause) {
        super(cause);
    }

    public InvalidPathException(String message, Throwable cause) {
        super(message, cause);
    }
}
