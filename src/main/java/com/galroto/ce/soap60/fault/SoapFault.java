package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;

/**
 * Base of the SOAP faults. The fault code's local part is the fault's class name, so that a client
 * can tell the faults apart; the fault string is the message, or the cause's message.
 */
public abstract class SoapFault extends AxisFault {
    /**
     * With no message and no cause, the fault string is null.
     */
    protected SoapFault() {
        this((String) null, null);
    }

    protected SoapFault(String message) {
        this(message, null);
    }

    protected SoapFault(Throwable cause) {
        this((String) null, cause);
    }

    /**
     * @param summary a message, or one of the FaultSummary codes that the cause's message follows
     */
    protected SoapFault(String summary, Throwable cause) {
        // With no cause the string is the summary alone; with no summary it is the cause's
        // message. Given both, e.g. "DUPLICATE_FIELD" and a cause whose message is "x", it is
        // "DUPLICATE_FIELD: x".
        super(cause == null ? summary : summary == null ? cause.getMessage() : summary + ": " + cause.getMessage(), cause);
        // Uses the runtime class, so each subclass gets its own code in the same namespace as the
        // SOAP types.
        setFaultCode(new QName(SfQName.NAMESPACE, getClass().getSimpleName()));
    }
}
