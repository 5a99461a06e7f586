/*
 * Builds an ArtifactSoapList from a server ArtifactList, one row per entry. Each entry goes
 * through Artifact2SoapRowMarshaler, and the result is copied into a new ArtifactSoapRow with
 * SoapBeans.copy. The reverse direction always throws.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;

/**
 * Marshals an ArtifactList to an ArtifactSoapList, whose rows are the Artifact2 form less the team
 * and the autosumming of points. RMI TO SOAP ONLY!
 */
public class ArtifactSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ArtifactSoapListMarshaler();

    private ArtifactSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactList rmiList = (ArtifactList) rmiObject;
        // Sized from rmiList.size(), so an empty list gives an empty, non-null row array.
        ArtifactSoapRow[] soapRows = new ArtifactSoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            // Rows keep the list's order: index i of the array comes from rmiList.get(i).
            soapRows[i] = SoapBeans.copy(Artifact2SoapRowMarshaler.getInstance().rmiToSoap(rmiList.get(i)),
                                         new ArtifactSoapRow());
        }
        ArtifactSoapList soapList = new ArtifactSoapList();
        soapList.setDataRows(soapRows);
        return soapList;
    }
}
