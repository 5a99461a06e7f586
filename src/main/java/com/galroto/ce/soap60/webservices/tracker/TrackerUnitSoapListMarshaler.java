/*
 * Singleton marshaler that turns a list of TrackerUnitDO into a TrackerUnitSoapList. Only the
 * RMI-to-SOAP direction works, and both SOAP-to-RMI entry points throw. Each unit is converted by
 * TrackerUnitSoapRowMarshaler and stored in the list's row array.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.TrackerUnitDO;

import java.util.ArrayList;
import java.util.List;

public class TrackerUnitSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to obtain it.
     */
    private static SoapMarshaler smInstance = new TrackerUnitSoapListMarshaler();

    private TrackerUnitSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TrackerUnitSoapList soapList = new TrackerUnitSoapList();
        // Unchecked cast: rmiObject must be a List whose elements are TrackerUnitDO, otherwise the
        // loop fails with a ClassCastException when it reaches another element.
        List<TrackerUnitDO> rmiList = (List<TrackerUnitDO>) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(TrackerUnitSoapList soapObject, List<TrackerUnitDO> rmiObject)
            throws SoapMarshalingException {
        List<TrackerUnitSoapRow> soapRows = new ArrayList<TrackerUnitSoapRow>();
        // Row order matches list order, and an empty list gives an empty row array.
        for (TrackerUnitDO unit : rmiObject) {
            TrackerUnitSoapRow soapRow = (TrackerUnitSoapRow) TrackerUnitSoapRowMarshaler.getInstance()
                    .rmiToSoap(unit);
            soapRows.add(soapRow);
        }

        soapObject.setDataRows(soapRows.toArray(new TrackerUnitSoapRow[soapRows.size()]));
    }
}
