/*
 * Converts external-system records between the SOAP form and the server-side ExternalSystemDO, in
 * both directions, through one shared instance. Each public entry point creates the empty target
 * and hands both objects to the matching protected method, which does the field copying, so a
 * caller that already holds a target can fill it directly. Adapter parameters and their parameter
 * types are converted by the named-values marshaler. Going to SOAP, the created and last-modified
 * dates are taken from one fixed calendar value, not from the source record.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.vasoftware.sf.server.services.integration.ExternalSystemDO;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.NamedValues;

import java.util.GregorianCalendar;

public class ExternalSystemSoapDOMarshaler extends AbstractStatelessSoapMarshaler {

    /**
     * The only instance, handed out by getInstance; the private constructor keeps any other from
     * being made.
     */
    private static SoapMarshaler smInstance = new ExternalSystemSoapDOMarshaler();

    /**
     * Fixed date shared by every call; GregorianCalendar months are zero-based, so the month
     * argument 1 means February.
     */
    private static GregorianCalendar dummyDate = new GregorianCalendar(1999, 1, 1);

    private ExternalSystemSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        ExternalSystemSoapDO soapDO = (ExternalSystemSoapDO) soapObject;
        ExternalSystemDO rmiDO = new ExternalSystemDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ExternalSystemSoapDO soapDO = (ExternalSystemSoapDO) soapObject;
        ExternalSystemDO rmiDO = (ExternalSystemDO) rmiObject;
        // The plain id string from SOAP is wrapped in a key object; the opposite direction unwraps
        // it again with getGuid.
        rmiDO.setId(new ExternalSystemKey(soapDO.getId()));
        rmiDO.setTitle(soapDO.getSystemTitle());
        rmiDO.setDescription(soapDO.getSystemDescription());
        rmiDO.setAdapterName(soapDO.getAdapterName());
        rmiDO.setAdapterCategory(soapDO.getAdapterCategory());
        // Both adapter maps go through the named-values marshaler, and its Object result is cast
        // to the server NamedValues type.
        rmiDO.setAdapterParams((NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(soapDO.getAdapterParams()));
        rmiDO.setAdapterParamTypes((NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                soapDO.getAdapterParamTypes()));
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ExternalSystemSoapDO soapDO = new ExternalSystemSoapDO();
        ExternalSystemDO rmiDO = (ExternalSystemDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ExternalSystemSoapDO soapDO = (ExternalSystemSoapDO) soapObject;
        ExternalSystemDO rmiDO = (ExternalSystemDO) rmiObject;
        // The record must carry a key here, or getGuid is called on null and a
        // NullPointerException ends the conversion.
        soapDO.setId(rmiDO.getId().getGuid());
        soapDO.setSystemTitle(rmiDO.getTitle());
        soapDO.setSystemDescription(rmiDO.getDescription());
        soapDO.setAdapterName(rmiDO.getAdapterName());
        soapDO.setAdapterCategory(rmiDO.getAdapterCategory());
        soapDO.setAdapterParams((SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(
                rmiDO.getAdapterParams()));
        soapDO.setAdapterParamTypes((SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(
                rmiDO.getAdapterParamTypes()));
        // Both dates come from the same fixed calendar, so every record sent out carries identical
        // created and modified times, and the SOAP-to-server direction never reads them back.
        soapDO.setCreatedDate(dummyDate.getTime());
        soapDO.setLastModifiedDate(dummyDate.getTime());
    }
}
