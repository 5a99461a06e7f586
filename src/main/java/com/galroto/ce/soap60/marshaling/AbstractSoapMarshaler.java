package com.galroto.ce.soap60.marshaling;

import com.galroto.ctf.core.service.CoreService;
import com.vasoftware.sf.server.services.ServiceUtil;

/**
 * Base of the marshalers of a class hierarchy: each subclass copies its own fields in
 * protectedSoapToRmi and protectedRmiToSoap, then hands on to its superclass for the rest.
 */
public abstract class AbstractSoapMarshaler implements SoapMarshaler {
    /**
     * Does nothing by default. An override copies its own fields, then calls super so that the
     * superclass fields are copied too.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
    }

    /**
     * Whether the marshaler keeps nothing between calls, so that its one instance serves every
     * caller; a subclass that keeps something says otherwise.
     */
    public boolean isStateless() {
        return true;
    }

    /**
     * The core service, for the marshalers that look up keys and paths.
     */
    protected CoreService getCoreService() {
        // Looked up on every call and never cached in the marshaler, which keeps it stateless.
        return ServiceUtil.getCoreService();
    }
}
