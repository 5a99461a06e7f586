/*
 * A single shared instance, created at class load and handed out by getInstance, maps a
 * DocumentList to a DocumentSoapList. Each source row becomes one DocumentSoapRow in iteration
 * order; the rows are gathered in an ArrayList and then copied into an array of exactly that size.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.docman.DocumentList;
import com.vasoftware.sf.server.services.docman.DocumentRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a document list to a DocumentSoapList, row by row; the reverse direction always throws.
 */
public class DocumentSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new DocumentSoapListMarshaler();

    private DocumentSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * An input that is not a DocumentList throws ClassCastException, and an empty list yields a
     * zero-length array rather than null.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<DocumentSoapRow> soapRows = new ArrayList<DocumentSoapRow>();
        for (DocumentRow rmiRow : (DocumentList) rmiObject) {
            DocumentSoapRow soapRow = new DocumentSoapRow();
            // The id and folder id are read without null checks, so a row missing either throws
            // NullPointerException and no list is returned.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setFolderId(rmiRow.getFolderId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setDescription(rmiRow.getDescription());
            soapRow.setStatus(rmiRow.getStatus());
            // The loop sets no path or file size; the row's version comes from the source row's
            // getVersion.
            soapRow.setVersion(rmiRow.getVersion());
            soapRow.setLockedBy(rmiRow.getLockedBy());
            soapRow.setFileName(rmiRow.getFileName());
            soapRow.setMimeType(rmiRow.getMimeType());
            soapRow.setFileUrl(rmiRow.getFileUrl());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            soapRow.setLastModifiedBy(rmiRow.getLastModifiedBy());
            soapRow.setLastModifiedDate(rmiRow.getLastModifiedDate());
            soapRows.add(soapRow);
        }
        DocumentSoapList soapList = new DocumentSoapList();
        soapList.setDataRows(soapRows.toArray(new DocumentSoapRow[soapRows.size()]));
        return soapList;
    }
}
