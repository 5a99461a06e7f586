package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Map;

/**
 * Mock stub for web service interface IRbacApp.
 */
public class RbacAppSoapMockStub extends ClientSoapMockStub implements IRbacAppSoap {

    /**
     * Create new mock stub for the web service interface IRbacApp.
     * 
     * @param soapServerUrl    the URL to the SOAP server
     */
    public RbacAppSoapMockStub(String soapServerUrl){
	// The URL goes only to the superclass; this stub keeps no state of its own, so every expected
	// call and result lives in whatever ClientSoapMockStub records through addSimulatedResult.
	super(soapServerUrl);
    }


    /**
     * @simulated
     */
    public void prepareCreateRole(String sessionId, String projectOrProjectGroupId, String title, String description, boolean preventInheritance, boolean requestable, boolean autoGrant, Object soapRoleData) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectOrProjectGroupId, title, description, Boolean.valueOf(preventInheritance), Boolean.valueOf(requestable), Boolean.valueOf(autoGrant)};
        // Add simulated result
        addSimulatedResult("createRole", params, soapRoleData);
    }
    
    /**
     * @simulated
     */
    public RoleSoapDO createRole(String sessionId, String projectOrProjectGroupId, String title, String description, boolean preventInheritance, boolean requestable, boolean autoGrant) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("createRole",
            new Object[] {sessionId, projectOrProjectGroupId, title, description, Boolean.valueOf(preventInheritance), Boolean.valueOf(requestable), Boolean.valueOf(autoGrant)});
        // Check if the result is an exception, throw if it is
        if (result instanceof Exception) {
            // A prepared result that is an Exception is thrown instead of returned.
            // RemoteException is rethrown as it is, so a test can prepare the exact checked type
            // that the real interface method declares.
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            }
            else if (result instanceof RuntimeException) {
                // Unchecked exceptions pass through unchanged, so a test sees the same type and
                // message it prepared.
                throw (RuntimeException)result;
            }
            else {
                // Any other checked exception cannot be thrown through a method that only declares
                // RemoteException. It is wrapped with the message "Invalid exception", and the
                // prepared one becomes the cause, where a test can still reach it.
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no matching simulated result was found for this method name and
            // argument list. It is reported as StubNotFoundException, so an unprepared call fails
            // loudly instead of returning null. Because of this, a test cannot prepare null as a
            // real return value for this method.
            throw new StubNotFoundException("createRole");
        }
        // Return the expected result
        return (RoleSoapDO)result;
    }
    
    
    /**
     * @simulated
     */
    public void prepareCreateSiteWideRole(String sessionId, String title, String description, boolean preventInheritance, Object soapRoleData) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, title, description, Boolean.valueOf(preventInheritance)};
        // Add simulated result
        addSimulatedResult("createSiteWideRole", params, soapRoleData);
    }
    
    /**
     * @simulated
     */
    public RoleSoapDO createSiteWideRole(String sessionId, String title, String description, boolean preventInheritance) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("createSiteWideRole",
            new Object[] {sessionId, title, description, Boolean.valueOf(preventInheritance)});
        // Check if the result is an exception, throw if it is
        if (result instanceof Exception) {
            // Same order as in every simulated method: exceptions first, then null, then the cast.
            // A prepared exception must never reach the cast, or it would surface as a
            // ClassCastException instead.
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            }
            else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            }
            else {
                // Wrapping keeps the declared throws clause intact. A prepared IOException, for
                // example, arrives as a RuntimeException whose cause is that IOException.
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means the arguments did not match anything prepared for
            // "createSiteWideRole". The boolean is boxed with Boolean.valueOf on both the prepare
            // and call sides, so both sides compare the same boxed value.
            throw new StubNotFoundException("createSiteWideRole");
        }
        // Return the expected result
        return (RoleSoapDO)result;
    }
    
    
    /**
     * @simulated
     */
    public void prepareCreateGlobalRole(String sessionId, String title, String description, boolean preventInheritance, boolean requestable, Object soapRoleData) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, title, description, Boolean.valueOf(preventInheritance), Boolean.valueOf(requestable)};
        // Add simulated result
        addSimulatedResult("createGlobalRole", params, soapRoleData);
    }
    
    /**
     * @simulated
     */
    public RoleSoapDO createGlobalRole(String sessionId, String title, String description, boolean preventInheritance, boolean requestable) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("createGlobalRole",
            new Object[] {sessionId, title, description, Boolean.valueOf(preventInheritance), Boolean.valueOf(requestable)});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no prepared entry matched all five arguments. A mismatch in
            // either boolean flag lands here as well.
            throw new StubNotFoundException("createGlobalRole");
        }
        // Return the expected result
        return (RoleSoapDO)result;
    }
    
    
    /**
     * @simulated
     */
    public void prepareSetRoleData(String sessionId, RoleSoapDO roleData) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleData};
        // Add simulated result
        addSimulatedResult("setRoleData", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareSetRoleData(String sessionId, RoleSoapDO roleData, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleData};
        // Add simulated result
        addSimulatedResult("setRoleData", params, exception);
    }
    
    /**
     * @simulated
     */
    public void setRoleData(String sessionId, RoleSoapDO roleData) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("setRoleData",
            new Object[] {sessionId, roleData});
        // Check if the result is an exception, throw if it is
        if (result instanceof Exception) {
            // The exception-only prepareSetRoleData overload stores the exception itself as the
            // result, so it comes out of this branch.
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no prepared call matched. Both prepareSetRoleData overloads
            // always store a non-null value, the string "void" or the given exception, unless the
            // exception passed in was null.
            throw new StubNotFoundException("setRoleData");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Void methods expect the exact string "void" that the plain prepare overload stores.
            // Any other non-exception result means the test prepared the wrong kind of value for a
            // void method, and it is reported as not found, the same as a missing entry.
            throw new StubNotFoundException("setRoleData");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareGetRoleData(String sessionId, String roleId, Object soapRoleData) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId};
        // Add simulated result
        addSimulatedResult("getRoleData", params, soapRoleData);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapDO getRoleData(String sessionId, String roleId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getRoleData",
            new Object[] {sessionId, roleId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. Note that prepareGetRoleData takes its result as
            // Object, so a wrongly typed value passes the prepare step and only fails at the cast
            // below with a ClassCastException.
            throw new StubNotFoundException("getRoleData");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapDO)result;
    }

    
    /**
     * @simulated
     */
    public void prepareCheckPermissionBasedOnSideWideOrProjectRole(RoleDO roleDO, Operation operation) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {roleDO, operation};
        // Add simulated result
        addSimulatedResult("checkPermissionBasedOnSideWideOrProjectRole", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareCheckPermissionBasedOnSideWideOrProjectRole(RoleDO roleDO, Operation operation, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {roleDO, operation};
        // Add simulated result
        addSimulatedResult("checkPermissionBasedOnSideWideOrProjectRole", params, exception);
    }
    
    /**
     * @simulated
     */
    public void checkPermissionBasedOnSideWideOrProjectRole(RoleDO roleDO, Operation operation) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("checkPermissionBasedOnSideWideOrProjectRole",
            new Object[] {roleDO, operation});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // This method takes no session id. The expectation key is the RoleDO and Operation
            // pair only, so a prepare call must pass these same two objects as they are to be
            // matched.
            throw new StubNotFoundException("checkPermissionBasedOnSideWideOrProjectRole");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only the "void" marker counts as a successful simulated check. Anything else is
            // treated like a missing expectation.
            throw new StubNotFoundException("checkPermissionBasedOnSideWideOrProjectRole");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareCheckSiteWideRolePermission(Operation operation) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {operation};
        // Add simulated result
        addSimulatedResult("checkSiteWideRolePermission", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareCheckSiteWideRolePermission(Operation operation, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {operation};
        // Add simulated result
        addSimulatedResult("checkSiteWideRolePermission", params, exception);
    }
    
    /**
     * @simulated
     */
    public void checkSiteWideRolePermission(Operation operation) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("checkSiteWideRolePermission",
            new Object[] {operation});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // The key is just the Operation, so one prepared entry covers every caller that passes
            // the same operation.
            throw new StubNotFoundException("checkSiteWideRolePermission");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // A non-"void" result that is not an exception means the wrong prepare overload or
            // value was used.
            throw new StubNotFoundException("checkSiteWideRolePermission");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareDeleteRole(String sessionId, String roleId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId};
        // Add simulated result
        addSimulatedResult("deleteRole", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareDeleteRole(String sessionId, String roleId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId};
        // Add simulated result
        addSimulatedResult("deleteRole", params, exception);
    }
    
    /**
     * @simulated
     */
    public void deleteRole(String sessionId, String roleId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("deleteRole",
            new Object[] {sessionId, roleId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means deleteRole was called with a session id and role id pair that
            // was never prepared.
            throw new StubNotFoundException("deleteRole");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // The "void" marker is the only accepted normal outcome for deleteRole.
            throw new StubNotFoundException("deleteRole");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareAddCluster(String sessionId, String role, String operationCluster, String folderId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, role, operationCluster, folderId};
        // Add simulated result
        addSimulatedResult("addCluster", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareAddCluster(String sessionId, String role, String operationCluster, String folderId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, role, operationCluster, folderId};
        // Add simulated result
        addSimulatedResult("addCluster", params, exception);
    }
    
    /**
     * @simulated
     */
    public void addCluster(String sessionId, String role, String operationCluster, String folderId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("addCluster",
            new Object[] {sessionId, role, operationCluster, folderId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // Expectations for addCluster are keyed on all four strings. A null folderId must also
            // be null in the prepare call for the two to match.
            throw new StubNotFoundException("addCluster");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Any prepared value other than "void" fails here rather than being silently ignored.
            throw new StubNotFoundException("addCluster");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareAddIntegratedApplicationPermission(String sessionId, String role, String integratedAppName, String integratedAppPermission) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, role, integratedAppName, integratedAppPermission};
        // Add simulated result
        addSimulatedResult("addIntegratedApplicationPermission", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareAddIntegratedApplicationPermission(String sessionId, String role, String integratedAppName, String integratedAppPermission, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, role, integratedAppName, integratedAppPermission};
        // Add simulated result
        addSimulatedResult("addIntegratedApplicationPermission", params, exception);
    }
    
    /**
     * @simulated
     */
    public void addIntegratedApplicationPermission(String sessionId, String role, String integratedAppName, String integratedAppPermission) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("addIntegratedApplicationPermission",
            new Object[] {sessionId, role, integratedAppName, integratedAppPermission});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means the four arguments were not prepared for
            // addIntegratedApplicationPermission.
            throw new StubNotFoundException("addIntegratedApplicationPermission");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // The "void" marker is required; any other plain value is rejected as not found.
            throw new StubNotFoundException("addIntegratedApplicationPermission");
        }
    }


    /**
     * @simulated
     */
    public void prepareGetLinkId(String projectId, String integratedAppName, String roleId, Object string) {
        // Create a list with the parameters to expect
        Object[] params = {projectId, integratedAppName, roleId};
        // Add simulated result
        addSimulatedResult("getLinkId", params, string);
    }
    
    /**
     * @simulated
     */
    public String getLinkId(String projectId, String integratedAppName, String roleId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getLinkId",
            new Object[] {projectId, integratedAppName, roleId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The session id is not part of the key for getLinkId;
            // only project, application name and role are.
            throw new StubNotFoundException("getLinkId");
        }
        // Return the expected result
        return (String)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetIAPermissionId(String integratedAppName, String permission, Object string) {
        // Create a list with the parameters to expect
        Object[] params = {integratedAppName, permission};
        // Add simulated result
        addSimulatedResult("getIAPermissionId", params, string);
    }
    
    /**
     * @simulated
     */
    public String getIAPermissionId(String integratedAppName, String permission) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getIAPermissionId",
            new Object[] {integratedAppName, permission});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for this pair of integrated application name and
            // permission.
            throw new StubNotFoundException("getIAPermissionId");
        }
        // Return the expected result
        return (String)result;
    }

    
    /**
     * @simulated
     */
    public void prepareRemoveCluster(String sessionId, String role, String operationCluster, String folderId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, role, operationCluster, folderId};
        // Add simulated result
        addSimulatedResult("removeCluster", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareRemoveCluster(String sessionId, String role, String operationCluster, String folderId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, role, operationCluster, folderId};
        // Add simulated result
        addSimulatedResult("removeCluster", params, exception);
    }
    
    /**
     * @simulated
     */
    public void removeCluster(String sessionId, String role, String operationCluster, String folderId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("removeCluster",
            new Object[] {sessionId, role, operationCluster, folderId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means removeCluster was not prepared with these four arguments.
            throw new StubNotFoundException("removeCluster");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of removeCluster.
            throw new StubNotFoundException("removeCluster");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareConstructResource(String operationCluster, String folderId, Object resource) {
        // Create a list with the parameters to expect
        Object[] params = {operationCluster, folderId};
        // Add simulated result
        addSimulatedResult("constructResource", params, resource);
    }
    
    /**
     * @simulated
     */
    public Resource constructResource(String operationCluster, String folderId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("constructResource",
            new Object[] {operationCluster, folderId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The prepared value must be a Resource, or the cast
            // below throws a ClassCastException.
            throw new StubNotFoundException("constructResource");
        }
        // Return the expected result
        return (Resource)result;
    }

    
    /**
     * @simulated
     */
    public void prepareListClusters(String sessionId, String roleId, Object roleClusterList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId};
        // Add simulated result
        addSimulatedResult("listClusters", params, roleClusterList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleClusterSoapList listClusters(String sessionId, String roleId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("listClusters",
            new Object[] {sessionId, roleId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. An empty list cannot be expressed as null here; the
            // test has to prepare an empty RoleClusterSoapList object.
            throw new StubNotFoundException("listClusters");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleClusterSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareListClusterForDefaultAccessPermissions(String sessionId, String projectId, Object roleCluster2SoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectId};
        // Add simulated result
        addSimulatedResult("listClusterForDefaultAccessPermissions", params, roleCluster2SoapList);
    }
    
    /**
     * @simulated
     */
    public RoleCluster2SoapList listClusterForDefaultAccessPermissions(String sessionId, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("listClusterForDefaultAccessPermissions",
            new Object[] {sessionId, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The prepared value must be a RoleCluster2SoapList
            // instance.
            throw new StubNotFoundException("listClusterForDefaultAccessPermissions");
        }
        // Return the expected result
        return (RoleCluster2SoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareAddUser(String sessionId, String role, String userName) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, role, userName};
        // Add simulated result
        addSimulatedResult("addUser", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareAddUser(String sessionId, String role, String userName, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, role, userName};
        // Add simulated result
        addSimulatedResult("addUser", params, exception);
    }
    
    /**
     * @simulated
     */
    public void addUser(String sessionId, String role, String userName) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("addUser",
            new Object[] {sessionId, role, userName});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means addUser was not prepared for this session, role and user name.
            throw new StubNotFoundException("addUser");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only the "void" marker counts as a simulated success for addUser.
            throw new StubNotFoundException("addUser");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareGrantRolesToMembers(String sessionId, UserRolesSoapDO[] userRoles, String projectId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, userRoles, projectId};
        // Add simulated result
        addSimulatedResult("grantRolesToMembers", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareGrantRolesToMembers(String sessionId, UserRolesSoapDO[] userRoles, String projectId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, userRoles, projectId};
        // Add simulated result
        addSimulatedResult("grantRolesToMembers", params, exception);
    }
    
    /**
     * @simulated
     */
    public void grantRolesToMembers(String sessionId, UserRolesSoapDO[] userRolesArray, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("grantRolesToMembers",
            new Object[] {sessionId, userRolesArray, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // The key includes the UserRolesSoapDO array object itself. Whether a different array
            // with equal contents matches depends on how the superclass compares arguments, so
            // reusing the same array instance is the sure way to match.
            throw new StubNotFoundException("grantRolesToMembers");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal outcome for grantRolesToMembers.
            throw new StubNotFoundException("grantRolesToMembers");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareGetUserRolesMap(UserRolesSoapDO[] userRolesDOs, Object map) {
        // Create a list with the parameters to expect
        Object[] params = {userRolesDOs};
        // Add simulated result
        addSimulatedResult("getUserRolesMap", params, map);
    }
    
    /**
     * @simulated
     */
    public Map getUserRolesMap(UserRolesSoapDO[] userRolesDOs) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getUserRolesMap",
            new Object[] {userRolesDOs});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for this array. The result is returned as a raw Map, so
            // the entry types are whatever the test prepared.
            throw new StubNotFoundException("getUserRolesMap");
        }
        // Return the expected result
        return (Map)result;
    }

    
    /**
     * @simulated
     */
    public void prepareRemoveUser(String sessionId, String roleId, String user) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, user};
        // Add simulated result
        addSimulatedResult("removeUser", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareRemoveUser(String sessionId, String roleId, String user, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, user};
        // Add simulated result
        addSimulatedResult("removeUser", params, exception);
    }
    
    /**
     * @simulated
     */
    public void removeUser(String sessionId, String roleId, String user) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("removeUser",
            new Object[] {sessionId, roleId, user});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means removeUser was not prepared with these arguments.
            throw new StubNotFoundException("removeUser");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Any non-"void" plain value is reported as a missing expectation.
            throw new StubNotFoundException("removeUser");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareRevokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRoles, String projectId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, userRoles, projectId};
        // Add simulated result
        addSimulatedResult("revokeRolesFromMembers", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareRevokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRoles, String projectId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, userRoles, projectId};
        // Add simulated result
        addSimulatedResult("revokeRolesFromMembers", params, exception);
    }
    
    /**
     * @simulated
     */
    public void revokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRolesArray, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("revokeRolesFromMembers",
            new Object[] {sessionId, userRolesArray, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The same array-identity caveat applies as for
            // grantRolesToMembers.
            throw new StubNotFoundException("revokeRolesFromMembers");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of revokeRolesFromMembers.
            throw new StubNotFoundException("revokeRolesFromMembers");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareAddUserToProjectRole(String sessionId, String roleId, String userName, String projectOrProjectGroupId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, userName, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("addUserToProjectRole", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareAddUserToProjectRole(String sessionId, String roleId, String userName, String projectOrProjectGroupId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, userName, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("addUserToProjectRole", params, exception);
    }
    
    /**
     * @simulated
     */
    public void addUserToProjectRole(String sessionId, String roleId, String userName, String projectOrProjectGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("addUserToProjectRole",
            new Object[] {sessionId, roleId, userName, projectOrProjectGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means addUserToProjectRole was not prepared with these four arguments.
            throw new StubNotFoundException("addUserToProjectRole");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of addUserToProjectRole.
            throw new StubNotFoundException("addUserToProjectRole");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareRemoveUserFromProjectRole(String sessionId, String roleId, String userName, String projectOrProjectGroupId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, userName, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("removeUserFromProjectRole", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareRemoveUserFromProjectRole(String sessionId, String roleId, String userName, String projectOrProjectGroupId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, userName, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("removeUserFromProjectRole", params, exception);
    }
    
    /**
     * @simulated
     */
    public void removeUserFromProjectRole(String sessionId, String roleId, String userName, String projectOrProjectGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("removeUserFromProjectRole",
            new Object[] {sessionId, roleId, userName, projectOrProjectGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no prepared entry matched these four arguments.
            throw new StubNotFoundException("removeUserFromProjectRole");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of removeUserFromProjectRole.
            throw new StubNotFoundException("removeUserFromProjectRole");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareAddGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, groupId, roleId, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("addGroup", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareAddGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, groupId, roleId, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("addGroup", params, exception);
    }
    
    /**
     * @simulated
     */
    public void addGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("addGroup",
            new Object[] {sessionId, groupId, roleId, projectOrProjectGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // Argument order here is group, role, then project. A prepare call with role and group
            // swapped will not match and ends up here.
            throw new StubNotFoundException("addGroup");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of addGroup.
            throw new StubNotFoundException("addGroup");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareRemoveGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, groupId, roleId, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("removeGroup", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareRemoveGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, groupId, roleId, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("removeGroup", params, exception);
    }
    
    /**
     * @simulated
     */
    public void removeGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("removeGroup",
            new Object[] {sessionId, groupId, roleId, projectOrProjectGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // The same group, role, project order applies as for addGroup.
            throw new StubNotFoundException("removeGroup");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of removeGroup.
            throw new StubNotFoundException("removeGroup");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareGetRoleList(String sessionId, String projectOrProjectGroupId, Object roleSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("getRoleList", params, roleSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapList getRoleList(String sessionId, String projectOrProjectGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getRoleList",
            new Object[] {sessionId, projectOrProjectGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. An empty role list must be prepared as an actual
            // RoleSoapList object, not null.
            throw new StubNotFoundException("getRoleList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetInheritedRoleList(String sessionId, String projectId, Object roleSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectId};
        // Add simulated result
        addSimulatedResult("getInheritedRoleList", params, roleSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapList getInheritedRoleList(String sessionId, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getInheritedRoleList",
            new Object[] {sessionId, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for getInheritedRoleList with this project.
            throw new StubNotFoundException("getInheritedRoleList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetRoleMemberList(String sessionId, String roleId, Object userSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId};
        // Add simulated result
        addSimulatedResult("getRoleMemberList", params, userSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList getRoleMemberList(String sessionId, String roleId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getRoleMemberList",
            new Object[] {sessionId, roleId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The prepared value must be a UserSoapList instance.
            throw new StubNotFoundException("getRoleMemberList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetProjectRoleMemberList(String sessionId, String roleId, String projectOrProjectGroupId, Object userSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("getProjectRoleMemberList", params, userSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList getProjectRoleMemberList(String sessionId, String roleId, String projectOrProjectGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getProjectRoleMemberList",
            new Object[] {sessionId, roleId, projectOrProjectGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for this role and project or project group.
            throw new StubNotFoundException("getProjectRoleMemberList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetUserRoleList(String sessionId, String projectOrProjectGroupId, String userName, Object roleSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectOrProjectGroupId, userName};
        // Add simulated result
        addSimulatedResult("getUserRoleList", params, roleSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapList getUserRoleList(String sessionId, String projectOrProjectGroupId, String userName) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getUserRoleList",
            new Object[] {sessionId, projectOrProjectGroupId, userName});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. Parameter order is project before user name.
            throw new StubNotFoundException("getUserRoleList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetUserSiteWideRoleList(String sessionId, String userName, Object roleSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, userName};
        // Add simulated result
        addSimulatedResult("getUserSiteWideRoleList", params, roleSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapList getUserSiteWideRoleList(String sessionId, String userName) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getUserSiteWideRoleList",
            new Object[] {sessionId, userName});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for this session and user.
            throw new StubNotFoundException("getUserSiteWideRoleList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetSiteWideRoleList(String sessionId, Object roleSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId};
        // Add simulated result
        addSimulatedResult("getSiteWideRoleList", params, roleSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapList getSiteWideRoleList(String sessionId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getSiteWideRoleList",
            new Object[] {sessionId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // The key is the session id alone.
            throw new StubNotFoundException("getSiteWideRoleList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetGlobalRoleList(String sessionId, Object roleSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId};
        // Add simulated result
        addSimulatedResult("getGlobalRoleList", params, roleSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapList getGlobalRoleList(String sessionId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getGlobalRoleList",
            new Object[] {sessionId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // The key is the session id alone, independent of getSiteWideRoleList, because the
            // method names differ.
            throw new StubNotFoundException("getGlobalRoleList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetGlobalRolesForAssignment(String sessionId, String projectOrProjectGroupId, Object roleSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectOrProjectGroupId};
        // Add simulated result
        addSimulatedResult("getGlobalRolesForAssignment", params, roleSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapList getGlobalRolesForAssignment(String sessionId, String projectOrGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getGlobalRolesForAssignment",
            new Object[] {sessionId, projectOrGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The prepare method names its parameter differently,
            // but only position matters for matching.
            throw new StubNotFoundException("getGlobalRolesForAssignment");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetGroupRoleList(String sessionId, String groupId, String projectIdOrGroupId, Object roleSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, groupId, projectIdOrGroupId};
        // Add simulated result
        addSimulatedResult("getGroupRoleList", params, roleSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleSoapList getGroupRoleList(String sessionId, String groupId, String projectIdOrGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getGroupRoleList",
            new Object[] {sessionId, groupId, projectIdOrGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for this group and project or group.
            throw new StubNotFoundException("getGroupRoleList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetRoleGroupList(String sessionId, String roleId, Object userGroupSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId};
        // Add simulated result
        addSimulatedResult("getRoleGroupList", params, userGroupSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList getRoleGroupList(String sessionId, String roleId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getRoleGroupList",
            new Object[] {sessionId, roleId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The prepared value must be a UserGroupSoapList
            // instance.
            throw new StubNotFoundException("getRoleGroupList");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareListGroupRolesByProject(String sessionId, String projectId, Object roleGroupSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectId};
        // Add simulated result
        addSimulatedResult("listGroupRolesByProject", params, roleGroupSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleGroupSoapList listGroupRolesByProject(String sessionId, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("listGroupRolesByProject",
            new Object[] {sessionId, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for listGroupRolesByProject with this project.
            throw new StubNotFoundException("listGroupRolesByProject");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleGroupSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetRoleGroupUsers(String sessionId, String projectIdOrGroupId, String roleId, Object userSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectIdOrGroupId, roleId};
        // Add simulated result
        addSimulatedResult("getRoleGroupUsers", params, userSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList getRoleGroupUsers(String sessionId, String projectIdOrGroupId, String roleId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getRoleGroupUsers",
            new Object[] {sessionId, projectIdOrGroupId, roleId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // Parameter order here is project or group before role, unlike most other role
            // methods.
            throw new StubNotFoundException("getRoleGroupUsers");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList)result;
    }


    /**
     * @simulated
     */
    public void prepareListRolePaths(String sessionId, String roleId, String repositoryId, Object soapNamedValues) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, repositoryId};
        // Add simulated result
        addSimulatedResult("listRolePaths", params, soapNamedValues);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.types.SoapNamedValues listRolePaths(String sessionId, String roleId, String repositoryId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("listRolePaths",
            new Object[] {sessionId, roleId, repositoryId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The prepared value must be a SoapNamedValues instance.
            throw new StubNotFoundException("listRolePaths");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.types.SoapNamedValues)result;
    }

    
    /**
     * @simulated
     */
    public void prepareSetRolePaths(String sessionId, String roleId, String repositoryId, com.galroto.ce.soap60.types.SoapNamedValues soapNamedValues) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, repositoryId, soapNamedValues};
        // Add simulated result
        addSimulatedResult("setRolePaths", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareSetRolePaths(String sessionId, String roleId, String repositoryId, com.galroto.ce.soap60.types.SoapNamedValues soapNamedValues, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, repositoryId, soapNamedValues};
        // Add simulated result
        addSimulatedResult("setRolePaths", params, exception);
    }
    
    /**
     * @simulated
     */
    public void setRolePaths(String sessionId, String roleId, String repositoryId, com.galroto.ce.soap60.types.SoapNamedValues soapNamedValues) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("setRolePaths",
            new Object[] {sessionId, roleId, repositoryId, soapNamedValues});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // The SoapNamedValues argument is part of the key, so matching depends on how that
            // object compares to the one used in the prepare call.
            throw new StubNotFoundException("setRolePaths");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of setRolePaths.
            throw new StubNotFoundException("setRolePaths");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareGetProjectsForAction(String sessionId, String operationString, String userName, Object projects) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, operationString, userName};
        // Add simulated result
        addSimulatedResult("getProjectsForAction", params, projects);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapList getProjectsForAction(String sessionId, String operationString, String userName) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getProjectsForAction",
            new Object[] {sessionId, operationString, userName});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for this operation string and user.
            throw new StubNotFoundException("getProjectsForAction");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareRequestRole(String sessionId, String roleId, String projectId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, projectId};
        // Add simulated result
        addSimulatedResult("requestRole", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareRequestRole(String sessionId, String roleId, String projectId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, projectId};
        // Add simulated result
        addSimulatedResult("requestRole", params, exception);
    }
    
    /**
     * @simulated
     */
    public void requestRole(String sessionId, String roleId, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("requestRole",
            new Object[] {sessionId, roleId, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means requestRole was not prepared with these arguments.
            throw new StubNotFoundException("requestRole");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of requestRole.
            throw new StubNotFoundException("requestRole");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareSetAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, boolean autoGrant) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, projectId, Boolean.valueOf(autoGrant)};
        // Add simulated result
        addSimulatedResult("setAutomaticallyGrantOnRequest", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareSetAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, boolean autoGrant, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, projectId, Boolean.valueOf(autoGrant)};
        // Add simulated result
        addSimulatedResult("setAutomaticallyGrantOnRequest", params, exception);
    }
    
    /**
     * @simulated
     */
    public void setAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, boolean autoGrant) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("setAutomaticallyGrantOnRequest",
            new Object[] {sessionId, roleId, projectId, Boolean.valueOf(autoGrant)});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // The autoGrant flag is part of the key, so true and false need separate prepare
            // calls.
            throw new StubNotFoundException("setAutomaticallyGrantOnRequest");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of setAutomaticallyGrantOnRequest.
            throw new StubNotFoundException("setAutomaticallyGrantOnRequest");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareGetAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, Object boolean2) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, roleId, projectId};
        // Add simulated result
        addSimulatedResult("getAutomaticallyGrantOnRequest", params, boolean2);
    }
    
    /**
     * @simulated
     */
    public boolean getAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getAutomaticallyGrantOnRequest",
            new Object[] {sessionId, roleId, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A primitive boolean cannot carry "not found", so null is turned into
            // StubNotFoundException. The prepared value must be a Boolean, for example
            // Boolean.TRUE; a string such as "true" would fail the cast below.
            throw new StubNotFoundException("getAutomaticallyGrantOnRequest");
        }
        // Return the expected result
        return ((Boolean)result).booleanValue();
    }

    
    /**
     * @simulated
     */
    public void prepareGetPendingRequestedRoles(String sessionId, String projectId, Object roleRequestSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectId};
        // Add simulated result
        addSimulatedResult("getPendingRequestedRoles", params, roleRequestSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleRequestSoapList getPendingRequestedRoles(String sessionId, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getPendingRequestedRoles",
            new Object[] {sessionId, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no pending-request list was prepared for this project.
            throw new StubNotFoundException("getPendingRequestedRoles");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleRequestSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareApproveRoleRequest(String sessionId, String requestId, String projectId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, requestId, projectId};
        // Add simulated result
        addSimulatedResult("approveRoleRequest", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareApproveRoleRequest(String sessionId, String requestId, String projectId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, requestId, projectId};
        // Add simulated result
        addSimulatedResult("approveRoleRequest", params, exception);
    }
    
    /**
     * @simulated
     */
    public void approveRoleRequest(String sessionId, String requestId, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("approveRoleRequest",
            new Object[] {sessionId, requestId, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means approveRoleRequest was not prepared with this request id and
            // project.
            throw new StubNotFoundException("approveRoleRequest");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of approveRoleRequest.
            throw new StubNotFoundException("approveRoleRequest");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareRejectRoleRequest(String sessionId, String requestId, String projectId) {
        // Indicate that this call will not return a result or exception
        String result = "void";
        // Create a list with the parameters to expect
        Object[] params = {sessionId, requestId, projectId};
        // Add simulated result
        addSimulatedResult("rejectRoleRequest", params, result);
    }
    
    /**
     * @simulated
     */
    public void prepareRejectRoleRequest(String sessionId, String requestId, String projectId, Exception exception) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, requestId, projectId};
        // Add simulated result
        addSimulatedResult("rejectRoleRequest", params, exception);
    }
    
    /**
     * @simulated
     */
    public void rejectRoleRequest(String sessionId, String requestId, String projectId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("rejectRoleRequest",
            new Object[] {sessionId, requestId, projectId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means rejectRoleRequest was not prepared with these arguments.
            throw new StubNotFoundException("rejectRoleRequest");
        }
        // Return not expected
        if (!"void".equals(result)) {
            // Only "void" is accepted as a normal completion of rejectRoleRequest.
            throw new StubNotFoundException("rejectRoleRequest");
        }
    }

    
    /**
     * @simulated
     */
    public void prepareListGroupRolesByProjectGroup(String sessionId, String projectGroupId, Object roleGroupSoapList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectGroupId};
        // Add simulated result
        addSimulatedResult("listGroupRolesByProjectGroup", params, roleGroupSoapList);
    }
    
    /**
     * @simulated
     */
    public com.galroto.ce.soap60.webservices.rbac.RoleGroupSoapList listGroupRolesByProjectGroup(String sessionId, String projectGroupId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("listGroupRolesByProjectGroup",
            new Object[] {sessionId, projectGroupId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match for this project group.
            throw new StubNotFoundException("listGroupRolesByProjectGroup");
        }
        // Return the expected result
        return (com.galroto.ce.soap60.webservices.rbac.RoleGroupSoapList)result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetProjectsByIntegratedAppPermission(String sessionId, String perm, String integratedAppName, Object stringList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, perm, integratedAppName};
        // Add simulated result
        addSimulatedResult("getProjectsByIntegratedAppPermission", params, stringList);
    }
    
    /**
     * @simulated
     */
    public String[] getProjectsByIntegratedAppPermission(String sessionId, String perm, String integratedAppName) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getProjectsByIntegratedAppPermission",
            new Object[] {sessionId, perm, integratedAppName});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. An empty result must be prepared as new String[0];
            // null cannot stand for it.
            throw new StubNotFoundException("getProjectsByIntegratedAppPermission");
        }
        // Return the expected result
        return (String[])result;
    }

    
    /**
     * @simulated
     */
    public void prepareGetIntegratedAppPermissionsForProject(String sessionId, String projectId, String linkId, Object stringList) {
        // Create a list with the parameters to expect
        Object[] params = {sessionId, projectId, linkId};
        // Add simulated result
        addSimulatedResult("getIntegratedAppPermissionsForProject", params, stringList);
    }
    
    /**
     * @simulated
     */
    public String[] getIntegratedAppPermissionsForProject(String sessionId, String projectId, String linkId) throws RemoteException {
        // Obtain the result for this call from the test data
        Object result = simulateCall("getIntegratedAppPermissionsForProject",
            new Object[] {sessionId, projectId, linkId});
        // Check if the result is an exception, throw if it is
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
        // Check if the result is an "Object not found"
        if (result == null ) {
            // A null result means no match. The prepared value must be a String array, or the cast
            // below throws a ClassCastException.
            throw new StubNotFoundException("getIntegratedAppPermissionsForProject");
        }
        // Return the expected result
        return (String[])result;
    }

}
