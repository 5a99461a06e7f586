/*
 * rmiToSoap creates an empty RepositorySoapDO and passes it to protectedRmiToSoap. That method
 * copies the repository fields and then runs FolderSoapDOMarshaler's version for the folder
 * fields. Because filling is kept separate from creating, a caller can fill a target object it has
 * already made. Callers reach the single instance through getInstance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.scm.RepositoryDO;

/**
 * Marshals repositories without their parameters, server to SOAP only; then the
 * FolderSoapDOMarshaler superclass maps the folder fields.
 */
public class RepositorySoapDOMarshaler extends FolderSoapDOMarshaler {

    /**
     * Created once when the class loads; the private constructor prevents any other instance.
     */
    private static SoapMarshaler smInstance = new RepositorySoapDOMarshaler();

    private RepositorySoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Repository marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RepositorySoapDO soapDO = new RepositorySoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    /**
     * The target must be a RepositorySoapDO or a subclass, and the source must be a RepositoryDO;
     * otherwise the casts below throw ClassCastException.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RepositorySoapDO soapDO = (RepositorySoapDO) soapObject;
        RepositoryDO rmiDO = (RepositoryDO) rmiObject;
        soapDO.setIdRequiredOnCommit(rmiDO.getIdRequiredOnCommit());
        soapDO.setIsOnManagedScmServer(rmiDO.getIsOnManagedScmServer());
        soapDO.setRepositoryDirectory(rmiDO.getRepositoryPath());
        soapDO.setScmAdapterName(rmiDO.getScmAdapterName());
        soapDO.setScmViewerUrl(rmiDO.getScmViewerUrl());
        // Only the GUID string of the system id is sent.
        soapDO.setSystemId(rmiDO.getSystemId().getGuid());
        soapDO.setSystemTitle(rmiDO.getSystemTitle());
        soapDO.setHideMonitoringDetails(rmiDO.getHideMonitoringDetails());
        // Called last, so the folder fields are copied from the same source object after the
        // repository fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
