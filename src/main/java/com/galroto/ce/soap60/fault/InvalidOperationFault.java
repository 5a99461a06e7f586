/*
 * InvalidOperationFault reaches clients as a SOAP fault of that code; its constructors add nothing
 * beyond SoapFault's message rules.
 */
package com.galroto.ce.soap60.fault;

public class InvalidOperationFault extends SoapFault {
    public InvalidOperationFault() {
        super();
    }

    public InvalidOperationFault(String message) {
        super(message);
    }

    public InvalidOperationFault(Throwable cause) {
        super(cause);
    }

    public InvalidOperationFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
