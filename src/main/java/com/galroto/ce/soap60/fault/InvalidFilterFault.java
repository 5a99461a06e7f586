/*
 * SOAP fault coded InvalidFilterFault; the constructors forward to SoapFault, which also keeps any
 * cause as the fault's cause.
 */
package com.galroto.ce.soap60.fault;

public class InvalidFilterFault extends SoapFault {
    public InvalidFilterFault() {
        super();
    }

    public InvalidFilterFault(String message) {
        super(message);
    }

    public InvalidFilterFault(Throwable cause) {
        super(cause);
    }

    public InvalidFilterFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
