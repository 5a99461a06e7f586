package com.galroto.ce.soap60.marshaling;

/**
 * Converts an object between its SOAP form and the form the application server uses (RMI).
 */
public interface SoapMarshaler {
    /**
     * Each implementation casts its argument to its own SOAP type.
     */
    Object soapToRmi(Object soapObject) throws SoapMarshalingException;

    /**
     * Each implementation casts its argument to its own RMI type.
     */
    Object rmiToSoap(Object rmiObject) throws SoapMarshalingException;
}
