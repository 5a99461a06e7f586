/*
 * SOAP fault coded InvalidRankFault, named from its simple class name; the constructors only
 * delegate to SoapFault.
 */
package com.galroto.ce.soap60.fault;

public class InvalidRankFault extends SoapFault {
    public InvalidRankFault() {
        super();
    }

    public InvalidRankFault(String message) {
        super(message);
    }

    public InvalidRankFault(Throwable cause) {
        super(cause);
    }

    public InvalidRankFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
