/*
 * SOAP fault coded WorkflowViolationFault; all four constructors forward their arguments to
 * SoapFault unchanged.
 */
package com.galroto.ce.soap60.fault;

public class WorkflowViolationFault extends SoapFault {
    public WorkflowViolationFault() {
        super();
    }

    public WorkflowViolationFault(String message) {
        super(message);
    }

    public WorkflowViolationFault(Throwable cause) {
        super(cause);
    }

    public WorkflowViolationFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
