/*
 * ObjectAlreadyExistsFault goes to clients as a SOAP fault of that code; the constructors just
 * forward to SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class ObjectAlreadyExistsFault extends SoapFault {
    public ObjectAlreadyExistsFault() {
        super();
    }

    public ObjectAlreadyExistsFault(String message) {
        super(message);
    }

    public ObjectAlreadyExistsFault(Throwable cause) {
        super(cause);
    }

    public ObjectAlreadyExistsFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
