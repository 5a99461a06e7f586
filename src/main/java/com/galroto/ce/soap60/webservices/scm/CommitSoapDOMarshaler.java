/*
 * Copies one server-side commit into a CommitSoapDO, converting each of its files through the
 * shared ScmFileSoapRowMarshaler instance. The ObjectSoapDOMarshaler superclass then fills its own
 * fields on the same result. Callers reach the single instance through getInstance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.scm.CommitDO;
import com.vasoftware.sf.server.services.scm.ScmFileList;

/**
 * Marshals a commit, with the files it touches as ScmFileSoapRow array, server to SOAP only.
 */
public class CommitSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created once when the class loads; the private constructor prevents any other instance.
     */
    private static SoapMarshaler smInstance = new CommitSoapDOMarshaler();

    private CommitSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Commit marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        CommitSoapDO soapDO = new CommitSoapDO();
        CommitDO rmiDO = (CommitDO) rmiObject;
        // The commit's folder id is reduced to its GUID string and sent as the repository id.
        soapDO.setRepositoryId(rmiDO.getFolderId().getGuid());
        soapDO.setRevision(rmiDO.getRevision());
        soapDO.setMessage(rmiDO.getDescription());
        ScmFileList files = rmiDO.getFiles();
        // The array is sized from files.size() and filled by index, so file order is kept, and a
        // commit with no files gets an empty array rather than null.
        ScmFileSoapRow[] soapFiles = new ScmFileSoapRow[files.size()];
        for (int i = 0; i < soapFiles.length; i++) {
            soapFiles[i] = (ScmFileSoapRow) ScmFileSoapRowMarshaler.getInstance().rmiToSoap(files.get(i));
        }
        soapDO.setFiles(soapFiles);
        // Runs after the commit-specific fields are set. The superclass reads the same server
        // object and writes into the same result.
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
