/*
 * SOAP fault coded InvalidTeamFault; built with no arguments, it has neither message nor cause.
 */
package com.galroto.ce.soap60.fault;

public class InvalidTeamFault extends SoapFault {
    public InvalidTeamFault() {
        super();
    }

    public InvalidTeamFault(String message) {
        super(message);
    }

    public InvalidTeamFault(Throwable cause) {
        super(cause);
    }

    public InvalidTeamFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
