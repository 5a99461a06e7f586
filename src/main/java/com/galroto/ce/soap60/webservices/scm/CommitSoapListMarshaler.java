/*
 * Builds one CommitSoapRow per server commit row, in iteration order, copying five fields into
 * each. The rows are collected in a list and handed over as an array. Callers reach the single
 * instance through getInstance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.CommitList;
import com.vasoftware.sf.server.services.scm.CommitRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a commit list to a CommitSoapList, row by row; the reverse direction throws.
 */
public class CommitSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created once when the class loads; the private constructor prevents any other instance.
     */
    private static SoapMarshaler smInstance = new CommitSoapListMarshaler();

    private CommitSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<CommitSoapRow> soapRows = new ArrayList<CommitSoapRow>();
        // The argument must be a CommitList. Any other type fails here with a ClassCastException.
        for (CommitRow rmiRow : (CommitList) rmiObject) {
            CommitSoapRow soapRow = new CommitSoapRow();
            // The server id is reduced to its GUID string. The other four values are copied as
            // they are.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setRevision(rmiRow.getRevision());
            soapRow.setMessage(rmiRow.getMessage());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            soapRow.setCreatedDate(rmiRow.getDateCreated());
            soapRows.add(soapRow);
        }
        CommitSoapList soapList = new CommitSoapList();
        // The array is sized exactly to the row count, so an empty commit list yields a
        // zero-length array, never null.
        soapList.setDataRows(soapRows.toArray(new CommitSoapRow[soapRows.size()]));
        return soapList;
    }
}
