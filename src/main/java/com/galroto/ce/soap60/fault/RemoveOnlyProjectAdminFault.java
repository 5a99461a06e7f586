/*
 * RemoveOnlyProjectAdminFault is sent as a SOAP fault of that code; its constructors just delegate
 * to SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class RemoveOnlyProjectAdminFault extends SoapFault {
    public RemoveOnlyProjectAdminFault() {
        super();
    }

    public RemoveOnlyProjectAdminFault(String message) {
        super(message);
    }

    public RemoveOnlyProjectAdminFault(Throwable cause) {
        super(cause);
    }

    public RemoveOnlyProjectAdminFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
