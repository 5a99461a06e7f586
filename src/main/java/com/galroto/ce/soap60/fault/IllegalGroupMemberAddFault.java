/*
 * IllegalGroupMemberAddFault is sent as a SOAP fault under its own class name; the constructors
 * only forward to SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class IllegalGroupMemberAddFault extends SoapFault {
    public IllegalGroupMemberAddFault() {
        super();
    }

    public IllegalGroupMemberAddFault(String message) {
        super(message);
    }

    public IllegalGroupMemberAddFault(Throwable cause) {
        super(cause);
    }

    public IllegalGroupMemberAddFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
