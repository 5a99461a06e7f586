/*
 * Converts a server-side PlanningFolderList into a PlanningFolderSoapList and never the reverse,
 * since soapToRmi always throws. A single eagerly built instance, reachable only through
 * getInstance, does the work. Each element goes through the PlanningFolderSoapRowMarshaler
 * singleton, and the results are wrapped in a new list bean.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.planning.PlanningFolderList;

/**
 * DataList marshaler for a PlanningFolderList and PlanningFolderSoapList. RMI TO SOAP ONLY!
 */
public class PlanningFolderSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PlanningFolderSoapListMarshaler();

    private PlanningFolderSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolderList rmiList = (PlanningFolderList) rmiObject;
        // Row i comes from get(i), so order is kept; an empty list gives a zero-length array
        // rather than null.
        PlanningFolderSoapRow[] soapRows = new PlanningFolderSoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            soapRows[i] = (PlanningFolderSoapRow) PlanningFolderSoapRowMarshaler.getInstance().rmiToSoap(rmiList.get(i));
        }
        PlanningFolderSoapList soapList = new PlanningFolderSoapList();
        soapList.setDataRows(soapRows);
        return soapList;
    }
}
