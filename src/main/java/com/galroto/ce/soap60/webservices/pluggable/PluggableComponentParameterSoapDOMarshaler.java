/*
 * Copies the name and value between PluggableComponentParameterSoapDO and
 * PluggableComponentParameterDO, one object at a time. The static array helpers apply the shared
 * instance to each element and keep the order. PluggableComponentSoapDOMarshaler uses these
 * helpers for a component's configParameters.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentParameterDO;

/**
 * Marshals a configuration parameter of an integrated application, and arrays of them.
 */
public class PluggableComponentParameterSoapDOMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PluggableComponentParameterSoapDOMarshaler();

    private PluggableComponentParameterSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * The argument must be a PluggableComponentParameterSoapDO or the cast throws
     * ClassCastException; a null argument fails with NullPointerException at getName.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PluggableComponentParameterSoapDO soapDO = (PluggableComponentParameterSoapDO) soapObject;
        PluggableComponentParameterDO rmiDO = new PluggableComponentParameterDO();
        rmiDO.setName(soapDO.getName());
        rmiDO.setValue(soapDO.getValue());
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Same rule in this direction: the argument must be a non-null
        // PluggableComponentParameterDO.
        PluggableComponentParameterDO rmiDO = (PluggableComponentParameterDO) rmiObject;
        PluggableComponentParameterSoapDO soapDO = new PluggableComponentParameterSoapDO();
        soapDO.setName(rmiDO.getName());
        soapDO.setValue(rmiDO.getValue());
        return soapDO;
    }

    /**
     * A null array is taken as empty.
     */
    public static PluggableComponentParameterDO[] soapToRmiConfigParams(PluggableComponentParameterSoapDO[] params) {
        // Example: null gives a new empty array, and three params give three converted objects at
        // the same indices. A null element inside a non-null array reaches soapToRmi and fails
        // there.
        PluggableComponentParameterDO[] rmiParams =
            new PluggableComponentParameterDO[params == null ? 0 : params.length];
        for (int i = 0; i < rmiParams.length; i++) {
            // getInstance is typed as SoapMarshaler, so the Object result is cast back to the RMI
            // type.
            rmiParams[i] = (PluggableComponentParameterDO) getInstance().soapToRmi(params[i]);
        }
        return rmiParams;
    }

    /**
     * A null array is taken as empty.
     */
    public static PluggableComponentParameterSoapDO[] rmiToSoapConfigParams(PluggableComponentParameterDO[] params) {
        // Mirrors soapToRmiConfigParams: null becomes an empty array and element order is kept.
        PluggableComponentParameterSoapDO[] soapParams =
            new PluggableComponentParameterSoapDO[params == null ? 0 : params.length];
        for (int i = 0; i < soapParams.length; i++) {
            soapParams[i] = (PluggableComponentParameterSoapDO) getInstance().rmiToSoap(params[i]);
        }
        return soapParams;
    }
}
