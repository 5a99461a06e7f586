/*
 * Builds on PluggableComponent2SoapDOMarshaler by delegation: each protected step first runs the
 * second form's step on the same pair of objects, then copies the category. The public methods
 * create the empty target and pass it to those steps. The constructor is protected, so
 * PluggableComponent4SoapDOMarshaler can extend this class and override the steps.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentDO;

/**
 * Marshals PluggableComponent3SoapDO objects into PluggableComponentDO objects and back: the
 * second form's fields as PluggableComponent2SoapDOMarshaler marshals them, and the category.
 */
public class PluggableComponent3SoapDOMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PluggableComponent3SoapDOMarshaler();

    /**
     * Held as the concrete type so its protected steps can be called from this package; the cast
     * needs getInstance to return that class.
     */
    private static final PluggableComponent2SoapDOMarshaler smSecondForm =
        (PluggableComponent2SoapDOMarshaler) PluggableComponent2SoapDOMarshaler.getInstance();

    protected PluggableComponent3SoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PluggableComponentDO rmiDO = new PluggableComponentDO();
        protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // A PluggableComponent3SoapDO is accepted here because it extends
        // PluggableComponent2SoapDO.
        smSecondForm.protectedSoapToRmi(soapObject, rmiObject);
        ((PluggableComponentDO) rmiObject).setCategory(((PluggableComponent3SoapDO) soapObject).getCategory());
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponent3SoapDO soapDO = new PluggableComponent3SoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // The category is copied after the second form's fields are filled, into the bean created
        // by rmiToSoap.
        smSecondForm.protectedRmiToSoap(soapObject, rmiObject);
        ((PluggableComponent3SoapDO) soapObject).setCategory(((PluggableComponentDO) rmiObject).getCategory());
    }
}
