/*
 * Builds a ReleaseSoapList from a server ReleaseList by copying each ReleaseDO into a
 * ReleaseSoapRow at the same index. The shared instance comes from getInstance, and the reverse
 * direction always throws.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.frs.ReleaseDO;
import com.vasoftware.sf.server.services.frs.ReleaseList;

/**
 * Converts a ReleaseList to a ReleaseSoapList, row by row. RMI TO SOAP ONLY!
 */
public class ReleaseSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ReleaseSoapListMarshaler();

    private ReleaseSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReleaseList rmiList = (ReleaseList) rmiObject;
        // Sized from the list before the loop, so an empty list gives a zero-length array; four
        // releases fill indices 0 to 3.
        ReleaseSoapRow[] soapRows = new ReleaseSoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            ReleaseDO rmiRow = rmiList.get(i);
            soapRows[i] = new ReleaseSoapRow();
            // The id is reduced to the GUID string of the release's id object; a null id throws
            // NullPointerException here.
            soapRows[i].setId(rmiRow.getId().getGuid());
            soapRows[i].setTitle(rmiRow.getTitle());
            soapRows[i].setDescription(rmiRow.getDescription());
            soapRows[i].setStatus(rmiRow.getStatus());
            soapRows[i].setMaturity(rmiRow.getMaturity());
        }
        ReleaseSoapList soapList = new ReleaseSoapList();
        soapList.setDataRows(soapRows);
        return soapList;
    }
}
