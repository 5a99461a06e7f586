/*
 * InvalidDocumentContentFault is thrown to SOAP clients under that code; the constructors pass
 * message, summary and cause through unchanged.
 */
package com.galroto.ce.soap60.fault;

public class InvalidDocumentContentFault extends SoapFault {
    public InvalidDocumentContentFault() {
        super();
    }

    public InvalidDocumentContentFault(String message) {
        super(message);
    }

    public InvalidDocumentContentFault(Throwable cause) {
        super(cause);
    }

    public InvalidDocumentContentFault(String summary, Throwable cause) {
        super(summary, cause);
    }
}
