/*
 * Builds a Commit2SoapDO from a server CommitDO through one shared instance. The files go through
 * ScmFile2SoapListMarshaler, and then both objects are passed to the parent's protectedRmiToSoap.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.scm.CommitDO;

/**
 * Marshals a commit, with the files it touches as ScmFile2SoapList, server to SOAP only.
 */
public class Commit2SoapDOMarshaler extends ObjectSoapDOMarshaler {

    private static SoapMarshaler smInstance = new Commit2SoapDOMarshaler();

    private Commit2SoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Commit marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Commit2SoapDO soapDO = new Commit2SoapDO();
        CommitDO rmiDO = (CommitDO) rmiObject;
        // The server folder id becomes the repository id, as a GUID string.
        soapDO.setRepositoryId(rmiDO.getFolderId().getGuid());
        soapDO.setRevision(rmiDO.getRevision());
        // The server description becomes the commit message.
        soapDO.setMessage(rmiDO.getDescription());
        // The cast relies on ScmFile2SoapListMarshaler returning a ScmFile2SoapList; any other
        // result throws ClassCastException.
        soapDO.setFiles((ScmFile2SoapList) ScmFile2SoapListMarshaler.getInstance().rmiToSoap(rmiDO.getFiles()));
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
