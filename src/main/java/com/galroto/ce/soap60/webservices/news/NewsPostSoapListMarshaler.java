/*
 * Builds a NewsPostSoapList by iterating a server NewsPostList and copying each NewsPostRow into a
 * NewsPostSoapRow, including the creator and the creation date. The shared instance comes from
 * getInstance, and the reverse direction always throws.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.news.NewsPostList;
import com.vasoftware.sf.server.services.news.NewsPostRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a news post list to a NewsPostSoapList, row by row; the reverse direction always throws.
 */
public class NewsPostSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new NewsPostSoapListMarshaler();

    private NewsPostSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Rows are collected in a growable list, because the loop walks the source with for-each
        // instead of by index and so has no size to preallocate with.
        List<NewsPostSoapRow> soapRows = new ArrayList<NewsPostSoapRow>();
        // The cast to NewsPostList happens in the loop header; a null argument throws
        // NullPointerException before any row is made.
        for (NewsPostRow rmiRow : (NewsPostList) rmiObject) {
            NewsPostSoapRow soapRow = new NewsPostSoapRow();
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setProjectId(rmiRow.getProjectId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setBody(rmiRow.getBody());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            soapRow.setCreatedDate(rmiRow.getCreatedDate());
            soapRows.add(soapRow);
        }
        NewsPostSoapList soapList = new NewsPostSoapList();
        // toArray with a presized array returns exactly as many rows as were read, in iteration
        // order; an empty source gives a zero-length array, not null.
        soapList.setDataRows(soapRows.toArray(new NewsPostSoapRow[soapRows.size()]));
        return soapList;
    }
}
