/*
 * Produces a RankedArtifactSoapList by running RankedArtifact2SoapListMarshaler with the same
 * session key, then copying each resulting row into a new RankedArtifactSoapRow through
 * SoapBeans.copy. Unlike the singleton marshalers beside it, getInstance builds a fresh instance
 * on each call, holding that key, and isStateless reports false. Conversion from SOAP to RMI
 * always throws.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Marshals an ArtifactDetailList to a RankedArtifactSoapList, whose rows are the RankedArtifact2
 * form less the artifacts' dependencies. RMI TO SOAP ONLY!
 */
public class RankedArtifactSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Set once per instance and handed unchanged to the delegate marshaler on every rmiToSoap
     * call.
     */
    private final UserSessionKey mSessionKey;

    private RankedArtifactSoapListMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new RankedArtifactSoapListMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RankedArtifact2SoapRow[] rows2 = ((RankedArtifact2SoapList) RankedArtifact2SoapListMarshaler
            .getInstance(mSessionKey).rmiToSoap(rmiObject)).getDataRows();
        // Row i is copied from delegate row i, so order is kept; an empty delegate list gives an
        // empty array.
        RankedArtifactSoapRow[] soapRows = new RankedArtifactSoapRow[rows2.length];
        for (int i = 0; i < soapRows.length; i++) {
            soapRows[i] = SoapBeans.copy(rows2[i], new RankedArtifactSoapRow());
        }
        RankedArtifactSoapList soapList = new RankedArtifactSoapList();
        soapList.setDataRows(soapRows);
        return soapList;
    }

    public boolean isStateless() {
        return false;
    }
}
