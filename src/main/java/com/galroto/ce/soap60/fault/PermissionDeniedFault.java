/*
 * PermissionDeniedFault is raised over SOAP under that code; its constructors add nothing to
 * SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class PermissionDeniedFault extends SoapFault {
    public PermissionDeniedFault() {
        super();
    }

    public PermissionDeniedFault(String message) {
        super(message);
    }

    public PermissionDeniedFault(Throwable cause) {
        super(cause);
    }

    public PermissionDeniedFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
