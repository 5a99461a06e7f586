/*
 * Converts a server ArtifactDetailList into a RankedArtifact2SoapList, in one direction only.
 * rmiToSoap creates an empty SOAP list, and protectedRmiToSoap fills it by marshaling each row
 * with a RankedArtifact2SoapRowMarshaler built from the same session key. It then calls the
 * superclass step. Both SOAP-to-server methods throw.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RankedArtifact2SoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Passed on to every row marshaler; because each instance carries its own key, getInstance
     * builds a new instance per call and isStateless reports false.
     */
    private UserSessionKey mSessionKey;

    private RankedArtifact2SoapListMarshaler(UserSessionKey sessionkey) {
        mSessionKey = sessionkey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionkey) {
        return new RankedArtifact2SoapListMarshaler(sessionkey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RankedArtifact2SoapList soapList = new RankedArtifact2SoapList();
        ArtifactDetailList rmiList = (ArtifactDetailList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        RankedArtifact2SoapList soapList = (RankedArtifact2SoapList) soapObject;
        ArtifactDetailList rmiList = (ArtifactDetailList) rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        // Rows keep the list's order; an empty list gives an empty array rather than null.
        while (rmiRows.hasNext()) {
            ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiRows.next();
            // A fresh row marshaler is obtained for each row, and all of them share this
            // instance's session key.
            RankedArtifact2SoapRow soapRow = (RankedArtifact2SoapRow) RankedArtifact2SoapRowMarshaler
                    .getInstance(mSessionKey).rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        soapList.setDataRows((RankedArtifact2SoapRow[]) soapRows
                .toArray(new RankedArtifact2SoapRow[0]));

        // Runs after the data rows are set, so the superclass receives the filled SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);

    }

    public boolean isStateless() {
        return false;
    }
}
