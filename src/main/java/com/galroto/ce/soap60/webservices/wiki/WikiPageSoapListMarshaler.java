/*
 * Gives out one shared instance through getInstance. rmiToSoap walks the server list and takes the
 * page object of each row. It copies the page's keys as guid strings, plus its name, comment,
 * audit fields and version, into a new WikiPageSoapRow, keeping the list order.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.wiki.WikiPageDO;
import com.vasoftware.sf.server.services.wiki.WikiPageList;
import com.vasoftware.sf.server.services.wiki.WikiPageRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a wiki page list to a WikiPageSoapList, row by row; the reverse direction always throws.
 */
public class WikiPageSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new WikiPageSoapListMarshaler();

    private WikiPageSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<WikiPageSoapRow> soapRows = new ArrayList<WikiPageSoapRow>();
        // The argument must be a WikiPageList; any other type fails the cast with a
        // ClassCastException rather than a marshaling exception.
        for (WikiPageRow rmiRow : (WikiPageList) rmiObject) {
            WikiPageDO page = rmiRow.getWikiPage();
            WikiPageSoapRow soapRow = new WikiPageSoapRow();
            // Both the page key and the project key must be non-null, since their guids are read
            // without a check.
            soapRow.setId(page.getId().getGuid());
            soapRow.setProjectId(page.getProjectId().getGuid());
            soapRow.setName(page.getName());
            soapRow.setVersionComment(page.getVersionComment());
            soapRow.setCreatedBy(page.getCreatedBy());
            soapRow.setCreatedDate(page.getCreatedDate());
            soapRow.setLastModifiedBy(page.getLastModifiedBy());
            soapRow.setLastModifiedDate(page.getLastModifiedDate());
            soapRow.setVersion(page.getVersion());
            soapRows.add(soapRow);
        }
        WikiPageSoapList soapList = new WikiPageSoapList();
        // An empty input list yields a zero-length array, not null.
        soapList.setDataRows(soapRows.toArray(new WikiPageSoapRow[soapRows.size()]));
        return soapList;
    }
}
