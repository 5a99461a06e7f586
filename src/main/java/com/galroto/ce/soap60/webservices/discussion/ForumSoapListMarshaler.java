/*
 * Builds the list by passing each server row to the shared ForumSoapRowMarshaler and packing the
 * results into an array; the private constructor leaves the instance from getInstance as the one
 * to use.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.discussion.ForumList;
import com.vasoftware.sf.server.services.discussion.ForumRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a forum list to a ForumSoapList, row by row through ForumSoapRowMarshaler; the reverse
 * direction always throws.
 */
public class ForumSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ForumSoapListMarshaler();

    private ForumSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<ForumSoapRow> soapRows = new ArrayList<ForumSoapRow>();
        // Only a ForumList passes the cast; an empty list gives an empty array.
        for (ForumRow rmiRow : (ForumList) rmiObject) {
            // The base row marshaler yields plain ForumSoapRows, without the private flag or
            // posting settings that Forum2SoapRowMarshaler adds.
            soapRows.add((ForumSoapRow) ForumSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        ForumSoapList soapList = new ForumSoapList();
        soapList.setDataRows(soapRows.toArray(new ForumSoapRow[soapRows.size()]));
        return soapList;
    }
}
