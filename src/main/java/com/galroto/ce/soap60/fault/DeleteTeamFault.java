/*
 * SOAP fault coded DeleteTeamFault; each constructor delegates to the matching SoapFault one, so
 * null arguments give a null message.
 */
package com.galroto.ce.soap60.fault;

public class DeleteTeamFault extends SoapFault {
    public DeleteTeamFault() {
        super();
    }

    public DeleteTeamFault(String message) {
        super(message);
    }

    public DeleteTeamFault(Throwable cause) {
        super(cause);
    }

    public DeleteTeamFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
