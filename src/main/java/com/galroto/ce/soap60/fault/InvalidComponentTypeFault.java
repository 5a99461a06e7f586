/*
 * SOAP fault coded InvalidComponentTypeFault, adding nothing to SoapFault but the code it gets
 * from its simple class name.
 */
package com.galroto.ce.soap60.fault;

public class InvalidComponentTypeFault extends SoapFault {
    public InvalidComponentTypeFault() {
        super();
    }

    public InvalidComponentTypeFault(String message) {
        super(message);
    }

    public InvalidComponentTypeFault(Throwable cause) {
        super(cause);
    }

    public InvalidComponentTypeFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
