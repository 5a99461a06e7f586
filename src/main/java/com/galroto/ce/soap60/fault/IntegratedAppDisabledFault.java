/*
 * IntegratedAppDisabledFault travels as a SOAP fault whose code's local part is that name; every
 * constructor simply forwards to SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class IntegratedAppDisabledFault extends SoapFault {
    public IntegratedAppDisabledFault() {
        super();
    }

    public IntegratedAppDisabledFault(String message) {
        super(message);
    }

    public IntegratedAppDisabledFault(Throwable cause) {
        super(cause);
    }

    public IntegratedAppDisabledFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
