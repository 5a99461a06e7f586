/*
 * A SOAP fault whose code is named CannotDeleteHomePageFault; every constructor hands its message,
 * summary or cause straight on to SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class CannotDeleteHomePageFault extends SoapFault {
    public CannotDeleteHomePageFault() {
        super();
    }

    public CannotDeleteHomePageFault(String message) {
        super(message);
    }

    public CannotDeleteHomePageFault(Throwable cause) {
        super(cause);
    }

    public CannotDeleteHomePageFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
