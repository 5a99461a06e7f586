/*
 * SOAP fault coded LastSuperUserFault; every constructor forwards to the SoapFault constructor of
 * the same shape.
 */
package com.galroto.ce.soap60.fault;

public class LastSuperUserFault extends SoapFault {
    public LastSuperUserFault() {
        super();
    }

    public LastSuperUserFault(String message) {
        super(message);
    }

    public LastSuperUserFault(Throwable cause) {
        super(cause);
    }

    public LastSuperUserFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
