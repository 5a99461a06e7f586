/*
 * DependencyViolationFault reaches the client as a SOAP fault of that code; given only a cause,
 * its message is the cause's own message.
 */
package com.galroto.ce.soap60.fault;

public class DependencyViolationFault extends SoapFault {
    public DependencyViolationFault() {
        super();
    }

    public DependencyViolationFault(String message) {
        super(message);
    }

    public DependencyViolationFault(Throwable cause) {
        super(cause);
    }

    public DependencyViolationFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
