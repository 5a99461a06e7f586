/*
 * Declares the SOAP operations of the source-control service: repositories, commits, external
 * systems, adapters and authorized keys. Every method takes a session id first and can throw
 * RemoteException, and all parameters and results are strings, booleans or SOAP data types.
 * Several operations come in pairs whose 2 variant uses Repository2SoapDO or Commit2SoapDO, the
 * forms that carry repository parameters or extra commit data.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

/**
 * All parameters are primitive or SOAP friendly types.
 */
public interface IScmAppSoap {

    public RepositorySoapList getRepositoryList(String sessionId, String sfProjectId) throws RemoteException;

    /**
     * Looks repositories up by external system rather than by project, with a user name passed as
     * well.
     */
    public RepositorySoapList getRepositoryListForExternalSystem(String sessionId, String externalSystemId,
            String userName) throws RemoteException;

    /**
     * The filters narrow the commits returned for one repository.
     */
    public CommitSoapList getCommitList(String sessionId, String repositoryId, SoapFilter[] filters)
            throws RemoteException;

    public CommitSoapDO getCommitData(String sessionId, String commitId) throws RemoteException;

    /**
     * Same lookup as getCommitData, returning the Commit2SoapDO form.
     */
    public Commit2SoapDO getCommitData2(String sessionId, String commitId) throws RemoteException;

    /**
     * Finds a repository by external system id plus directory, whereas the ById variants take the
     * repository id alone.
     */
    public RepositorySoapDO getRepositoryData(String sessionId, String externalSystemId, String repositoryDirectory)
            throws RemoteException;

    public Repository2SoapDO getRepository2Data(String sessionId, String externalSystemId, String repositoryDirectory)
            throws RemoteException;

    public RepositorySoapDO getRepositoryDataById(String sessionId, String repositoryId)
            throws RemoteException;

    public Repository2SoapDO getRepository2DataById(String sessionId, String repositoryId)
            throws RemoteException;

    /**
     * Accepts only the 2 form, so an update always goes through the type whose marshaler also
     * copies the parameter array.
     */
    public void setRepositoryData(String sessionId, Repository2SoapDO repositoryData) throws RemoteException;

    public String getSCMCheckoutCommand(String sessionId, String repositoryId,
            String userName) throws RemoteException;

    public RepositorySoapDO createRepository(String sessionId, String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description, boolean idRequiredOnCommit,
            boolean hideMonitoringDetails, String comment) throws RemoteException;

    /**
     * Extends createRepository with a parameter array; each entry is a key and value pair that the
     * parameter marshaler copies one to one.
     */
    public Repository2SoapDO createRepository2(String sessionId, String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description, boolean idRequiredOnCommit,
            boolean hideMonitoringDetails, String comment, RepositoryParameter2SoapDO[] parameters)
            throws RemoteException;

    public void deleteRepository(String sessionId, String repositoryId) throws RemoteException;

    public RepositorySoapDO moveRepository(String sessionId, String repositoryId, String targetProjectId)
            throws RemoteException;

    public String[] getScmAdapterNames(String sessionId) throws RemoteException;

    /**
     * Parameter names of one adapter paired with their types, returned as named values.
     */
    public SoapNamedValues getScmAdapterParameterNamesWithType(String sessionId, String scmAdapterName)
            throws RemoteException;

    /**
     * The adapter parameters arrive as SOAP named values, the same form the external-system
     * marshaler converts.
     */
    public String addExternalSystem(String sessionId, String adapterType, String title, String description,
            SoapNamedValues adapterParams) throws RemoteException;

    public ExternalSystemSoapDO getExternalSystem(String sessionId, String id) throws RemoteException;

    public ExternalSystemSoapList getExternalSystemList(String sessionId) throws RemoteException;

    /**
     * The created and modified dates inside the record are not read when it is converted to the
     * server form.
     */
    public void setExternalSystemData(String sessionId, ExternalSystemSoapDO externalSystemData)
            throws RemoteException;

    /**
     * Resolves a revision, external system and repository path to a commit id.
     */
    public String getCommitId(String sessionId, String revision, String externalSystemId, String repoPath)
            throws RemoteException;

    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(String sessionId)
            throws RemoteException;

    public ReplicatedRepositorySoapList getReplicatedRepositoryList(String sessionId, String masterRepositoryId)
            throws RemoteException;

    /**
     * Authorized keys travel as a single String, either for the session's own user or for a named
     * user.
     */
    public String getAuthorizedKeysForUser(String sessionId, String username)
            throws RemoteException;

    public String getAuthorizedKeys(String sessionId)
            throws RemoteException;

    public void setAuthorizedKeys(String sessionId, String authorizedKeys)
            throws RemoteException;

    public void setAuthorizedKeysForUser(String sessionId, String username, String authorizedKeys)
            throws RemoteException;

    /**
     * Overload of setAuthorizedKeys that also names a user; overloads differ only by
     * parameter count.
     */
    public void setAuthorizedKeys(String sessionId, String username, String authorizedKeys)
            throws RemoteException;
}
