/*
 * SOAP fault coded InvalidAssociationFault; a null summary with a cause makes the cause's message
 * the fault string.
 */
package com.galroto.ce.soap60.fault;

public class InvalidAssociationFault extends SoapFault {
    public InvalidAssociationFault() {
        super();
    }

    public InvalidAssociationFault(String message) {
        super(message);
    }

    public InvalidAssociationFault(Throwable cause) {
        super(cause);
    }

    public InvalidAssociationFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
