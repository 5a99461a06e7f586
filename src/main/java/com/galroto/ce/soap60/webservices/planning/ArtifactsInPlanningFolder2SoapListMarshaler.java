/*
 * Converts a server-side ArtifactDetailList into an ArtifactsInPlanningFolder2SoapList, and only
 * in that direction: both SOAP-to-RMI entry points throw SoapMarshalingException. rmiToSoap
 * creates an empty SOAP list and passes it to protectedRmiToSoap. That method walks the RMI rows
 * and turns each one into a SOAP row with ArtifactsInPlanningFolder2SoapRowMarshaler. It then
 * stores the rows as an array and calls the superclass step last.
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

/**
 * Marshaler for converting rmi ArtifactDetailList objects to soap ArtifactsInPlanningFolder2SoapList
 *
 */
public class ArtifactsInPlanningFolder2SoapListMarshaler extends AbstractSoapMarshaler {

    private ArtifactsInPlanningFolder2SoapListMarshaler() {
    }

    /**
     * The session key is ignored, and each call builds a new marshaler instead of sharing one; the
     * class has no fields, so separate instances behave the same.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionkey) {
        return new ArtifactsInPlanningFolder2SoapListMarshaler();
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Any attempt to turn a SOAP list back into an RMI list fails here with a checked
        // SoapMarshalingException.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolder2SoapList soapList = new ArtifactsInPlanningFolder2SoapList();
        ArtifactDetailList rmiList = (ArtifactDetailList) rmiObject;
        // The work is delegated so that a caller of the protected step and a caller of rmiToSoap
        // fill the list the same way.
        this.protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolder2SoapList soapList = (ArtifactsInPlanningFolder2SoapList) soapObject;
        ArtifactDetailList rmiList = (ArtifactDetailList) rmiObject;
        // Rows are converted in the list's iteration order, so the SOAP array keeps the server's
        // row order.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiRows.next();
            // getInstance on the row marshaler creates a new object on every call, so one is built
            // for each row.
            ArtifactsInPlanningFolder2SoapRow soapRow =
                    (ArtifactsInPlanningFolder2SoapRow) ArtifactsInPlanningFolder2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // With no rows the SOAP list gets a zero-length array rather than null.
        soapList.setDataRows((ArtifactsInPlanningFolder2SoapRow[]) soapRows.toArray(new ArtifactsInPlanningFolder2SoapRow[0]));
        // The superclass step runs only after the data rows are set on the SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Returns true; there are no fields, so no state is carried between calls.
     */
    public boolean isStateless() {
        return true;
    }

}
