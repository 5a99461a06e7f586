/*
 * Stands in for the SCM SOAP service by replaying canned results instead of calling a server. Each
 * operation comes as a pair. The prepare method registers a result through the inherited
 * addSimulatedResult, keyed by the operation name and an argument array. The matching operation
 * method builds the same key and asks simulateCall for the result. Every operation then handles
 * that result the same way: it rethrows exceptions, turns null into StubNotFoundException, and
 * otherwise casts to the declared type. Operations that return nothing use the string "void" as
 * their success value, and a result must be prepared before the call that consumes it.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.vasoftware.sf.server.types.NamedValue;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * MockStub for the ScmAppSoap
 *
 */
public class ScmAppSoapMockStub extends ClientSoapMockStub implements
        IScmAppSoap {

    /**
     * Only forwards the server URL to ClientSoapMockStub; this class keeps no fields of its own,
     * so all prepared results live in the superclass.
     */
    public ScmAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * returnValue may be a RepositorySoapList or an Exception. The argument order, session then
     * project, must match the array getRepositoryList builds, or the prepared entry will not line
     * up with the call.
     */
    public void prepareGetRepositoryList(String sessionId, String projectId, 
            Object returnValue) {
        addSimulatedResult("getRepositoryList", new Object[]{sessionId,
                projectId}, returnValue);
    }

    public RepositorySoapList getRepositoryList(String sessionId, 
            String projectId) throws RemoteException {
        // The operation name and array order here mirror prepareGetRepositoryList exactly;
        // changing either side alone breaks the pairing.
        Object result = simulateCall("getRepositoryList", new Object[]{
                sessionId, projectId});
        // Exceptions come first, because a prepared Exception is a result that must be thrown
        // rather than cast and returned. A RemoteException or RuntimeException is rethrown as is.
        // Any other Exception cannot pass the declared throws clause, so it is wrapped below.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                // A checked, non-remote exception is wrapped with the prepared exception kept as
                // the cause. For example, a prepared java.io.IOException reaches the caller as
                // RuntimeException("Invalid exception") whose getCause() is that IOException.
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        // A null from simulateCall becomes StubNotFoundException carrying the operation name. This
        // method therefore never returns null, and because StubNotFoundException is a
        // RemoteException, callers catching RemoteException also catch this case.
        if (result == null) {
            throw new StubNotFoundException("getRepositoryList");
        } else {
            // The cast is unchecked until run time: a prepared value of the wrong type, such as a
            // String, fails here with ClassCastException.
            return (RepositorySoapList)result;
        }
    }

    /**
     * The key has three elements in the order session, external system, user name;
     * getRepositoryListForExternalSystem must build the same order.
     */
    public void prepareGetRepositoryListForExternalSystem(String sessionId, 
            String externalSystemId, String userName, Object returnValue) {
        addSimulatedResult("getRepositoryListForExternalSystem",
                new Object[]{sessionId, externalSystemId, userName},
                returnValue);
    }

    /**
     * Follows the same lookup-then-dispatch path as getRepositoryList, only with a three-element
     * key.
     */
    public RepositorySoapList getRepositoryListForExternalSystem(
            String sessionId, String externalSystemId, String userName) 
            throws RemoteException {
        Object result = simulateCall("getRepositoryListForExternalSystem",
                new Object[]{sessionId, externalSystemId, userName});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            // The exception text is the operation name, which tells a test which preparation was
            // missing.
            throw new StubNotFoundException("getRepositoryListForExternalSystem");
        } else {
            return (RepositorySoapList)result;
        }
    }

    /**
     * The filters array is stored as a single element of the key array, not spread out, so the key
     * always has three elements even when filters holds many.
     */
    public void prepareGetCommitList(String sessionId, String repositoryId,
            SoapFilter[] filters, Object returnValue) {
        addSimulatedResult("getCommitList", new Object[]{sessionId,
                repositoryId, filters},
            returnValue);
        
    }

    /**
     * Passes filters as one element, exactly as prepareGetCommitList stored it, so both sides
     * build a three-element key.
     */
    public CommitSoapList getCommitList(String sessionId, 
           String repositoryId, SoapFilter[] filters) throws RemoteException {
        Object result = simulateCall("getCommitList", new Object[]{sessionId,
                repositoryId, filters});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getCommitList");
        } else {
            // The prepared value must be a CommitSoapList; an Exception would already have been
            // thrown above.
            return (CommitSoapList)result;
        }
    }

    /**
     * The key is session and commit id; returnValue should be a CommitSoapDO or an Exception.
     */
    public void prepareGetCommitData(String sessionId, String commitId, 
            Object returnValue) {
        addSimulatedResult("getCommitData", new Object[]{sessionId, commitId},
                returnValue);
    }

    /**
     * Resolves through simulateCall under the name "getCommitData", which is separate from
     * "getCommitData2" even though both take the same arguments.
     */
    public CommitSoapDO getCommitData(String sessionId, String commitId) 
            throws RemoteException {
        Object result = simulateCall("getCommitData", new Object[]{sessionId,
                commitId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getCommitData");
        } else {
            return (CommitSoapDO)result;
        }
    }

    /**
     * Uses its own operation name, so a result prepared here never answers getCommitData, and the
     * reverse is also true.
     */
    public void prepareGetCommitData2(String sessionId, String commitId, 
            Object returnValue) {
        addSimulatedResult("getCommitData2", new Object[]{sessionId, commitId},
                returnValue);
    }

    /**
     * Same two-argument key as getCommitData, but the result is cast to Commit2SoapDO instead.
     */
    public Commit2SoapDO getCommitData2(String sessionId, String commitId) 
            throws RemoteException {
        Object result = simulateCall("getCommitData2", new Object[]{sessionId,
                commitId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getCommitData2");
        } else {
            return (Commit2SoapDO)result;
        }
    }

    /**
     * The key is session, external system and repository path, in that order; returnValue should
     * be a RepositorySoapDO or an Exception.
     */
    public void prepareGetRepositoryData(String sessionId, 
            String externalSystemId, String repositoryPath, Object returnValue) {
        addSimulatedResult("getRepositoryData", 
                new Object[]{sessionId, externalSystemId, repositoryPath},
                returnValue);
    }

    /**
     * Looks up by external system and path, while getRepositoryDataById looks up by repository id.
     * The two names and key shapes are independent.
     */
    public RepositorySoapDO getRepositoryData(String sessionId, 
            String externalSystemId, String repositoryPath) 
            throws RemoteException {
        Object result = simulateCall("getRepositoryData", new Object[]{
                sessionId, externalSystemId, repositoryPath});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getRepositoryData");
        } else {
            return (RepositorySoapDO)result;
        }
    }

    /**
     * Registered under "getRepository2Data", separate from "getRepositoryData", so each variant
     * needs its own preparation.
     */
    public void prepareGetRepository2Data(String sessionId, 
            String externalSystemId, String repositoryPath, Object returnValue) {
        addSimulatedResult("getRepository2Data", 
                new Object[]{sessionId, externalSystemId, repositoryPath},
                returnValue);
    }

    /**
     * Same three-element key as getRepositoryData, with the result cast to Repository2SoapDO.
     */
    public Repository2SoapDO getRepository2Data(String sessionId, 
            String externalSystemId, String repositoryPath) 
            throws RemoteException {
        Object result = simulateCall("getRepository2Data", new Object[]{
                sessionId, externalSystemId, repositoryPath});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getRepository2Data");
        } else {
            return (Repository2SoapDO)result;
        }
    }
    
    /**
     * Two-element key of session and repository id; returnValue should be a RepositorySoapDO or an
     * Exception.
     */
    public void prepareGetRepositoryDataById(String sessionId, 
            String repositoryId, Object returnValue) {
        addSimulatedResult("getRepositoryDataById", 
                new Object[]{sessionId, repositoryId}, returnValue);
    }

    /**
     * Only the name "getRepositoryDataById" and the two-element key tie this call to its
     * preparation.
     */
    public RepositorySoapDO getRepositoryDataById(String sessionId, 
            String repositoryId) throws RemoteException {
        Object result = simulateCall("getRepositoryDataById", new Object[]{
                sessionId, repositoryId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getRepositoryDataById");
        } else {
            return (RepositorySoapDO)result;
        }
    }

    /**
     * The 2 variant of the by-id lookup has its own operation name and expects a
     * Repository2SoapDO.
     */
    public void prepareGetRepository2DataById(String sessionId, 
            String repositoryId, Object returnValue) {
        addSimulatedResult("getRepository2DataById", 
                new Object[]{sessionId, repositoryId}, returnValue);
    }

    /**
     * Casts to Repository2SoapDO; a RepositorySoapDO prepared by mistake fails here unless it is
     * also that type.
     */
    public Repository2SoapDO getRepository2DataById(String sessionId, 
            String repositoryId) throws RemoteException {
        Object result = simulateCall("getRepository2DataById", new Object[]{
                sessionId, repositoryId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getRepository2DataById");
        } else {
            return (Repository2SoapDO)result;
        }
    }

    /**
     * For a void operation the success result is the string "void", which setRepositoryData later
     * tests for.
     */
    public void prepareSetRepositoryData(String sessionId, 
            Repository2SoapDO repositoryData) {
        addSimulatedResult("setRepositoryData", new Object[]{sessionId,
                repositoryData}, "void");
    }

    /**
     * This overload stores an Exception under the same key instead of "void", so setRepositoryData
     * throws it, wrapping it first if it is checked and not remote.
     */
    public void prepareSetRepositoryData(String sessionId, 
            Repository2SoapDO repositoryData, Exception e) {
        addSimulatedResult("setRepositoryData", new Object[]{sessionId,
                repositoryData}, e);
    }
    
    /**
     * Returns nothing on success; the outcome is decided only by what simulateCall hands back.
     */
    public void setRepositoryData(String sessionId, 
            Repository2SoapDO repositoryData) throws RemoteException {
        Object result = simulateCall("setRepositoryData", new Object[]{
                sessionId, repositoryData});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        // Only the exact string "void" counts as success. A null, or any other value such as
        // Boolean.TRUE stored under this key, is reported as StubNotFoundException.
        if (result == null) {
            throw new StubNotFoundException("setRepositoryData");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("setRepositoryData");
        }
    }

    /**
     * The key is session, repository id and user name; returnValue should be a String or an
     * Exception.
     */
    public void prepareGetSCMCheckoutCommand(String sessionId, 
            String repositoryId, String userName, Object returnValue) {
        addSimulatedResult("getSCMCheckoutCommand", new Object[]{sessionId,
                repositoryId, userName}, returnValue);
    }

    /**
     * Returns the prepared String as is; a null from simulateCall raises StubNotFoundException
     * rather than returning null.
     */
    public String getSCMCheckoutCommand(String sessionId, 
            String repositoryId, String userName) throws RemoteException {
        Object result = simulateCall("getSCMCheckoutCommand", new Object[]{
                sessionId, repositoryId, userName});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getSCMCheckoutCommand");
        } else {
            return (String)result;
        }
    }
    
    /**
     * The two boolean flags are boxed with Boolean.valueOf so they can sit in the Object[] key
     * next to the strings, in positions seven and eight.
     */
    public void prepareCreateRepository(String sessionId, String projectId,
            String externalSystemId, String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit,
            boolean hideMonitoringDetails, String comment,
            Object returnValue) {
        addSimulatedResult("createRepository", new Object[]{sessionId,
                projectId, externalSystemId, repositoryDirectory, title,
                description, Boolean.valueOf(idRequiredOnCommit),
                Boolean.valueOf(hideMonitoringDetails), comment}, returnValue);
    }

    public RepositorySoapDO createRepository(String sessionId,
            String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description,
            boolean idRequiredOnCommit, boolean hideMonitoringDetails,
            String comment) throws RemoteException {
        // Here the booleans are autoboxed, which uses Boolean.valueOf. Both sides therefore hold
        // the same Boolean objects, for example Boolean.TRUE for idRequiredOnCommit = true.
        Object result = simulateCall("createRepository", new Object[]{
                sessionId, projectId, externalSystemId, repositoryDirectory,
                title, description, idRequiredOnCommit, hideMonitoringDetails,
                comment});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("createRepository");
        } else {
            // The prepared value must be a RepositorySoapDO even though the method is named for
            // creation.
            return (RepositorySoapDO)result;
        }
    }

    /**
     * Like prepareCreateRepository, but with params as a tenth key element; the array is stored as
     * one element, not spread out.
     */
    public void prepareCreateRepository2(String sessionId, String projectId,
            String externalSystemId, String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit,
            boolean hideMonitoringDetails, String comment,
            RepositoryParameter2SoapDO[] params, Object returnValue) {
        addSimulatedResult("createRepository2", new Object[]{sessionId,
                projectId, externalSystemId, repositoryDirectory, title,
                description, Boolean.valueOf(idRequiredOnCommit),
                Boolean.valueOf(hideMonitoringDetails), comment, params},
                returnValue);
    }

    /**
     * Builds a ten-element key whose last element is the params array, matching
     * prepareCreateRepository2, and casts the result to Repository2SoapDO.
     */
    public Repository2SoapDO createRepository2(String sessionId, 
            String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description,
            boolean idRequiredOnCommit, boolean hideMonitoringDetails,
            String comment, RepositoryParameter2SoapDO[] params)
            throws RemoteException {
        Object result = simulateCall("createRepository2", new Object[]{
                sessionId, projectId, externalSystemId, repositoryDirectory,
                title, description, idRequiredOnCommit, hideMonitoringDetails,
                comment, params});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("createRepository2");
        } else {
            return (Repository2SoapDO)result;
        }
    }

    /**
     * Registers the "void" success marker for deleting the given repository.
     */
    public void prepareDeleteRepository(String sessionId, String repositoryId) {
        addSimulatedResult("deleteRepository", new Object[]{sessionId,
                repositoryId}, "void");
    }

    /**
     * Stores an Exception in place of "void", so deleteRepository throws it, or wraps it first if
     * it is checked and not remote.
     */
    public void prepareDeleteRepository(String sessionId, String repositoryId,
            Exception e) {
        addSimulatedResult("deleteRepository", new Object[]{sessionId,
                repositoryId}, e);
    }

    /**
     * Succeeds silently only when the prepared result equals "void".
     */
    public void deleteRepository(String sessionId, String repositoryId) throws RemoteException {
        Object result = simulateCall("deleteRepository", new Object[]{sessionId,
                repositoryId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception)result);
            }
        }
        // A null result and an unexpected non-"void" result are both reported the same way, as
        // StubNotFoundException with the operation name.
        if (result == null) {
            throw new StubNotFoundException("deleteRepository");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteRepository");
        }
    }

    /**
     * The key is session, repository id and target project id; returnValue should be a
     * RepositorySoapDO or an Exception.
     */
    public void prepareMoveRepository(String sessionId, String repositoryId,
            String projectId, Object returnValue) {
        addSimulatedResult("moveRepository", new Object[]{sessionId,
                repositoryId, projectId}, returnValue);
    }

    /**
     * Resolves the three-element key and returns the prepared RepositorySoapDO.
     */
    public RepositorySoapDO moveRepository(String sessionId, 
            String repositoryId, String projectId) throws RemoteException {
        Object result = simulateCall("moveRepository", new Object[]{sessionId,
                repositoryId, projectId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("moveRepository");
        } else {
            return (RepositorySoapDO)result;
        }
    }

    /**
     * The key has just one element, the session id, so one preparation covers every call made with
     * that session.
     */
    public void prepareGetScmAdapterNames(String sessionId, Object returnValue) {
        addSimulatedResult("getScmAdapterNames", new Object[]{sessionId}, 
                returnValue);
    }

    /**
     * The prepared value must be a String[]. A java.util.List, for instance, fails the cast with
     * ClassCastException.
     */
    public String[] getScmAdapterNames(String sessionId) throws RemoteException {
        Object result = simulateCall("getScmAdapterNames", new Object[]{
                sessionId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getScmAdapterNames");
        } else {
            return (String[]) result;
        }
    }

    /**
     * The key is session and adapter name; returnValue should be a SoapNamedValues or an
     * Exception.
     */
    public void prepareGetScmAdapterParameterNamesWithType(String sessionId,
            String adapterName, Object returnValue) {
        addSimulatedResult("getScmAdapterParameterNamesWithType", new Object[]{
                sessionId, adapterName}, returnValue);
        
    }

    /**
     * Returns the prepared SoapNamedValues object itself; nothing here builds or filters its
     * contents.
     */
    public SoapNamedValues getScmAdapterParameterNamesWithType(
            String sessionId, String adapterName) throws RemoteException {
        Object result = simulateCall("getScmAdapterParameterNamesWithType",
                new Object[]{sessionId, adapterName});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getScmAdapterParameterNamesWithType");
        } else {
            return (SoapNamedValues)result;
        }
    }

    /**
     * adapterTypeParameters is stored as a single SoapNamedValues element, giving a five-element
     * key.
     */
    public void prepareAddExternalSystem(String sessionId, String adapterType,
            String title, String description,
            SoapNamedValues adapterTypeParameters, Object returnValue) {
        addSimulatedResult("addExternalSystem", new Object[]{sessionId,
                adapterType, title, description, adapterTypeParameters},
                returnValue);
    }

    /**
     * Builds the same five-element key and returns the prepared String.
     */
    public String addExternalSystem(String sessionId, String adapterType,
            String title, String description,
            SoapNamedValues adapterTypeParameters) throws RemoteException {
        Object result = simulateCall("addExternalSystem", new Object[]{
                sessionId, adapterType, title, description,
                adapterTypeParameters});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("addExternalSystem");
        } else {
            return (String)result;
        }
    }

    /**
     * The key is session and system id; returnValue should be an ExternalSystemSoapDO or an
     * Exception.
     */
    public void prepareGetExternalSystem(String sessionId, String systemId,
            Object returnValue) {
        addSimulatedResult("getExternalSystem", new Object[]{sessionId,
                systemId}, returnValue);
        
    }

    /**
     * Resolves by system id and casts to ExternalSystemSoapDO.
     */
    public ExternalSystemSoapDO getExternalSystem(String sessionId, 
            String systemId) throws RemoteException {
        Object result = simulateCall("getExternalSystem", new Object[]{
                sessionId, systemId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getExternalSystem");
        } else {
            return (ExternalSystemSoapDO)result;
        }
    }

    /**
     * Keyed only by the session id; returnValue should be an ExternalSystemSoapList or an
     * Exception.
     */
    public void prepareGetExternalSystemList(String sessionId,
            Object returnValue) {
        addSimulatedResult("getExternalSystemList", new Object[]{sessionId},
                returnValue);
    }

    /**
     * Uses the same one-element key as its preparation and casts the result to
     * ExternalSystemSoapList.
     */
    public ExternalSystemSoapList getExternalSystemList(String sessionId)
            throws RemoteException {
        Object result = simulateCall("getExternalSystemList", new Object[]{
                sessionId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getExternalSystemList");
        } else {
            return (ExternalSystemSoapList)result;
        }
    }

    /**
     * Registers the "void" success marker for the given system data.
     */
    public void prepareSetExternalSystemData(String sessionId,
            ExternalSystemSoapDO systemData) {
        addSimulatedResult("setExternalSystemData", new Object[]{sessionId,
                systemData}, "void");
    }

    /**
     * This overload stores the given Exception under the same key, so setExternalSystemData throws
     * it.
     */
    public void prepareSetExternalSystemData(String sessionId,
            ExternalSystemSoapDO systemData, Exception e) {
        addSimulatedResult("setExternalSystemData", new Object[]{sessionId,
                systemData}, e);
    }

    /**
     * Completes silently only when simulateCall yields exactly "void".
     */
    public void setExternalSystemData(String sessionId,
            ExternalSystemSoapDO systemData) throws RemoteException {
        Object result = simulateCall("setExternalSystemData", new Object[]{
                sessionId, systemData});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("setExternalSystemData");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("setExternalSystemData");
        }
    }

    /**
     * Unlike most operations here, the key has no session id: it is the NamedValue array, the
     * parameter name and the value.
     */
    public void prepareIsAdapterTypeValid(NamedValue[] adapterTypeParameters,
            String parameterName, String parameterValue, Object returnValue) {
        addSimulatedResult("isAdapterTypeValid", new Object[] {
                adapterTypeParameters, parameterName, parameterValue },
                returnValue);
    }

    /**
     * Builds the session-free three-element key, matching prepareIsAdapterTypeValid.
     */
    public boolean isAdapterTypeValid(NamedValue[] adapterTypeParameters,
            String parameterName, String parameterValue) throws RemoteException {
        Object result = simulateCall("isAdapterTypeValid", new Object[]{
                adapterTypeParameters, parameterName, parameterValue});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", 
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("isAdapterTypeValid");
        } else {
            // The prepared value must be a Boolean, which is unboxed here. Boolean.FALSE returns
            // false, and a String "true" fails with ClassCastException.
            return ((Boolean)result).booleanValue();
        }
    }

    /**
     * The key has four elements in the order session, revision, external system, repository path;
     * the call must use the same order.
     */
    public void prepareGetCommitId(String sessionId, String revision, String externalSystemId,
                           String repositoryPath, Object returnValue) {
        addSimulatedResult("getCommitId",
                new Object[]{sessionId, revision, externalSystemId, repositoryPath},
                returnValue);
    }

    /**
     * Resolves the four-element key and returns the prepared String.
     */
    public String getCommitId(String sessionId, String revision, String externalSystemId,
                          String repositoryPath) throws RemoteException {
        Object result = simulateCall("getCommitId", new Object[]{sessionId, revision, externalSystemId, repositoryPath});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getCommitId");
        } else {
            return (String)result;
        }
    }

    /**
     * Keyed by the session id alone; returnValue should be a ReplicableScmExternalSystemSoapList
     * or an Exception.
     */
    public void prepareGetReplicableScmExternalSystemList(String sessionId, Object returnValue) {
        addSimulatedResult("getReplicableScmExternalSystemList", new Object[]{sessionId}, returnValue);
    }

    /**
     * Uses the same one-element key and casts to ReplicableScmExternalSystemSoapList.
     */
    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(String sessionId) throws RemoteException {
        Object result = simulateCall("getReplicableScmExternalSystemList", new Object[]{sessionId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getReplicableScmExternalSystemList");
        } else {
            return (ReplicableScmExternalSystemSoapList)result;
        }
    }

    /**
     * The key is session and master repository id; returnValue should be a
     * ReplicatedRepositorySoapList or an Exception.
     */
    public void prepareGetReplicatedRepositoryList(String sessionId,
                                               String masterRepositoryId, Object returnValue) {
        addSimulatedResult("getReplicatedRepositoryList", new Object[]{sessionId, masterRepositoryId},
                returnValue);
    }

    /**
     * Resolves by master repository id and casts to ReplicatedRepositorySoapList.
     */
    public ReplicatedRepositorySoapList getReplicatedRepositoryList(String sessionId,
                                                                String masterRepositoryId) throws RemoteException {
        Object result = simulateCall("getReplicatedRepositoryList", new Object[]{sessionId, masterRepositoryId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getReplicatedRepositoryList");
        } else {
            return (ReplicatedRepositorySoapList)result;
        }
    }

    /**
     * The key is session and user name; returnValue should be a String or an Exception.
     */
    public void prepareGetAuthorizedKeysForUser(String sessionId, String username, Object returnValue) {
        addSimulatedResult("getAuthorizedKeysForUser", new Object[]{sessionId, username}, returnValue);
    }

    /**
     * Returns the prepared String; a null from simulateCall raises StubNotFoundException.
     */
    public String getAuthorizedKeysForUser(String sessionId, String username) throws RemoteException {

        Object result = simulateCall("getAuthorizedKeysForUser", new Object[]{sessionId, username});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getAuthorizedKeysForUser");
        } else {
            return (String)result;
        }
    }

    /**
     * Keyed by the session id alone, separate from the per-user "getAuthorizedKeysForUser".
     */
    public void prepareGetAuthorizedKeys(String sessionId, Object returnValue) {
        addSimulatedResult("getAuthorizedKeys", new Object[]{sessionId}, returnValue);
    }

    /**
     * Resolves the one-element key and returns the prepared String.
     */
    public String getAuthorizedKeys(String sessionId) throws RemoteException {

        Object result = simulateCall("getAuthorizedKeys", new Object[]{sessionId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("getAuthorizedKeys");
        } else {
            return (String)result;
        }
    }

    /**
     * Registers the "void" marker under "setAuthorizedKeys" with a two-element key of session and
     * data.
     */
    public void prepareSetAuthorizedKeys(String sessionId, String data) {
        addSimulatedResult("setAuthorizedKeys", new Object[]{sessionId, data}, "void");
    }

    /**
     * Stores an Exception under the same two-element key instead of "void".
     */
    public void prepareSetAuthorizedKeys(String sessionId, String data, Exception e) {
        addSimulatedResult("setAuthorizedKeys", new Object[]{sessionId, data}, e);
    }

    /**
     * The two-argument form: it looks up a two-element key under "setAuthorizedKeys" and succeeds
     * only on "void".
     */
    public void setAuthorizedKeys(String sessionId, String data) throws RemoteException {

        Object result = simulateCall("setAuthorizedKeys", new Object[]{sessionId, data});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("setAuthorizedKeys");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("setAuthorizedKeys");
        }
    }

    /**
     * Registers "void" under "setAuthorizedKeysForUser" with a three-element key that includes the
     * user name.
     */
    public void prepareSetAuthorizedKeysForUser(String sessionId, String username, String data) {
        addSimulatedResult("setAuthorizedKeysForUser", new Object[]{sessionId, username, data}, "void");
    }

    /**
     * Stores an Exception under the same three-element key, so setAuthorizedKeysForUser throws it.
     */
    public void prepareSetAuthorizedKeysForUser(String sessionId, String username, String data, Exception e) {
        addSimulatedResult("setAuthorizedKeysForUser", new Object[]{sessionId, username, data}, e);
    }

    /**
     * Succeeds only when the prepared result for the three-element key is "void".
     */
    public void setAuthorizedKeysForUser(String sessionId, String username, String data) throws RemoteException {

        Object result = simulateCall("setAuthorizedKeysForUser", new Object[]{sessionId, username, data});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("setAuthorizedKeysForUser");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("setAuthorizedKeysForUser");
        }
    }

    /**
     * Registers under the name "setAuthorizedKeys", the same name as the two-argument overload,
     * but with a three-element key that includes the user name.
     */
    public void prepareSetAuthorizedKeys(String sessionId, String username, String data) {
        addSimulatedResult("setAuthorizedKeys", new Object[]{sessionId, username, data}, "void");
    }

    /**
     * Stores an Exception under the three-element "setAuthorizedKeys" key.
     */
    public void prepareSetAuthorizedKeys(String sessionId, String username, String data, Exception e) {
        addSimulatedResult("setAuthorizedKeys", new Object[]{sessionId, username, data}, e);
    }

    /**
     * Shares its operation name with the two-argument setAuthorizedKeys; the two are told apart
     * only by the argument arrays they pass.
     */
    public void setAuthorizedKeys(String sessionId, String username, String data) throws RemoteException {

        Object result = simulateCall("setAuthorizedKeys", new Object[]{sessionId, username, data});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException){
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        if (result == null) {
            throw new StubNotFoundException("setAuthorizedKeys");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("setAuthorizedKeys");
        }
    }

    /**
     * The key is just the input string, with no session id; returnValue is whatever the call
     * should return for that input.
     */
    public void prepareNullToEmptyString(String str, Object returnValue) {

        addSimulatedResult("nullToEmptyString", new Object[] {str}, returnValue);
    }

    /**
     * Returns the prepared value without converting anything itself. Since a null result raises
     * StubNotFoundException, this stub never returns null, not even for a null input.
     */
    public String nullToEmptyString(String str) throws RemoteException {
        Object result = simulateCall("nullToEmptyString", new Object[] {str});

        if (result instanceof Exception) {
          if (result instanceof RemoteException) {
            throw (RemoteException)result;
          }
          else if (result instanceof RuntimeException) {
            throw (RuntimeException)result;
          }
          else {
            throw new RuntimeException("Invalid exception", (Exception)result);
          }
        }

        if (result == null) {
            throw new StubNotFoundException("nullToEmptyString");
        } else {
            return (String)result;
        }
    }
}
