/*
 * InvalidSessionFault is sent as a SOAP fault under that code; each constructor passes its
 * arguments to SoapFault unchanged.
 */
package com.galroto.ce.soap60.fault;

public class InvalidSessionFault extends SoapFault {
    public InvalidSessionFault() {
        super();
    }

    public InvalidSessionFault(String message) {
        super(message);
    }

    public InvalidSessionFault(Throwable cause) {
        super(cause);
    }

    public InvalidSessionFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
