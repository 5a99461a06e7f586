/*
 * SOAP fault coded ProjectAlreadyLockedFault; every constructor passes its arguments unchanged to
 * SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class ProjectAlreadyLockedFault extends SoapFault {
    public ProjectAlreadyLockedFault() {
        super();
    }

    public ProjectAlreadyLockedFault(String message) {
        super(message);
    }

    public ProjectAlreadyLockedFault(Throwable cause) {
        super(cause);
    }

    public ProjectAlreadyLockedFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
