/*
 * Lets client code run against answers that a test records ahead of time. Each operation has one
 * or two prepare methods that pass a method name, an Object[] of the call's arguments and a result
 * to the inherited addSimulatedResult. The matching service method builds an argument array of the
 * same shape and asks the inherited simulateCall for its result. Every result is then decoded the
 * same way: an Exception is thrown, null becomes StubNotFoundException, and anything else is cast
 * to the declared return type. Void operations record the string "void" and accept only that on
 * replay. The recordings live in the inherited methods, so a prepare call has to come before the
 * service call that should see its result.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.GlobalPlugComponentKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.StoredFileKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Test double for IGalroToSoap. Each service method has a prepareX method that records an
 * expected call (method name plus argument array) and the value or exception to hand back. The
 * service method itself replays whatever simulateCall yields for the same name and arguments. No
 * real server is contacted by the code in this class.
 */
public class GalroToSoapMockStub extends ClientSoapMockStub implements
        IGalroToSoap {

    /**
     * Create a new GalroToSoapMockStub for the given soap server url.
     * 
     * @param soapServerUrl
     *            the base url of the soap server
     */
    public GalroToSoapMockStub(String soapServerUrl) {
        // The URL goes only to the ClientSoapMockStub constructor; nothing else in this class
        // reads it.
        super(soapServerUrl);
    }
    
    /**
     * Records what getVersion hands back for this session id. returnValue is an Object, so a test
     * can pass a String to return or an Exception to throw; any other type makes getVersion fail
     * with ClassCastException at its final cast.
     */
    public void prepareGetVersion(String sessionId, Object returnValue) {
        addSimulatedResult("getVersion", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getVersion(String)}
     */
    public String getVersion(String sessionId) throws RemoteException {
        // Builds a one-element array holding the session id, the same shape prepareGetVersion
        // records, and asks the inherited recording for the result.
        Object result = simulateCall("getVersion", new Object[] { sessionId });

        // Exceptions are rethrown by kind. A RemoteException passes through as the interface
        // declares, a RuntimeException passes through unchecked, and any other checked exception,
        // such as an IOException, is wrapped in a RuntimeException with message "Invalid
        // exception" and the original as cause, because the signature allows no other checked
        // type.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // A null result becomes StubNotFoundException, which is a java.rmi RemoteException
        // subclass, so callers see it through the same throws clause as other remote failures.
        // Recording null as returnValue therefore cannot make getVersion return null.
        if (result == null) {
            throw new StubNotFoundException("getVersion");
        }

        // The cast is the only type check; a recorded Integer, for example, fails here with
        // ClassCastException instead of a RemoteException.
        return (String) result;
    }
    
    /**
     * getApiVersion takes no parameters, so the recorded argument array is empty.
     */
    public void prepareGetApiVersion(Object returnValue) {
    addSimulatedResult("getApiVersion", new Object[]{ },
        returnValue);
        }

    /**

     * call for {@link IGalroToSoap#getApiVersion()}

     */
        public String getApiVersion() throws RemoteException {
    // Passes an empty array, mirroring the zero-length array prepareGetApiVersion records.
    Object result = simulateCall("getApiVersion", new Object[]{ });

    // Same routing as getVersion: remote and unchecked exceptions pass through unchanged, while
    // other checked exceptions are wrapped in a RuntimeException.
    if (result instanceof Exception) { 
        if (result instanceof RemoteException) { 
        throw (RemoteException) result; 
            } else if (result instanceof RuntimeException) { 
            throw (RuntimeException) result; 
                }else { 
                    throw new RuntimeException("Invalid exception", (Exception) result); 
                }
             }

    // A null result is turned into StubNotFoundException naming getApiVersion.
    if (result == null) {
        throw new StubNotFoundException("getApiVersion");
    }

    // Only a recorded String can come back from here.
    return (String)result;
    }

    /**
     * keepAlive returns nothing, so the string "void" is recorded as its result; keepAlive treats
     * exactly that string as success.
     */
    public void prepareKeepAlive(String sessionId) {
        String returnValue = "void";
        addSimulatedResult("keepAlive", new Object[] { sessionId },
                returnValue);
    }

    /**
     * The exception itself is recorded as the result. keepAlive throws it as is, and wraps it
     * first only when it is neither a RemoteException nor a RuntimeException.
     */
    public void prepareKeepAlive(String sessionId, Exception exception) {
        addSimulatedResult("keepAlive", new Object[] { sessionId }, exception);
    }

    /**
     * call for {@link IGalroToSoap#keepAlive(String)}
     */
    public void keepAlive(String sessionId) throws RemoteException {
        // The one-element session-id array matches the shape both prepareKeepAlive overloads
        // record.
        Object result = simulateCall("keepAlive", new Object[] { sessionId });

        // An Exception recorded through the second prepareKeepAlive overload surfaces here, before
        // the marker check is reached.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null and any result other than the marker both end in StubNotFoundException with the
        // same message, so the message does not tell the two cases apart.
        if (result == null) {
            throw new StubNotFoundException("keepAlive");
        }

        // Only the exact string "void" counts as success. A value meant for a returning method,
        // such as Boolean.TRUE, fails here. String.equals compares content, so an equal string
        // built at runtime also passes.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("keepAlive");
        }

        return;
    }

    /**
     * Records the String that loginAnonymous yields for this shared secret; passing an Exception
     * as returnValue makes the call throw instead.
     */
    public void prepareLoginAnonymous(String anonSharedSecret, Object returnValue) {
        addSimulatedResult("loginAnonymous",
                new Object[] { anonSharedSecret }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#loginAnonymous(String)}
     */
    public String loginAnonymous(String anonSharedSecret)
            throws RemoteException {
        // The shared secret is the only argument, held in a one-element array to mirror
        // prepareLoginAnonymous.
        Object result = simulateCall("loginAnonymous",
                new Object[] { anonSharedSecret });

        // Recorded exceptions are routed here, so a test can simulate a rejected anonymous login
        // with a RemoteException.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException("loginAnonymous").
        if (result == null) {
            throw new StubNotFoundException("loginAnonymous");
        }

        // The recorded String is returned to the caller without change.
        return (String) result;
    }

    /**
     * Records the result for the two-argument login. The array holds the user name and then the
     * password, and login builds its array in the same order.
     */
    public void prepareLogin(String userName, String password, Object returnValue) {
        addSimulatedResult("login", new Object[] { userName, password },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#login(String, String)}
     */
    public String login(String userName, String password)
            throws RemoteException {
        // This overload and the three-argument one both pass the name "login"; only the array
        // length, two here, separates their argument arrays.
        Object result = simulateCall("login", new Object[] { userName, password });

        // Exceptions are routed as in the other stubs: remote and unchecked ones are rethrown
        // directly, and any other is wrapped.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // The null check comes after the exception check, so a recorded exception is always thrown
        // rather than reported as missing.
        if (result == null) {
            throw new StubNotFoundException("login");
        }

        // A recorded Exception never reaches this cast; only a value that is neither null nor an
        // Exception gets here.
        return (String) result;
    }
    
    
    /**
     * The boolean is autoboxed to Boolean when it goes into the Object array, the same boxing
     * login does on replay, so both arrays end with a Boolean.
     */
    public void prepareLogin(String userName, String password, boolean ignorePasswordExpiry, Object returnValue) {
        addSimulatedResult("login", new Object[] { userName, password, ignorePasswordExpiry},
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#login(String, String, boolean)}
     */
    public String login(String userName, String password, boolean ignorePasswordExpiry)
            throws RemoteException {
        // Three elements: user name, password and the boxed flag. A recording made with the
        // two-argument prepareLogin has two elements under the same name.
        Object result = simulateCall("login", new Object[] { userName, password, ignorePasswordExpiry });

        // Exceptions are routed the same way as in the two-argument login.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // As with the other login, null becomes StubNotFoundException("login"), so the message
        // alone does not say which overload failed.
        if (result == null) {
            throw new StubNotFoundException("login");
        }

        // Returns the recorded String through a plain cast.
        return (String) result;
    }

    /**
     * Records the result for a user name and one-time token pair, stored in that order.
     */
    public void prepareLoginWithToken(String username, String oneTimeToken,
            Object returnValue) {
        addSimulatedResult("loginWithToken", new Object[] { username,
                oneTimeToken }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#loginWithToken(String, String)}
     */
    public String loginWithToken(String username, String oneTimeToken)
            throws RemoteException {
        // The argument order is username, then token, as in prepareLoginWithToken.
        Object result = simulateCall("loginWithToken", new Object[] { username,
                oneTimeToken });

        // A recorded RemoteException is how a test makes the token login fail.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming loginWithToken.
        if (result == null) {
            throw new StubNotFoundException("loginWithToken");
        }

        // Returns the recorded String unchanged.
        return (String) result;
    }

    /**
     * Records a successful logoff for this user and session by storing the "void" marker.
     */
    public void prepareLogoff(String userName, String sessionId) {
        String returnValue = "void";
        addSimulatedResult("logoff", new Object[] { userName, sessionId },
                returnValue);
    }

    /**
     * Records an exception as the result so a test can check how callers react to a failing
     * logoff.
     */
    public void prepareLogoff(String userName, String sessionId,
            Exception exception) {
        addSimulatedResult("logoff", new Object[] { userName, sessionId },
                exception);
    }

    /**
     * call for {@link IGalroToSoap#logoff(String, String)}
     */
    public void logoff(String userName, String sessionId) throws RemoteException {
        // The user name comes first and the session id second, the reverse of most operations
        // here, which lead with the session id; both prepareLogoff overloads use this same order.
        Object result = simulateCall("logoff", new Object[] { userName,
                sessionId });

        // A recorded exception is thrown before any marker check.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null means no value came back, reported as StubNotFoundException("logoff").
        if (result == null) {
            throw new StubNotFoundException("logoff");
        }

        // Any value other than the "void" marker is treated as missing, with the same exception
        // type as null.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("logoff");
        }

        return;
    }

    /**
     * Records the String result for a forced change from oldPassword to newPassword; the three
     * strings go into the array as userName, oldPassword, newPassword.
     */
    public void prepareDoMandatoryPasswordChange(String userName,
            String oldPassword, String newPassword, Object returnValue) {
        addSimulatedResult("doMandatoryPasswordChange", new Object[] { userName,
                oldPassword, newPassword }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#doMandatoryPasswordChange(String, String, String)}
     */
    public String doMandatoryPasswordChange(String userName, String oldPassword,
            String newPassword) throws RemoteException {
        // The array order must stay userName, oldPassword, newPassword to line up with the prepare
        // method.
        Object result = simulateCall("doMandatoryPasswordChange", new Object[] {
                userName, oldPassword, newPassword });

        // Recorded exceptions are rethrown or wrapped here before the result is read.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming doMandatoryPasswordChange.
        if (result == null) {
            throw new StubNotFoundException("doMandatoryPasswordChange");
        }

        // The recorded value has to be a String for this cast.
        return (String) result;
    }

    /**
     * returnValue has to be a Boolean or an Exception, because changePassword casts the result to
     * Boolean before unboxing; a literal true autoboxes to Boolean and works.
     */
    public void prepareChangePassword(String sessionId, String userName,
            String newPassword, Object returnValue) {
        addSimulatedResult("changePassword", new Object[] { sessionId, userName,
                newPassword }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#changePassword(String, String, String)}
     */
    public boolean changePassword(String sessionId, String userName,
            String newPassword) throws RemoteException {
        // The array holds sessionId, userName, newPassword, in the same order as
        // prepareChangePassword.
        Object result = simulateCall("changePassword", new Object[] { sessionId,
                userName, newPassword });

        // Exceptions are routed before the Boolean cast is attempted.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected here, which also keeps the unboxing below from seeing null.
        if (result == null) {
            throw new StubNotFoundException("changePassword");
        }

        // Boolean.FALSE gives false; a String "false" would throw ClassCastException instead.
        return ((Boolean) result).booleanValue();
    }

    /**
     * Only the user name goes into the array; this check carries no session id.
     */
    public void prepareCheckPermissionsToChangePassword(String userName) {
        String returnValue = "void";
        addSimulatedResult("checkPermissionsToChangePassword",
                new Object[] { userName }, returnValue);
    }

    /**
     * Records an exception so a test can simulate the user being refused a password change.
     */
    public void prepareCheckPermissionsToChangePassword(String userName,
            Exception exception) {
        addSimulatedResult("checkPermissionsToChangePassword",
                new Object[] { userName }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#checkPermissionsToChangePassword(String)}
     */
    public void checkPermissionsToChangePassword(String userName)
            throws RemoteException {
        // Builds the one-element user-name array that both prepare overloads record.
        Object result = simulateCall("checkPermissionsToChangePassword",
                new Object[] { userName });

        // A recorded exception is thrown here, which is how the refusal reaches the caller.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming checkPermissionsToChangePassword.
        if (result == null) {
            throw new StubNotFoundException("checkPermissionsToChangePassword");
        }

        // Only the "void" marker counts as a successful check.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("checkPermissionsToChangePassword");
        }

        return;
    }

    /**
     * The flag is wrapped in a new Boolean, so the fifth element has the same type as the one
     * listGroupsWithGeneralPermission builds.
     */
    public void prepareListGroupsWithGeneralPermission(String sessionId,
            String projectId, String operationString, String folderId,
            boolean includeInherited, Object returnValue) {
        addSimulatedResult("listGroupsWithGeneralPermission", new Object[] {
                sessionId, projectId, operationString, folderId,
                new Boolean(includeInherited) }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#listGroupsWithGeneralPermission(String, String, String, String, boolean)}
     */
    public UserGroupSoapList listGroupsWithGeneralPermission(String sessionId,
            String projectId, String operationString, String folderId,
            boolean includeInherited) throws RemoteException {
        // Five elements: session, project, operation string, folder and the boxed includeInherited
        // flag. Reordering them here without changing the prepare method would make the two arrays
        // differ.
        Object result = simulateCall("listGroupsWithGeneralPermission",
                new Object[] { sessionId, projectId, operationString, folderId,
                        new Boolean(includeInherited) });

        // Recorded exceptions are routed before the list cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is reported as StubNotFoundException naming listGroupsWithGeneralPermission.
        if (result == null) {
            throw new StubNotFoundException("listGroupsWithGeneralPermission");
        }

        // The recorded value must be a UserGroupSoapList.
        return (UserGroupSoapList) result;
    }

    /**
     * Records the Boolean answer for one user, project, operation and object combination.
     */
    public void prepareHasPermission(String sessionId, String username,
            String projectId, String operationString, String objectId,
            Object returnValue) {
        addSimulatedResult("hasPermission", new Object[] { sessionId, username,
                projectId, operationString, objectId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#hasPermission(String, String, String, String, String)}
     */
    public boolean hasPermission(String sessionId, String username, String projectId,
            String operationString, String objectId) throws RemoteException {
        // The order is session, username, project, operation, object id; hasPermission2 leaves out
        // the username and uses its own name.
        Object result = simulateCall("hasPermission", new Object[] { sessionId,
                username, projectId, operationString, objectId });

        // Exceptions are routed as in the other stubs.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing, so the unboxing below cannot meet a null.
        if (result == null) {
            throw new StubNotFoundException("hasPermission");
        }

        // A recorded Boolean.TRUE becomes true; any non-Boolean value fails with
        // ClassCastException.
        return ((Boolean) result).booleanValue();
    }

    /**
     * Records the Boolean answer for the four-argument form, which has no username.
     */
    public void prepareHasPermission2(String sessionId, String projectId,
            String operationString, String objectId, Object returnValue) {
        addSimulatedResult("hasPermission2", new Object[] { sessionId,
                projectId, operationString, objectId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#hasPermission2(String, String, String, String)}
     */
    public boolean hasPermission2(String sessionId, String projectId,
            String operationString, String objectId) throws RemoteException {
        // Four elements: session, project, operation, object id.
        Object result = simulateCall("hasPermission2", new Object[] { sessionId,
                projectId, operationString, objectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming hasPermission2.
        if (result == null) {
            throw new StubNotFoundException("hasPermission2");
        }

        // The recorded value must be a Boolean for the cast and unboxing.
        return ((Boolean) result).booleanValue();
    }

    /**
     * fetchHierarchyPath is boxed with new Boolean, giving a two-element array of session id and
     * flag.
     */
    public void prepareGetProjectList(String sessionId,
            boolean fetchHierarchyPath, Object returnValue) {
        addSimulatedResult("getProjectList", new Object[] { sessionId,
                new Boolean(fetchHierarchyPath) }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getProjectList(String, boolean)}
     */
    public ProjectSoapList getProjectList(String sessionId, boolean fetchHierarchyPath)
            throws RemoteException {
        // The flag is boxed the same way as in prepareGetProjectList, so both arrays hold a String
        // and a Boolean.
        Object result = simulateCall("getProjectList", new Object[] { sessionId,
                new Boolean(fetchHierarchyPath) });

        // Exceptions are routed before the list cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectList.
        if (result == null) {
            throw new StubNotFoundException("getProjectList");
        }

        // The recorded value must be a ProjectSoapList.
        return (ProjectSoapList) result;
    }

    /**
     * Both flags are boxed, fetchHierarchyPath third and includeGroupMembership fourth.
     */
    public void prepareGetProjectListForUser(String sessionId, String username,
            boolean fetchHierarchyPath, boolean includeGroupMembership,
            Object returnValue) {
        addSimulatedResult("getProjectListForUser", new Object[] { sessionId,
                username, new Boolean(fetchHierarchyPath),
                new Boolean(includeGroupMembership) }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getProjectListForUser(String, String, boolean, boolean)}
     */
    public ProjectSoapList getProjectListForUser(String sessionId, String username,
            boolean fetchHierarchyPath, boolean includeGroupMembership)
            throws RemoteException {
        // Swapping the true and false values between the two flags gives a different array, so
        // they must be prepared in this same position order.
        Object result = simulateCall("getProjectListForUser", new Object[] {
                sessionId, username, new Boolean(fetchHierarchyPath),
                new Boolean(includeGroupMembership) });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectListForUser.
        if (result == null) {
            throw new StubNotFoundException("getProjectListForUser");
        }

        // The recorded value must be a ProjectSoapList.
        return (ProjectSoapList) result;
    }

    /**
     * Records the subproject list for a parent project; the flag is boxed third.
     */
    public void prepareGetSubprojectList(String sessionId, String projectId,
            boolean fetchHierarchyPath, Object returnValue) {
        addSimulatedResult("getSubprojectList", new Object[] { sessionId,
                projectId, new Boolean(fetchHierarchyPath) }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getSubprojectList(String, String, boolean)}
     */
    public ProjectSoapList getSubprojectList(String sessionId, String projectId,
            boolean fetchHierarchyPath) throws RemoteException {
        // The array holds session, project id and the boxed flag, as in the prepare method.
        Object result = simulateCall("getSubprojectList", new Object[] {
                sessionId, projectId, new Boolean(fetchHierarchyPath) });

        // Exceptions are routed before the cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getSubprojectList.
        if (result == null) {
            throw new StubNotFoundException("getSubprojectList");
        }

        // The recorded value must be a ProjectSoapList.
        return (ProjectSoapList) result;
    }

    /**
     * Records the ProjectSoapDO that createProject hands back for this name, title and
     * description.
     */
    public void prepareCreateProject(String sessionId, String name, String title,
            String description, Object returnValue) {
        addSimulatedResult("createProject", new Object[] { sessionId, name,
                title, description }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#createProject(String, String, String, String)}
     */
    public ProjectSoapDO createProject(String sessionId, String name, String title,
            String description) throws RemoteException {
        // Four String elements in the order session, name, title, description.
        Object result = simulateCall("createProject", new Object[] { sessionId,
                name, title, description });

        // A recorded exception simulates a failed project creation.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming createProject.
        if (result == null) {
            throw new StubNotFoundException("createProject");
        }

        // The recorded value must be a ProjectSoapDO.
        return (ProjectSoapDO) result;
    }

    /**
     * The only argument is a ProjectDO object rather than an id string; the object reference
     * itself goes into the array.
     */
    public void prepareEnableOrchestrateComponent(ProjectDO projectDO) {
        String returnValue = "void";
        addSimulatedResult("enableOrchestrateComponent",
                new Object[] { projectDO }, returnValue);
    }

    /**
     * Records an exception for this ProjectDO so the enable step can be made to fail.
     */
    public void prepareEnableOrchestrateComponent(ProjectDO projectDO,
            Exception exception) {
        addSimulatedResult("enableOrchestrateComponent",
                new Object[] { projectDO }, exception);
    }

    /**
     * call for {@link IGalroToSoap#enableOrchestrateComponent(ProjectDO)}
     */
    public void enableOrchestrateComponent(ProjectDO projectDO)
            throws RemoteException {
        // The one-element array holds the same ProjectDO reference the caller passes.
        Object result = simulateCall("enableOrchestrateComponent",
                new Object[] { projectDO });

        // Recorded exceptions are thrown before the marker check.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming enableOrchestrateComponent.
        if (result == null) {
            throw new StubNotFoundException("enableOrchestrateComponent");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("enableOrchestrateComponent");
        }

        return;
    }

    /**
     * contentChoices goes into the array as a single element, not spread out, so the array has six
     * entries whatever the length of contentChoices.
     */
    public void prepareCreateOrReplaceProjectTemplate(String sessionId,
            String projectId, String title, String description,
            String[] contentChoices, String templateId, Object returnValue) {
        addSimulatedResult("createOrReplaceProjectTemplate", new Object[] {
                sessionId, projectId, title, description, contentChoices,
                templateId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#createOrReplaceProjectTemplate(String, String, String, String, String[], String)}
     */
    public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectId,
            String title, String description, String[] contentChoices,
            String templateId) throws RemoteException {
        // The argument order is session, project, title, description, contentChoices and
        // templateId, in step with the prepare method.
        Object result = simulateCall("createOrReplaceProjectTemplate",
                new Object[] { sessionId, projectId, title, description,
                        contentChoices, templateId });

        // Recorded exceptions are routed here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming createOrReplaceProjectTemplate.
        if (result == null) {
            throw new StubNotFoundException("createOrReplaceProjectTemplate");
        }

        // The recorded value must be a ProjectSoapDO.
        return (ProjectSoapDO) result;
    }

    /**
     * Records the project created from a template; the template id comes second, before name,
     * title and description.
     */
    public void prepareCreateProjectFromTemplate(String sessionId,
            String templateId, String name, String title, String description,
            Object returnValue) {
        addSimulatedResult("createProjectFromTemplate", new Object[] {
                sessionId, templateId, name, title, description }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#createProjectFromTemplate(String, String, String, String, String)}
     */
    public ProjectSoapDO createProjectFromTemplate(String sessionId, String templateId,
            String name, String title, String description) throws RemoteException {
        // Five String elements in the same order as prepareCreateProjectFromTemplate.
        Object result = simulateCall("createProjectFromTemplate", new Object[] {
                sessionId, templateId, name, title, description });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming createProjectFromTemplate.
        if (result == null) {
            throw new StubNotFoundException("createProjectFromTemplate");
        }

        // The recorded value must be a ProjectSoapDO.
        return (ProjectSoapDO) result;
    }

    /**
     * Records the template list returned for this session.
     */
    public void prepareListTemplates(String sessionId, Object returnValue) {
        addSimulatedResult("listTemplates", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#listTemplates(String)}
     */
    public ProjectSoapList listTemplates(String sessionId) throws RemoteException {
        // The one-element session array mirrors the prepare method.
        Object result = simulateCall("listTemplates", new Object[] { sessionId });

        // Exceptions are routed before the cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming listTemplates.
        if (result == null) {
            throw new StubNotFoundException("listTemplates");
        }

        // Template lists share the ProjectSoapList type with project lists.
        return (ProjectSoapList) result;
    }

    /**
     * Records the search result for one query string.
     */
    public void prepareFindProjects(String sessionId, String queryString,
            Object returnValue) {
        addSimulatedResult("findProjects", new Object[] { sessionId,
                queryString }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#findProjects(String, String)}
     */
    public ProjectSoapList findProjects(String sessionId, String queryString)
            throws RemoteException {
        // Session then query string, the same two-element order as the prepare method.
        Object result = simulateCall("findProjects", new Object[] { sessionId,
                queryString });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming findProjects.
        if (result == null) {
            throw new StubNotFoundException("findProjects");
        }

        // The recorded value must be a ProjectSoapList.
        return (ProjectSoapList) result;
    }

    /**
     * Records the ProjectSoapDO that lockProject returns for this project.
     */
    public void prepareLockProject(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("lockProject", new Object[] { sessionId, projectId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#lockProject(String, String)}
     */
    public ProjectSoapDO lockProject(String sessionId, String projectId)
            throws RemoteException {
        // Session then project id.
        Object result = simulateCall("lockProject", new Object[] { sessionId,
                projectId });

        // A recorded exception simulates a lock that fails.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming lockProject.
        if (result == null) {
            throw new StubNotFoundException("lockProject");
        }

        // The recorded value must be a ProjectSoapDO.
        return (ProjectSoapDO) result;
    }

    /**
     * Records the ProjectSoapDO that unLockProject returns, using the name "unLockProject" exactly
     * as written.
     */
    public void prepareUnLockProject(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("unLockProject",
                new Object[] { sessionId, projectId }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#unLockProject(String, String)}
     */
    public ProjectSoapDO unLockProject(String sessionId, String projectId)
            throws RemoteException {
        // Session then project id, as in the prepare method.
        Object result = simulateCall("unLockProject", new Object[] { sessionId,
                projectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming unLockProject.
        if (result == null) {
            throw new StubNotFoundException("unLockProject");
        }

        // The recorded value must be a ProjectSoapDO.
        return (ProjectSoapDO) result;
    }

    /**
     * Records the project data returned for this project id.
     */
    public void prepareGetProjectData(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectData", new Object[] { sessionId,
                projectId }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getProjectData(String, String)}
     */
    public ProjectSoapDO getProjectData(String sessionId, String projectId)
            throws RemoteException {
        // A two-element array of session and project id.
        Object result = simulateCall("getProjectData", new Object[] { sessionId,
                projectId });

        // Exceptions are routed before the cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectData.
        if (result == null) {
            throw new StubNotFoundException("getProjectData");
        }

        // The recorded value must be a ProjectSoapDO.
        return (ProjectSoapDO) result;
    }

    /**
     * The trailing comma after projectId is legal Java and adds no element; the array still has
     * two entries.
     */
    public void prepareGetProjectMemberList(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectMemberList", new Object[] { sessionId,
                projectId, }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getProjectMemberList(String, String)}
     */
    public ProjectMemberSoapList getProjectMemberList(String sessionId,
            String projectId) throws RemoteException {
        // The same trailing comma appears here, so both arrays have length two.
        Object result = simulateCall("getProjectMemberList", new Object[] {
                sessionId, projectId, });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectMemberList.
        if (result == null) {
            throw new StubNotFoundException("getProjectMemberList");
        }

        // The recorded value must be a ProjectMemberSoapList.
        return (ProjectMemberSoapList) result;
    }

    /**
     * Records the admin list for a project as a UserSoapList.
     */
    public void prepareListProjectAdmins(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("listProjectAdmins", new Object[] { sessionId,
                projectId }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#listProjectAdmins(String, String)}
     */
    public UserSoapList listProjectAdmins(String sessionId, String projectId)
            throws RemoteException {
        // Session then project id.
        Object result = simulateCall("listProjectAdmins", new Object[] {
                sessionId, projectId });

        // Exceptions are routed before the cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming listProjectAdmins.
        if (result == null) {
            throw new StubNotFoundException("listProjectAdmins");
        }

        // The recorded value must be a UserSoapList.
        return (UserSoapList) result;
    }

    /**
     * The second argument may be a project or a project group id; the stub treats it as an opaque
     * string, and the trailing comma adds no element.
     */
    public void prepareGetUserGroupListForProject(String sessionId,
            String projectOrProjectGroupId, Object returnValue) {
        addSimulatedResult("getUserGroupListForProject", new Object[] {
                sessionId, projectOrProjectGroupId, }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getUserGroupListForProject(String, String)}
     */
    public UserGroupSoapList getUserGroupListForProject(String sessionId,
            String projectOrProjectGroupId) throws RemoteException {
        // Two elements again, despite the trailing comma.
        Object result = simulateCall("getUserGroupListForProject", new Object[] {
                sessionId, projectOrProjectGroupId, });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserGroupListForProject.
        if (result == null) {
            throw new StubNotFoundException("getUserGroupListForProject");
        }

        // The recorded value must be a UserGroupSoapList.
        return (UserGroupSoapList) result;
    }

    /**
     * Records a successful add by storing the "void" marker for this session, project and user.
     */
    public void prepareAddProjectMember(String sessionId, String projectId,
            String userName) {
        String returnValue = "void";
        addSimulatedResult("addProjectMember", new Object[] { sessionId,
                projectId, userName }, returnValue);
    }

    /**
     * Records an exception so the add can be made to fail, for example for a user who is already a
     * member.
     */
    public void prepareAddProjectMember(String sessionId, String projectId,
            String userName, Exception exception) {
        addSimulatedResult("addProjectMember", new Object[] { sessionId,
                projectId, userName }, exception);
    }

    /**
     * call for {@link IGalroToSoap#addProjectMember(String, String, String)}
     */
    public void addProjectMember(String sessionId, String projectId, String userName)
            throws RemoteException {
        // Three elements: session, project id, user name.
        Object result = simulateCall("addProjectMember", new Object[] {
                sessionId, projectId, userName });

        // Recorded exceptions are thrown before the marker check.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming addProjectMember.
        if (result == null) {
            throw new StubNotFoundException("addProjectMember");
        }

        // A recorded non-marker value is treated like a missing one.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addProjectMember");
        }

        return;
    }

    /**
     * Records success for adding a user to a project group.
     */
    public void prepareAddProjectGroupMember(String sessionId,
            String projectGroupId, String userName) {
        String returnValue = "void";
        addSimulatedResult("addProjectGroupMember", new Object[] { sessionId,
                projectGroupId, userName }, returnValue);
    }

    /**
     * Records a failure for the same three arguments.
     */
    public void prepareAddProjectGroupMember(String sessionId,
            String projectGroupId, String userName, Exception exception) {
        addSimulatedResult("addProjectGroupMember", new Object[] { sessionId,
                projectGroupId, userName }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#addProjectGroupMember(String, String, String)}
     */
    public void addProjectGroupMember(String sessionId, String projectGroupId,
            String userName) throws RemoteException {
        // Session, project group id and user name, as in both prepare overloads.
        Object result = simulateCall("addProjectGroupMember", new Object[] {
                sessionId, projectGroupId, userName });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming addProjectGroupMember.
        if (result == null) {
            throw new StubNotFoundException("addProjectGroupMember");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addProjectGroupMember");
        }

        return;
    }

    /**
     * Records a successful removal with the "void" marker.
     */
    public void prepareRemoveProjectMember(String sessionId, String projectId,
            String userName) {
        String returnValue = "void";
        addSimulatedResult("removeProjectMember", new Object[] { sessionId,
                projectId, userName }, returnValue);
    }

    /**
     * Records an exception for the removal.
     */
    public void prepareRemoveProjectMember(String sessionId, String projectId,
            String userName, Exception exception) {
        addSimulatedResult("removeProjectMember", new Object[] { sessionId,
                projectId, userName }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#removeProjectMember(String, String, String)}
     */
    public void removeProjectMember(String sessionId, String projectId,
            String userName) throws RemoteException {
        // Three elements: session, project id, user name.
        Object result = simulateCall("removeProjectMember", new Object[] {
                sessionId, projectId, userName });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming removeProjectMember.
        if (result == null) {
            throw new StubNotFoundException("removeProjectMember");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectMember");
        }

        return;
    }

    /**
     * Records the UserGroupSoapDO created for this full name and description.
     */
    public void prepareCreateUserGroup(String sessionId, String fullName,
            String description, Object returnValue) {
        addSimulatedResult("createUserGroup", new Object[] { sessionId,
                fullName, description }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#createUserGroup(String, String, String)}
     */
    public UserGroupSoapDO createUserGroup(String sessionId, String fullName,
            String description) throws RemoteException {
        // Session, full name, description.
        Object result = simulateCall("createUserGroup", new Object[] {
                sessionId, fullName, description });

        // Exceptions are routed before the cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming createUserGroup.
        if (result == null) {
            throw new StubNotFoundException("createUserGroup");
        }

        // The recorded value must be a UserGroupSoapDO.
        return (UserGroupSoapDO) result;
    }

    /**
     * Records the group data returned for one group id.
     */
    public void prepareGetUserGroupData(String sessionId, String groupId,
            Object returnValue) {
        addSimulatedResult("getUserGroupData", new Object[] { sessionId,
                groupId }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getUserGroupData(String, String)}
     */
    public UserGroupSoapDO getUserGroupData(String sessionId, String groupId)
            throws RemoteException {
        // Session then group id.
        Object result = simulateCall("getUserGroupData", new Object[] {
                sessionId, groupId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserGroupData.
        if (result == null) {
            throw new StubNotFoundException("getUserGroupData");
        }

        // The recorded value must be a UserGroupSoapDO.
        return (UserGroupSoapDO) result;
    }

    /**
     * The UserGroupSoapDO goes into the array as the reference the test passes, not as a copy made
     * here.
     */
    public void prepareSetUserGroupData(String sessionId,
            UserGroupSoapDO groupData) {
        String returnValue = "void";
        addSimulatedResult("setUserGroupData", new Object[] { sessionId,
                groupData }, returnValue);
    }

    /**
     * Records an exception for this session and group data.
     */
    public void prepareSetUserGroupData(String sessionId,
            UserGroupSoapDO groupData, Exception exception) {
        addSimulatedResult("setUserGroupData", new Object[] { sessionId,
                groupData }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#setUserGroupData(String, UserGroupSoapDO)}
     */
    public void setUserGroupData(String sessionId, UserGroupSoapDO groupData)
            throws RemoteException {
        // The array holds the caller's UserGroupSoapDO reference next to the session id.
        Object result = simulateCall("setUserGroupData", new Object[] {
                sessionId, groupData });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming setUserGroupData.
        if (result == null) {
            throw new StubNotFoundException("setUserGroupData");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setUserGroupData");
        }

        return;
    }

    /**
     * Records a successful delete for this group.
     */
    public void prepareDeleteUserGroup(String sessionId, String groupId) {
        String returnValue = "void";
        addSimulatedResult("deleteUserGroup",
                new Object[] { sessionId, groupId }, returnValue);
    }

    /**
     * Records an exception for the delete.
     */
    public void prepareDeleteUserGroup(String sessionId, String groupId,
            Exception exception) {
        addSimulatedResult("deleteUserGroup",
                new Object[] { sessionId, groupId }, exception);
    }

    /**
     * call for {@link IGalroToSoap#deleteUserGroup(String, String)}
     */
    public void deleteUserGroup(String sessionId, String groupId)
            throws RemoteException {
        // Session then group id.
        Object result = simulateCall("deleteUserGroup", new Object[] {
                sessionId, groupId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming deleteUserGroup.
        if (result == null) {
            throw new StubNotFoundException("deleteUserGroup");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteUserGroup");
        }

        return;
    }

    /**
     * Records the group list for a session.
     */
    public void prepareGetUserGroupList(String sessionId, Object returnValue) {
        addSimulatedResult("getUserGroupList", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getUserGroupList(String)}
     */
    public UserGroupSoapList getUserGroupList(String sessionId) throws RemoteException {
        // The one-element session array mirrors the prepare method.
        Object result = simulateCall("getUserGroupList",
                new Object[] { sessionId });

        // Exceptions are routed before the cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserGroupList.
        if (result == null) {
            throw new StubNotFoundException("getUserGroupList");
        }

        // The recorded value must be a UserGroupSoapList.
        return (UserGroupSoapList) result;
    }

    /**
     * Records the groups of one user.
     */
    public void prepareGetUserGroupListForUser(String sessionId,
            String username, Object returnValue) {
        addSimulatedResult("getUserGroupListForUser", new Object[] { sessionId,
                username }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getUserGroupListForUser(String, String)}
     */
    public UserGroupSoapList getUserGroupListForUser(String sessionId, String username)
            throws RemoteException {
        // Session then username.
        Object result = simulateCall("getUserGroupListForUser", new Object[] {
                sessionId, username });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserGroupListForUser.
        if (result == null) {
            throw new StubNotFoundException("getUserGroupListForUser");
        }

        // The recorded value must be a UserGroupSoapList.
        return (UserGroupSoapList) result;
    }

    /**
     * Records the members of a group as a UserSoapList.
     */
    public void prepareGetUserGroupMembers(String sessionId, String groupId,
            Object returnValue) {
        addSimulatedResult("getUserGroupMembers", new Object[] { sessionId,
                groupId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getUserGroupMembers(String, String)}
     */
    public UserSoapList getUserGroupMembers(String sessionId, String groupId)
            throws RemoteException {
        // Session then group id.
        Object result = simulateCall("getUserGroupMembers", new Object[] {
                sessionId, groupId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserGroupMembers.
        if (result == null) {
            throw new StubNotFoundException("getUserGroupMembers");
        }

        // The recorded value must be a UserSoapList.
        return (UserSoapList) result;
    }

    /**
     * Records success for adding a user to a user group.
     */
    public void prepareAddUserGroupMember(String sessionId, String userGroupId,
            String userName) {
        String returnValue = "void";
        addSimulatedResult("addUserGroupMember", new Object[] { sessionId,
                userGroupId, userName }, returnValue);
    }

    /**
     * Records an exception for the same add.
     */
    public void prepareAddUserGroupMember(String sessionId, String userGroupId,
            String userName, Exception exception) {
        addSimulatedResult("addUserGroupMember", new Object[] { sessionId,
                userGroupId, userName }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#addUserGroupMember(String, String, String)}
     */
    public void addUserGroupMember(String sessionId, String userGroupId, String userName)
            throws RemoteException {
        // Session, group id, user name.
        Object result = simulateCall("addUserGroupMember", new Object[] {
                sessionId, userGroupId, userName });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming addUserGroupMember.
        if (result == null) {
            throw new StubNotFoundException("addUserGroupMember");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addUserGroupMember");
        }

        return;
    }

    /**
     * Records success for removing a user from a user group.
     */
    public void prepareRemoveUserGroupMember(String sessionId, String userGroupId,
            String userName) {
        String returnValue = "void";
        addSimulatedResult("removeUserGroupMember", new Object[] { sessionId,
                userGroupId, userName }, returnValue);
    }

    /**
     * Records an exception for the removal.
     */
    public void prepareRemoveUserGroupMember(String sessionId, String userGroupId,
            String userName, Exception exception) {
        addSimulatedResult("removeUserGroupMember", new Object[] { sessionId,
                userGroupId, userName }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#removeUserGroupMember(String, String, String)}
     */
    public void removeUserGroupMember(String sessionId, String userGroupId,
            String userName) throws RemoteException {
        // Session, group id, user name.
        Object result = simulateCall("removeUserGroupMember", new Object[] {
                sessionId, userGroupId, userName });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming removeUserGroupMember.
        if (result == null) {
            throw new StubNotFoundException("removeUserGroupMember");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeUserGroupMember");
        }

        return;
    }

    /**
     * Eleven arguments; the two flags are boxed with new Boolean at positions nine and ten,
     * between licenseType and password.
     */
    public void prepareCreateUser(String sessionId, String userName, String email,
            String fullName, String organization, String locale, String timeZone,
            String licenseType, boolean isSuperUser, boolean isRestrictedUser,
            String password, Object returnValue) {
        addSimulatedResult("createUser", new Object[] { sessionId, userName,
                email, fullName, organization, locale, timeZone, licenseType,
                new Boolean(isSuperUser), new Boolean(isRestrictedUser),
                password }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#createUser(String, String, String, String, String, String, String, String, boolean, boolean, String)}
     */
    public UserSoapDO createUser(String sessionId, String userName, String email,
            String fullName, String organization, String locale, String timeZone,
            String licenseType, boolean isSuperUser, boolean isRestrictedUser,
            String password) throws RemoteException {
        // Positions run session, userName, email, fullName, organization, locale, timeZone,
        // licenseType, isSuperUser, isRestrictedUser, password; the prepare method has to use the
        // same order.
        Object result = simulateCall("createUser", new Object[] { sessionId,
                userName, email, fullName, organization, locale, timeZone,
                licenseType, new Boolean(isSuperUser),
                new Boolean(isRestrictedUser), password });

        // A recorded exception simulates a rejected user creation.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming createUser.
        if (result == null) {
            throw new StubNotFoundException("createUser");
        }

        // The recorded value must be a UserSoapDO.
        return (UserSoapDO) result;
    }

    /**
     * Records the UserSoapDO returned for one username.
     */
    public void prepareGetUserData(String sessionId, String username,
            Object returnValue) {
        addSimulatedResult("getUserData", new Object[] { sessionId, username },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getUserData(String, String)}
     */
    public UserSoapDO getUserData(String sessionId, String username) throws RemoteException {
        // Session then username.
        Object result = simulateCall("getUserData", new Object[] { sessionId,
                username });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserData.
        if (result == null) {
            throw new StubNotFoundException("getUserData");
        }

        // The recorded value must be a UserSoapDO.
        return (UserSoapDO) result;
    }

    /**
     * Uses its own name, getUserData2, and the recorded value has to be a User2SoapDO rather than
     * a UserSoapDO.
     */
    public void prepareGetUserData2(String sessionId, String username, Object returnValue) {
        addSimulatedResult("getUserData2", new Object[] {sessionId, username},
                returnValue);
    }
    
    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserData2(java.lang.String, java.lang.String)
     */
    public User2SoapDO getUserData2(String sessionId, String username) throws RemoteException {
        // Same two-element array as getUserData, under the name getUserData2.
        Object result = simulateCall("getUserData2", new Object[] {sessionId, username});
        // Exceptions are routed as in the other stubs.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming getUserData2.
        if (result == null) {
            throw new StubNotFoundException("getUserData2");
        } 
        // A UserSoapDO recorded here would fail this cast.
        return (User2SoapDO)result;
    }

    /**
     * Records the user found for an email address.
     */
    public void prepareGetUserByEmail(String sessionId, String email,
            Object returnValue) {
        addSimulatedResult("getUserByEmail", new Object[] { sessionId, email },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getUserByEmail(String, String)}
     */
    public UserSoapDO getUserByEmail(String sessionId, String email)
            throws RemoteException {
        // Session then email.
        Object result = simulateCall("getUserByEmail", new Object[] { sessionId,
                email });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserByEmail.
        if (result == null) {
            throw new StubNotFoundException("getUserByEmail");
        }

        // The recorded value must be a UserSoapDO.
        return (UserSoapDO) result;
    }

    /**
     * Records the user found for a full name.
     */
    public void prepareGetUserByName(String sessionId, String fullname,
            Object returnValue) {
        addSimulatedResult("getUserByName", new Object[] { sessionId, fullname },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getUserByName(String, String)}
     */
    public UserSoapDO getUserByName(String sessionId, String fullname)
            throws RemoteException {
        // Session then full name.
        Object result = simulateCall("getUserByName", new Object[] { sessionId,
                fullname });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserByName.
        if (result == null) {
            throw new StubNotFoundException("getUserByName");
        }

        // The recorded value must be a UserSoapDO.
        return (UserSoapDO) result;
    }
    
    

    /**
     * Records the data of the user behind the session.
     */
    public void prepareGetCurrentUserData(String sessionId, Object returnValue) {
        addSimulatedResult("getCurrentUserData", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getCurrentUserData(String)}
     */
    public UserSoapDO getCurrentUserData(String sessionId)
            throws RemoteException {
        // Only the session id goes into the array.
        Object result = simulateCall("getCurrentUserData",
                new Object[] { sessionId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getCurrentUserData.
        if (result == null) {
            throw new StubNotFoundException("getCurrentUserData");
        }

        // The recorded value must be a UserSoapDO.
        return (UserSoapDO) result;
    }

    /**
     * Records success for storing a User2SoapDO.
     */
    public void prepareSetUserData2(String sessionId, User2SoapDO userData) {
        String returnValue = "void";
        addSimulatedResult("setUserData2", new Object[] {sessionId, userData},
                returnValue);
    }
    
    /**
     * Records an exception for the same session and data.
     */
    public void prepareSetUserData2(final String sessionId, final User2SoapDO userData,
            final Exception exception) {
        addSimulatedResult("setUserData2", new Object[] {sessionId, userData}, exception);
    }
    
        /**
         * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#setUserData2(java.lang.String, com.galroto.ce.soap60.webservices.cemain.User2SoapDO)
         */
    public void setUserData2(String sessionId, User2SoapDO userData) throws RemoteException {
        // The User2SoapDO reference goes into the array next to the session id.
        Object result = simulateCall("setUserData2", new Object[] {sessionId, userData});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming setUserData2.
        if (result == null) {
            throw new StubNotFoundException("setUserData2");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setUserData2");
        }

        return;
    }

    /**
     * Records success for storing a UserSoapDO.
     */
    public void prepareSetUserData(String sessionId, UserSoapDO userData) {
        String returnValue = "void";
        addSimulatedResult("setUserData", new Object[] { sessionId, userData },
                returnValue);
    }

    /**
     * Records an exception for the same arguments.
     */
    public void prepareSetUserData(String sessionId, UserSoapDO userData,
            Exception exception) {
        addSimulatedResult("setUserData", new Object[] { sessionId, userData },
                exception);
    }

    /**
     * call for {@link IGalroToSoap#setUserData(String, UserSoapDO)}
     */
    public void setUserData(String sessionId, UserSoapDO userData)
            throws RemoteException {
        // Session then the caller's UserSoapDO.
        Object result = simulateCall("setUserData", new Object[] { sessionId,
                userData });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming setUserData.
        if (result == null) {
            throw new StubNotFoundException("setUserData");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setUserData");
        }

        return;
    }

    /**
     * No session id: the array holds only the UserSoapDO whose emails are checked.
     */
    public void prepareValidateEmails(UserSoapDO userData) {
        String returnValue = "void";
        addSimulatedResult("validateEmails", new Object[] { userData },
                returnValue);
    }

    /**
     * Records an exception so a validation failure can be simulated.
     */
    public void prepareValidateEmails(UserSoapDO userData, Exception exception) {
        addSimulatedResult("validateEmails", new Object[] { userData },
                exception);
    }

    /**
     * call for {@link IGalroToSoap#validateEmails(UserSoapDO)}
     */
    public void validateEmails(UserSoapDO userData) throws RemoteException {
        // The one-element array holds the caller's UserSoapDO.
        Object result = simulateCall("validateEmails", new Object[] { userData });

        // A recorded exception is how a failed email check reaches the caller.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming validateEmails.
        if (result == null) {
            throw new StubNotFoundException("validateEmails");
        }

        // Only the "void" marker counts as a passing check.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateEmails");
        }

        return;
    }

    /**
     * Records the users matching one query string.
     */
    public void prepareFindUsers(String sessionId, String queryString,
            Object returnValue) {
        addSimulatedResult("findUsers", new Object[] { sessionId, queryString },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#findUsers(String, String)}
     */
    public UserSoapList findUsers(String sessionId, String queryString)
            throws RemoteException {
        // Session then query.
        Object result = simulateCall("findUsers", new Object[] { sessionId,
                queryString });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming findUsers.
        if (result == null) {
            throw new StubNotFoundException("findUsers");
        }

        // The recorded value must be a UserSoapList.
        return (UserSoapList) result;
    }

    /**
     * The SoapFilter object goes into the array as the second element.
     */
    public void prepareGetUserList(String sessionId, SoapFilter soapFilter,
            Object returnValue) {
        addSimulatedResult("getUserList",
                new Object[] { sessionId, soapFilter }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getUserList(String, SoapFilter)}
     */
    public UserSoapList getUserList(String sessionId, SoapFilter soapFilter)
            throws RemoteException {
        // Session then the caller's SoapFilter.
        Object result = simulateCall("getUserList",
                new Object[] { sessionId, soapFilter });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserList.
        if (result == null) {
            throw new StubNotFoundException("getUserList");
        }

        // The recorded value must be a UserSoapList.
        return (UserSoapList) result;
    }
    
    
    /**
     * Records a User2SoapList under the name getUserList2, with the same argument shape as
     * getUserList.
     */
    public void prepareGetUserList2(final String sessionId, final SoapFilter soapFilter, final Object returnValue) {
        addSimulatedResult("getUserList2", new Object[] {sessionId, soapFilter}, returnValue);
    }
    
        /**
         * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserList2(java.lang.String, com.galroto.ce.soap60.types.SoapFilter)
         */
    public User2SoapList getUserList2(String sessionId, SoapFilter soapFilter) throws RemoteException {
        // Session then filter, under the name getUserList2.
        Object result = simulateCall("getUserList2", new Object[] {sessionId, soapFilter});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming getUserList2.
        if (result == null) {
            throw new StubNotFoundException("getUserList2");
        }
        // The recorded value must be a User2SoapList.
        return (User2SoapList)result;
    }

    /**
     * returnValue has to be an Integer; an int literal such as 2 autoboxes to Integer and works.
     */
    public void prepareGetProjectAccessLevel(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectAccessLevel", new Object[] { sessionId,
                projectId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getProjectAccessLevel(String, String)}
     */
    public int getProjectAccessLevel(String sessionId, String projectId)
            throws RemoteException {
        // Session then project id.
        Object result = simulateCall("getProjectAccessLevel", new Object[] {
                sessionId, projectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("getProjectAccessLevel");
        }

        // Casting and then unboxing: Integer 2 gives 2, while a Long 2L fails with
        // ClassCastException.
        return ((Integer) result).intValue();
    }

    /**
     * accessLevel is wrapped in a new Integer at position three, the same wrapping
     * setProjectAccessLevel applies.
     */
    public void prepareSetProjectAccessLevel(String sessionId, String projectId,
            int accessLevel) {
        String returnValue = "void";
        addSimulatedResult("setProjectAccessLevel", new Object[] { sessionId,
                projectId, new Integer(accessLevel) }, returnValue);
    }

    /**
     * Records an exception for the same three values.
     */
    public void prepareSetProjectAccessLevel(String sessionId, String projectId,
            int accessLevel, Exception exception) {
        addSimulatedResult("setProjectAccessLevel", new Object[] { sessionId,
                projectId, new Integer(accessLevel) }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#setProjectAccessLevel(String, String, int)}
     */
    public void setProjectAccessLevel(String sessionId, String projectId,
            int accessLevel) throws RemoteException {
        // setProjectAccessLevel(s, p, 3) builds the array {s, p, Integer 3}, the same element
        // types the prepare methods use.
        Object result = simulateCall("setProjectAccessLevel",
                new Object[] { sessionId, projectId, new Integer(accessLevel) });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming setProjectAccessLevel.
        if (result == null) {
            throw new StubNotFoundException("setProjectAccessLevel");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setProjectAccessLevel");
        }

        return;
    }

    /**
     * Records the comments returned for one object id.
     */
    public void prepareGetCommentList(String sessionId, String objectId,
            Object returnValue) {
        addSimulatedResult("getCommentList",
                new Object[] { sessionId, objectId }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getCommentList(String, String)}
     */
    public CommentSoapList getCommentList(String sessionId, String objectId)
            throws RemoteException {
        // Session then object id.
        Object result = simulateCall("getCommentList", new Object[] { sessionId,
                objectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getCommentList.
        if (result == null) {
            throw new StubNotFoundException("getCommentList");
        }

        // The recorded value must be a CommentSoapList.
        return (CommentSoapList) result;
    }

    /**
     * Records the attachments returned for one object id.
     */
    public void prepareListAttachments(String sessionId, String objectId,
            Object returnValue) {
        addSimulatedResult("listAttachments",
                new Object[] { sessionId, objectId }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#listAttachments(String, String)}
     */
    public AttachmentSoapList listAttachments(String sessionId, String objectId)
            throws RemoteException {
        // Session then object id.
        Object result = simulateCall("listAttachments", new Object[] { sessionId,
                objectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming listAttachments.
        if (result == null) {
            throw new StubNotFoundException("listAttachments");
        }

        // The recorded value must be an AttachmentSoapList.
        return (AttachmentSoapList) result;
    }

    /**
     * Records a successful delete of one attachment on one object.
     */
    public void prepareDeleteAttachment(String sessionId, String objectId,
            String attachmentId) {
        String returnValue = "void";
        addSimulatedResult("deleteAttachment", new Object[] { sessionId,
                objectId, attachmentId }, returnValue);
    }

    /**
     * Records an exception for that delete.
     */
    public void prepareDeleteAttachment(String sessionId, String objectId,
            String attachmentId, Exception exception) {
        addSimulatedResult("deleteAttachment", new Object[] { sessionId,
                objectId, attachmentId }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#deleteAttachment(String, String, String)}
     */
    public void deleteAttachment(String sessionId, String objectId,
            String attachmentId) throws RemoteException {
        // Session, object id, attachment id.
        Object result = simulateCall("deleteAttachment", new Object[] {
                sessionId, objectId, attachmentId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming deleteAttachment.
        if (result == null) {
            throw new StubNotFoundException("deleteAttachment");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteAttachment");
        }

        return;
    }

    /**
     * Records a successful association from originId to targetId.
     */
    public void prepareCreateAssociation(String sessionId, String originId,
            String targetId, String description) {
        String returnValue = "void";
        addSimulatedResult("createAssociation", new Object[] { sessionId,
                originId, targetId, description }, returnValue);
    }

    /**
     * Records an exception for the same association.
     */
    public void prepareCreateAssociation(String sessionId, String originId,
            String targetId, String description, Exception exception) {
        addSimulatedResult("createAssociation", new Object[] { sessionId,
                originId, targetId, description }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#createAssociation(String, String, String, String)}
     */
    public void createAssociation(String sessionId, String originId,
            String targetId, String description) throws RemoteException {
        // Four elements: session, origin, target, description; swapping origin and target gives a
        // different array.
        Object result = simulateCall("createAssociation", new Object[] {
                sessionId, originId, targetId, description });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming createAssociation.
        if (result == null) {
            throw new StubNotFoundException("createAssociation");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("createAssociation");
        }

        return;
    }

    /**
     * Records success for an association that also carries both titles; each title follows its own
     * id.
     */
    public void prepareCreateAssociationWithTitles(String sessionId,
            String originId, String originTitle, String targetId,
            String targetTitle, String description) {
        String returnValue = "void";
        addSimulatedResult("createAssociationWithTitles", new Object[] {
                sessionId, originId, originTitle, targetId, targetTitle,
                description }, returnValue);
    }

    /**
     * Records an exception for the same six values.
     */
    public void prepareCreateAssociationWithTitles(String sessionId,
            String originId, String originTitle, String targetId,
            String targetTitle, String description, Exception exception) {
        addSimulatedResult("createAssociationWithTitles", new Object[] {
                sessionId, originId, originTitle, targetId, targetTitle,
                description }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#createAssociationWithTitles(String,String,String,String,String,String)}
     */
    public void createAssociationWithTitles(String sessionId, String originId,
            String originTitle, String targetId, String targetTitle,
            String description) throws RemoteException {
        // The order is session, originId, originTitle, targetId, targetTitle, description.
        Object result = simulateCall("createAssociationWithTitles", new Object[] {
                sessionId, originId, originTitle, targetId, targetTitle,
                description });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming createAssociationWithTitles.
        if (result == null) {
            throw new StubNotFoundException("createAssociationWithTitles");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("createAssociationWithTitles");
        }

        return;
    }

    /**
     * Records a successful title change for one pluggable object.
     */
    public void prepareChangeIAObjectTitle(String sessionId,
            String pluggableObjectId, String pluggableObjectTitle) {
        String returnValue = "void";
        addSimulatedResult("changeIAObjectTitle", new Object[] { sessionId,
                pluggableObjectId, pluggableObjectTitle }, returnValue);
    }

    /**
     * Records an exception for the title change.
     */
    public void prepareChangeIAObjectTitle(String sessionId,
            String pluggableObjectId, String pluggableObjectTitle,
            Exception exception) {
        addSimulatedResult("changeIAObjectTitle", new Object[] { sessionId,
                pluggableObjectId, pluggableObjectTitle }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#changeIAObjectTitle(String, String, String)}
     */
    public void changeIAObjectTitle(String sessionId, String pluggableObjectId,
            String pluggableObjectTitle) throws RemoteException {
        // Session, object id, new title.
        Object result = simulateCall("changeIAObjectTitle",
                new Object[] { sessionId, pluggableObjectId,
                        pluggableObjectTitle });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming changeIAObjectTitle.
        if (result == null) {
            throw new StubNotFoundException("changeIAObjectTitle");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("changeIAObjectTitle");
        }

        return;
    }

    /**
     * No session id: the array holds the ObjectKey and then the permission name.
     */
    public void prepareVerifyCTFObjectPermissionForAssociation(
            ObjectKey objectKey, String permissionName) {
        String returnValue = "void";
        addSimulatedResult("verifyCTFObjectPermissionForAssociation",
                new Object[] { objectKey, permissionName }, returnValue);
    }

    /**
     * Records an exception, which is how a denied permission is simulated.
     */
    public void prepareVerifyCTFObjectPermissionForAssociation(
            ObjectKey objectKey, String permissionName, Exception exception) {
        addSimulatedResult("verifyCTFObjectPermissionForAssociation",
                new Object[] { objectKey, permissionName }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#verifyCTFObjectPermissionForAssociation(ObjectKey, String)}
     */
    public void verifyCTFObjectPermissionForAssociation(ObjectKey objectKey,
            String permissionName) throws RemoteException {
        // The ObjectKey reference goes into the array as passed.
        Object result = simulateCall("verifyCTFObjectPermissionForAssociation",
                new Object[] { objectKey, permissionName });

        // A recorded exception reaches the caller here as the denial.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException(
                    "verifyCTFObjectPermissionForAssociation");
        }

        // Only the "void" marker counts as a granted permission.
        if (!"void".equals(result)) {
            throw new StubNotFoundException(
                    "verifyCTFObjectPermissionForAssociation");
        }

        return;
    }

    /**
     * The only element is the GlobalPlugComponentKey.
     */
    public void prepareVerifyPluggableObjectPermission(
            GlobalPlugComponentKey plugObjectKey) {
        String returnValue = "void";
        addSimulatedResult("verifyPluggableObjectPermission",
                new Object[] { plugObjectKey }, returnValue);
    }

    /**
     * Records an exception to simulate a denied check.
     */
    public void prepareVerifyPluggableObjectPermission(
            GlobalPlugComponentKey plugObjectKey, Exception exception) {
        addSimulatedResult("verifyPluggableObjectPermission",
                new Object[] { plugObjectKey }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#verifyPluggableObjectPermission(GlobalPlugComponentKey)}
     */
    public void verifyPluggableObjectPermission(GlobalPlugComponentKey plugObjectKey)
            throws RemoteException {
        // One-element array holding the caller's key.
        Object result = simulateCall("verifyPluggableObjectPermission",
                new Object[] { plugObjectKey });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming verifyPluggableObjectPermission.
        if (result == null) {
            throw new StubNotFoundException("verifyPluggableObjectPermission");
        }

        // Only the "void" marker counts as a granted permission.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("verifyPluggableObjectPermission");
        }

        return;
    }

    /**
     * The array holds the DocumentReviewKey and then the permission string.
     */
    public void prepareVerifyDocumentReviewObjectPermission(
            DocumentReviewKey docDocumentReviewObjectKey, String permission) {
        String returnValue = "void";
        addSimulatedResult("verifyDocumentReviewObjectPermission", new Object[] {
                docDocumentReviewObjectKey, permission }, returnValue);
    }

    /**
     * Records an exception to simulate a denied review permission.
     */
    public void prepareVerifyDocumentReviewObjectPermission(
            DocumentReviewKey docDocumentReviewObjectKey, String permission,
            Exception exception) {
        addSimulatedResult("verifyDocumentReviewObjectPermission", new Object[] {
                docDocumentReviewObjectKey, permission }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#verifyDocumentReviewObjectPermission(DocumentReviewKey, String)}
     */
    public void verifyDocumentReviewObjectPermission(
            DocumentReviewKey docDocumentReviewObjectKey, String permission)
            throws RemoteException {
        // Key then permission, as in both prepare overloads.
        Object result = simulateCall("verifyDocumentReviewObjectPermission",
                new Object[] { docDocumentReviewObjectKey, permission });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException(
                    "verifyDocumentReviewObjectPermission");
        }

        // Only the "void" marker counts as a granted permission.
        if (!"void".equals(result)) {
            throw new StubNotFoundException(
                    "verifyDocumentReviewObjectPermission");
        }

        return;
    }

    /**
     * Records a successful removal of the association between two objects.
     */
    public void prepareDeleteAssociation(String sessionId, String originId,
            String targetId) {
        String returnValue = "void";
        addSimulatedResult("deleteAssociation", new Object[] { sessionId,
                originId, targetId }, returnValue);
    }

    /**
     * Records an exception for that removal.
     */
    public void prepareDeleteAssociation(String sessionId, String originId,
            String targetId, Exception exception) {
        addSimulatedResult("deleteAssociation", new Object[] { sessionId,
                originId, targetId }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#deleteAssociation(String, String, String)}
     */
    public void deleteAssociation(String sessionId, String originId,
            String targetId) throws RemoteException {
        // Session, origin, target, in the same order as createAssociation.
        Object result = simulateCall("deleteAssociation", new Object[] {
                sessionId, originId, targetId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming deleteAssociation.
        if (result == null) {
            throw new StubNotFoundException("deleteAssociation");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteAssociation");
        }

        return;
    }

    /**
     * Both flags are boxed, noNotification third and forceDeleteEvenIfChildFound fourth.
     */
    public void prepareDeleteProject(String sessionId, String projectId,
            boolean noNotification, boolean forceDeleteEvenIfChildFound) {
        String returnValue = "void";
        addSimulatedResult("deleteProject", new Object[] { sessionId, projectId,
                new Boolean(noNotification),
                new Boolean(forceDeleteEvenIfChildFound) }, returnValue);
    }

    /**
     * Records an exception for the same four values, for example to simulate a project that still
     * has children.
     */
    public void prepareDeleteProject(String sessionId, String projectId,
            boolean noNotification, boolean forceDeleteEvenIfChildFound,
            Exception exception) {
        addSimulatedResult("deleteProject", new Object[] { sessionId, projectId,
                new Boolean(noNotification),
                new Boolean(forceDeleteEvenIfChildFound) }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#deleteProject(String, String, boolean, boolean)}
     */
    public void deleteProject(String sessionId, String projectId,
            boolean noNotification, boolean forceDeleteEvenIfChildFound)
            throws RemoteException {
        // The flags keep their declared order, so deleteProject(s, p, true, false) and
        // deleteProject(s, p, false, true) build different arrays.
        Object result = simulateCall("deleteProject", new Object[] { sessionId,
                projectId, new Boolean(noNotification),
                new Boolean(forceDeleteEvenIfChildFound) });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming deleteProject.
        if (result == null) {
            throw new StubNotFoundException("deleteProject");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteProject");
        }

        return;
    }

    /**
     * Records the associations of one object.
     */
    public void prepareGetAssociationList(String sessionId, String objectId,
            Object returnValue) {
        addSimulatedResult("getAssociationList", new Object[] { sessionId,
                objectId }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getAssociationList(String, String)}
     */
    public AssociationSoapList getAssociationList(String sessionId, String objectId)
            throws RemoteException {
        // Session then object id.
        Object result = simulateCall("getAssociationList", new Object[] {
                sessionId, objectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getAssociationList.
        if (result == null) {
            throw new StubNotFoundException("getAssociationList");
        }

        // The recorded value must be an AssociationSoapList.
        return (AssociationSoapList) result;
    }

    /**
     * The includeDerivedChanges flag is boxed as the third element.
     */
    public void prepareGetAuditHistoryList(String sessionId, String objectId,
            boolean includeDerivedChanges, Object returnValue) {
        addSimulatedResult("getAuditHistoryList", new Object[] { sessionId,
                objectId, new Boolean(includeDerivedChanges) }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getAuditHistoryList(String, String, boolean)}
     */
    public AuditHistorySoapList getAuditHistoryList(String sessionId,
            String objectId, boolean includeDerivedChanges) throws RemoteException {
        // Session, object id and the boxed flag, as in the prepare method.
        Object result = simulateCall("getAuditHistoryList", new Object[] {
                sessionId, objectId, new Boolean(includeDerivedChanges) });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getAuditHistoryList.
        if (result == null) {
            throw new StubNotFoundException("getAuditHistoryList");
        }

        // The recorded value must be an AuditHistorySoapList.
        return (AuditHistorySoapList) result;
    }

    /**
     * Records the version information for one folder.
     */
    public void prepareGetVersionInformationList(String sessionId,
            String folderId, Object returnValue) {
        addSimulatedResult("getVersionInformationList", new Object[] {
                sessionId, folderId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getVersionInformationList(String, String)}
     */
    public VersionInformationSoapList getVersionInformationList(String sessionId,
            String folderId) throws RemoteException {
        // Session then folder id.
        Object result = simulateCall("getVersionInformationList", new Object[] {
                sessionId, folderId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getVersionInformationList.
        if (result == null) {
            throw new StubNotFoundException("getVersionInformationList");
        }

        // The recorded value must be a VersionInformationSoapList.
        return (VersionInformationSoapList) result;
    }

    /**
     * Records a successful reindex of one object.
     */
    public void prepareReindexObject(String sessionId, String objectId) {
        String returnValue = "void";
        addSimulatedResult("reindexObject", new Object[] { sessionId,
                objectId }, returnValue);
    }

    /**
     * Records an exception for the reindex.
     */
    public void prepareReindexObject(String sessionId, String objectId,
            Exception exception) {
        addSimulatedResult("reindexObject", new Object[] { sessionId,
                objectId }, exception);
    }

    /**
     * call for {@link IGalroToSoap#reindexObject(String, String)}
     */
    public void reindexObject(String sessionId, String objectId) throws RemoteException {
        // Session then object id.
        Object result = simulateCall("reindexObject", new Object[] { sessionId,
                objectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming reindexObject.
        if (result == null) {
            throw new StubNotFoundException("reindexObject");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("reindexObject");
        }

        return;
    }

    /**
     * Records the mode string for a session.
     */
    public void prepareGetUserEffectiveMode(String sessionId, Object returnValue) {
        addSimulatedResult("getUserEffectiveMode", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getUserEffectiveMode(String)}
     */
    public String getUserEffectiveMode(String sessionId) throws RemoteException {
        // Only the session id goes into the array.
        Object result = simulateCall("getUserEffectiveMode",
                new Object[] { sessionId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getUserEffectiveMode.
        if (result == null) {
            throw new StubNotFoundException("getUserEffectiveMode");
        }

        // The recorded value must be a String.
        return (String) result;
    }

    /**
     * returnValue has to be a Boolean or an Exception.
     */
    public void prepareIsHostedMode(String sessionId, Object returnValue) {
        addSimulatedResult("isHostedMode", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#isHostedMode(String)}
     */
    public boolean isHostedMode(String sessionId) throws RemoteException {
        // A one-element session array.
        Object result = simulateCall("isHostedMode", new Object[] { sessionId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("isHostedMode");
        }

        // A recorded Boolean is unboxed; any other type fails with ClassCastException.
        return ((Boolean) result).booleanValue();
    }

    /**
     * returnValue has to be a Long: prepareGetProjectDiskUsage(s, p, 5) autoboxes 5 to Integer and
     * the later Long cast fails, while 5L works.
     */
    public void prepareGetProjectDiskUsage(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectDiskUsage", new Object[] { sessionId,
                projectId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getProjectDiskUsage(String, String)}
     */
    public long getProjectDiskUsage(String sessionId, String projectId)
            throws RemoteException {
        // Session then project id.
        Object result = simulateCall("getProjectDiskUsage", new Object[] {
                sessionId, projectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("getProjectDiskUsage");
        }

        // Cast to Long and unbox; an Integer recording fails here.
        return ((Long) result).longValue();
    }

    /**
     * returnValue has to be a Long, so a number literal needs the L suffix.
     */
    public void prepareGetProjectQuota(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectQuota", new Object[] { sessionId,
                projectId }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getProjectQuota(String, String)}
     */
    public long getProjectQuota(String sessionId, String projectId)
            throws RemoteException {
        // Session then project id.
        Object result = simulateCall("getProjectQuota", new Object[] {
                sessionId, projectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("getProjectQuota");
        }

        // Cast to Long and unbox; a recorded Long 1024 gives 1024.
        return ((Long) result).longValue();
    }

    /**
     * quota is wrapped in a new Long at position three.
     */
    public void prepareSetProjectQuota(String sessionId, String projectId,
            long quota) {
        String returnValue = "void";
        addSimulatedResult("setProjectQuota", new Object[] { sessionId,
                projectId, new Long(quota) }, returnValue);
    }

    /**
     * Records an exception for the same three values.
     */
    public void prepareSetProjectQuota(String sessionId, String projectId,
            long quota, Exception exception) {
        addSimulatedResult("setProjectQuota", new Object[] { sessionId,
                projectId, new Long(quota) }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#setProjectQuota(String, String, long)}
     */
    public void setProjectQuota(String sessionId, String projectId, long quota)
            throws RemoteException {
        // setProjectQuota(s, p, 100) builds {s, p, Long 100}, the same element types as the
        // prepare methods use.
        Object result = simulateCall("setProjectQuota", new Object[] { sessionId,
                projectId, new Long(quota) });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming setProjectQuota.
        if (result == null) {
            throw new StubNotFoundException("setProjectQuota");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setProjectQuota");
        }

        return;
    }

    /**
     * Records the configuration string for one key.
     */
    public void prepareGetConfigurationValue(String sessionId, String keyValue,
            Object returnValue) {
        addSimulatedResult("getConfigurationValue", new Object[] { sessionId,
                keyValue }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getConfigurationValue(String, String)}
     */
    public String getConfigurationValue(String sessionId, String keyValue)
            throws RemoteException {
        // Session then key.
        Object result = simulateCall("getConfigurationValue", new Object[] {
                sessionId, keyValue });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getConfigurationValue, so a missing value
        // cannot be simulated as a null return.
        if (result == null) {
            throw new StubNotFoundException("getConfigurationValue");
        }

        // The recorded value must be a String.
        return (String) result;
    }

    /**
     * Records the project found for one path string.
     */
    public void prepareGetProjectByPath(String sessionId, String projectPath,
            Object returnValue) {
        addSimulatedResult("getProjectByPath", new Object[] { sessionId,
                projectPath }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getProjectByPath(String, String)}
     */
    public ProjectSoapDO getProjectByPath(String sessionId, String projectPath)
            throws RemoteException {
        // Session then path.
        Object result = simulateCall("getProjectByPath", new Object[] {
                sessionId, projectPath });

        // Recorded exceptions surface here, for example to simulate an unknown path.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectByPath.
        if (result == null) {
            throw new StubNotFoundException("getProjectByPath");
        }

        // The recorded value must be a ProjectSoapDO.
        return (ProjectSoapDO) result;
    }

    /**
     * Four String elements: session, project, operation, folder; unlike
     * listGroupsWithGeneralPermission there is no flag.
     */
    public void prepareListUsersWithGeneralPermission(String sessionId,
            String projectId, String operationString, String folderId,
            Object returnValue) {
        addSimulatedResult("listUsersWithGeneralPermission", new Object[] {
                sessionId, projectId, operationString, folderId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#listUsersWithGeneralPermission(String, String, String, String)}
     */
    public UserSoapList listUsersWithGeneralPermission(String sessionId,
            String projectId, String operationString, String folderId)
            throws RemoteException {
        // Same four-element order as the prepare method.
        Object result = simulateCall("listUsersWithGeneralPermission",
                new Object[] { sessionId, projectId, operationString, folderId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming listUsersWithGeneralPermission.
        if (result == null) {
            throw new StubNotFoundException("listUsersWithGeneralPermission");
        }

        // The recorded value must be a UserSoapList.
        return (UserSoapList) result;
    }

    /**
     * Records the Boolean answer for the five-argument check; the one-argument overload near the
     * end of the class records under the same name.
     */
    public void prepareHasGeneralPermission(String sessionId, String username,
            String projectId, String operationString, String objectId,
            Object returnValue) {
        addSimulatedResult("hasGeneralPermission", new Object[] { sessionId,
                username, projectId, operationString, objectId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#hasGeneralPermission(String, String, String, String, String)}
     */
    public boolean hasGeneralPermission(String sessionId, String username,
            String projectId, String operationString, String objectId)
            throws RemoteException {
        // Five elements: session, username, project, operation, object id.
        Object result = simulateCall("hasGeneralPermission",
                new Object[] { sessionId, username, projectId, operationString,
                        objectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("hasGeneralPermission");
        }

        // A recorded Boolean is unboxed; anything else fails with ClassCastException.
        return ((Boolean) result).booleanValue();
    }

    /**
     * Records the Boolean answer for a site-wide operation.
     */
    public void prepareHasSitewideRolePermission(String sessionId,
            String operationString, Object returnValue) {
        addSimulatedResult("hasSitewideRolePermission", new Object[] {sessionId,
                operationString}, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#hasSitewideRolePermission(String, String)}
     */
    public boolean hasSitewideRolePermission(String sessionId,
            String operationString) throws RemoteException {
        // Session then operation string.
        Object result = simulateCall("hasSitewideRolePermission",
                new Object[] {sessionId, operationString });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("hasSitewideRolePermission");
        }

        // The recorded value must be a Boolean.
        return ((Boolean) result).booleanValue();
    }

    /**
     * Records a successful move of a project under a parent.
     */
    public void prepareSetParentProject(String sessionId, String projectId,
            String parentProjectId) {
        String returnValue = "void";
        addSimulatedResult("setParentProject", new Object[] { sessionId,
                projectId, parentProjectId }, returnValue);
    }

    /**
     * Records an exception for that move.
     */
    public void prepareSetParentProject(String sessionId, String projectId,
            String parentProjectId, Exception exception) {
        addSimulatedResult("setParentProject", new Object[] { sessionId,
                projectId, parentProjectId }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#setParentProject(String, String, String)}
     */
    public void setParentProject(String sessionId, String projectId,
            String parentProjectId) throws RemoteException {
        // Session, child project id, parent project id; swapping the two ids gives a different
        // array.
        Object result = simulateCall("setParentProject", new Object[] {
                sessionId, projectId, parentProjectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming setParentProject.
        if (result == null) {
            throw new StubNotFoundException("setParentProject");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setParentProject");
        }

        return;
    }

    /**
     * projectIds is stored as a single array element, so the argument array has two entries
     * whatever the number of ids.
     */
    public void prepareGetProjectHierarchyPaths(String sessionId,
            String[] projectIds, Object returnValue) {
        addSimulatedResult("getProjectHierarchyPaths", new Object[] { sessionId,
                projectIds }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getProjectHierarchyPaths(String, String[])}
     */
    public SoapNamedValues getProjectHierarchyPaths(String sessionId,
            String[] projectIds) throws RemoteException {
        // The String[] reference goes in as the second element, as in the prepare method.
        Object result = simulateCall("getProjectHierarchyPaths", new Object[] {
                sessionId, projectIds });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectHierarchyPaths.
        if (result == null) {
            throw new StubNotFoundException("getProjectHierarchyPaths");
        }

        // The recorded value must be a SoapNamedValues.
        return (SoapNamedValues) result;
    }

    /**
     * returnValue has to be a Long, so a time literal needs the L suffix.
     */
    public void prepareGetCurrentTime(String sessionId, Object returnValue) {
        addSimulatedResult("getCurrentTime", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getCurrentTime(String)}
     */
    public long getCurrentTime(String sessionId) throws RemoteException {
        // A one-element session array.
        Object result = simulateCall("getCurrentTime", new Object[] { sessionId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("getCurrentTime");
        }

        // Cast to Long and unbox; an Integer recording fails with ClassCastException.
        return ((Long) result).longValue();
    }

    /**
     * returnValue has to be a Boolean or an Exception.
     */
    public void prepareCanReceiveOwnUpdates(String sessionId, Object returnValue) {
        addSimulatedResult("canReceiveOwnUpdates", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#canReceiveOwnUpdates(String)}
     */
    public boolean canReceiveOwnUpdates(String sessionId) throws RemoteException {
        // A one-element session array.
        Object result = simulateCall("canReceiveOwnUpdates",
                new Object[] { sessionId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("canReceiveOwnUpdates");
        }

        // The recorded value must be a Boolean.
        return ((Boolean) result).booleanValue();
    }

    /**
     * No arguments, so the array is empty even though its braces span two lines.
     */
    public void prepareGetPasswordRequirements(Object returnValue) {
        addSimulatedResult("getPasswordRequirements", new Object[] {
                }, returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getPasswordRequirements()}
     */
    public String getPasswordRequirements() throws RemoteException {
        // An empty array, matching the prepare method.
        Object result = simulateCall("getPasswordRequirements",
                new Object[] {});

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getPasswordRequirements.
        if (result == null) {
            throw new StubNotFoundException("getPasswordRequirements");
        }

        // The recorded value must be a String.
        return (String) result;
    }

    /**
     * Records the ProjectGroupSoapDO created for this title and description.
     */
    public void prepareCreateProjectGroup(String sessionId, String title,
            String description, Object returnValue) {
        addSimulatedResult("createProjectGroup", new Object[] { sessionId,
                title, description }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#createProjectGroup(String, String, String)}
     */
    public ProjectGroupSoapDO createProjectGroup(String sessionId, String title,
            String description) throws RemoteException {
        // Session, title, description.
        Object result = simulateCall("createProjectGroup", new Object[] {
                sessionId, title, description });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming createProjectGroup.
        if (result == null) {
            throw new StubNotFoundException("createProjectGroup");
        }

        // The recorded value must be a ProjectGroupSoapDO.
        return (ProjectGroupSoapDO) result;
    }

    /**
     * The group id comes before the projectIds array, which is stored as one element.
     */
    public void prepareAddProjectsToProjectGroup(String sessionId,
            String projectGroupId, String[] projectIds) {
        String returnValue = "void";
        addSimulatedResult("addProjectsToProjectGroup", new Object[] { sessionId,
                projectGroupId, projectIds }, returnValue);
    }

    /**
     * Records an exception for the same group and ids.
     */
    public void prepareAddProjectsToProjectGroup(String sessionId,
            String projectGroupId, String[] projectIds, Exception exception) {
        addSimulatedResult("addProjectsToProjectGroup", new Object[] { sessionId,
                projectGroupId, projectIds }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#addProjectsToProjectGroup(String, String, String[])}
     */
    public void addProjectsToProjectGroup(String sessionId, String projectGroupId,
            String[] projectIds) throws RemoteException {
        // Three elements: session, group id, the String[] reference.
        Object result = simulateCall("addProjectsToProjectGroup",
                new Object[] { sessionId, projectGroupId, projectIds });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming addProjectsToProjectGroup.
        if (result == null) {
            throw new StubNotFoundException("addProjectsToProjectGroup");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addProjectsToProjectGroup");
        }

        return;
    }

    /**
     * Records the project group list for a session.
     */
    public void prepareListProjectGroups(String sessionId, Object returnValue) {
        addSimulatedResult("listProjectGroups", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#listProjectGroups(String)}
     */
    public ProjectGroupSoapList listProjectGroups(String sessionId)
            throws RemoteException {
        // A one-element session array.
        Object result = simulateCall("listProjectGroups",
                new Object[] { sessionId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming listProjectGroups.
        if (result == null) {
            throw new StubNotFoundException("listProjectGroups");
        }

        // The recorded value must be a ProjectGroupSoapList.
        return (ProjectGroupSoapList) result;
    }

    /**
     * Records the data for one project group.
     */
    public void prepareGetProjectGroupData(String sessionId,
            String projectGroupId, Object returnValue) {
        addSimulatedResult("getProjectGroupData", new Object[] { sessionId,
                projectGroupId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getProjectGroupData(String, String)}
     */
    public ProjectGroupSoapDO getProjectGroupData(String sessionId,
            String projectGroupId) throws RemoteException {
        // Session then group id.
        Object result = simulateCall("getProjectGroupData", new Object[] {
                sessionId, projectGroupId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectGroupData.
        if (result == null) {
            throw new StubNotFoundException("getProjectGroupData");
        }

        // The recorded value must be a ProjectGroupSoapDO.
        return (ProjectGroupSoapDO) result;
    }

    /**
     * Records a successful update with the caller's ProjectGroupSoapDO.
     */
    public void prepareSetProjectGroupData(String sessionId,
            ProjectGroupSoapDO projectGroupData) {
        String returnValue = "void";
        addSimulatedResult("setProjectGroupData", new Object[] { sessionId,
                projectGroupData }, returnValue);
    }

    /**
     * Records an exception for the same update.
     */
    public void prepareSetProjectGroupData(String sessionId,
            ProjectGroupSoapDO projectGroupData, Exception exception) {
        addSimulatedResult("setProjectGroupData", new Object[] { sessionId,
                projectGroupData }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#setProjectGroupData(String, ProjectGroupSoapDO)}
     */
    public void setProjectGroupData(String sessionId,
            ProjectGroupSoapDO projectGroupData) throws RemoteException {
        // Session then the data object reference.
        Object result = simulateCall("setProjectGroupData", new Object[] {
                sessionId, projectGroupData });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming setProjectGroupData.
        if (result == null) {
            throw new StubNotFoundException("setProjectGroupData");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setProjectGroupData");
        }

        return;
    }

    /**
     * usernames is stored as one array element after the group id.
     */
    public void prepareAddProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames) {
        String returnValue = "void";
        addSimulatedResult("addProjectGroupAdmins", new Object[] { sessionId,
                projectGroupId, usernames }, returnValue);
    }

    /**
     * Records an exception for adding these admins.
     */
    public void prepareAddProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames, Exception exception) {
        addSimulatedResult("addProjectGroupAdmins", new Object[] { sessionId,
                projectGroupId, usernames }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#addProjectGroupAdmins(String, String, String[])}
     */
    public void addProjectGroupAdmins(String sessionId, String projectGroupId,
            String[] usernames) throws RemoteException {
        // Session, group id, the usernames array.
        Object result = simulateCall("addProjectGroupAdmins", new Object[] {
                sessionId, projectGroupId, usernames });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming addProjectGroupAdmins.
        if (result == null) {
            throw new StubNotFoundException("addProjectGroupAdmins");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addProjectGroupAdmins");
        }

        return;
    }

    /**
     * Same argument shape as prepareAddProjectGroupAdmins, under the removal name.
     */
    public void prepareRemoveProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames) {
        String returnValue = "void";
        addSimulatedResult("removeProjectGroupAdmins", new Object[] { sessionId,
                projectGroupId, usernames }, returnValue);
    }

    /**
     * Records an exception for the removal.
     */
    public void prepareRemoveProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames, Exception exception) {
        addSimulatedResult("removeProjectGroupAdmins", new Object[] { sessionId,
                projectGroupId, usernames }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#removeProjectGroupAdmins(String, String, String[])}
     */
    public void removeProjectGroupAdmins(String sessionId, String projectGroupId,
            String[] usernames) throws RemoteException {
        // Session, group id, the usernames array.
        Object result = simulateCall("removeProjectGroupAdmins", new Object[] {
                sessionId, projectGroupId, usernames });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming removeProjectGroupAdmins.
        if (result == null) {
            throw new StubNotFoundException("removeProjectGroupAdmins");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectGroupAdmins");
        }

        return;
    }

    /**
     * Records the member projects of one project group.
     */
    public void prepareGetMemberProjectsForProjectGroup(String sessionId,
            String projectGroupId, Object returnValue) {
        addSimulatedResult("getMemberProjectsForProjectGroup", new Object[] {
                sessionId, projectGroupId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getMemberProjectsForProjectGroup(String, String)}
     */
    public ProjectSoapList getMemberProjectsForProjectGroup(String sessionId,
            String projectGroupId) throws RemoteException {
        // Session then group id.
        Object result = simulateCall("getMemberProjectsForProjectGroup",
                new Object[] { sessionId, projectGroupId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getMemberProjectsForProjectGroup.
        if (result == null) {
            throw new StubNotFoundException("getMemberProjectsForProjectGroup");
        }

        // The recorded value must be a ProjectSoapList.
        return (ProjectSoapList) result;
    }

    /**
     * The String[] comes second, before projectGroupId, the reverse of addProjectsToProjectGroup,
     * where the group id comes before the array.
     */
    public void prepareRemoveProjectsFromProjectGroup(String sessionId,
            String[] projectMemberIds, String projectGroupId) {
        String returnValue = "void";
        addSimulatedResult("removeProjectsFromProjectGroup", new Object[] {
                sessionId, projectMemberIds, projectGroupId }, returnValue);
    }

    /**
     * Records an exception with the same array-then-group order.
     */
    public void prepareRemoveProjectsFromProjectGroup(String sessionId,
            String[] projectMemberIds, String projectGroupId, Exception exception) {
        addSimulatedResult("removeProjectsFromProjectGroup", new Object[] {
                sessionId, projectMemberIds, projectGroupId }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#removeProjectsFromProjectGroup(String, String[], String)}
     */
    public void removeProjectsFromProjectGroup(String sessionId,
            String[] projectMemberIds, String projectGroupId) throws RemoteException {
        // Session, the projectMemberIds array, group id.
        Object result = simulateCall("removeProjectsFromProjectGroup",
                new Object[] { sessionId, projectMemberIds, projectGroupId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming removeProjectsFromProjectGroup.
        if (result == null) {
            throw new StubNotFoundException("removeProjectsFromProjectGroup");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectsFromProjectGroup");
        }

        return;
    }

    /**
     * Records a successful removal of a user from a project group.
     */
    public void prepareRemoveProjectGroupMember(String sessionId,
            String projectGroupId, String userName) {
        String returnValue = "void";
        addSimulatedResult("removeProjectGroupMember", new Object[] { sessionId,
                projectGroupId, userName }, returnValue);
    }

    /**
     * Records an exception for that removal.
     */
    public void prepareRemoveProjectGroupMember(String sessionId,
            String projectGroupId, String userName, Exception exception) {
        addSimulatedResult("removeProjectGroupMember", new Object[] { sessionId,
                projectGroupId, userName }, exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#removeProjectGroupMember(String, String, String)}
     */
    public void removeProjectGroupMember(String sessionId, String projectGroupId,
            String userName) throws RemoteException {
        // Session, group id, user name.
        Object result = simulateCall("removeProjectGroupMember", new Object[] {
                sessionId, projectGroupId, userName });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming removeProjectGroupMember.
        if (result == null) {
            throw new StubNotFoundException("removeProjectGroupMember");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectGroupMember");
        }

        return;
    }

    /**
     * Records the member list of a project group.
     */
    public void prepareGetProjectGroupMemberList(String sessionId,
            String projectGroupId, Object returnValue) {
        addSimulatedResult("getProjectGroupMemberList", new Object[] { sessionId,
                projectGroupId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getProjectGroupMemberList(String, String)}
     */
    public ProjectGroupMemberSoapList getProjectGroupMemberList(String sessionId,
            String projectGroupId) throws RemoteException {
        // Session then group id.
        Object result = simulateCall("getProjectGroupMemberList", new Object[] {
                sessionId, projectGroupId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectGroupMemberList.
        if (result == null) {
            throw new StubNotFoundException("getProjectGroupMemberList");
        }

        // The recorded value must be a ProjectGroupMemberSoapList.
        return (ProjectGroupMemberSoapList) result;
    }

    /**
     * Records the project groups a project belongs to.
     */
    public void prepareGetProjectGroupsForProject(String sessionId,
            String projectId, Object returnValue) {
        addSimulatedResult("getProjectGroupsForProject", new Object[] {
                sessionId, projectId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getProjectGroupsForProject(String, String)}
     */
    public ProjectGroupSoapList getProjectGroupsForProject(String sessionId,
            String projectId) throws RemoteException {
        // Session then project id.
        Object result = simulateCall("getProjectGroupsForProject", new Object[] {
                sessionId, projectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectGroupsForProject.
        if (result == null) {
            throw new StubNotFoundException("getProjectGroupsForProject");
        }

        // The recorded value must be a ProjectGroupSoapList.
        return (ProjectGroupSoapList) result;
    }

    /**
     * Same shape as prepareGetProjectGroupsForProject, but recorded under the name
     * getProjectGroupsForProject1.
     */
    public void prepareGetProjectGroupsForProject1(String sessionId,
            String projectId, Object returnValue) {
        addSimulatedResult("getProjectGroupsForProject1", new Object[] {
                sessionId, projectId }, returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#getProjectGroupsForProject1(String, String)}
     */
    public ProjectGroupSoapList getProjectGroupsForProject1(String sessionId,
            String projectId) throws RemoteException {
        // Session then project id, under the name getProjectGroupsForProject1.
        Object result = simulateCall("getProjectGroupsForProject1", new Object[] {
                sessionId, projectId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getProjectGroupsForProject1.
        if (result == null) {
            throw new StubNotFoundException("getProjectGroupsForProject1");
        }

        // The recorded value must be a ProjectGroupSoapList.
        return (ProjectGroupSoapList) result;
    }

    /**
     * The force flag is boxed as the third element.
     */
    public void prepareDeleteProjectGroup(String sessionId, String projectGroupId,
            boolean forceDeleteEvenIfMemberProjectFound) {
        String returnValue = "void";
        addSimulatedResult("deleteProjectGroup", new Object[] { sessionId,
                projectGroupId, new Boolean(forceDeleteEvenIfMemberProjectFound) },
                returnValue);
    }

    /**
     * Records an exception, for example to simulate a group that still has member projects.
     */
    public void prepareDeleteProjectGroup(String sessionId, String projectGroupId,
            boolean forceDeleteEvenIfMemberProjectFound, Exception exception) {
        addSimulatedResult("deleteProjectGroup", new Object[] { sessionId,
                projectGroupId, new Boolean(forceDeleteEvenIfMemberProjectFound) },
                exception);
    }

    /**
     * call for
     * {@link IGalroToSoap#deleteProjectGroup(String, String, boolean)}
     */
    public void deleteProjectGroup(String sessionId, String projectGroupId,
            boolean forceDeleteEvenIfMemberProjectFound) throws RemoteException {
        // Session, group id, boxed flag.
        Object result = simulateCall("deleteProjectGroup", new Object[] {
                sessionId, projectGroupId,
                new Boolean(forceDeleteEvenIfMemberProjectFound) });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming deleteProjectGroup.
        if (result == null) {
            throw new StubNotFoundException("deleteProjectGroup");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteProjectGroup");
        }

        return;
    }

    /**
     * The int flag is wrapped in a new Integer as the last of four elements.
     */
    public void prepareListUsersWithPermissionOnObject(String sessionId,
            String operationString, String objectId, int flag, Object returnValue) {
        addSimulatedResult("listUsersWithPermissionOnObject", new Object[] {
                sessionId, operationString, objectId, new Integer(flag) },
                returnValue);
    }

    /**
     * call for
     * {@link IGalroToSoap#listUsersWithPermissionOnObject(String,String,String,int)}
     */
    public UserSoapList listUsersWithPermissionOnObject(String sessionId,
            String operationString, String objectId, int flag) throws RemoteException {
        // listUsersWithPermissionOnObject(s, op, obj, 1) builds {s, op, obj, Integer 1}.
        Object result = simulateCall("listUsersWithPermissionOnObject",
                new Object[] { sessionId, operationString, objectId,
                        new Integer(flag) });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming listUsersWithPermissionOnObject.
        if (result == null) {
            throw new StubNotFoundException("listUsersWithPermissionOnObject");
        }

        // The recorded value must be a UserSoapList.
        return (UserSoapList) result;
    }

    /**
     * Records the session id returned for a one-time token.
     */
    public void prepareGetSessionId(String oneTimeToken, Object returnValue) {
        addSimulatedResult("getSessionId", new Object[] { oneTimeToken },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getSessionId(String)}
     */
    public String getSessionId(String oneTimeToken) throws RemoteException {
        // The token is the only element.
        Object result = simulateCall("getSessionId",
                new Object[] { oneTimeToken });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getSessionId.
        if (result == null) {
            throw new StubNotFoundException("getSessionId");
        }

        // The recorded value must be a String.
        return (String) result;
    }

    /**
     * Records the String returned for a token under the name getJSessionId.
     */
    public void prepareGetJSessionId(String oneTimeToken, Object returnValue) {
        addSimulatedResult("getJSessionId", new Object[] { oneTimeToken },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getJSessionId(String)}
     */
    public String getJSessionId(String oneTimeToken) throws RemoteException {
        // The token is the only element.
        Object result = simulateCall("getJSessionId",
                new Object[] { oneTimeToken });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getJSessionId.
        if (result == null) {
            throw new StubNotFoundException("getJSessionId");
        }

        // The recorded value must be a String.
        return (String) result;
    }

    /**
     * Records the combined String returned for a token.
     */
    public void prepareGetWebAndSoapSessionId(String oneTimeToken, Object returnValue) {
        addSimulatedResult("getWebAndSoapSessionId", new Object[] { oneTimeToken },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getWebAndSoapSessionId(String)}
     */
    public String getWebAndSoapSessionId(String oneTimeToken) throws RemoteException {
        // The token is the only element.
        Object result = simulateCall("getWebAndSoapSessionId",
                new Object[] { oneTimeToken });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getWebAndSoapSessionId.
        if (result == null) {
            throw new StubNotFoundException("getWebAndSoapSessionId");
        }

        // The recorded value must be a String.
        return (String) result;
    }

    /**
     * Records the broadcast message for a session.
     */
    public void prepareGetBroadCastMessage(String sessionId, Object returnValue) {
        addSimulatedResult("getBroadCastMessage", new Object[] { sessionId },
                returnValue);
    }

    /**
     * call for {@link IGalroToSoap#getBroadCastMessage(String)}
     */
    public String getBroadCastMessage(String sessionId) throws RemoteException {
        // A one-element session array.
        Object result = simulateCall("getBroadCastMessage", new Object[] { sessionId });

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // Null becomes StubNotFoundException naming getBroadCastMessage, so "no message" cannot be
        // simulated with null.
        if (result == null) {
            throw new StubNotFoundException("getBroadCastMessage");
        }

        // The recorded value must be a String.
        return (String) result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getJSessionBySoapId(java.lang.String)
     */
    public void prepareGetJSessionBySoapId(final String soapId, final Object returnValue) {
        // Stores the soap id alone as the argument array.
        addSimulatedResult("getJSessionBySoapId", new Object[] {soapId}, returnValue);
    }
    
    /**
     * Replays the String recorded by prepareGetJSessionBySoapId.
     */
    public String getJSessionBySoapId(String soapId) throws RemoteException {
        // A one-element array holding the soap id.
        Object result = simulateCall("getJSessionBySoapId", new Object[] {soapId});
        // Recorded exceptions are routed as in the other stubs.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming getJSessionBySoapId.
        if (result == null) {
            throw new StubNotFoundException("getJSessionBySoapId");
        } 
        // The recorded value must be a String.
        return (String)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getUserSessionBySoapId(java.lang.String)
     */
    public void prepareGetUserSessionBySoapId(final String soapId, final Object returnValue) {
        // Stores the soap id alone as the argument array.
        addSimulatedResult("getUserSessionBySoapId", new Object[] {soapId}, returnValue);
    }
    
    /**
     * Replays the String recorded by prepareGetUserSessionBySoapId.
     */
    public String getUserSessionBySoapId(String soapId) throws RemoteException {
        // A one-element array holding the soap id.
        Object result = simulateCall("getUserSessionBySoapId", new Object[] {soapId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming getUserSessionBySoapId.
        if (result == null) {
            throw new StubNotFoundException("getUserSessionBySoapId");
        } 
        // The recorded value must be a String.
        return (String)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#createSiteWideLinkedApp(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public void prepareCreateSiteWideLinkedApp(String sessionId, String title, String applicationUrl, String applicationType, boolean singleSignon, Object returnValue) {
        // The singleSignon flag is boxed as the fifth element after four strings.
        addSimulatedResult("createSiteWideLinkedApp", new Object[] {sessionId, title, applicationUrl, applicationType, new Boolean(singleSignon)}, returnValue);
    }
    
    /**
     * Returns a String, the id recorded by prepareCreateSiteWideLinkedApp.
     */
    public String createSiteWideLinkedApp(String sessionId, String title, String applicationUrl, String applicationType, boolean singleSignon) throws RemoteException {
        // Session, title, URL, type, boxed flag, in the order the prepare method uses.
        Object result = simulateCall("createSiteWideLinkedApp", new Object[]{sessionId, title, applicationUrl, applicationType, new Boolean(singleSignon)});
        // Recorded exceptions surface here, for example to simulate invalid app data.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }  
        // Null becomes StubNotFoundException naming createSiteWideLinkedApp.
        if (result == null) {
            throw new StubNotFoundException("createSiteWideLinkedApp");
        }
        // The recorded value must be a String.
        return (String)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#createProjectLinkedApp(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public void prepareCreateProjectLinkedApp(String sessionId, String projectId, String title, String applicationUrl, String iconKey, String iconFileName, String iconMimeType, boolean singleSignon, Object returnValue) {
        // Eight elements; singleSignon is boxed last, after the three icon strings.
        addSimulatedResult("createProjectLinkedApp", new Object[] {sessionId, projectId, title, applicationUrl, iconKey, iconFileName, iconMimeType, new Boolean(singleSignon)}, returnValue);
    }
    
    /**
     * Replays the String recorded by prepareCreateProjectLinkedApp.
     */
    public String createProjectLinkedApp(String sessionId, String projectId, String title, String applicationUrl, String iconKey, String iconFileName, String iconMimeType, boolean singleSignon) throws RemoteException {
        // The array follows the parameter order, with the flag boxed at the end.
        Object result = simulateCall("createProjectLinkedApp", new Object[]{sessionId, projectId, title, applicationUrl, iconKey, iconFileName, iconMimeType, new Boolean(singleSignon)});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming createProjectLinkedApp.
        if (result == null) {
            throw new StubNotFoundException("createProjectLinkedApp");
        }
        // The recorded value must be a String.
        return (String)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#createLinkedApp(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean, java.lang.String)
     */
    public void prepareCreateLinkedApp(String sessionId, String projectId, String title, String applicationUrl, String iconKey, String iconFileName, String iconMimeType, boolean singleSignon, String applicationType, Object returnValue) {
        // Nine elements; unlike createProjectLinkedApp, applicationType follows the boxed flag.
        addSimulatedResult("createLinkedApp", new Object[] {sessionId, projectId, title, applicationUrl, iconKey, iconFileName, iconMimeType, new Boolean(singleSignon), applicationType}, returnValue);
    }
    
    /**
     * Replays the String recorded by prepareCreateLinkedApp.
     */
    public String createLinkedApp(String sessionId, String projectId, String title, String applicationUrl, String iconKey, String iconFileName, String iconMimeType, boolean singleSignon, String applicationType) throws RemoteException {
        // The boxed flag sits eighth and applicationType ninth, as in the prepare method.
        Object result = simulateCall("createLinkedApp", new Object[]{sessionId, projectId, title, applicationUrl, iconKey, iconFileName, iconMimeType, new Boolean(singleSignon), applicationType});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }  
        // Null becomes StubNotFoundException naming createLinkedApp.
        if (result == null) {
            throw new StubNotFoundException("createLinkedApp");
        }
        // The recorded value must be a String.
        return (String)result;
    }
    
    /**
     * The only argument is the boxed flag, so at most two distinct argument arrays exist: one for
     * true and one for false.
     */
    public void prepareShouldEnableSSO(boolean singleSignon, Object returnValue){
        addSimulatedResult("shouldEnableSSO", new Object[] {new Boolean(singleSignon)}, returnValue);
    }
    
    /**
     * Replays the Boolean recorded for the given flag.
     */
    public boolean shouldEnableSSO(boolean singleSignon) throws RemoteException{
        // Wraps the flag exactly as the prepare method does.
        Object result = simulateCall("shouldEnableSSO", new Object[] {new Boolean(singleSignon)});        
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("shouldEnableSSO");
        }
        // The recorded value must be a Boolean.
        return ((Boolean)result).booleanValue();
    }


    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getLinkedApplicationData(java.lang.String, java.lang.String)
     */
    public void prepareGetLinkedApplicationData(String sessionId, String linkedAppId, Object returnValue) {
        // Records the linked application data for one id.
        addSimulatedResult("getLinkedApplicationData", new Object[] {sessionId, linkedAppId}, returnValue);
    }
    
    /**
     * Replays the LinkedApplicationSoapDO recorded for this session and id.
     */
    public LinkedApplicationSoapDO getLinkedApplicationData(String sessionId, String linkedAppId) throws RemoteException {
        // Session then linked app id.
        Object result = simulateCall("getLinkedApplicationData", new Object[]{sessionId, linkedAppId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming getLinkedApplicationData.
        if (result == null) {
            throw new StubNotFoundException("getLinkedApplicationData");
        }   
        // The recorded value must be a LinkedApplicationSoapDO.
        return (LinkedApplicationSoapDO)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getProjectIdForLinkedApp(java.lang.String)
     */
    public void prepareGetProjectIdForLinkedApp(String projectId, Object returnValue) {
        // The single argument goes into the array as is; the returned String is whatever the test
        // records.
        addSimulatedResult("getProjectIdForLinkedApp", new Object[] {projectId}, returnValue);
    }
    
    /**
     * Replays the String recorded by prepareGetProjectIdForLinkedApp.
     */
    public String getProjectIdForLinkedApp(String projectId) throws RemoteException {
        // A one-element array holding the argument.
        Object result = simulateCall("getProjectIdForLinkedApp", new Object[] {projectId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }  
        // Null becomes StubNotFoundException naming getProjectIdForLinkedApp.
        if (result == null) {
            throw new StubNotFoundException("getProjectIdForLinkedApp");
        }
        // The recorded value must be a String.
        return (String)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#setLinkedApplicationData(java.lang.String, com.galroto.ce.soap60.webservices.cemain.LinkedApplicationSoapDO, java.lang.String, java.lang.String, java.lang.String)
     */
    public void prepareSetLinkedApplicationData(String sessionId, LinkedApplicationSoapDO linkedApplicationSoapDO, String iconKey, String iconFileName, String iconMimeType) {
        // A successful update is recorded as the "void" marker for these five arguments.
        String returnValue = "void";
        addSimulatedResult("setLinkedApplicationData", new Object[] {sessionId, linkedApplicationSoapDO, iconKey, iconFileName, iconMimeType}, returnValue);
    }

    /**
     * Records an exception for the same five arguments.
     */
    public void prepareSetLinkedApplicationData(String sessionId, LinkedApplicationSoapDO linkedApplicationSoapDO, String iconKey, String iconFileName, String iconMimeType, Exception exception) {
        addSimulatedResult("setLinkedApplicationData", new Object[] {sessionId, linkedApplicationSoapDO, iconKey, iconFileName, iconMimeType}, exception);
    }

    /**
     * Replays the outcome recorded by one of the two prepareSetLinkedApplicationData overloads.
     */
    public void setLinkedApplicationData(String sessionId, LinkedApplicationSoapDO linkedApplicationSoapDO, String iconKey, String iconFileName, String iconMimeType) throws RemoteException {
        // Session, data object, then the three icon strings.
        Object result = simulateCall("setLinkedApplicationData", new Object[]{sessionId, linkedApplicationSoapDO, iconKey, iconFileName, iconMimeType});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }  
        // Null becomes StubNotFoundException naming setLinkedApplicationData.
        if (result == null) {
            throw new StubNotFoundException("setLinkedApplicationData");
        }
        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setLinkedApplicationData");
        }
        return;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#updateLinkedAppData(com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationDO, com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationDO)
     */
    public void prepareUpdateLinkedAppData(LinkedApplicationDO currentData, LinkedApplicationDO newData){
        // No session id: the array holds the current and new LinkedApplicationDO, in that order.
        String returnValue = "void";
        addSimulatedResult("updateLinkedAppData", new Object[] {currentData, newData}, returnValue);
    }
    
    /**
     * Records an exception for the same pair.
     */
    public void prepareUpdateLinkedAppData(LinkedApplicationDO currentData, LinkedApplicationDO newData, Exception exception){
        addSimulatedResult("updateLinkedAppData", new Object[] {currentData, newData}, exception);
    }
    
    /**
     * Replays the outcome recorded for this pair of data objects.
     */
    public void updateLinkedAppData(LinkedApplicationDO currentData, LinkedApplicationDO newData) throws RemoteException{
        // Current data first, new data second; swapping them gives a different array.
        Object result = simulateCall("updateLinkedAppData", new Object[]{currentData, newData});  
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }  
        // Null becomes StubNotFoundException naming updateLinkedAppData.
        if (result == null) {
            throw new StubNotFoundException("updateLinkedAppData");
        }
        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("updateLinkedAppData");
        }
        return;        
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#updateIconRequired(com.vasoftware.sf.server.types.StoredFileKey, java.lang.String)
     */
    public void prepareUpdateIconRequired(StoredFileKey currentIconKey, String iconKey, Object returnValue){
        // Records the Boolean answer for a StoredFileKey and icon key pair.
        addSimulatedResult("updateIconRequired", new Object[] {currentIconKey, iconKey}, returnValue);
    }
    
    /**
     * Replays the Boolean recorded by prepareUpdateIconRequired.
     */
    public boolean updateIconRequired(StoredFileKey currentIconKey, String iconKey) throws RemoteException{
        // Current key object first, then the icon key string.
        Object result = simulateCall("updateIconRequired", new Object[]{currentIconKey, iconKey});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("updateIconRequired");
        }
        // The recorded value must be a Boolean.
        return ((Boolean)result).booleanValue();
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getIconFile(java.lang.String, java.lang.String, java.lang.String)
     */
    public void prepareGetIconFile(String iconKey, String iconFileName, String iconMimeType, Object returnValue) {
        // Records the StoredFileDO returned for an icon key, file name and MIME type.
        addSimulatedResult("getIconFile", new Object[] {iconKey, iconFileName, iconMimeType}, returnValue);
    }
    
    /**
     * Replays the StoredFileDO recorded by prepareGetIconFile.
     */
    public StoredFileDO getIconFile(String iconKey, String iconFileName, String iconMimeType) throws RemoteException{
        // Three strings in the same order as the prepare method.
        Object result = simulateCall("getIconFile", new Object[] {iconKey, iconFileName, iconMimeType});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming getIconFile.
        if (result == null) {
            throw new StubNotFoundException("getIconFile");
        }
        // The recorded value must be a StoredFileDO.
        return (StoredFileDO)result;
    }
    

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#deleteLinkedApp(java.lang.String, java.lang.String)
     */
    public void prepareDeleteLinkedApp(String sessionId, String linkedAppId) {
        // A successful delete is recorded as the "void" marker.
        String returnValue = "void";
        addSimulatedResult("deleteLinkedApp", new Object[] {sessionId, linkedAppId}, returnValue);
    }

    /**
     * Records an exception for the delete.
     */
    public void prepareDeleteLinkedApp(String sessionId, String linkedAppId, Exception exception) {
        addSimulatedResult("deleteLinkedApp", new Object[] {sessionId, linkedAppId}, exception);
    }

    /**
     * Replays the outcome recorded by one of the two prepareDeleteLinkedApp overloads.
     */
    public void deleteLinkedApp(String sessionId, String linkedAppId) throws RemoteException {
        // Session then linked app id.
        Object result = simulateCall("deleteLinkedApp", new Object[]{sessionId, linkedAppId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }  
        // Null becomes StubNotFoundException naming deleteLinkedApp.
        if (result == null) {
            throw new StubNotFoundException("deleteLinkedApp");
        }
        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteLinkedApp");
        }
        return;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#listSiteWideLinkedApps(java.lang.String)
     */
    public void prepareListSiteWideLinkedApps(String sessionId, Object returnValue) {
        // Records the site-wide linked app list for a session.
        addSimulatedResult("listSiteWideLinkedApps", new Object[] {sessionId}, returnValue);
    }
    
    /**
     * Replays the list recorded by prepareListSiteWideLinkedApps.
     */
    public LinkedApplicationSoapList listSiteWideLinkedApps(String sessionId) throws RemoteException {
        // A one-element session array.
        Object result = simulateCall("listSiteWideLinkedApps", new Object[] {sessionId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }  
        // Null becomes StubNotFoundException naming listSiteWideLinkedApps.
        if (result == null) {
            throw new StubNotFoundException("listSiteWideLinkedApps");
        }
        // The recorded value must be a LinkedApplicationSoapList.
        return (LinkedApplicationSoapList)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#listProjectLinkedApps(java.lang.String, java.lang.String)
     */
    public void prepareListProjectLinkedApps(String sessionId, String projectId, Object returnValue) {
        // Records the linked apps of one project.
        addSimulatedResult("listProjectLinkedApps", new Object[] {sessionId, projectId}, returnValue);
    }
    
    /**
     * Replays the list recorded by prepareListProjectLinkedApps.
     */
    public LinkedApplicationSoapList listProjectLinkedApps(String sessionId, String projectId) throws RemoteException {
        // Session then project id.
        Object result = simulateCall("listProjectLinkedApps", new Object[]{sessionId, projectId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming listProjectLinkedApps.
        if (result == null) {
            throw new StubNotFoundException("listProjectLinkedApps");
        }
        // The recorded value must be a LinkedApplicationSoapList.
        return (LinkedApplicationSoapList)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#listLinkedApps(java.lang.String, java.lang.String)
     */
    public void prepareListLinkedApps(String sessionId, String projectId, Object returnValue) {
        // Same shape as prepareListProjectLinkedApps, under the name listLinkedApps.
        addSimulatedResult("listLinkedApps", new Object[] {sessionId, projectId}, returnValue);
    }
    
    /**
     * Replays the list recorded by prepareListLinkedApps.
     */
    public LinkedApplicationSoapList listLinkedApps(String sessionId, String projectId) throws RemoteException {
        // Session then project id.
        Object result = simulateCall("listLinkedApps", new Object[]{sessionId, projectId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming listLinkedApps.
        if (result == null) {
            throw new StubNotFoundException("listLinkedApps");
        }
        // The recorded value must be a LinkedApplicationSoapList.
        return (LinkedApplicationSoapList)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#getRbacOperation(com.galroto.ce.soap60.webservices.cemain.GalroToSoap.LinkedAppOperation, boolean)
     */
    public void prepareGetRbacOperation(GalroToSoap.LinkedAppOperation operation, boolean isSiteWide, Object returnValue){
        // The LinkedAppOperation value and the boxed isSiteWide flag form the array.
        addSimulatedResult("getRbacOperation", new Object[] {operation, new Boolean(isSiteWide)}, returnValue);
    }
    
    /**
     * Replays the Operation recorded by prepareGetRbacOperation.
     */
    public Operation getRbacOperation(GalroToSoap.LinkedAppOperation operation, boolean isSiteWide) throws RemoteException{
        // Operation value first, boxed flag second.
        Object result = simulateCall("getRbacOperation", new Object[]{operation, new Boolean(isSiteWide)});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming getRbacOperation.
        if (result == null) {
            throw new StubNotFoundException("getRbacOperation");
        }
        // The recorded value must be an Operation.
        return (Operation)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#verifyLinkedAppPermission(java.lang.String, com.galroto.ce.soap60.webservices.cemain.GalroToSoap.LinkedAppOperation)
     */
    public void prepareVerifyLinkedAppPermission(String projectId, GalroToSoap.LinkedAppOperation linkedAppOperation) {
        // A granted permission is recorded as the "void" marker for this project and operation.
        String returnValue = "void";
        addSimulatedResult("verifyLinkedAppPermission", new Object[] {projectId, linkedAppOperation}, returnValue);
    }

    /**
     * Records an exception, which is how a denied permission is simulated.
     */
    public void prepareVerifyLinkedAppPermission(String projectId, GalroToSoap.LinkedAppOperation linkedAppOperation, Exception exception) {
        addSimulatedResult("verifyLinkedAppPermission", new Object[] {projectId, linkedAppOperation}, exception);
    }

    /**
     * Replays the outcome recorded by one of the two prepareVerifyLinkedAppPermission overloads.
     */
    public void verifyLinkedAppPermission(String projectId, GalroToSoap.LinkedAppOperation linkedAppOperation) throws RemoteException {
        // Project id first, operation second.
        Object result = simulateCall("verifyLinkedAppPermission", new Object[]{projectId, linkedAppOperation});
        // A recorded exception reaches the caller here as the denial.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming verifyLinkedAppPermission.
        if (result == null) {
            throw new StubNotFoundException("verifyLinkedAppPermission");
        }
        // Only the "void" marker counts as a granted permission.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("verifyLinkedAppPermission");
        }
        return;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#validateLinkedAppData(java.lang.String, java.lang.String, java.lang.String)
     */
    public void prepareValidateLinkedAppData(String title, String applicationUrl, String applicationType){
        // Valid data is recorded as the "void" marker for this title, URL and type.
        String returnValue = "void";
        addSimulatedResult("validateLinkedAppData", new Object[] {title, applicationUrl, applicationType}, returnValue);
    }
    
    /**
     * Records an exception, which is how invalid data is simulated.
     */
    public void prepareValidateLinkedAppData(String title, String applicationUrl, String applicationType, Exception exception){
        addSimulatedResult("validateLinkedAppData", new Object[] {title, applicationUrl, applicationType}, exception);
    }
    
    /**
     * Replays the outcome recorded by one of the two prepareValidateLinkedAppData overloads.
     */
    public void validateLinkedAppData(String title, String applicationUrl, String applicationType) throws RemoteException{
        // Title, URL, type, with no session id.
        Object result = simulateCall("validateLinkedAppData", new Object[]{title, applicationUrl, applicationType});    
        // A recorded exception reaches the caller here as the validation failure.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }  
        // Null becomes StubNotFoundException naming validateLinkedAppData.
        if (result == null) {
            throw new StubNotFoundException("validateLinkedAppData");
        }
        // Only the "void" marker counts as valid data.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateLinkedAppData");
        }
        return;           
    }




    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#isSoapRedirectPostOnlyMode(java.lang.String)
     */
    public void prepareIsSoapRedirectPostOnlyMode(String sessionId, Object returnValue) {
        // Records the Boolean answer for a session.
        addSimulatedResult("isSoapRedirectPostOnlyMode", new Object[] {sessionId}, returnValue);        
    }
    
    /**
     * Replays the Boolean recorded by prepareIsSoapRedirectPostOnlyMode.
     */
    public boolean isSoapRedirectPostOnlyMode(String sessionId) throws RemoteException {
        // A one-element session array.
        Object result = simulateCall("isSoapRedirectPostOnlyMode", new Object[] {sessionId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("isSoapRedirectPostOnlyMode");
        }
        // The recorded value must be a Boolean.
        return ((Boolean)result).booleanValue();
    }

    
    /**
     * Records the token String returned for a session.
     */
    public void prepareGetOneTimeToken(String sessionId, Object returnValue) {
        addSimulatedResult("getOneTimeToken", new Object[] {sessionId}, returnValue);        
    }
    
    /**
     * Replays the String recorded by prepareGetOneTimeToken.
     */
    public String getOneTimeToken(String sessionId) throws RemoteException {
        // A one-element session array.
        Object result = simulateCall("getOneTimeToken", new Object[] {sessionId});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming getOneTimeToken.
        if (result == null) {
            throw new StubNotFoundException("getOneTimeToken");
        }
        // The recorded value must be a String.
        return (String)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#hasGeneralPermission(com.vasoftware.sf.common.access.rbac.Operation)
     */
    public void prepareHasGeneralPermission(Operation operation, Object returnValue){
        // Uses the same name, hasGeneralPermission, as the five-argument form, but the array holds
        // only the Operation.
        addSimulatedResult("hasGeneralPermission", new Object[] {operation}, returnValue);
    }

    /**
     * Replays the Boolean recorded by this one-argument prepareHasGeneralPermission.
     */
    public boolean hasGeneralPermission(Operation operation) throws RemoteException{
        // One element, the Operation; the five-argument overload builds five elements under the
        // same name.
        Object result = simulateCall("hasGeneralPermission", new Object[]{operation});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException("hasGeneralPermission"), the same message the
        // five-argument overload uses.
        if (result == null) {
            throw new StubNotFoundException("hasGeneralPermission");
        }
        // The recorded value must be a Boolean.
        return ((Boolean)result).booleanValue();
    }

    /**
     * No session id: the array holds the UserDO and then the UserSoapDO.
     */
    public void prepareSetPartialOrFullUserData(UserDO userData,
            UserSoapDO userSoapDO) {
        String returnValue = "void";
        addSimulatedResult("setPartialOrFullUserData", new Object[] {userData, userSoapDO}, returnValue);
    }
    
    /**
     * Records an exception for the same pair.
     */
    public void prepareSetPartialOrFullUserData(UserDO userData,
            UserSoapDO userSoapDO, Exception exception) {
        addSimulatedResult("setPartialOrFullUserData", new Object[] {userData, userSoapDO}, exception);
    }

    /**
     * Replays the outcome recorded by one of the two prepareSetPartialOrFullUserData overloads.
     */
    public void setPartialOrFullUserData(UserDO userData,
            UserSoapDO userSoapDO) throws RemoteException {
        // UserDO first, UserSoapDO second, as in the prepare methods.
        Object result = simulateCall("setPartialOrFullUserData", new Object[] {userData, userSoapDO});

        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }

        // Null becomes StubNotFoundException naming setPartialOrFullUserData.
        if (result == null) {
            throw new StubNotFoundException("setPartialOrFullUserData");
        }

        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setPartialOrFullUserData");
        }

        return;
    }


    /**
     * Same shape as prepareSetPartialOrFullUserData, but takes a User2SoapDO and uses the name
     * setPartialOrFullUserData2.
     */
    public void prepareSetPartialOrFullUserData2(UserDO userData, User2SoapDO userSoapDO) {
        String returnValue = "void";
        addSimulatedResult("setPartialOrFullUserData2", new Object[] {userData, userSoapDO}, returnValue);
    }
    
    /**
     * Records an exception for the same pair.
     */
    public void prepareSetPartialOrFullUserData2(UserDO userData, User2SoapDO userSoapDO, Exception exception) {
        addSimulatedResult("setPartialOrFullUserData2", new Object[] {userData, userSoapDO}, exception);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.cemain.IGalroToSoap#setPartialOrFullUserData2(com.vasoftware.sf.server.services.user.UserDO, com.galroto.ce.soap60.webservices.cemain.User2SoapDO)
     */
    public void setPartialOrFullUserData2(UserDO userData, User2SoapDO userSoapDO) throws RemoteException {
        // UserDO first, User2SoapDO second.
        Object result = simulateCall("setPartialOrFullUserData2", new Object[] {userData, userSoapDO});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null becomes StubNotFoundException naming setPartialOrFullUserData2.
        if (result == null) {
            throw new StubNotFoundException("setPartialOrFullUserData2");
        }
        // Only the "void" marker counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setPartialOrFullUserData2");
        }
        return;
    }

    /**
     * Records the Boolean answer for the viewed user.
     */
    public void prepareCanGiveFullUserDetails(UserDO viewedUserDO,
            Object returnValue) {
        addSimulatedResult("canGiveFullUserDetails", new Object[] {viewedUserDO},
                returnValue);
    }
    
    /**
     * Replays the Boolean recorded by prepareCanGiveFullUserDetails.
     */
    public boolean canGiveFullUserDetails(UserDO viewedUserDO) throws RemoteException {
        // A one-element array holding the viewed UserDO.
        Object result = simulateCall("canGiveFullUserDetails", new Object[] {viewedUserDO});
        // Recorded exceptions surface here.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        // Null is rejected before unboxing.
        if (result == null) {
            throw new StubNotFoundException("canGiveFullUserDetails");
        }
        // The recorded value must be a Boolean; Boolean.FALSE gives false.
        return ((Boolean)result).booleanValue();
    }
}
