package com.galroto.ce.soap60.marshaling;

/**
 * Raised when an object can't be converted between its SOAP and RMI forms.
 */
public class SoapMarshalingException extends RuntimeException {
    /**
     * Unchecked, so marshaling methods need not declare it.
     */
    public SoapMarshalingException(String message) {
        super(message);
    }

    public SoapMarshalingException(String message, Throwable cause) {
        super(message, cause);
    }
}
