/*
 * SOAP fault carrying the code InconsistentFieldValueFault; its four constructors mirror
 * SoapFault's and add no state of their own.
 */
package com.galroto.ce.soap60.fault;

public class InconsistentFieldValueFault extends SoapFault {
    public InconsistentFieldValueFault() {
        super();
    }

    public InconsistentFieldValueFault(String message) {
        super(message);
    }

    public InconsistentFieldValueFault(Throwable cause) {
        super(cause);
    }

    public InconsistentFieldValueFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
