// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.exceptions;

public class InvalidOrganizationNameException extends Exception {
    public InvalidOrganizationNameException() {
        super();
    }

    public InvalidOrganizationNameException(String message) {
        super(message);
    }

    public InvalidOrganizationNameException(Throwable cause) {
        super(cause);
    }

    public InvalidOrganizationNameException(String message, Throwable cause) {
        super(message, cause);
    }
}
