/*
 * Builds the ArtifactDetailSoapList by first running ArtifactDetail2SoapListMarshaler on the
 * server list and then narrowing each result row. Unlike the other marshalers here, getInstance
 * creates a new object on each call. That object keeps the caller's session key and passes it to
 * the inner marshaler.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Marshals an ArtifactDetailList to an ArtifactDetailSoapList, whose rows are the ArtifactDetail2
 * form less autosumming, points, planning folder, team and tracker icon. RMI TO SOAP ONLY!
 */
public class ArtifactDetailSoapListMarshaler extends AbstractSoapMarshaler {
    private final UserSessionKey mSessionKey;

    private ArtifactDetailSoapListMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactDetailSoapListMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactDetail2SoapList soapList2 = (ArtifactDetail2SoapList)
            ArtifactDetail2SoapListMarshaler.getInstance(mSessionKey).rmiToSoap(rmiObject);
        // Assumes the inner result has a non-null row array. The output has exactly as many rows,
        // in the same order.
        ArtifactDetailSoapRow[] soapRows = new ArtifactDetailSoapRow[soapList2.getDataRows().length];
        for (int i = 0; i < soapRows.length; i++) {
            // Each source row is passed with a fresh ArtifactDetailSoapRow to SoapBeans.copy, and
            // the returned row is stored at the same index.
            soapRows[i] = SoapBeans.copy(soapList2.getDataRows()[i], new ArtifactDetailSoapRow());
        }
        ArtifactDetailSoapList soapList = new ArtifactDetailSoapList();
        soapList.setDataRows(soapRows);
        soapList.setFullListSize(soapList2.getFullListSize());
        return soapList;
    }
}
