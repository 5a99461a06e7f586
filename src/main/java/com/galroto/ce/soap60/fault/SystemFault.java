/*
 * SOAP fault coded SystemFault; each constructor delegates to SoapFault with the same arguments.
 */
package com.galroto.ce.soap60.fault;

public class SystemFault extends SoapFault {
    public SystemFault() {
        super();
    }

    public SystemFault(String message) {
        super(message);
    }

    public SystemFault(Throwable cause) {
        super(cause);
    }

    public SystemFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
