/*
 * UserLimitExceededFault reaches clients as a SOAP fault of that code; its constructors only
 * forward to SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class UserLimitExceededFault extends SoapFault {
    public UserLimitExceededFault() {
        super();
    }

    public UserLimitExceededFault(String message) {
        super(message);
    }

    public UserLimitExceededFault(Throwable cause) {
        super(cause);
    }

    public UserLimitExceededFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
