/*
 * Converts repositories between Repository2SoapDO and the server RepositoryDO in both directions,
 * built on the folder marshaler. Each direction copies the repository fields, converts the
 * parameter array element by element through RepositoryParameter2SoapDOMarshaler, and then calls
 * the parent's protected method last, so the folder fields land on the same target object. Callers
 * reach it through one shared instance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.services.scm.RepositoryParamDO;
import com.vasoftware.sf.server.types.ExternalSystemKey;

public class Repository2SoapDOMarshaler extends FolderSoapDOMarshaler {

    /**
     * Typed as this class rather than the interface, so callers can reach soapToRmiParams without
     * a cast.
     */
    private static Repository2SoapDOMarshaler smInstance = new Repository2SoapDOMarshaler();

    private Repository2SoapDOMarshaler() {
        super();
    }

    public static Repository2SoapDOMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        Repository2SoapDO soapDO = (Repository2SoapDO) soapObject;
        RepositoryDO rmiDO = new RepositoryDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Repository2SoapDO soapDO = (Repository2SoapDO) soapObject;
        RepositoryDO rmiDO = (RepositoryDO) rmiObject;
        rmiDO.setIdRequiredOnCommit(soapDO.getIdRequiredOnCommit());
        rmiDO.setIsOnManagedScmServer(soapDO.getIsOnManagedScmServer());
        rmiDO.setRepositoryPath(soapDO.getRepositoryDirectory());
        rmiDO.setScmAdapterName(soapDO.getScmAdapterName());
        rmiDO.setScmViewerUrl(soapDO.getScmViewerUrl());
        // The system id string is wrapped in a key; going the other way it is unwrapped with
        // getGuid, which needs a non-null key.
        rmiDO.setSystemId(new ExternalSystemKey(soapDO.getSystemId()));
        rmiDO.setSystemTitle(soapDO.getSystemTitle());
        rmiDO.setHideMonitoringDetails(soapDO.getHideMonitoringDetails());
        // A SOAP object with no parameter array leaves the server object's params null.
        RepositoryParamDO[] rmiParameters = soapToRmiParams(soapDO.getParameters());
        rmiDO.setParams(rmiParameters);
        // Folder-level copying by the parent happens after the repository fields and parameters
        // are set.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * A null array gives null and an empty array gives an empty one; otherwise each element is
     * converted in place, so two SOAP entries with keys a and b produce a two-element array
     * holding a then b.
     */
    public RepositoryParamDO[] soapToRmiParams(RepositoryParameter2SoapDO[] soapDO) {
        RepositoryParamDO[] result = null;
        if (soapDO != null) {
            RepositoryParameter2SoapDOMarshaler marshaller = RepositoryParameter2SoapDOMarshaler.getInstance();
            result = new RepositoryParamDO[soapDO.length];
            for (int i = 0; i < soapDO.length; i++) {
                result[i] = (RepositoryParamDO) marshaller.soapToRmi(soapDO[i]);
            }
        }
        return result;
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Repository2SoapDO soapDO = new Repository2SoapDO();
        RepositoryDO rmiDO = (RepositoryDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Repository2SoapDO soapDO = (Repository2SoapDO) soapObject;
        RepositoryDO rmiDO = (RepositoryDO) rmiObject;
        soapDO.setIdRequiredOnCommit(rmiDO.getIdRequiredOnCommit());
        soapDO.setIsOnManagedScmServer(rmiDO.getIsOnManagedScmServer());
        soapDO.setRepositoryDirectory(rmiDO.getRepositoryPath());
        soapDO.setScmAdapterName(rmiDO.getScmAdapterName());
        soapDO.setScmViewerUrl(rmiDO.getScmViewerUrl());
        soapDO.setSystemId(rmiDO.getSystemId().getGuid());
        soapDO.setSystemTitle(rmiDO.getSystemTitle());
        soapDO.setHideMonitoringDetails(rmiDO.getHideMonitoringDetails());
        // Unlike soapToRmiParams there is no null check: getParams must return an array, possibly
        // empty, or a NullPointerException is thrown.
        RepositoryParameter2SoapDO[] soapParameters = new RepositoryParameter2SoapDO[rmiDO.getParams().length];
        RepositoryParameter2SoapDOMarshaler marshaller = RepositoryParameter2SoapDOMarshaler.getInstance();
        for (int i = 0; i < soapParameters.length; i++) {
            soapParameters[i] = (RepositoryParameter2SoapDO) marshaller.rmiToSoap(rmiDO.getParams()[i]);
        }
        soapDO.setParameters(soapParameters);
        // The parent's folder step again runs last, on the same SOAP object.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
