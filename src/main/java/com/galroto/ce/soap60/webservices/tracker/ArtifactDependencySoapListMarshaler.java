/*
 * Builds an ArtifactDependencySoapList from a server ArtifactDependencyList by copying each row's
 * ids, titles and description into a new ArtifactDependencySoapRow. A single shared instance
 * serves all callers, and it keeps no state between calls.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyList;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyRow;

/**
 * Marshals an ArtifactDependencyList to an ArtifactDependencySoapList. RMI TO SOAP ONLY!
 */
public class ArtifactDependencySoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ArtifactDependencySoapListMarshaler();

    private ArtifactDependencySoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactDependencyList rmiList = (ArtifactDependencyList) rmiObject;
        // The array is sized from the list first, so three dependencies give a length-3 array
        // filled by index. An empty list gives a zero-length array rather than null.
        ArtifactDependencySoapRow[] soapRows = new ArtifactDependencySoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            ArtifactDependencyRow rmiRow = rmiList.get(i);
            soapRows[i] = new ArtifactDependencySoapRow();
            // Origin and target keys are reduced to their GUID strings, so each row needs non-null
            // origin and target ids, or a NullPointerException follows.
            soapRows[i].setOriginId(rmiRow.getOriginId().getGuid());
            soapRows[i].setOriginTitle(rmiRow.getOriginTitle());
            soapRows[i].setTargetId(rmiRow.getTargetId().getGuid());
            soapRows[i].setTargetTitle(rmiRow.getTargetTitle());
            soapRows[i].setDescription(rmiRow.getDescription());
        }
        ArtifactDependencySoapList soapList = new ArtifactDependencySoapList();
        soapList.setDataRows(soapRows);
        return soapList;
    }
}
