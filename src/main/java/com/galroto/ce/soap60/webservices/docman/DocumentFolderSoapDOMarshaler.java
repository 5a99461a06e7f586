/*
 * Converts document folders in both directions through a single shared instance. Each direction
 * makes a fresh target object and leaves every field copy to the inherited FolderSoapDOMarshaler
 * helpers.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.docman.DocumentFolderDO;

/**
 * @see com.vasoftware.sf.server.services.docman.DocumentFolderDO
 */
public class DocumentFolderSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new DocumentFolderSoapDOMarshaler();

    private DocumentFolderSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * protectedSoapToRmi fills a new DocumentFolderDO; this class adds no fields of its own to the
     * copy.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        DocumentFolderDO rmiDO = new DocumentFolderDO();
        protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        DocumentFolderSoapDO soapDO = new DocumentFolderSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }
}
