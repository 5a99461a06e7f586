/*
 * Builds a PageSoapList by reading each PageRow of a PageList in iteration order and copying its
 * id, parent folder id, title and path as strings. One instance is shared through getInstance.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.page.PageList;
import com.vasoftware.sf.server.services.page.PageRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a page list to a PageSoapList, row by row; the reverse direction always throws.
 */
public class PageSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PageSoapListMarshaler();

    private PageSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Rows are collected in a list and then copied into an array sized exactly to it, so an
        // empty PageList gives an empty dataRows array, not null.
        List<PageSoapRow> soapRows = new ArrayList<PageSoapRow>();
        for (PageRow rmiRow : (PageList) rmiObject) {
            PageSoapRow soapRow = new PageSoapRow();
            soapRow.setId(rmiRow.getId().getGuid());
            // Each row takes the guid of its key objects and the string form of its path.
            soapRow.setParentFolderId(rmiRow.getParentFolderId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setPath(rmiRow.getPath().getPathString());
            soapRows.add(soapRow);
        }
        PageSoapList soapList = new PageSoapList();
        soapList.setDataRows(soapRows.toArray(new PageSoapRow[soapRows.size()]));
        return soapList;
    }
}
