/*
 * Each row reuses Tracker3SoapRowMarshaler's field mapping and is then narrowed by SoapBeans.copy,
 * so a mapping change made there reaches this list too.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.TrackerList;

/**
 * DataList marshaler for a TrackerList and TrackerSoapList, whose rows are the Tracker3 form less
 * the unit and autosum setting. RMI TO SOAP ONLY!
 */
public class TrackerSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new TrackerSoapListMarshaler();

    private TrackerSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Every SOAP-to-RMI call is rejected with SoapMarshalingException.
     */
    public Object soapToRmi(Object object) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object object) throws SoapMarshalingException {
        TrackerList rmiList = (TrackerList) object;
        // The array is sized from the server list, so an empty TrackerList gives a zero-length
        // array rather than null, and the rows keep their list order.
        TrackerSoapRow[] soapRows = new TrackerSoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            // The copy keeps only the properties that TrackerSoapRow has: id, title, description,
            // path, project id and icon. The Tracker3SoapRow's unit id and autosum flag are
            // discarded.
            soapRows[i] = SoapBeans.copy(Tracker3SoapRowMarshaler.getInstance().rmiToSoap(rmiList.get(i)),
                                         new TrackerSoapRow());
        }
        TrackerSoapList soapList = new TrackerSoapList();
        soapList.setDataRows(soapRows);
        return soapList;
    }
}
