/*
 * Extends the third form marshaler and inherits its soapToRmi, which creates a
 * PluggableComponentDO and calls protectedSoapToRmi, so the override here runs. rmiToSoap is
 * overridden so the created target is a PluggableComponent4SoapDO, which the cast in
 * protectedRmiToSoap needs.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentDO;

/**
 * Marshals PluggableComponent4SoapDO objects into PluggableComponentDO objects and back: the third
 * form's fields, and the message resources.
 */
public class PluggableComponent4SoapDOMarshaler extends PluggableComponent3SoapDOMarshaler {
    /**
     * Hides the parent's smInstance; getInstance on this class returns this class's own instance.
     */
    private static SoapMarshaler smInstance = new PluggableComponent4SoapDOMarshaler();

    private PluggableComponent4SoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // The inherited steps run first; then IntegratedAppResourceBundleSoapDOMarshaler converts
        // the bundle array.
        super.protectedSoapToRmi(soapObject, rmiObject);
        ((PluggableComponentDO) rmiObject).setResourceBundles(IntegratedAppResourceBundleSoapDOMarshaler.soapToRmiBundles(
            ((PluggableComponent4SoapDO) soapObject).getResourceBundles()));
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponent4SoapDO soapDO = new PluggableComponent4SoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Same order in this direction: the third form's fields first, then the converted bundles.
        super.protectedRmiToSoap(soapObject, rmiObject);
        ((PluggableComponent4SoapDO) soapObject).setResourceBundles(IntegratedAppResourceBundleSoapDOMarshaler.rmiToSoapBundles(
            ((PluggableComponentDO) rmiObject).getResourceBundles()));
    }
}
