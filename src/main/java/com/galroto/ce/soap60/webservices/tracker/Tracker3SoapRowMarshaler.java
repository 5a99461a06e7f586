/*
 * Singleton marshaler that maps TrackerRow fields to the newest row form. Tracker2SoapRowMarshaler
 * and TrackerSoapListMarshaler build this row first and then copy the older forms out of it.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.TrackerRow;

/**
 * Converts one TrackerRow into a Tracker3SoapRow; the reverse direction is rejected.
 */
public class Tracker3SoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new Tracker3SoapRowMarshaler();

    private Tracker3SoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Any object that is not a TrackerRow fails this cast with ClassCastException.
        TrackerRow rmiRow = (TrackerRow) rmiObject;
        Tracker3SoapRow soapRow = new Tracker3SoapRow();
        // The id, project id and unit id keys must be non-null, because getGuid is called on each
        // of them directly to get its string form.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setPath(rmiRow.getPath());
        soapRow.setProjectId(rmiRow.getProjectId().getGuid());
        soapRow.setIcon(rmiRow.getIcon());
        soapRow.setTrackerUnitId(rmiRow.getTrackerUnitId().getGuid());
        // This is the one property that Tracker2SoapRow lacks; TrackerSoapRow lacks both it and
        // the unit id.
        soapRow.setAutosumForeignChildren(rmiRow.getAutosumForeignChildren());
        return soapRow;
    }
}
