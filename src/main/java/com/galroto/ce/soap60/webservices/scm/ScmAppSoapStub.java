/*
 * Turns each method of IScmAppSoap into a remote SOAP call made through an Apache Axis Call. Every
 * method follows the same path: it copies its arguments into a list in a fixed order, asks the
 * inherited getServiceCall for a Call, registers type mappings for the data-object types it sends
 * or expects back, invokes the call with the list as an array, and, where a value is returned,
 * casts the reply to the declared type. String arguments that are non-null go through replaceAll
 * before being added, and nulls are added unchanged. Each method builds its own list and obtains
 * its own Call, so the only shared state is whatever the ClientSoapStub superclass holds.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Declares no fields of its own; the soapServer given to the constructor is handed to
 * ClientSoapStub, and every method relies on that superclass through getServiceCall.
 */
public class ScmAppSoapStub extends ClientSoapStub implements IScmAppSoap {

    public ScmAppSoapStub(String soapServer) {
        super(soapServer);
    }

    /**
     * Sends two positional strings and returns the reply cast to RepositorySoapList.
     */
    @Override
    public RepositorySoapList getRepositoryList(String sessionId,
            String projectId) throws java.rmi.RemoteException {
        // The order of the add calls is the order on the wire, because Call.invoke takes
        // positional parameters; swapping two adds here would put sessionId in another parameter's
        // slot with no local error.
        List sendParams = new ArrayList();
        // The null test comes first because calling replaceAll on a null reference would throw
        // NullPointerException, so a null argument is added to the list as null instead of failing
        // before the call is made.
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((projectId == null) ? projectId : projectId.replaceAll("", " "));

        Call call = getServiceCall("");

        // Registration happens on this Call before invoke, so the mappings are in place when the
        // reply is read back as a RepositorySoapList; each method obtains a fresh Call, which is
        // why every method repeats this step for its own types.
        RepositorySoapList.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        // A reply of any other type makes this cast throw ClassCastException, while a null reply
        // is returned as null.
        return (RepositorySoapList) result;
    }

    /**
     * Returns the same list type as getRepositoryList but is keyed by external system and user
     * name, sent as three positional strings in that order.
     */
    @Override
    public RepositorySoapList getRepositoryListForExternalSystem(
            String sessionId, String externalSystemId, String userName)
            throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((externalSystemId == null) ? externalSystemId : externalSystemId.replaceAll("", " "));
        sendParams.add((userName == null) ? userName : userName.replaceAll("", " "));

        Call call = getServiceCall("");

        RepositorySoapList.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (RepositorySoapList) result;
    }

    @Override
    public CommitSoapList getCommitList(String sessionId, String repositoryId,
            SoapFilter[] filters) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((repositoryId == null) ? repositoryId : repositoryId.replaceAll("", " "));
        // The filter array is added as given, with no null test, since it is not a string and
        // needs no replaceAll step.
        sendParams.add(filters);

        Call call = getServiceCall("");

        // Two registrations are needed because a custom type travels in each direction: SoapFilter
        // in the request and CommitSoapList in the reply.
        SoapFilter.registerTypeMappings(call);
        CommitSoapList.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (CommitSoapList) result;
    }

    /**
     * Takes the same inputs as getCommitData2 and differs only in the type registered and
     * returned, here CommitSoapDO.
     */
    @Override
    public CommitSoapDO getCommitData(String sessionId,
            String commitId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((commitId == null) ? commitId : commitId.replaceAll("", " "));

        Call call = getServiceCall("");

        CommitSoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (CommitSoapDO) result;
    }

    /**
     * Same request as getCommitData, but the reply is mapped and cast to Commit2SoapDO.
     */
    @Override
    public Commit2SoapDO getCommitData2(String sessionId,
            String commitId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((commitId == null) ? commitId : commitId.replaceAll("", " "));

        Call call = getServiceCall("");

        Commit2SoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (Commit2SoapDO) result;
    }

    /**
     * Looks a repository up by external system and directory, sent in that order after the
     * session, and returns RepositorySoapDO.
     */
    @Override
    public RepositorySoapDO getRepositoryData(String sessionId,
            String externalSystemId, String repositoryDirectory) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((externalSystemId == null) ? externalSystemId : externalSystemId.replaceAll("", " "));
        sendParams.add((repositoryDirectory == null) ? repositoryDirectory : repositoryDirectory.replaceAll("", " "));

        Call call = getServiceCall("");

        RepositorySoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (RepositorySoapDO) result;
    }

    /**
     * Same three parameters as getRepositoryData, but registers and returns Repository2SoapDO.
     */
    @Override
    public Repository2SoapDO getRepository2Data(String sessionId,
            String externalSystemId, String repositoryDirectory) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((externalSystemId == null) ? externalSystemId : externalSystemId.replaceAll("", " "));
        sendParams.add((repositoryDirectory == null) ? repositoryDirectory : repositoryDirectory.replaceAll("", " "));

        Call call = getServiceCall("");

        Repository2SoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (Repository2SoapDO) result;
    }

    /**
     * Looks a repository up by its id alone and returns RepositorySoapDO.
     */
    @Override
    public RepositorySoapDO getRepositoryDataById(String sessionId,
            String repositoryId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((repositoryId == null) ? repositoryId : repositoryId.replaceAll("", " "));

        Call call = getServiceCall("");

        RepositorySoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (RepositorySoapDO) result;
    }

    /**
     * Id-based lookup like getRepositoryDataById, differing only in the Repository2SoapDO result
     * type.
     */
    @Override
    public Repository2SoapDO getRepository2DataById(String sessionId,
            String repositoryId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((repositoryId == null) ? repositoryId : repositoryId.replaceAll("", " "));

        Call call = getServiceCall("");

        Repository2SoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (Repository2SoapDO) result;
    }

    /**
     * Returns nothing: the value from invoke is discarded, so success is shown only by the absence
     * of a RemoteException.
     */
    @Override
    public void setRepositoryData(String sessionId,
            Repository2SoapDO repository) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add(repository);

        Call call = getServiceCall("");

        // Registered here because the Repository2SoapDO goes out in the request, not because
        // anything is read back.
        Repository2SoapDO.registerTypeMappings(call);

        call.invoke(sendParams.toArray());
    }

    /**
     * Registers no mapping, since all three parameters and the result are plain strings.
     */
    @Override
    public String getSCMCheckoutCommand(String sessionId,
            String repositoryId, String userName) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((repositoryId == null) ? repositoryId : repositoryId.replaceAll("", " "));
        sendParams.add((userName == null) ? userName : userName.replaceAll("", " "));

        Call call = getServiceCall("");

        Object result = call.invoke(sendParams.toArray());

        return (String) result;
    }

    /**
     * Sends nine positional values: six strings, the two flags, then comment last, and returns the
     * created repository as RepositorySoapDO.
     */
    @Override
    public RepositorySoapDO createRepository(String sessionId,
            String projectId, String externalSystemId, String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit, boolean hideMonitoringDetails, String comment)
            throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((projectId == null) ? projectId : projectId.replaceAll("", " "));
        sendParams.add((externalSystemId == null) ? externalSystemId : externalSystemId.replaceAll("", " "));
        sendParams.add((repositoryDirectory == null) ? repositoryDirectory : repositoryDirectory.replaceAll("", " "));
        sendParams.add((title == null) ? title : title.replaceAll("", " "));
        sendParams.add((description == null) ? description : description.replaceAll("", " "));
        // Both booleans are autoboxed to Boolean when added to the raw list, taking positions
        // seven and eight; no mapping is registered for them.
        sendParams.add(idRequiredOnCommit);
        sendParams.add(hideMonitoringDetails);
        sendParams.add((comment == null) ? comment : comment.replaceAll("", " "));

        Call call = getServiceCall("");

        RepositorySoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (RepositorySoapDO) result;
    }

    /**
     * Sends the same nine values in the same order as createRepository, with params appended as
     * the tenth, and returns Repository2SoapDO.
     */
    @Override
    public Repository2SoapDO createRepository2(String sessionId,
            String projectId, String externalSystemId, String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit, boolean hideMonitoringDetails, String comment,
            RepositoryParameter2SoapDO[] params)
            throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((projectId == null) ? projectId : projectId.replaceAll("", " "));
        sendParams.add((externalSystemId == null) ? externalSystemId : externalSystemId.replaceAll("", " "));
        sendParams.add((repositoryDirectory == null) ? repositoryDirectory : repositoryDirectory.replaceAll("", " "));
        sendParams.add((title == null) ? title : title.replaceAll("", " "));
        sendParams.add((description == null) ? description : description.replaceAll("", " "));
        sendParams.add(idRequiredOnCommit);
        sendParams.add(hideMonitoringDetails);
        sendParams.add((comment == null) ? comment : comment.replaceAll("", " "));
        sendParams.add(params);

        Call call = getServiceCall("");

        // The parameter type goes out in the request and Repository2SoapDO comes back in the
        // reply, so both are registered before invoke.
        RepositoryParameter2SoapDO.registerTypeMappings(call);
        Repository2SoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (Repository2SoapDO) result;
    }

    /**
     * Void and without mappings: only two strings are sent and the reply is ignored, so failure
     * surfaces only as a RemoteException.
     */
    @Override
    public void deleteRepository(String sessionId,
            String repositoryId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((repositoryId == null) ? repositoryId : repositoryId.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(sendParams.toArray());
    }

    /**
     * Sends repositoryId before projectId after the session; that order must match the server
     * operation's parameters.
     */
    @Override
    public RepositorySoapDO moveRepository(String sessionId,
            String repositoryId, String projectId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((repositoryId == null) ? repositoryId : repositoryId.replaceAll("", " "));
        sendParams.add((projectId == null) ? projectId : projectId.replaceAll("", " "));

        Call call = getServiceCall("");

        RepositorySoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (RepositorySoapDO) result;
    }

    /**
     * Sends only the session; the reply is cast to String[] with no mapping registered, and a null
     * reply is returned as null.
     */
    @Override
    public String[] getScmAdapterNames(String sessionId)
            throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));

        Call call = getServiceCall("");

        Object result = call.invoke(sendParams.toArray());

        return (String[]) result;
    }

    @Override
    public SoapNamedValues getScmAdapterParameterNamesWithType(String sessionId,
            String adapterName) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((adapterName == null) ? adapterName : adapterName.replaceAll("", " "));

        Call call = getServiceCall("");

        // Registered for the reply, which is read back as SoapNamedValues.
        SoapNamedValues.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (SoapNamedValues) result;
    }

    /**
     * Sends four strings and then the parameter values; the mapping is registered for that
     * outgoing SoapNamedValues, while the reply is cast to a plain String.
     */
    @Override
    public String addExternalSystem(String sessionId, String adapterType,
            String title, String description, SoapNamedValues adapterTypeParameters)
            throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((adapterType == null) ? adapterType : adapterType.replaceAll("", " "));
        sendParams.add((title == null) ? title : title.replaceAll("", " "));
        sendParams.add((description == null) ? description : description.replaceAll("", " "));
        sendParams.add(adapterTypeParameters);

        Call call = getServiceCall("");

        SoapNamedValues.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (String) result;
    }

    /**
     * Fetches one external system by id and returns it as ExternalSystemSoapDO.
     */
    @Override
    public ExternalSystemSoapDO getExternalSystem(String sessionId,
            String systemId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((systemId == null) ? systemId : systemId.replaceAll("", " "));

        Call call = getServiceCall("");

        ExternalSystemSoapDO.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (ExternalSystemSoapDO) result;
    }

    /**
     * Session-only request whose reply is mapped and cast to ExternalSystemSoapList.
     */
    @Override
    public ExternalSystemSoapList getExternalSystemList(String sessionId)
            throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));

        Call call = getServiceCall("");

        ExternalSystemSoapList.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (ExternalSystemSoapList) result;
    }

    /**
     * Sends the given ExternalSystemSoapDO as it is; its mapping is registered so it can be
     * written into the request, and the reply is discarded.
     */
    @Override
    public void setExternalSystemData(String sessionId,
            ExternalSystemSoapDO systemData) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add(systemData);

        Call call = getServiceCall("");

        ExternalSystemSoapDO.registerTypeMappings(call);

        call.invoke(sendParams.toArray());
    }

    /**
     * Four strings in the order session, revision, external system, path; no mapping is needed
     * because the result is also a String.
     */
    @Override
    public String getCommitId(String sessionId, String revision,
            String externalSystemId, String repoPath) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((revision == null) ? revision : revision.replaceAll("", " "));
        sendParams.add((externalSystemId == null) ? externalSystemId : externalSystemId.replaceAll("", " "));
        sendParams.add((repoPath == null) ? repoPath : repoPath.replaceAll("", " "));

        Call call = getServiceCall("");

        Object result = call.invoke(sendParams.toArray());

        return (String) result;
    }

    /**
     * Session-only request whose reply is mapped to ReplicableScmExternalSystemSoapList.
     */
    @Override
    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(
            String sessionId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));

        Call call = getServiceCall("");

        ReplicableScmExternalSystemSoapList.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (ReplicableScmExternalSystemSoapList) result;
    }

    /**
     * Passes the master repository id after the session and returns the list as
     * ReplicatedRepositorySoapList.
     */
    @Override
    public ReplicatedRepositorySoapList getReplicatedRepositoryList(
            String sessionId, String masterRepositoryId) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((masterRepositoryId == null) ? masterRepositoryId : masterRepositoryId.replaceAll("", " "));

        Call call = getServiceCall("");

        ReplicatedRepositorySoapList.registerTypeMappings(call);

        Object result = call.invoke(sendParams.toArray());

        return (ReplicatedRepositorySoapList) result;
    }

    /**
     * Plain-string request and reply, so nothing is registered on the Call.
     */
    @Override
    public String getAuthorizedKeysForUser(String sessionId,
            String username) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((username == null) ? username : username.replaceAll("", " "));

        Call call = getServiceCall("");

        Object result = call.invoke(sendParams.toArray());

        return (String) result;
    }

    /**
     * Session-only variant of getAuthorizedKeysForUser that sends no user name.
     */
    @Override
    public String getAuthorizedKeys(String sessionId)
            throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));

        Call call = getServiceCall("");

        Object result = call.invoke(sendParams.toArray());

        return (String) result;
    }

    /**
     * Two-string overload that sends the session and the keys with no user name; the reply is
     * discarded.
     */
    @Override
    public void setAuthorizedKeys(String sessionId,
            String authorizedKeys) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((authorizedKeys == null) ? authorizedKeys : authorizedKeys.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(sendParams.toArray());
    }

    /**
     * Sends session, username and keys in that order and discards the reply.
     */
    @Override
    public void setAuthorizedKeysForUser(String sessionId,
            String username, String authorizedKeys) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((username == null) ? username : username.replaceAll("", " "));
        sendParams.add((authorizedKeys == null) ? authorizedKeys : authorizedKeys.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(sendParams.toArray());
    }

    /**
     * Builds the same three-string parameter list, in the same order, as setAuthorizedKeysForUser;
     * the two methods differ only in their names.
     */
    @Override
    public void setAuthorizedKeys(String sessionId, String username,
            String authorizedKeys) throws java.rmi.RemoteException {
        List sendParams = new ArrayList();
        sendParams.add((sessionId == null) ? sessionId : sessionId.replaceAll("", " "));
        sendParams.add((username == null) ? username : username.replaceAll("", " "));
        sendParams.add((authorizedKeys == null) ? authorizedKeys : authorizedKeys.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(sendParams.toArray());
    }
}
