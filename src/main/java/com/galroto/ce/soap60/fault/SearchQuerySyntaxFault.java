/*
 * SOAP fault coded SearchQuerySyntaxFault; the constructors forward to SoapFault, which builds the
 * message and the code.
 */
package com.galroto.ce.soap60.fault;

public class SearchQuerySyntaxFault extends SoapFault {
    public SearchQuerySyntaxFault() {
        super();
    }

    public SearchQuerySyntaxFault(String message) {
        super(message);
    }

    public SearchQuerySyntaxFault(Throwable cause) {
        super(cause);
    }

    public SearchQuerySyntaxFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
