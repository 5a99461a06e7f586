/*
 * SOAP fault coded ChildProjectsFoundFault, from its simple class name; with both a summary and a
 * cause, the message reads summary, colon, cause message.
 */
package com.galroto.ce.soap60.fault;

public class ChildProjectsFoundFault extends SoapFault {
    public ChildProjectsFoundFault() {
        super();
    }

    public ChildProjectsFoundFault(String message) {
        super(message);
    }

    public ChildProjectsFoundFault(Throwable cause) {
        super(cause);
    }

    public ChildProjectsFoundFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
