/*
 * One shared instance, returned by getInstance, maps documents in both directions. soapToRmi
 * builds a new DocumentDO from the caller's values and rmiToSoap builds a new DocumentSoapDO from
 * the server's; each copies its own fields first and then calls the ObjectSoapDOMarshaler helper
 * for the inherited part.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.types.DocumentKey;

/**
 * Copies a document both ways. From SOAP only what a caller may change travels: the title,
 * description, status, version comment, current version, lock, file name, MIME type and URL;
 * the folder, path and file are the server's.
 *
 * @see com.vasoftware.sf.server.services.docman.DocumentDO
 */
public class DocumentSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new DocumentSoapDOMarshaler();

    private DocumentSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        DocumentSoapDO soapDO = (DocumentSoapDO) soapObject;
        DocumentDO rmiDO = new DocumentDO();
        // A document sent without an id leaves the DocumentDO id unset; when an id is present, the
        // string is wrapped in a new DocumentKey.
        if (soapDO.getId() != null) {
            rmiDO.setId(new DocumentKey(soapDO.getId()));
        }
        // Only the fields below are copied; folderId, path and fileSize on the SOAP object are
        // never read, so a fileSize of 1024 sent in, for example, does not reach the DocumentDO.
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setVersionComment(soapDO.getVersionComment());
        rmiDO.setCurrentVersion(soapDO.getCurrentVersion());
        rmiDO.setLockedBy(soapDO.getLockedBy());
        rmiDO.setFileName(soapDO.getFileName());
        rmiDO.setMimeType(soapDO.getMimeType());
        rmiDO.setFileUrl(soapDO.getFileUrl());
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        DocumentDO rmiDO = (DocumentDO) rmiObject;
        DocumentSoapDO soapDO = new DocumentSoapDO();
        // The folder id and path are read without null checks, so a server document lacking either
        // throws NullPointerException; the path is flattened with getPathString.
        soapDO.setFolderId(rmiDO.getFolderId().getGuid());
        soapDO.setPath(rmiDO.getPath().getPathString());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setVersionComment(rmiDO.getVersionComment());
        soapDO.setCurrentVersion(rmiDO.getCurrentVersion());
        soapDO.setLockedBy(rmiDO.getLockedBy());
        soapDO.setFileName(rmiDO.getFileName());
        soapDO.setMimeType(rmiDO.getMimeType());
        soapDO.setFileSize(rmiDO.getFileSize());
        soapDO.setFileUrl(rmiDO.getFileUrl());
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
