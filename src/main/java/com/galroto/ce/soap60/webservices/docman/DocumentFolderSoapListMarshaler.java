/*
 * A single shared instance, made at class load and returned by getInstance, turns a
 * DocumentFolderList into a DocumentFolderSoapList. rmiToSoap walks the rows in order, builds one
 * DocumentFolderSoapRow for each, and copies the collected rows into an array of exactly that
 * size.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.docman.DocumentFolderList;
import com.vasoftware.sf.server.services.docman.DocumentFolderRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a document folder list to a DocumentFolderSoapList, row by row; the reverse direction
 * always throws.
 */
public class DocumentFolderSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new DocumentFolderSoapListMarshaler();

    private DocumentFolderSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * An empty folder list gives a zero-length array, not null; an input that is not a
     * DocumentFolderList throws ClassCastException.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<DocumentFolderSoapRow> soapRows = new ArrayList<DocumentFolderSoapRow>();
        for (DocumentFolderRow rmiRow : (DocumentFolderList) rmiObject) {
            DocumentFolderSoapRow soapRow = new DocumentFolderSoapRow();
            soapRow.setId(rmiRow.getId().getGuid());
            // The parent folder id is read without a null check, so a row with no parent folder
            // throws NullPointerException here and aborts the whole list.
            soapRow.setParentFolderId(rmiRow.getParentFolderId().getGuid());
            // The path object is flattened to its path string.
            soapRow.setPath(rmiRow.getPath().getPathString());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setDescription(rmiRow.getDescription());
            soapRows.add(soapRow);
        }
        DocumentFolderSoapList soapList = new DocumentFolderSoapList();
        soapList.setDataRows(soapRows.toArray(new DocumentFolderSoapRow[soapRows.size()]));
        return soapList;
    }
}
