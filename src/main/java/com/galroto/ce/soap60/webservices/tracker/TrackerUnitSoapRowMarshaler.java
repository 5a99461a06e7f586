/*
 * Converts server-side tracker unit objects into SOAP rows in one direction only, since both
 * SOAP-to-RMI entry points always throw. Callers get the single shared instance from getInstance.
 * rmiToSoap creates an empty row, casts the input and hands both to protectedRmiToSoap, which
 * copies the unit's own fields and then lets the parent class copy the inherited ones.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.TrackerUnitDO;

/**
 * Marshaler class for converting RMI TrackerUnitDO objects
 * to SOAP TrackerUnitSoapRow objects
 * 
 */
public class TrackerUnitSoapRowMarshaler extends AbstractSoapMarshaler  {

    /**
     * Created once at class load; the marshaler keeps no per-call state, so every caller can reuse
     * this one instance.
     */
    private static SoapMarshaler smInstance = new TrackerUnitSoapRowMarshaler();

    /**
     * Private so that getInstance is the only way to obtain a marshaler.
     */
    private TrackerUnitSoapRowMarshaler() {
    }

    /**
     * Marshaler is a "stateless" object, so a single shared instance is returned
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject)
        throws SoapMarshalingException {
        throw new SoapMarshalingException(
            "DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {
        throw new SoapMarshalingException(
            "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject)
        throws SoapMarshalingException {
        TrackerUnitSoapRow soapRow = new TrackerUnitSoapRow();
        // The input must be a TrackerUnitDO, or this cast throws a ClassCastException before any
        // field is copied.
        TrackerUnitDO rmiRow = (TrackerUnitDO)rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(TrackerUnitSoapRow soapObject, TrackerUnitDO rmiObject)
        throws SoapMarshalingException {
        // TrackerUnitDO properties
        soapObject.setBaseUnitMultiplier(rmiObject.getBaseUnitMultiplier());
        // A unit may have no conversion unit, in which case the SOAP field is left unset. The id
        // and project id below are dereferenced without a check, so they must be present.
        if (rmiObject.getConversionUnitId() != null) {
            soapObject.setConversionUnitId(rmiObject.getConversionUnitId().getGuid());
        }
        soapObject.setConversionUnitMultiplier(rmiObject.getConversionUnitMultiplier());
        soapObject.setDisplayOrder(rmiObject.getDisplayOrder());
        soapObject.setId(rmiObject.getId().getGuid());
        // The row's last-edited date comes from the object's last-modified date.
        soapObject.setLastEditedDate(rmiObject.getLastModifiedDate());
        soapObject.setName(rmiObject.getName());
        soapObject.setProjectId(rmiObject.getProjectId().getGuid());
        soapObject.setVersion(rmiObject.getVersion());
              
        // TrackerUnitDO parent properties
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
