package com.galroto.ce.soap60.marshaling;

/**
 * Base of the marshalers of a class hierarchy: each subclass copies its own fields in
 * protectedSoapToRmi and protectedRmiToSoap, then hands on to its superclass for the rest.
 */
public abstract class AbstractSoapMarshaler implements SoapMarshaler {
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
    }

    /**
     * Whether one instance may serve every caller; a marshaler that holds a caller's session key
     * says no.
     */
    public boolean isStateless() {
        return true;
    }
}
