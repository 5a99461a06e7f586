/*
 * SOAP fault coded VersionMismatchFault; in SoapFault, a summary and a cause join as "summary:
 * cause message".
 */
package com.galroto.ce.soap60.fault;

public class VersionMismatchFault extends SoapFault {
    public VersionMismatchFault() {
        super();
    }

    public VersionMismatchFault(String message) {
        super(message);
    }

    public VersionMismatchFault(Throwable cause) {
        super(cause);
    }

    public VersionMismatchFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
