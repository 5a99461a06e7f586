/*
 * One shared instance, created when the class loads and handed out by getInstance, maps a
 * TopicSummaryList to a TopicSoapList. Each summary row becomes a TopicSoapRow, kept in source
 * order in an ArrayList that is then copied into an array sized to fit.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.discussion.TopicSummaryList;
import com.vasoftware.sf.server.services.discussion.TopicSummaryRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a list of topic summaries to a TopicSoapList, row by row; the reverse direction always
 * throws.
 */
public class TopicSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new TopicSoapListMarshaler();

    private TopicSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Every id is read without a null check: a row lacking an id or forum id throws
     * NullPointerException, and an input that is not a TopicSummaryList throws ClassCastException.
     * Zero rows give an empty array.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<TopicSoapRow> soapRows = new ArrayList<TopicSoapRow>();
        for (TopicSummaryRow rmiRow : (TopicSummaryList) rmiObject) {
            TopicSoapRow soapRow = new TopicSoapRow();
            soapRow.setId(rmiRow.getId().getGuid());
            // Topic rows are keyed by forum, not by folder or parent.
            soapRow.setForumId(rmiRow.getForumId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            soapRow.setCreatedDate(rmiRow.getCreatedDate());
            soapRows.add(soapRow);
        }
        TopicSoapList soapList = new TopicSoapList();
        soapList.setDataRows(soapRows.toArray(new TopicSoapRow[soapRows.size()]));
        return soapList;
    }
}
