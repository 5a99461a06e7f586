/*
 * SOAP fault coded PendingChangesConflictFault; with a summary and a cause, the message becomes
 * "summary: cause message" and the cause is kept.
 */
package com.galroto.ce.soap60.fault;

public class PendingChangesConflictFault extends SoapFault {
    public PendingChangesConflictFault() {
        super();
    }

    public PendingChangesConflictFault(String message) {
        super(message);
    }

    public PendingChangesConflictFault(Throwable cause) {
        super(cause);
    }

    public PendingChangesConflictFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
