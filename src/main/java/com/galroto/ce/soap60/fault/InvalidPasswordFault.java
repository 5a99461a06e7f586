/*
 * SOAP fault coded InvalidPasswordFault; given only a cause, the cause's message becomes the fault
 * string.
 */
package com.galroto.ce.soap60.fault;

public class InvalidPasswordFault extends SoapFault {
    public InvalidPasswordFault() {
        super();
    }

    public InvalidPasswordFault(String message) {
        super(message);
    }

    public InvalidPasswordFault(Throwable cause) {
        super(cause);
    }

    public InvalidPasswordFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
