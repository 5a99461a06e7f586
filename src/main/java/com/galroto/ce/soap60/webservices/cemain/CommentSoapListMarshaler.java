/*
 * Turns a CommentList into a CommentSoapList by copying each row's text, creator and creation date
 * in list order. Unlike the comment rows that AuditHistorySoapListMarshaler merges, these rows are
 * not sorted. getInstance hands out the one instance made at class load.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.comment.CommentList;
import com.vasoftware.sf.server.services.comment.CommentRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the comments on an object to a CommentSoapList, row by row; the reverse direction always
 * throws.
 */
public class CommentSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new CommentSoapListMarshaler();

    private CommentSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<CommentSoapRow> soapRows = new ArrayList<CommentSoapRow>();
        // The cast fails with ClassCastException for anything but a CommentList.
        for (CommentRow rmiRow : (CommentList) rmiObject) {
            CommentSoapRow soapRow = new CommentSoapRow();
            soapRow.setDescription(rmiRow.getDescription());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            soapRow.setCreatedDate(rmiRow.getCreatedDate());
            soapRows.add(soapRow);
        }
        CommentSoapList soapList = new CommentSoapList();
        // An empty CommentList gives an empty array; a list with three comments gives an array of
        // length three, in the order the list iterates.
        soapList.setDataRows(soapRows.toArray(new CommentSoapRow[soapRows.size()]));
        return soapList;
    }
}
