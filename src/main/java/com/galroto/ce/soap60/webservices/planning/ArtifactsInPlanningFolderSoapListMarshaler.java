/*
 * Turns an artifact list into an ArtifactsInPlanningFolderSoapList in two steps.
 * ArtifactDetail2SoapListMarshaler, built for the same session key, does the conversion, and its
 * rows are then moved into the new list. Because the marshaler holds that session key, getInstance
 * makes a new object on each call instead of sharing one, and isStateless reports false.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetail2SoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetail2SoapListMarshaler;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Marshals an ArtifactDetailList to an ArtifactsInPlanningFolderSoapList, whose rows are the
 * ArtifactDetail2 rows of the artifacts, without their dependencies. RMI TO SOAP ONLY!
 */
public class ArtifactsInPlanningFolderSoapListMarshaler extends AbstractSoapMarshaler {
    private final UserSessionKey mSessionKey;

    private ArtifactsInPlanningFolderSoapListMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactsInPlanningFolderSoapListMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolderSoapList soapList = new ArtifactsInPlanningFolderSoapList();
        // The rows array of the intermediate ArtifactDetail2SoapList is handed over by reference,
        // and that intermediate list is then dropped.
        soapList.setDataRows(((ArtifactDetail2SoapList) ArtifactDetail2SoapListMarshaler.getInstance(mSessionKey)
            .rmiToSoap(rmiObject)).getDataRows());
        return soapList;
    }

    public boolean isStateless() {
        return false;
    }
}
