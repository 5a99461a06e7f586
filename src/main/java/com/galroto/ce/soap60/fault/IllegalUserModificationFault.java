/*
 * SOAP fault coded IllegalUserModificationFault; a summary with a cause yields "summary: cause
 * message", while a summary alone stays the whole message.
 */
package com.galroto.ce.soap60.fault;

public class IllegalUserModificationFault extends SoapFault {
    public IllegalUserModificationFault() {
        super();
    }

    public IllegalUserModificationFault(String message) {
        super(message);
    }

    public IllegalUserModificationFault(Throwable cause) {
        super(cause);
    }

    public IllegalUserModificationFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
