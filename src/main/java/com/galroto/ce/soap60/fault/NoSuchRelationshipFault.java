/*
 * SOAP fault coded NoSuchRelationshipFault; its constructors hand message, summary or cause
 * unchanged to SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class NoSuchRelationshipFault extends SoapFault {
    public NoSuchRelationshipFault() {
        super();
    }

    public NoSuchRelationshipFault(String message) {
        super(message);
    }

    public NoSuchRelationshipFault(Throwable cause) {
        super(cause);
    }

    public NoSuchRelationshipFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
