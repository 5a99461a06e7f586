/*
 * SOAP fault coded InvalidProjectFault; the constructors forward to SoapFault, where a summary and
 * cause join as "summary: cause message".
 */
package com.galroto.ce.soap60.fault;

public class InvalidProjectFault extends SoapFault {
    public InvalidProjectFault() {
        super();
    }

    public InvalidProjectFault(String message) {
        super(message);
    }

    public InvalidProjectFault(Throwable cause) {
        super(cause);
    }

    public InvalidProjectFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
