/*
 * Converts a ForumList from the RMI side into a Forum2SoapList for SOAP use; the reverse direction
 * is refused. rmiToSoap creates the empty SOAP list and passes it to protectedRmiToSoap. That
 * method turns each ForumRow into a Forum2SoapRow through the shared Forum2SoapRowMarshaler,
 * stores the rows as an array, and then lets AbstractSoapMarshaler finish.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.discussion.ForumList;
import com.vasoftware.sf.server.services.discussion.ForumRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DataList RMI -> SOAP marshaler
 */
public class Forum2SoapListMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new Forum2SoapListMarshaler();

    private Forum2SoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Both SOAP-to-RMI entry points throw on every call, so a caller finds out at once that
        // this direction is unsupported.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Forum2SoapList soapList = new Forum2SoapList();

        ForumList rmiList = (ForumList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Forum2SoapList soapList = (Forum2SoapList)soapObject;
        ForumList rmiList = (ForumList)rmiObject;

        // marshall each Rmi row to Soap row and add to array
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ForumRow rmiRow = (ForumRow)rmiRows.next();
            // A failure in the row marshaler propagates out of this method, so no partly filled
            // list is returned to rmiToSoap's caller.
            Forum2SoapRow soapRow = (Forum2SoapRow)Forum2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // The zero-length argument only gives toArray its element type; the result is a
        // Forum2SoapRow[], so the cast holds.
        soapList.setDataRows((Forum2SoapRow[])soapRows.toArray(new Forum2SoapRow[0]));

        // delegate to superclass(es)
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
