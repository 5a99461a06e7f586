// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.group;

public class IlLegalGroupMemberAddException extends Exception {
    public IlLegalGroupMemberAddException() {
        super();
    }

    public IlLegalGroupMemberAddException(String message) {
        super(message);
    }

    public IlLegalGroupMemberAddException(Throwable cause) {
        super(cause);
    }

    public IlLegalGroupMemberAddException(String message, Throwable cause) {
        super(message, cause);
    }
}
