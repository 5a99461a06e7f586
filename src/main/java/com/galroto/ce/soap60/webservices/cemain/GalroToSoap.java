/*
 * Exposes user, group, project, project-group, association, linked-application and session
 * operations as SOAP calls. Most public methods share one path: validate the string arguments,
 * check the session with checkAndSaveSessionId, test RBAC permissions, call a backend service with
 * the caller's session key, and marshal the returned data object into its SOAP type. Service
 * exceptions are translated into SOAP fault types, and unexpected system exceptions are logged and
 * wrapped in SystemFault. The login methods build a WebServiceSession, attach a user session key
 * and user data, and register it with the WebServiceSessionManager singleton. The returned id is
 * what later calls pass as sessionId, so getSessionKey, getSession and getUserName only work after
 * checkAndSaveSessionId has saved it.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.ChangeParentNotAllowedFault;
import com.galroto.ce.soap60.fault.ChildProjectsFoundFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IllegalGroupMemberAddFault;
import com.galroto.ce.soap60.fault.IllegalUserModificationFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidPasswordFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LastSuperUserFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.ParentRoleUsedInChildProjectsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.ProjectAlreadyLockedFault;
import com.galroto.ce.soap60.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.UserLimitExceededFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
import com.galroto.ctf.common.exceptions.InvalidOrganizationNameException;
import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.common.exceptions.InvalidUserEmailException;
import com.galroto.ctf.common.exceptions.InvalidUserFullNameException;
import com.galroto.ctf.common.exceptions.InvalidUserHostEmailException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.LastSuperUserException;
import com.galroto.ctf.common.exceptions.MessagingException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.UserLimitExceededException;
import com.galroto.ctf.common.exceptions.UserLoginException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.testsupport.service.TestSupportService;
import com.galroto.ctf.user.service.UserService;
import com.vasoftware.sf.common.BadParameterException;
import com.vasoftware.sf.common.ChangeParentNotAllowedException;
import com.vasoftware.sf.common.ChildProjectsFoundException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.InvalidParentProjectException;
import com.vasoftware.sf.common.InvalidParentProjectIdException;
import com.vasoftware.sf.common.InvalidProjectGroupMemberException;
import com.vasoftware.sf.common.InvalidProjectIdException;
import com.vasoftware.sf.common.ParentProjectPermissionDeniedException;
import com.vasoftware.sf.common.ParentRoleUsedInChildProjectsException;
import com.vasoftware.sf.common.SelfParentException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.common.user.UserStatus;
import com.vasoftware.sf.common.util.LicenseType;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.CannotEditProjectAccessException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.application.ApplicationTemplatingException;
import com.vasoftware.sf.server.services.application.NoSuchApplicationException;
import com.vasoftware.sf.server.services.application.NoSuchObjectTypeException;
import com.vasoftware.sf.server.services.application.NoSuchOperationException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.auditing.AuditChangeStatus;
import com.vasoftware.sf.server.services.auditing.AuditHistoryList;
import com.vasoftware.sf.server.services.auditing.AuditHistoryListFilter;
import com.vasoftware.sf.server.services.authentication.InvalidSessionKeyException;
import com.vasoftware.sf.server.services.authentication.InvalidTokenException;
import com.vasoftware.sf.server.services.authentication.PasswordExpiredException;
import com.vasoftware.sf.server.services.authentication.UserEulaLoginException;
import com.vasoftware.sf.server.services.authentication.UserLoginLockedException;
import com.vasoftware.sf.server.services.authentication.ValidCredentialsNoDBException;
import com.vasoftware.sf.server.services.authentication.ValidCredentialsUnknownUserException;
import com.vasoftware.sf.server.services.comment.CommentList;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.core.DetailedProjectList;
import com.vasoftware.sf.server.services.core.InvalidPathException;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectListFilter;
import com.vasoftware.sf.server.services.core.ProjectMemberList;
import com.vasoftware.sf.server.services.core.ProjectStatus;
import com.vasoftware.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.vasoftware.sf.server.services.core.VersionInformationList;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.IlLegalGroupMemberAddException;
import com.vasoftware.sf.server.services.group.InvalidGroupnameException;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationList;
import com.vasoftware.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipList;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.types.AnonymousUserSessionKey;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GlobalPlugComponentKey;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.GroupType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.IntegratedAppObjectKey;
import com.vasoftware.sf.server.types.IntegrationType;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.LinkedApplicationKey;
import com.vasoftware.sf.server.types.MonitoringSubscriptionType;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectGroupType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.StoredFileKey;
import com.vasoftware.sf.server.types.SystemUserSessionKey;
import com.vasoftware.sf.server.types.TaskMgrApplication;
import com.vasoftware.sf.server.types.TaskType;
import com.vasoftware.sf.server.types.TrackerApplication;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GalroToSoap
        extends WebService
        implements IGalroToSoap {

    /**
     * Shared by every method: unexpected service failures are logged at error level, and failed
     * logins and query problems at info level.
     */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);
    
    // legal application types
    private static final String SAME_APP_TYPE = "same";
    /**
     * With the "same" constant above, these are the only application types validateLinkedAppData
     * accepts; a null type is also accepted and means no type was given.
     */
    private static final String NEW_APP_TYPE = "new";
    private static final String IFRAME_APP_TYPE = "iframe";   

    /**
     * Reads the server version from the configuration service and strips one matching pair of
     * surrounding quotes. For example, a stored value of "6.5" wrapped in double quotes comes back
     * as 6.5, while a value with a quote at only one end comes back unchanged.
     */
    public String getVersion(String sessionId)
            throws InvalidSessionFault {
        // The session must be checked first because the configuration lookup below uses the saved
        // caller's session key.
        checkAndSaveSessionId(sessionId);
        String rawVersion =
                getConfigurationService().getConfiguration(new UserSessionKey[]{getSessionKey()}).getVersion();
        // A missing version is passed through as null rather than treated as an unquoted string.
        if (rawVersion == null) {
            return null;
        }
        else if (rawVersion.startsWith("\"") && rawVersion.endsWith("\"")) {
            // substring(1, length - 1) drops exactly the first and last characters, which the test
            // above has just proven to be the same quote mark.
            return rawVersion.substring(1, rawVersion.length() - 1);
        }
        else if (rawVersion.startsWith("'") && rawVersion.endsWith("'")) {
            return rawVersion.substring(1, rawVersion.length() - 1);
        }
        else {
            return rawVersion;
        }
    }

    /**
     * A fixed API version that needs no session, unlike getVersion, which reports the configured
     * server version.
     */
    public String getApiVersion() {
        return "6.5.0.0";
    }

    /**
     * The session check is the whole operation, and it is also what throws InvalidSessionFault for
     * an id that does not resolve.
     */
    public void keepAlive(String sessionId)
            throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // IGalroToSoap Implementation
    /////////////////////////////////////////////////////////////////////////////////////

    public String loginAnonymous(String anonSharedSecret)
            throws LoginFault, SystemFault {

        // Anonymous login is gated by a configured shared secret, and the caller's value must
        // equal it exactly. When no secret is configured the call is refused, except in a sandbox
        // environment whose test-support service reports the mode checked below.
        String sharedSecret = SfConfiguration
                .getConfiguration()
                .getSoapSharedSecret();

        // An unset secret disables anonymous login unless the sandbox exception below applies.
        if (StringUtil.isEmpty(sharedSecret)) {
            boolean canUseEmpty = false;
            // Both conditions are required: the sandbox environment and the test-support mode
            // reported for the anonymous key.
            if (ServiceUtil.isSandboxEnvironment()) {
                TestSupportService testSupport = ServiceUtil
                        .getTestSupportService();
                if (testSupport
                        .isDistortScmRequestKeysMode(new UserSessionKey[] {
                                AnonymousUserSessionKey.KEY
                        })) {
                    canUseEmpty = true;
                    smLogger
                            .warn("loginAnonymous(...): allowing empty shared secret for test mode");
                    // Gives sharedSecret a non-null value so the comparison below can run.
                    sharedSecret = "";
                }
            }

            if (!canUseEmpty) {
                smLogger
                        .warn("loginAnonymous(...): shared secret not set, disabled");
                throw new LoginFault("Disabled");
            }
        }

        // String.equals returns false for a null argument, so a caller that sends no secret is
        // rejected as an invalid login.
        if (!sharedSecret.equals(anonSharedSecret)) {
            smLogger.error("loginAnonymous(...): invalid login");
            throw new LoginFault("Invalid Login");
        }

        smLogger.info("loginAnonymous(...)");

        try {

            // No backend authentication happens here: the session is bound to the fixed anonymous
            // key and carries the data of the built-in nobody user.
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = new WebServiceSession(true);
            session.setSessionKey(AnonymousUserSessionKey.KEY);
            UserService userService = ServiceUtil.getUserService();
            session.setUserData(userService.getNobodyUserData(new UserSessionKey[]{AnonymousUserSessionKey.KEY}));
            // The session has to be registered before its id is returned, so that later calls can
            // resolve the id through the manager.
            sessionManager.addSession(session);
            setUserNameToResponse("nobody");
            return session.getSessionId();

        }
        catch (InvalidSessionFault e) {
            // A session failure while building the anonymous session is reported to the caller as
            // a login failure, not as a session fault.
            throw new LoginFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }

    }

    /**
     * The public entry point always enforces password expiry by passing false for
     * ignorePasswordExpiry.
     */
    public String login(String userName, String password)
            throws LoginFault, SystemFault {
        return login(userName, password, false);
    }

    /**
     * Authenticates through the authentication service, which turns the new session into a backend
     * user session. The method then registers the session, loads the user's data and records the
     * login time. ignorePasswordExpiry is true only when called from doMandatoryPasswordChange,
     * which has to log in with a password that has expired.
     */
    private String login(String userName, String password, boolean ignorePasswordExpiry)
            throws LoginFault, SystemFault {
        try {

            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            // The session id exists before authentication, so createUserSession receives it and
            // ties the backend user session to it.
            WebServiceSession session = new WebServiceSession(true);
            // morph session into a user session
            UserSessionKey userSessionKey =
                    getAuthenticationService().createUserSession(sessionManager.getSoapServerKey(), session.getSessionId(),
                            userName.toCharArray(), password.toCharArray(), new String[]{"SOAP"}, false, ignorePasswordExpiry, true);
            // The backend key is attached before the session is registered, so a lookup of the id
            // never finds a session without a key.
            session.setSessionKey(userSessionKey);
            sessionManager.addSession(session);
            setUserNameToResponse(userName);
            // The user data is read with the new session's own key, which is why this step follows
            // the registration above.
            UserDO userData = getUserService().getUserData(userName, new UserSessionKey[]{session.getSessionKey()});
            session.setUserData(userData);
            try {
                UserService userService = ServiceUtil.getUserService();
                // Updating the login time is bookkeeping: any Throwable from it, including Errors,
                // is swallowed so it cannot fail a login that has already succeeded. It runs with
                // an empty session key array.
                userService.updateLoginTime(userData.getUsername(), new UserSessionKey[0]);
            } catch (Throwable t) {
                ; // ignore
            }
            return session.getSessionId();

        }
        catch (UserEulaLoginException e) {
            // A EULA-related login failure passes its own message through to the caller.
            throw new LoginFault(e.getMessage());
        }
        catch (UserLoginLockedException e) {
            // A locked account gets a specific message, unlike the generic credential message used
            // below.
            throw new LoginFault("Error logging in. User account has been locked due to invalid Login credentials");
        }
        catch (PasswordExpiredException e) {
            smLogger.info("login(): " + e.toString());
            // A password that an administrator set and that has expired is reported with
            // instructions to change it. doMandatoryPasswordChange is the path that does this.
            throw new LoginFault("Please change your password. Your password was set by an admin and it needs to be changed before you can access the site.");
        }
        catch (UserLoginException e) {
            smLogger.info("login(): " + e.toString());
            // The same generic message is used for a wrong password, an invalid user name and the
            // two valid-credential cases below, so a caller cannot tell these cases apart.
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
        catch (InvalidSessionKeyException e) {
            smLogger.info("login(): " + e.toString());
            // An invalid key at this point comes from the server's own SOAP key or session, so it
            // is reported as a system problem and not a login problem.
            throw new SystemFault(e);
        }
        catch (InvalidUsernameException e) {
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
        catch (ValidCredentialsUnknownUserException e) {
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
        catch (ValidCredentialsNoDBException e) {
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
        catch (InvalidSessionFault e) {
            throw new LoginFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            // Runtime exceptions are logged and rethrown unchanged rather than wrapped in a fault.
            throw e;
        }

    }

    /**
     * {@inheritDoc}
     */
    public String loginWithToken(String username, String oneTimeToken) throws LoginFault, SystemFault {
        
        // Follows the same steps as login, but authenticates with a one-time token. The session is
        // created with false instead of true, and the user data is read through getCurrentUserData
        // for the new session key.
        try {

            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = new WebServiceSession(false);
            UserSessionKey userSessionKey =
                    getAuthenticationService().createUserSessionWithToken(
                            sessionManager.getSoapServerKey(), session.getSessionId(), username, oneTimeToken, new String[]{"SOAP"});
            session.setSessionKey(userSessionKey);
            sessionManager.addSession(session);
            // The caller-supplied name is echoed to the response as soon as the session is
            // registered.
            setUserNameToResponse(username);
            UserDO userData =
                    getAuthenticationService().getCurrentUserData(new UserSessionKey[]{session.getSessionKey()});            
            session.setUserData(userData);
            try {
                UserService userService = ServiceUtil.getUserService();
                // Unlike login, this uses the caller-supplied username, not the name in the loaded
                // user record.
                userService.updateLoginTime(username, new UserSessionKey[0]);
            } catch (Throwable t) {
                ; // ignore
            }
            return session.getSessionId();

        }
        catch (UserLoginException e) {
            // Token, credential and unknown-user failures all map to the same generic LoginFault
            // message.
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
        catch (InvalidSessionKeyException e) {
            // A failure of the server's session key is reported as a system fault, as in login.
            throw new SystemFault(e);
        }
        catch (InvalidTokenException e) {
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
        catch (InvalidSessionFault e) {
            throw new LoginFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (ValidCredentialsUnknownUserException e) {
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
    
    }
    
    /**
     * Ends a session only when it belongs to the named user. The local session is ended first, and
     * then the backend user session is deleted with the manager's SOAP server key.
     */
    public void logoff(String userName, String sessionId)
            throws InvalidSessionFault, SystemFault {
        try {

            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = sessionManager.getSession(sessionId, true);
            // The session must belong to the given user
            UserDO userData = session.getUserData();
            // The user name is written to the response before the ownership check, so even a
            // rejected call carries it.
            setUserNameToResponse(userName);
            // A session without user data passes this check whatever name is given. For example,
            // logging off user a with a session that belongs to user b fails with
            // InvalidSessionFault, not a permission fault.
            if (userData != null && !userData.getUsername().equals(userName)) {
                throw new InvalidSessionFault(sessionId);
            }
            session.endSession();
            // The backend session key is read from the local session after endSession, so
            // endSession must leave the stored key readable.
            getAuthenticationService().deleteUserSession(sessionManager.getSoapServerKey(), session.getSessionKey());

        }
        catch (InvalidSessionKeyException e) {
            smLogger.error("Unexpected Invalid Sesssion Key Exception", e);
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String doMandatoryPasswordChange(String userName,
                                            String oldPassword,
                                            String newPassword)
            throws LoginFault, InvalidOperationFault, SystemFault,
            InvalidSessionFault, InvalidPasswordFault, PermissionDeniedFault,
            IllegalArgumentFault {
        // login ignoring password expiry
        String sessionId = this.login(userName, oldPassword, true);
        // The id returned by the expiry-ignoring login has to be saved as the current session
        // before getSession and getSessionKey are used below.
        checkAndSaveSessionId(sessionId);
        // only allowed before the first password change
        if (getSession().getUserData().getLastPasswordChange() != null) {
            throw new InvalidOperationFault(
                "You have already changed your password. Operation denied.");
        }
        try {
            // The new password is set under the session that the login above just created.
            getAuthenticationService().setPassword(userName,
                newPassword.toCharArray(), new UserSessionKey[]{getSessionKey()});
            // the session created by the login above is returned to the caller
            return sessionId;
        }
        catch (InvalidUsernameException e) {
            // An invalid user name is unexpected here because the login with the same name has
            // just succeeded, so it is treated as a system fault.
            smLogger.error("Unexpected Exception", e);
            throw new SystemFault(e);
        }
        catch (InvalidPasswordException e) {
            // The message lists the current rules, which getPasswordRequirements builds from the
            // configuration.
            throw new InvalidPasswordFault(
                "The password is not valid. Please choose a password that satisfies all the following requirements: \n" +
                getPasswordRequirements());
        }
    }

    /**
     * Checks the caller's right to change the target's password and then sets it. Success returns
     * true and every failure is thrown as a fault, so the method never returns false.
     */
    public boolean changePassword(String sessionId,
                                  String userName,
                                  String newPassword)
            throws SystemFault, InvalidSessionFault, InvalidPasswordFault, PermissionDeniedFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);
        try {
            // The permission check must come before setPassword, which runs under the caller's
            // session key.
            checkPermissionsToChangePassword(userName);
            getAuthenticationService().setPassword(userName, newPassword.toCharArray(),
                new UserSessionKey[]{getSessionKey()});
        }
        catch (InvalidUsernameException e) {
            // An unknown target user name is reported as an argument error.
            throw new IllegalArgumentFault("Please verify the user name.");
        }
        catch (InvalidPasswordException e) {
            throw new InvalidPasswordFault("The password is not valid. Please choose a password that satisfies all the following requirements: \n" +
                getPasswordRequirements());
        }
        return true;
    }

    /**
     * The change is allowed when the caller targets their own account or is a superuser. It is
     * also allowed when the caller holds the user-admin permission at the root project and the
     * target is not a superuser. Two fixed reserved account names are refused even for allowed
     * callers, because that test comes after the permission decision.
     */
    private void checkPermissionsToChangePassword(final String userName)
        throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault {
        UserService userService = ServiceUtil.getUserService();
        boolean setPasswordAllowed = false;
        // The own-account test uses String.equals, so the comparison is case-sensitive.
        if (getUserName().equals(userName) || this.isSuperUser()) {
            setPasswordAllowed = true;
        }
        else {
            AccessControlService accessControlService = ServiceUtil.getAccessControlService();
            try {
                // Checking at the root project path makes this a site-wide user-administration
                // permission.
                boolean hasPermissionToAdministerUsers = accessControlService.hasGeneralPermission(
                    getUserName(), ProjectPath.ROOT_PROJECT_PATH, UserType.CATEGORY_ADMIN.ADMIN,
                    new UserSessionKey[]{getSessionKey()});
                // The target is loaded only when the caller has the admin permission, because of
                // short-circuit evaluation. An unknown target name then throws
                // InvalidUsernameException.
                if (hasPermissionToAdministerUsers &&
                    !userService.getUserData(userName, new UserSessionKey[]{getSessionKey()}).getIsSuperUser()) {
                    // user administrators may not change a superuser's password
                    setPasswordAllowed = true;
                }
            }
            catch (InvalidUsernameException e) {
                throw new IllegalArgumentFault("Please verify the user name.");
            }
        }
        // Reaching this point without permission means none of the three allowed cases applied.
        if (!setPasswordAllowed) {
            throw new PermissionDeniedFault("User " + getUserName() +
                " does not have permissions to set password for user " + userName);
        }
        else if ("scmviewer".equals(userName) || "scmadmin".equals(userName)) {
            // Reached only when permission was granted, so nobody can change these two account
            // names through this call.
            throw new PermissionDeniedFault("Not allowed to change password for " + userName);
        }
    }

    /**
     * Lists the groups that hold an operation on a folder of a normal project, with the caller
     * needing view permission on the project. When no folder id is given, the root folder of the
     * operation's application is used.
     */
    public UserGroupSoapList listGroupsWithGeneralPermission(String sessionId,
                                                             String projectId,
                                                             String operationString,
                                                             String folderId,
                                                             boolean includeInherited)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);
        // Project groups share the project id space, but here they are rejected as if they did not
        // exist.
        if (isProjectGroup(projectId)) {
            throw new NoSuchObjectFault(projectId);
        }
        // Permission is checked before the operation is parsed, so a caller without view access
        // gets PermissionDeniedFault even for a malformed operation string.
        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        try {
            // The operation is resolved first because the default folder depends on the
            // application of its object type.
            Operation operation = getOperation(operationString, folderId, getSessionKey());
            ObjectKey objectKey;
            // For example, with no folderId and an operation from the tracker application, the
            // tracker's root folder in this project is resolved to its key.
            if (folderId == null) {
                // Since folder id is optional, we instead use the root folder for that type
                String rootFolderName = ServiceUtil.getApplicationRegistryService().
                    getApplicationRootFolderName(operation.getObjectType().getApplicationName(),
                    new UserSessionKey[]{getSessionKey()});
                FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
                objectKey = getCoreService().getObjectKey(appRootFolderPath, new UserSessionKey[]{getSessionKey()});
            }
            else {
                objectKey = getCoreService().getObjectKey(folderId, new UserSessionKey[]{getSessionKey()});
            }
            // The folder path is built from the project path plus the folder key's guid, whether
            // the folder was given or defaulted.
            FolderPath folderPath = new FolderPath(projectPath, objectKey.getGuid());
            GroupList groupList = getAccessControlService().listGroupsWithGeneralPermission(operation,
                folderPath, includeInherited, new UserSessionKey[]{getSessionKey()});
            // The marshaler returns a generic type that is cast to the SOAP list class this
            // operation declares.
            return (UserGroupSoapList)UserGroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
        }
        catch (NoSuchObjectTypeException e) {
            // Lookup failures of the operation string's object type, operation or application are
            // reported as argument errors rather than system faults.
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchOperationException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchApplicationException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Answers whether the named user may perform the operation on an object, which defaults to the
     * root folder of the operation's application. If the caller cannot view the project the answer
     * is false rather than a fault. An object whose type differs from the operation's object type
     * is an argument error.
     */
    public boolean hasPermission(String sessionId,
                                 String username,
                                 String projectId,
                                 String operationString,
                                 String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            try {
                // This view check applies to the caller, not to the username being asked about.
                checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                // False intentionally, not throw by design
                return false;
            }
            Operation operation = getOperation(operationString, objectId, getSessionKey());
            ObjectKey objectKey;
            if (objectId == null) {
                // Since objectId is optional, we instead use the root folder for that type
                String rootFolderName = ServiceUtil.getApplicationRegistryService().
                    getApplicationRootFolderName(operation.getObjectType().getApplicationName(),
                    new UserSessionKey[]{getSessionKey()});
                FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
                objectKey = getCoreService().getObjectKey(appRootFolderPath, new UserSessionKey[]{getSessionKey()});
            }
            else {
                objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            }
            // For example, a tracker operation asked about a document's id fails here instead of
            // returning false.
            if (!objectKey.getObjectType().equals(operation.getObjectType())) {
                throw new IllegalArgumentFault("Operation object type does not match type of objectId");
            }
            // The access control service receives the named user, the project path, the operation
            // and the resolved object key.
            return getAccessControlService().hasPermission(username, projectPath, operation, objectKey,
                new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchApplicationException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            // An unknown username is reported as a missing object.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Asks hasPermission about the caller. The session is checked here only to learn the caller's
     * name, and hasPermission checks it again.
     */
    public boolean hasPermission2(String sessionId, String projectId, String operationString,
                                  String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        return hasPermission(sessionId, getUserName(), projectId, operationString, objectId);
    }

    /**
     * Lists projects through the core service with a null filter. fetchHierarchyPath is passed
     * through unchanged.
     */
    public ProjectSoapList getProjectList(String sessionId, boolean fetchHierarchyPath)
            throws InvalidSessionFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectList projectList = getCoreService().getProjectList(null, fetchHierarchyPath, new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapList)ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // A query syntax error is unexpected with a null filter, so it is reported as a system
            // fault after an info log.
            smLogger.info("getProjectList(): " + e.toString());
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Lists the projects of a given user as seen by the caller. In hosted mode only the caller's
     * own list may be read. A permission denial from the core service yields an empty list instead
     * of a fault.
     */
    public ProjectSoapList getProjectListForUser(String sessionId, String username, boolean fetchHierarchyPath, boolean includeGroupMembership)
            throws InvalidSessionFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The name from the loaded record, not the raw argument, is what gets compared with
            // the caller and passed on.
            UserDO userDO = getUserService().getUserData(username, new UserSessionKey[]{getSessionKey()});
            String userName = userDO.getUsername();
            String currentUserName = getUserName();
            boolean isViewingSelf = currentUserName.equals(userName);
            ConfigurationDO configuration = getConfigurationService().getConfiguration(new UserSessionKey[]{getSessionKey()});
            // For example, in hosted mode a caller asking for another user's projects gets
            // SystemFault, not PermissionDeniedFault.
            if (configuration.getIsHostedMode() && !isViewingSelf) {
                throw new SystemFault("You can get only your own list of projects in Hosted Mode");
            }
            // Both the caller's name and the target's name are passed, with a null filter, so the
            // core service decides what the caller may see.
            ProjectList projectList = getCoreService().getProjectListForUser(currentUserName, userName, fetchHierarchyPath, null, includeGroupMembership, new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapList)ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
        catch (InvalidUsernameException e) {
            // An unknown username is reported as a system fault here, while most other calls map
            // it to NoSuchObjectFault.
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            ProjectSoapList projectSoapList =  new ProjectSoapList();
            // An empty row array rather than null rows, so clients always receive a list they can
            // iterate.
            ProjectSoapRow projectSoapRows[] = {};
            projectSoapList.setDataRows(projectSoapRows);
            return projectSoapList;
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Lists subprojects of a normal project. Permission is left to the core service, whose RBAC
     * denial becomes PermissionDeniedFault.
     */
    public ProjectSoapList getSubprojectList(final String sessionId,
                                             final String projectId,
                                             final boolean fetchHierarchyPath)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // assertNormalProject rejects project group ids before the core call.
            assertNormalProject(projectId);
            ProjectList projectList = getCoreService().getSubprojectList(
                new ProjectKey(projectId), fetchHierarchyPath, new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a project when the caller holds the site-wide create-project permission. After that
     * it enables the pluggable component through enableOrchestrateComponent, whose failures are
     * only logged, so the project stays created even if that step fails.
     */
    public ProjectSoapDO createProject(final String sessionId,
                                       final String name,
                                       final String title,
                                       final String description)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The permission is tested at site level because no project exists yet to test
            // against.
            if (!hasSiteWidePermission(ProjectType.CATEGORY_CREATE.CREATE_PROJECT)) {
                throw new PermissionDeniedFault(
                    "You must be a site administrator (or) Project Create permisions" +
                    "to create a project.");
            }
            ProjectDO projectDO =
                    getCoreService().createProject(name, title, description, new UserSessionKey[]{getSessionKey()});
            // This must follow createProject because it needs the new project's key.
            enableOrchestrateComponent(projectDO);
            return (ProjectSoapDO)ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (BadParameterException e) {
            // Both parameter and name validation failures from the core service become argument
            // errors.
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidNameException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * A helper method to enable Orchestrate Component for the given project data.
     * 
     * Any exception raised while enabling the component is logged and not propagated.
     * 
     * @param projectDO
     * @throws InvalidSessionFault
     */
    private void enableOrchestrateComponent(ProjectDO projectDO)
            throws InvalidSessionFault {
        // The component is enabled under the caller's session key. A caller who may create
        // projects but may not enable components gets a logged error and a created project.
        try {
            ServiceUtil.getPluggableService().enablePluggableComponent(projectDO.key(), "Orchestrate",
                        new UserSessionKey[] { getSessionKey() });
        } catch (RBACPermissionDeniedException e) {
            smLogger.error(e.getMessage(), e);
        } catch (IntegratedAppDisabledException e) {
            smLogger.error(e.getMessage(), e);
        } catch (NoSuchObjectException e) {
            smLogger.error(e.getMessage(), e);
        } catch (SfSystemException e) {
            smLogger.error(e.getMessage(), e);
        }
    }

    /**
     * Creates or replaces a template from an existing project, for superusers only. Arguments are
     * validated before the session is checked, so an argument error comes back even with a bad
     * session. Most backend failures, including hierarchy-related ones, are reported as
     * SystemFault.
     */
    public ProjectSoapDO createOrReplaceProjectTemplate(final String sessionId,
                                                        final String projectId,
                                                        final String title,
                                                        final String description,
                                                        final String[] contentChoices,
                                                        final String templateId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        validateString("projectId", projectId);
        validateString("title", title);
        validateString("description", description);
        // The content choice list may be empty but not null, since the backend receives it as is.
        if (contentChoices == null) {
            throw new IllegalArgumentFault("contentChoices must not be null");
        }

        try {
            checkAndSaveSessionId(sessionId);
            // Only superusers may do this; unlike project creation, no site-wide permission is
            // enough.
            if (!this.isSuperUser()) {
                throw new PermissionDeniedFault(
                    "You must be a site administrator to create or replace a template.");
            }
            // The true argument is passed as given to the template service together with the
            // optional templateId.
            ProjectDO projectDO =
                getTemplate().createOrReplaceProjectTemplate(new ProjectKey(projectId),
                                                             title, description,
                                                             contentChoices,
                                                             templateId, true,
                                                             new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (ApplicationTemplatingException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (ParentRoleUsedInChildProjectsException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (ChildProjectsFoundException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a project from a template under the same site-wide permission as createProject, then
     * enables the pluggable component the same way.
     */
    public ProjectSoapDO createProjectFromTemplate(final String sessionId,
                                                   final String templateId,
                                                   final String name,
                                                   final String title, final String description)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            if (!hasSiteWidePermission(ProjectType.CATEGORY_CREATE.CREATE_PROJECT)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or)Project create permissions" +
                                " to create a project");
            }
            // The templateId is used as a project key, since templates are stored as projects.
            ProjectDO projectDO = getTemplate()
                    .createProjectFromTemplate(new ProjectKey(templateId), name, title,
                                 description, new UserSessionKey[]{getSessionKey()});
            enableOrchestrateComponent(projectDO);
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (ApplicationTemplatingException e) {
            // A templating failure is reported as a system fault without being logged.
            throw new SystemFault(e);
        }
        catch (InvalidNameException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Lists templates whose status is ACTIVE.
     */
    public ProjectSoapList listTemplates(final String sessionId)
            throws InvalidSessionFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // The status filter excludes templates with any other status.
            Filter filter = StringFilter.newEqualsFilter(ProjectListFilter.STATUS,
                ProjectStatus.ACTIVE.getValue());

            ProjectList templateList =
                getTemplate().listTemplates(filter, new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapList)
                   ProjectSoapListMarshaler.getInstance().rmiToSoap(templateList);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Runs a search query restricted to the project object type. The query is validated before the
     * session check.
     */
    public ProjectSoapList findProjects(String sessionId,
                                        String queryString)
            throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);
            // The cast relies on findSomething returning a ProjectList when asked for the project
            // type. The five true flags are passed to the search service as given.
            ProjectList projectList = (ProjectList)getSearch().findSomething(queryString,
                ProjectType.getType(), null, true, true, true, true, true,
                new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapList)ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        }
        catch (SearchException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // Only a syntax error in the query is reported as its own fault; every other search
            // failure becomes SystemFault.
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Locks a normal project and returns its refreshed data. The steps run in this order: group
     * rejection, already-locked test, admin permission check, save, reload. So the already-locked
     * fault fires for any caller, even one without admin rights.
     */
    public ProjectSoapDO lockProject(String sessionId,
                                     String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, ProjectAlreadyLockedFault {
        try {
            checkAndSaveSessionId(sessionId);
            // the following if should come first in order to get the correct exception
            if (isProjectGroup(projectId)) {
                throw new NoSuchObjectFault(projectId);
            }
            // The current data is read first; its version is what setProjectData checks against.
            ProjectDO projectData = getCoreService().getProjectData(new ProjectKey(projectId), new UserSessionKey[]{getSessionKey()});
            if (projectData.getLocked()) {
                throw new ProjectAlreadyLockedFault("Project already locked");
            }
            // Admin permission is required only to change the lock, not to learn that the project
            // is already locked.
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);
            projectData.setLocked(true);
            // If the project changed since it was read, setProjectData throws
            // VersionMismatchException, which is reported as SystemFault.
            getCoreService().setProjectData(projectData, new UserSessionKey[]{getSessionKey()});
            // Re-read with the two true flags, the same form getProjectData returns, so the
            // response reflects the saved lock.
            projectData = getCoreService().getProjectData(
                new ProjectKey(projectId), true, true, new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapDO)ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
        catch (VersionMismatchException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Unlocks a project when the caller is an admin, with the permission checked while ignoring
     * the license, and the license is also valid. It then makes sure the pluggable component is
     * enabled before returning fresh project data.
     */
    public ProjectSoapDO unLockProject(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            if (isProjectGroup(projectId)) {
                throw new NoSuchObjectFault(projectId);
            }
            ProjectDO projectData = getCoreService().getProjectData(new ProjectKey(projectId), new UserSessionKey[]{getSessionKey()});
            // Both conditions must hold, so an admin without a valid license is still denied.
            if (!getAccessControlService().hasGeneralPermissionIgnoringLicense(projectData.getPath(),
                  ProjectType.CATEGORY_ADMIN.ADMIN, new UserSessionKey[]{getSessionKey()}) ||
                    !getAccessControlService().isLicenseValid(new UserSessionKey[]{getSessionKey()})) {
                throw new PermissionDeniedFault("Only Admins can unlock project");
            }
            projectData.setLocked(false);
            getCoreService().setProjectData(projectData, new UserSessionKey[]{getSessionKey()});
            // The link lookup only serves as an existence test, and its result is discarded.
            try{
            	ServiceUtil.getPluggableService().getLinkIdByPlugName(projectData.getId().getGuid(), 
            			"Orchestrate", new UserSessionKey[]{getSessionKey()});
            }catch(NoSuchObjectException ne){
            	// A missing link means the component is not enabled, so it is enabled now;
            	// failures are logged, not thrown.
            	enableOrchestrateComponent(projectData);
            }
            projectData = getCoreService().getProjectData(
                new ProjectKey(projectId), true, true, new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapDO)ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);

        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
        catch (VersionMismatchException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Returns a normal project's data to a caller with view permission. Project groups and
     * projects whose status is not ACTIVE are both reported as NoSuchObjectFault.
     */
    public ProjectSoapDO getProjectData(String sessionId,
                                        String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            ProjectDO projectData = getCoreService().getProjectData(
                new ProjectKey(projectId), true, true, new UserSessionKey[]{getSessionKey()});
            // Calling equals on the constant's value avoids a null receiver when the status is
            // null, which counts as not active.
            if (!ProjectStatus.ACTIVE.getValue().equals(projectData.getStatus())) {
                smLogger.error("Project/template status is not active");
                throw new NoSuchObjectFault(projectId);
            }
            return (ProjectSoapDO)ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Returns the members of a normal project to a caller with view permission. The false flag is
     * passed to getProjectMembers as given.
     */
    public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            assertNormalProject(projectId);
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
            ProjectMemberList memberList = getCoreService().getProjectMembers(
                new ProjectKey(projectId), false, new UserSessionKey[]{getSessionKey()});
            return (ProjectMemberSoapList)
                    ProjectMemberSoapListMarshaler.getInstance().rmiToSoap(memberList);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Lists the project's admins for a caller with view permission, adds login info, and then lets
     * setPartialOrFullUserData clear fields the caller may not see. Project group ids are not
     * rejected here.
     */
    public UserSoapList listProjectAdmins(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            // Can't use listProjectAdmins, because that will also include superusers.
            UserList adminList = getAccessControlService().listUsersWithGeneralPermissionNoDefaultAccess(ProjectType.CATEGORY_ADMIN.ADMIN,
                projectPath.getRootFolderPath(), new UserSessionKey[]{getSessionKey()});
            // addUserLoginInfo returns an enriched list that replaces the original.
            adminList = getUserService().addUserLoginInfo(adminList, new UserSessionKey[]{getSessionKey()});
            UserSoapList soapList = (UserSoapList)UserSoapListMarshaler.getInstance().rmiToSoap(adminList);
            setPartialOrFullUserData(soapList);
            return soapList;
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the user groups of a project or project group. A project group needs group-admin
     * permission; a normal project needs either info-view or admin permission.
     */
    public UserGroupSoapList getUserGroupListForProject(String sessionId, String projectOrProjectGroupId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
            if (projectPath.isProjectGroup()) {
                checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                // Either permission is enough; the fault is thrown only when both are missing.
                if (
                    !(getAccessControlService().hasGeneralPermission(projectPath, ProjectType.CATEGORY_INFO.VIEW,
                    new UserSessionKey[]{getSessionKey()}) ||
                    getAccessControlService().hasGeneralPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN,
                    new UserSessionKey[]{getSessionKey()}))) {
                    throw new PermissionDeniedFault("User does not have permissions to perform the operation");
                }
            }

            GroupList groupList = getCoreService().getProjectGroups(
                new ProjectKey(projectOrProjectGroupId), new UserSessionKey[]{getSessionKey()});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectOrProjectGroupId);
        }
    }

    /**
     * Adds a user to a normal project when the caller has the manage-membership permission there.
     */
    public void addProjectMember(String sessionId, String projectId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP);
            getCoreService().addProjectMember(
                new ProjectKey(projectId), userName, new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Adds a user to a project group. This uses the same core call as addProjectMember, with the
     * group id as the project key, and requires group-admin permission.
     */
    public void addProjectGroupMember(String sessionId, String projectGroupId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            assertProjectGroup(projectGroupId);
            // Project groups are checked with checkGeneralPermission rather than checkPermission,
            // as in every group operation in this class.
            checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            getCoreService().addProjectMember(
                new ProjectKey(projectGroupId), userName, new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Removes a user from a normal project when the caller has the manage-membership permission.
     * Removing the only project admin is refused with RemoveOnlyProjectAdminFault.
     */
    public void removeProjectMember(String sessionId,
                                    String projectId,
                                    String userName)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, RemoveOnlyProjectAdminFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP);
            getCoreService().removeProjectMember(new ProjectKey(projectId), userName, new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RemoveOnlyProjectAdminException e) {
            throw new RemoveOnlyProjectAdminFault(e);
        }
    }

    /**
     * Creates a user group when the caller has the site-wide group-create permission. The name and
     * description are validated before the session check.
     */
    public UserGroupSoapDO createUserGroup(String sessionId, String fullName, String description)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault {
        validateString("fullName", fullName);
        validateString("description", description);
        try {
            checkAndSaveSessionId(sessionId);
            if (!hasSiteWidePermission(GroupType.CATEGORY_CREATE.CREATE)) {
                throw new PermissionDeniedFault(
                    "Super-users or users with User Group create permission only can create new user groups.");
            }
            GroupDO groupDO =
                    ServiceUtil.getGroupService().createGroup(fullName, description, new UserSessionKey[]{getSessionKey()});
            return (UserGroupSoapDO) UserGroupSoapDOMarshaler.getInstance().rmiToSoap(groupDO);
        }
        catch (InvalidGroupnameException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (NameAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the group service is logged as a warning and turned
            // into an argument fault.
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns a user group's data to a caller with the site-wide group-view permission. An unknown
     * id is reported with the given groupId.
     */
    public UserGroupSoapDO getUserGroupData(String sessionId,
                                            String groupId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW)) {
                throw new PermissionDeniedFault(
                    "Only Super-user or users with User Group View permission can view user group data.");
            }
            GroupDO groupData = ServiceUtil.getGroupService().getGroupData(new GroupKey(groupId), new UserSessionKey[]{getSessionKey()});
            return (UserGroupSoapDO)UserGroupSoapDOMarshaler.getInstance().rmiToSoap(groupData);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(groupId);
        }
    }

    /**
     * Saves changed user-group data for a caller with the site-wide group-edit permission. The
     * full name is validated with its surrounding whitespace removed.
     */
    public void setUserGroupData(String sessionId, UserGroupSoapDO groupData)
            throws InvalidSessionFault, NoSuchObjectFault, VersionMismatchFault, PermissionDeniedFault,
                   ObjectAlreadyExistsFault, IllegalArgumentFault, SystemFault {
        validateString("fullName", groupData.getFullName().trim());
        try {
            checkAndSaveSessionId(sessionId);
            // The submitted name is what is tested, ignoring case, so renaming any group to All
            // Users is also refused.
            if (groupData.getFullName().equalsIgnoreCase("All Users")) {
                throw new SystemFault("System created user group cannot be modified.");
            }
            if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.EDIT)) {
                throw new PermissionDeniedFault("Only Super-users can modify user group data.");
            }
            // The SOAP object is converted into a whole data object, and setGroupData stores that.
            GroupDO groupRmiData =
                    (GroupDO)UserGroupSoapDOMarshaler.getInstance().soapToRmi(groupData);
            ServiceUtil.getGroupService().setGroupData(groupRmiData, new UserSessionKey[]{getSessionKey()});
        }
        catch (InvalidGroupnameException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (NameAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
    }

    /**
     * Deletes a user group for a caller with the site-wide group-delete permission. The service
     * can refuse some groups with IllegalUserModificationException.
     */
    public void deleteUserGroup(String sessionId, String groupId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalUserModificationFault {
        try {
            checkAndSaveSessionId(sessionId);
            if (!hasSiteWidePermission(GroupType.CATEGORY_DELETE.DELETE)) {
                throw new PermissionDeniedFault(
                    "Only system administrators or users with User Group delete permissions are allowed to perform this operation");
            }
            ServiceUtil.getGroupService().deleteGroup(new GroupKey(groupId), new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (IllegalUserModificationException e) {
            throw new IllegalUserModificationFault(e);
        }
    }

    /**
     * Lists all user groups with a null filter. The permission test sits outside the try block, so
     * its fault reaches the caller directly.
     */
    public UserGroupSoapList getUserGroupList(String sessionId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.LIST)) {
            throw new PermissionDeniedFault(
                "Only Super-users or users with user group view-list permission can list user groups");
        }
        try {
            GroupList groupList = ServiceUtil.getGroupService().listGroups(null, new UserSessionKey[]{getSessionKey()});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
        }
        catch (SearchQuerySyntaxException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the groups of a user. The caller's own groups need no permission.
     */
    public UserGroupSoapList getUserGroupListForUser(String sessionId, String username)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        // Either users-view or usergroups - view is required to list the groups of
        // an user except for current user.
        boolean canAccess = (getUserName().equals(username)) ||
                             (hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW) ||
                              hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW));
        if (!canAccess) {
            throw new PermissionDeniedFault(
                "Only users with Users-View or UserGroups - View permission can list user groups for another user.");
        }
        try {
            // The service decides what an unknown username means; InvalidUsernameException becomes
            // SystemFault.
            GroupList groupList = ServiceUtil.getGroupService().getUserGroups(username, new UserSessionKey[]{getSessionKey()});
            return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the active members of a user group with login info added. Unlike the user lists above,
     * no restricted fields are cleared here.
     */
    public UserSoapList getUserGroupMembers(String sessionId, String groupId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        if (!hasSiteWidePermission(GroupType.CATEGORY_VIEW.VIEW)) {
            throw new PermissionDeniedFault(
                "User does not have permission for retrieving user group members.");
        }
        try {
            UserList userList = ServiceUtil.getGroupService().getActiveGroupMembers(new GroupKey(groupId),
                new UserSessionKey[]{getSessionKey()});
            userList = getUserService().addUserLoginInfo(userList, new UserSessionKey[]{getSessionKey()});
            return (UserSoapList)UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            smLogger.error("Permission denied", e);
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Adds a user to a user group when the caller has the site-wide add-user permission. A member
     * that the group service rejects is reported with IllegalGroupMemberAddFault.
     */
    public void addUserGroupMember(String sessionId,
                                   String userGroupId,
                                   String userName)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault, IllegalGroupMemberAddFault {
        checkAndSaveSessionId(sessionId);
        if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.ADD_USER)) {
            throw new PermissionDeniedFault(
                "User does not have permissions for adding members to user groups.");
        }
        try {
            ServiceUtil.getGroupService().addGroupMember(new GroupKey(userGroupId), userName, new UserSessionKey[]{getSessionKey()});
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            smLogger.error("Permission denied Exception", e);
            throw new PermissionDeniedFault(e);
        }
        catch (InvalidUsernameException e) {
            // An unknown user name is reported as a missing object, like an unknown group.
            smLogger.error("Invalid user name", e);
            throw new NoSuchObjectFault(e);
        }
        catch(IlLegalGroupMemberAddException e){
            smLogger.error("Illegal user group member add", e);
            throw new IllegalGroupMemberAddFault(e);
        }    
    }

    /**
     * Removes a user from a user group when the caller has the site-wide remove-user permission.
     */
    public void removeUserGroupMember(String sessionId,
                                      String userGroupId,
                                      String userName)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        if (!hasSiteWidePermission(GroupType.CATEGORY_EDIT.REMOVE_USER)) {
            throw new PermissionDeniedFault(
                "User does not have permissions for removing members from user groups.");
        }
        try {
            ServiceUtil.getGroupService().removeGroupMember(new GroupKey(userGroupId), userName, new UserSessionKey[]{getSessionKey()});
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            smLogger.error("Invalid user name", e);
            throw new NoSuchObjectFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            smLogger.error("Permission denied Exception", e);
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Checks the arguments, the create permission and then the external-authentication rules. The
     * license type is parsed first, so an unknown type fails before the session is checked.
     */
    public UserSoapDO createUser(String sessionId, String userName, String email, String fullName,
                                 String organization, String locale, String timeZone, String licenseType,
                                 boolean isSuperUser, boolean isRestrictedUser, String password)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault, UserLimitExceededFault, SystemFault {
        // These four strings are required. Organization, time zone and password are optional.
        validateString("userName", userName);
        validateString("fullName", fullName);
        validateString("email", email);
        validateString("locale", locale);

        LicenseType userLicenseType;
        try {
            userLicenseType = LicenseType.getInstance(licenseType);
        }
        catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        }
        try {
            checkAndSaveSessionId(sessionId);
            // A null password stays null, so the backend receives no password array at all.
            char[] passwordCA = null;
            if (password != null) {
                passwordCA = password.toCharArray();
            }
            
            // Creation needs the site-wide user-create permission; the external-authentication
            // rules below come on top of it.
            if (!hasSiteWidePermission(UserType.CATEGORY_CREATE.CREATE)) {
                throw new PermissionDeniedFault(
                        "Only users having Create permission can create new users.");
            }
            ConfigurationDO config =
                    getConfigurationService().getConfiguration(new UserSessionKey[]{getSessionKey()});
            boolean isUsingExternalUserAuthentication =
                    config.getIsUsingExternalUserAuthentication();

            if (isUsingExternalUserAuthentication) {
                // Without a password the user is created only if the configuration allows it;
                // otherwise the password must match the external authentication
                if (passwordCA == null) {
                    if (!config.getIsAllowNoPasswordOnUserCreation()) {
                        throw new PermissionDeniedFault(
                            "Unable to create a user without a password.");
                    }
                }
                else {
                    // The proposed name and password are checked against the external
                    // authentication source under the caller's session.
                    if (!getAuthenticationService().verifyUserPassword(userName.toCharArray(),
                            passwordCA, new UserSessionKey[]{getSessionKey()})) {
                        throw new PermissionDeniedFault(
                                "The username or password does not match the external authentication information.");
                    }
                }
            }
            // The server's default time zone is used when none is given. TimeZone.getTimeZone
            // returns GMT for an unrecognized id, so an unknown zone name does not fail the call.
            TimeZone tz = TimeZone.getDefault();
            if (timeZone != null && timeZone.length() != 0) {
                tz = TimeZone.getTimeZone(timeZone);
            }
            Locale lc = getLocale(locale);
            // New users are created ACTIVE, and getUserDO unwraps the service's result into the
            // data object that is marshaled.
            UserDO userDO = getUserService().createUser(userName, email, fullName,
                                                        organization, lc, tz,
                                                        UserStatus.ACTIVE,
                                                        userLicenseType,
                                                        isSuperUser, isRestrictedUser,
                                                        passwordCA, new UserSessionKey[]{getSessionKey()}).getUserDO();
            return (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userDO);
        }
        catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (NameAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (MessagingException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (IllegalArgumentException e) {
            // IllegalArgumentException, for example from locale handling or the service, is logged
            // and reported as an argument fault.
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (InvalidPasswordException e) {
            // A password that breaks the password rules is reported as an argument error, not as
            // InvalidPasswordFault.
            throw new IllegalArgumentFault(e);
        }
        catch (UserLimitExceededException e) {
            // Exceeding the licensed user count has its own fault.
            throw new UserLimitExceededFault(e);
        }
        catch (InvalidUserEmailException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUserHostEmailException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUserFullNameException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidOrganizationNameException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Returns the viewable data of a user and then clears restricted fields when
     * canGiveFullUserDetails denies the caller full details.
     */
    public UserSoapDO getUserData(String sessionId, String username)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, SystemFault {
        validateString("username", username);
        try {
            checkAndSaveSessionId(sessionId);
            // getViewableUserData applies the service's own visibility rules before the field
            // clearing here.
            UserDO userData = getUserService().getViewableUserData(username, new UserSessionKey[]{getSessionKey()});
            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);
            setPartialOrFullUserData(userData, userSoapDO);
            return userSoapDO;
        }
        catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Same as getUserData but with the User2 SOAP types and their own clearing helper.
     */
    public User2SoapDO getUserData2(String sessionId, String username)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, SystemFault {
        validateString("username", username);
        try {
            checkAndSaveSessionId(sessionId);
            UserDO userData =
                    getUserService().getViewableUserData(username, new UserSessionKey[]{getSessionKey()});
            User2SoapDO user2SoapDO = (User2SoapDO) User2SoapDOMarshaler.getInstance().rmiToSoap(userData);
            setPartialOrFullUserData2(userData, user2SoapDO);
            return user2SoapDO;
        }
        catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Looks a user up by email address and clears restricted fields as getUserData does. An
     * unknown address becomes NoSuchObjectFault.
     */
    public UserSoapDO getUserByEmail(String sessionId, String email)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, SystemFault {
        validateString("email", email);
        try {
            checkAndSaveSessionId(sessionId);
            UserDO userData = getUserService().getUserDataForEmail(email, new UserSessionKey[]{getSessionKey()});
            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);
            setPartialOrFullUserData(userData, userSoapDO);
            return userSoapDO;
        }
        catch (InvalidUserEmailException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Looks a user up by full name and clears restricted fields as getUserData does.
     */
    public UserSoapDO getUserByName(String sessionId, String fullname)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, SystemFault {
        validateString("fullname", fullname);
        try {
            checkAndSaveSessionId(sessionId);
            UserDO userData = getUserService().getUserDataForFullname(fullname, new UserSessionKey[]{getSessionKey()});
            UserSoapDO userSoapDO = (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);
            setPartialOrFullUserData(userData, userSoapDO);
            return userSoapDO;
        }
        catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns the caller's own record, so no fields are cleared.
     */
    public UserSoapDO getCurrentUserData(String sessionId) throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        UserDO userDO =
                getAuthenticationService().getCurrentUserData(new UserSessionKey[]{getSessionKey()});
        return (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userDO);
    }

    /**
     * Merges the submitted fields onto the stored record rather than replacing it. The caller
     * needs the site-wide user-edit permission. Required strings and the locale are checked first,
     * and their argument faults are reported as SystemFault.
     */
    public void setUserData2(String sessionId, User2SoapDO userData)
            throws InvalidSessionFault, NoSuchObjectFault, VersionMismatchFault, LastSuperUserFault,
                   IllegalUserModificationFault, PermissionDeniedFault, SystemFault, UserLimitExceededFault {
        checkAndSaveSessionId(sessionId);
        if (!hasSiteWidePermission(UserType.CATEGORY_EDIT.EDIT)) {
            throw new PermissionDeniedFault("You must have edit permission to perform this operation");
        }
        try {
            // These checks run inside the try block, so their IllegalArgumentFault is caught below
            // and rethrown as SystemFault.
            validateStringWithTrim("fullName", userData.getFullName());
            validateStringWithTrim("locale", userData.getLocale());
            validateStringWithTrim("username", userData.getUsername());
            validateStringWithTrim("id", userData.getId());
            // The locale is parsed only to validate it; the result is discarded.
            getLocale(userData.getLocale());
            // The stored record is loaded by the submitted username, although the id is also
            // required to be present.
            UserDO originalDO = getUserService().getUserData(userData.getUsername(), new UserSessionKey[]{getSessionKey()});
            // Only the submitted fields are copied onto the stored record, and the merged record
            // is then saved.
            UserDO userRmiData = (UserDO) User2SoapDOMarshaler.getInstance().updateRmiObjectWithSoapObject(
                    userData, originalDO);
            getUserService().setUserData(userRmiData, new UserSessionKey[]{getSessionKey()});
        }
        catch (LastSuperUserException e) {
            throw new LastSuperUserFault(e);
        }
        catch (IllegalUserModificationException e) {
            throw new IllegalUserModificationFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
        catch (UserLimitExceededException e) {
            throw new UserLimitExceededFault(e);
        }
        catch (InvalidUserEmailException e) {
            throw new SystemFault(e);
        }
        catch (InvalidUserHostEmailException e) {
            throw new SystemFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
        catch (InvalidUserFullNameException e) {
            throw new SystemFault(e);
        }
        catch (InvalidOrganizationNameException e) {
            throw new SystemFault(e);
        }
        catch (IllegalArgumentFault e) {
            throw new SystemFault(e);
        }
    }

    public void setUserData(String sessionId, UserSoapDO userData)
            throws InvalidSessionFault, NoSuchObjectFault, VersionMismatchFault, LastSuperUserFault,
                   IllegalUserModificationFault, PermissionDeniedFault, SystemFault, UserLimitExceededFault {
        // Reject a change to the user data if the email address is with a domain name
        // used by TeamForge
        checkAndSaveSessionId(sessionId);
        // The email rules run before the edit permission check, so an address on a forbidden host
        // is reported even to callers without edit rights.
        validateEmails(userData);
        if (!hasSiteWidePermission(UserType.CATEGORY_EDIT.EDIT)) {
            throw new PermissionDeniedFault("You must have edit permission to perform this operation");
        }
        try {
            // Unlike setUserData2, the SOAP object is converted into a whole record that replaces
            // the stored one.
            UserDO userRmiData = (UserDO)UserSoapDOMarshaler.getInstance().soapToRmi(userData);
            getUserService().setUserData(userRmiData, new UserSessionKey[]{getSessionKey()});
        }
        catch (LastSuperUserException e) {
            throw new LastSuperUserFault(e);
        }
        catch (IllegalUserModificationException e) {
            throw new IllegalUserModificationFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
        catch (UserLimitExceededException e) {
            throw new UserLimitExceededFault(e);
        }
        catch (InvalidUserEmailException e) {
            throw new SystemFault(e);
        }
        catch (InvalidUserHostEmailException e) {
            throw new SystemFault(e);
        }
        catch (InvalidUserFullNameException e) {
            throw new SystemFault(e);
        }
        catch (InvalidOrganizationNameException e) {
            throw new SystemFault(e);
        }
    }

    private void validateEmails(UserSoapDO userData)
        throws InvalidSessionFault, NoSuchObjectFault {
        ConfigurationDO config = getConfigurationService()
            .getConfiguration(new UserSessionKey[] {getSessionKey()});
        String domain = config.getMTAHost();
        String host = config.getApplicationHost();
        // Empty addresses are skipped, and the next address is tested only if the earlier ones
        // passed.
        if (!isStrEmpty(userData.getEmail())
                && (userData.getEmail().endsWith(domain) || userData.getEmail().endsWith(host))) {
            throw new NoSuchObjectFault(
                "Email Address with TeamForge domain name is not allowed: " + userData.getEmail());
        } else if (!isStrEmpty(userData.getAlternateEmail1())
                && (userData.getAlternateEmail1().endsWith(domain) || userData.getAlternateEmail1().endsWith(host))) {
            throw new NoSuchObjectFault(
                "Email Address with TeamForge domain name is not allowed: " + userData.getAlternateEmail1());
        } else if (!isStrEmpty(userData.getAlternateEmail2())
                && (userData.getAlternateEmail2().endsWith(domain) || userData.getAlternateEmail2().endsWith(host))) {
            throw new NoSuchObjectFault(
                "Email Address with TeamForge domain name is not allowed: " + userData.getAlternateEmail2());
        } else if (!isStrEmpty(userData.getAlternateEmail3())
                && (userData.getAlternateEmail3().endsWith(domain) || userData.getAlternateEmail3().endsWith(host))) {
            throw new NoSuchObjectFault(
                "Email Address with TeamForge domain name is not allowed: " + userData.getAlternateEmail3());
        }
    }

    /**
     * Searches users by query, adds login info and clears restricted fields as listProjectAdmins
     * does. The query is validated before the session check.
     */
    public UserSoapList findUsers(String sessionId,
                                  String queryString)
            throws InvalidSessionFault, SearchQuerySyntaxFault, IllegalArgumentFault, SystemFault, NoSuchObjectFault {
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);
            // The four true flags are passed to the search service as given.
            UserList userList = (UserList)getSearch().findSomething(queryString,
                UserType.getType(), null, true, true, true, true, new UserSessionKey[]{getSessionKey()});
            userList = getUserService().addUserLoginInfo(userList, new UserSessionKey[]{getSessionKey()});
            UserSoapList soapList =
                    (UserSoapList)UserSoapListMarshaler.getInstance().rmiToSoap(userList);
            setPartialOrFullUserData(soapList);
            return soapList;
        }
        catch (SearchException e) {
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Lists users. In hosted mode only superusers may do so; otherwise superusers or holders of
     * the site-wide user-list permission may. Superusers get every user and other callers get only
     * non-superusers.
     */
    public UserSoapList getUserList(String sessionId, SoapFilter soapFilter)
            throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault, PermissionDeniedFault {
        boolean hasSiteWidePermission = false;
        checkAndSaveSessionId(sessionId);
        ConfigurationDO configuration = getConfigurationService().getConfiguration(new UserSessionKey[]{getSessionKey()});
        if (configuration.getIsHostedMode() && !this.isSuperUser()) {
            throw new PermissionDeniedFault("Only site administrator is allowed to perform this operation in Hosted Mode");
        }

        if (!this.isSuperUser()) {
            // For superusers this flag stays false, which does not matter because the superuser
            // branch below comes first.
            hasSiteWidePermission = hasSiteWidePermission(UserType.CATEGORY_VIEW.LIST);
            if (!hasSiteWidePermission) {
                throw new PermissionDeniedFault("You must be a site administrator (or)" +
                        " you must have user list view permission to perform this operation");
            }
        }
        try {
            UserList userList = null;
            Filter filter=null;
            // A null SOAP filter leaves the filter null, which the service receives as no filter.
            if(soapFilter != null){
                filter = UserFilterUtil.marshalFilters(soapFilter);                
            }
            if (this.isSuperUser()) {
                userList = getUserService().listUsers(filter, true, new UserSessionKey[]{getSessionKey()});
            }
            else {
                // Always true when reached, since callers without the permission were rejected
                // above, so userList is set before marshaling.
                if (hasSiteWidePermission) {
                    userList = getUserService().listNonSuperUsers(filter, new UserSessionKey[]{getSessionKey()});
                }
            }
            return (UserSoapList)UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (InvalidFilterFault e) {
            // A filter that cannot be converted is logged and reported as a system fault.
            smLogger.error("Invalid Filter Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Same rules and listing as getUserList, marshaled with the User2 list types.
     */
    public User2SoapList getUserList2(String sessionId, SoapFilter soapFilter)
            throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault, PermissionDeniedFault {
        boolean hasSiteWidePermission = false;
        checkAndSaveSessionId(sessionId);
        ConfigurationDO configuration = getConfigurationService().getConfiguration(new UserSessionKey[]{getSessionKey()});
        if (configuration.getIsHostedMode() && !this.isSuperUser()) {
            throw new PermissionDeniedFault("Only site administrator is allowed to perform this operation in Hosted Mode");
        }
        if (!this.isSuperUser()) {
            hasSiteWidePermission = hasSiteWidePermission(UserType.CATEGORY_VIEW.LIST);
            if (!hasSiteWidePermission) {
                throw new PermissionDeniedFault("You must be a site administrator (or)" +
                        " you must have user list view permission to perform this operation");
            }
        }
        try {
            UserList userList = null;
            Filter filter=null;
            if(soapFilter != null){
                filter = UserFilterUtil.marshalFilters(soapFilter);                
            }
            if (this.isSuperUser()) {
                userList = getUserService().listUsers(filter, true, new UserSessionKey[]{getSessionKey()});
            }
            else {
                if (hasSiteWidePermission) {
                    userList = getUserService().listNonSuperUsers(filter, new UserSessionKey[]{getSessionKey()});
                }
            }
            return (User2SoapList)User2SoapListMarshaler.getInstance().rmiToSoap(userList);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (InvalidFilterFault e) {
            smLogger.error("Invalid Filter Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns the access level of a normal project to a caller with admin permission there; the
     * Integer is unboxed on return.
     */
    public int getProjectAccessLevel(String sessionId,
                                     String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        assertNormalProject(projectId);
        ProjectPath projectPath = getProjectPath(projectId);
        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        Integer accessLevel = getAccessControlService().getProjectAccessLevel(
            new ProjectKey(projectId), new UserSessionKey[]{getSessionKey()});
        return accessLevel;
    }

    /**
     * Sets a normal project's access level, as an admin there. Only 1, 3 and 4 are accepted,
     * meaning public, gated community and private; for example, 2 fails with IllegalArgumentFault.
     */
    public void setProjectAccessLevel(String sessionId, String projectId, int accessLevel)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);
        assertNormalProject(projectId);
        ProjectPath projectPath = getProjectPath(projectId);
        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        try {
            if (accessLevel == 1) {
                getAccessControlService().makeProjectPublic(
                    new ProjectKey(projectId), new UserSessionKey[]{getSessionKey()});
            }
            else if (accessLevel == 3) {
                getAccessControlService().makeProjectGatedCommunity(
                    new ProjectKey(projectId), new UserSessionKey[]{getSessionKey()});
            }
            else if (accessLevel == 4) {
                getAccessControlService().makeProjectPrivate(
                    new ProjectKey(projectId), new UserSessionKey[]{getSessionKey()});
            }
            else {
                throw new IllegalArgumentFault("accessLevel", "Invalid access level");
            }
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (CannotEditProjectAccessException e) {
            // The service refuses the change when the configuration forbids it for the caller, and
            // that is reported as an argument error.
            smLogger.error(
                "The project access cannot be changed by a non-super-user, when PROJECT_ACCESS_EDITABLE is false", e);
            throw new IllegalArgumentFault(e);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Object methods
    ////////////////////////////////////////////////////////////////////////////////

    public CommentSoapList getCommentList(String sessionId,
                                          String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // objectId must resolve to an item key, because the key is cast to ItemKey to get its item
        // path. View is checked with the object type's own view.view operation.
        try {
            checkAndSaveSessionId(sessionId);
            ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            ItemPath objectPath = getCoreService().getItemPath((ItemKey) objectKey, new UserSessionKey[]{getSessionKey()});
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"));
            // Comments are listed only after the view permission check has passed.
            CommentList commentList =
                    ServiceUtil.getCommentService().listComments(objectKey, new UserSessionKey[]{getSessionKey()});
            return (CommentSoapList) CommentSoapListMarshaler.getInstance().rmiToSoap(commentList);

        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists an object's attachments after a view check on its path. The false flag is passed to
     * listAttachments as given.
     */
    public AttachmentSoapList listAttachments(String sessionId, String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            Path objectPath = getCoreService().getObjectPath(objectKey, new UserSessionKey[]{getSessionKey()});
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"));
            AttachmentList attchmentList =
                    getAttachment().listAttachments(objectKey, false, new UserSessionKey[]{getSessionKey()});
            return (AttachmentSoapList) AttachmentSoapListMarshaler.getInstance().rmiToSoap(attchmentList);

        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes one attachment of an object when the caller may edit that object. The attachment is
     * read through the object's path, deleted by its id, and then its stored file is removed.
     */
    public void deleteAttachment(String sessionId, String objectId, String attachmentId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            Path objectPath = getCoreService().getObjectPath(objectKey, new UserSessionKey[]{getSessionKey()});
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("edit.edit"));
            // Reading the attachment first supplies both its id and the stored file id needed
            // below.
            AttachmentDO attachmentData = getAttachment().getAttachmentData(objectPath,
                new AttachmentKey(attachmentId), new UserSessionKey[]{getSessionKey()});
            getAttachment().deleteAttachment(attachmentData.getId(), new UserSessionKey[]{getSessionKey()});
            try {
                ServiceUtil.getFileStorageService().deleteFile(attachmentData.getStoredFileId(),
                    new UserSessionKey[]{getSessionKey()});
            }
            catch (NoSuchObjectException e) {
                // The attachment record is already deleted at this point, so a missing stored file
                // does not fail the call.
                ; // Ignore exception, can't delete the file, doesn't matter
            }
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Delegates with null origin and target titles.
     */
    public void createAssociation(String sessionId,
            String originId, String targetId, String description)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        createAssociationWithTitles(sessionId, originId, null, targetId, null, description);
    }
        
    /**
     * Creates an association between two objects. Each side needs edit permission, or else view
     * permission, and at least one side must have edit. A pluggable target needs only view on its
     * owning project and never counts as edit, so with such a target the origin must be editable.
     */
    public void createAssociationWithTitles(String sessionId,
            String originId, String originTitle, String targetId, String targetTitle, 
            String description) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault, IllegalArgumentFault {        
        try {
            checkAndSaveSessionId(sessionId);
            // Both ids are required, and the error message names both for either omission.
            if (StringUtil.isEmpty(originId) || StringUtil.isEmpty(targetId)) {
                throw new IllegalArgumentFault("Both originId and targetID cannot be null");
            }
            ObjectKey originKey = getCoreService().getObjectKey(originId, new UserSessionKey[]{getSessionKey()});
            ObjectKey targetKey = getCoreService().getObjectKey(targetId, new UserSessionKey[]{getSessionKey()});
            // Two ids that resolve to the same key would associate an object with itself.
            if (originKey.equals(targetKey)) {
                throw new IllegalArgumentFault("Cannot associate an object with itself.");             
            }
            boolean hasOriginPermission = false;
            boolean hasTargetPermission = false;
            boolean isPluggableTarget = targetKey instanceof GlobalPlugComponentKey;
         
            // Check permission on origin if exists.
            try {
                // The edit check is tried first; if it passes, the origin counts as editable.
                verifyCTFObjectPermissionForAssociation(originKey, "edit.edit");
                hasOriginPermission = true;
            } catch (PermissionDeniedFault pf) {
                // If view is also missing, this check throws, and the call ends with
                // PermissionDeniedFault.
                verifyCTFObjectPermissionForAssociation(originKey, "view.view");
            }
            // Check permission on target if exists.
            if(isPluggableTarget){
                verifyPluggableObjectPermission((GlobalPlugComponentKey)targetKey);
            }else{
                try {
                    verifyCTFObjectPermissionForAssociation(targetKey, "edit.edit");
                    hasTargetPermission = true;
                } catch (PermissionDeniedFault pf) {
                    verifyCTFObjectPermissionForAssociation(targetKey, "view.view");
                }
            }
            
            // View permission on both objects is not enough; edit permission is needed on at least one.
            if (!hasOriginPermission && !hasTargetPermission) {
                throw new PermissionDeniedFault("Need to have edit permission on at least one of the objects");  
            }
            if(isPluggableTarget){
                IntegratedAppObjectKey objKey = null;
                // The integrated application id is taken from a key built on the target's guid.
                // The null in the origin-title position means originTitle is not passed on.
                objKey = new IntegratedAppObjectKey(targetKey.getGuid());
                ServiceUtil.getRelationshipService().createIntegratedAppRelationshipWithTitles(originKey, 
                           null, targetKey, targetTitle, description,objKey.getIntegratedAppId(), new UserSessionKey[]{getSessionKey()});
            
            } else {
                // Two non-pluggable objects get a generic relationship, which stores no titles.
                ServiceUtil.getRelationshipService().createGenericRelationship(originKey, targetKey, description, new UserSessionKey[]{getSessionKey()});
            }
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidRelationshipException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void changeIAObjectTitle(final String sessionId,
                                    final String pluggableObjectId,
                                    final String pluggableObjectTitle)
        throws InvalidSessionFault,
               PermissionDeniedFault,
               SystemFault,
               NoSuchObjectFault,
               IllegalArgumentFault {
        // identify the pluggable object
        try {
            // Updates the stored title of a pluggable object. Only pluggable objects are accepted,
            // and view permission on their owning project is enough.
            checkAndSaveSessionId(sessionId);
            ObjectKey iafObjectKey =
                getCoreService().getObjectKey(pluggableObjectId,
                                              new UserSessionKey[] {getSessionKey()});
            boolean isPluggableObject = iafObjectKey instanceof GlobalPlugComponentKey;
            if (!isPluggableObject) {
                throw new IllegalArgumentFault(
                    "Title could be updated only for Integrated Application objects");
            }
            verifyPluggableObjectPermission((GlobalPlugComponentKey) iafObjectKey);
            ServiceUtil.getRelationshipService().updateObjectTitleForIARelationship(
                iafObjectKey, pluggableObjectTitle, new UserSessionKey[] {getSessionKey()});
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * Document reviews have no path, so their permission is checked on the reviewed document. Any
     * other key has the named operation looked up on its own type and checked on its object path.
     */
    private void verifyCTFObjectPermissionForAssociation(ObjectKey objectKey,String permission) throws NoSuchObjectException, InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        Operation operationType = null;
        if(objectKey instanceof DocumentReviewKey){ //Document reviews dont have paths. The permissions checked are on
            verifyDocumentReviewObjectPermission((DocumentReviewKey)objectKey,permission); //the corresponding document associated.
        } else {
            operationType = objectKey.getObjectType().findOperationByName(permission); 
            checkPermission(getCoreService().getObjectPath(objectKey, new UserSessionKey[]{getSessionKey()}), operationType);
        }
    }

    
    /**
     * Resolves the project that owns a pluggable object from the link id inside its guid, then
     * requires view permission on that project. For example, a guid of x_123_y splits into three
     * parts and gives link id 123.
     */
    private void verifyPluggableObjectPermission(GlobalPlugComponentKey plugObjectKey) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, NoSuchObjectException{
        //linkId is the Integrated app id field of the pluggable key. String split using delimiter and extract the linkId.
        String[] splitObjectId = (plugObjectKey.getGuid()).split("_");
        if(splitObjectId!=null){ 
            // The link id maps to a project id, which is then turned into a key and a path so the
            // standard project permission check can run.
            String projectId = ServiceUtil.getPluggableService().getProjectIdByLinkId(splitObjectId[1], new UserSessionKey[]{getSessionKey()});
            ObjectKey projectKey = getObjectKey(projectId);
            ProjectPath  projectPath = (ProjectPath)getCoreService().getObjectPath(projectKey, new UserSessionKey[]{getSessionKey()});
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        } else {
            throw new NoSuchObjectFault(plugObjectKey.getGuid()); 
        }
    }
    /**
     * Follows the review to its document version and then to the document. The named operation is
     * looked up on the document's type and checked on the document's path.
     */
    private void verifyDocumentReviewObjectPermission(DocumentReviewKey docDocumentReviewObjectKey, String permission) throws InvalidSessionFault, InvalidPathException, NoSuchObjectException,
    PermissionDeniedFault, SystemFault, NoSuchOperationException{
		//Get Document Review For the corresponding review key.
		DocumentReviewDO revDO = getDocMan().getDocumentReviewData(docDocumentReviewObjectKey, new UserSessionKey[]{getSessionKey()});
		//get the document corresponding to the revision
		DocumentDO docDO = getDocMan().getDocumentData(revDO.getDocumentVersionKey(),new UserSessionKey[]{ getSessionKey()});
		//	get document path and objectype
		checkPermission(docDO.getPath(),docDO.getType().findOperationByName(permission));
    }
    
    /**
     * Deletes an association. It needs edit on the origin and view on the target, which is
     * stricter for the origin than creation, where edit on either side is enough. A generic
     * relationship is deleted even when the target is pluggable.
     */
    public void deleteAssociation(String sessionId,
            String originId, String targetId)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        
        try {
            checkAndSaveSessionId(sessionId);
            if (StringUtil.isEmpty(originId) || StringUtil.isEmpty(targetId)) {
                throw new IllegalArgumentFault("Both originId and targetID cannot be null");
            }
            ObjectKey originKey = getCoreService().getObjectKey(originId, new UserSessionKey[]{getSessionKey()});
            ObjectKey targetKey = getCoreService().getObjectKey(targetId, new UserSessionKey[]{getSessionKey()});
         
            // Check permission on origin.
            verifyCTFObjectPermissionForAssociation(originKey,"edit.edit");
            // Check permission on target if exists.
            if(targetKey instanceof GlobalPlugComponentKey){
            	verifyPluggableObjectPermission((GlobalPlugComponentKey)targetKey);
            } else {
            	verifyCTFObjectPermissionForAssociation(targetKey,"view.view"); 
            }
			ServiceUtil.getRelationshipService().deleteGenericRelationship(originKey, targetKey, new UserSessionKey[]{getSessionKey()});
        } catch (NoSuchRelationshipException e) {
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Deletes a project when the caller holds the site-wide delete-project permission. Both flags
     * are passed through, and hierarchy conflicts get their own faults.
     */
    public void deleteProject(String sessionId, String projectId, boolean noNotification, boolean forceDeleteEvenIfChildFound)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, ParentRoleUsedInChildProjectsFault, ChildProjectsFoundFault {
        try {
            checkAndSaveSessionId(sessionId);
            if (!hasSiteWidePermission(ProjectType.CATEGORY_DELETE.DELETE_PROJECT)) {
                throw new PermissionDeniedFault("You must be a site administrator (or)" +
                        " you must have Project Delete permissions to delete a project.");
            }
            getCoreService().deleteProject(new ProjectKey(projectId), noNotification, forceDeleteEvenIfChildFound, new UserSessionKey[]{getSessionKey()});
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ParentRoleUsedInChildProjectsException e){
            throw new ParentRoleUsedInChildProjectsFault(e);
        } catch (ChildProjectsFoundException e){
            throw new ChildProjectsFoundFault(e);
        }
    }

    /**
     * Lists an object's associations after a view check. Pluggable objects are checked through
     * their owning project.
     */
    public AssociationSoapList getAssociationList(String sessionId, String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            if(objectKey instanceof GlobalPlugComponentKey){
                verifyPluggableObjectPermission((GlobalPlugComponentKey)objectKey);
            } else {
                verifyCTFObjectPermissionForAssociation(objectKey ,"view.view");
            }
            GenericRelationshipList genericRelationshipList =
                ServiceUtil.getRelationshipService().listGenericRelationships(objectKey, new UserSessionKey[]{getSessionKey()});
            return (AssociationSoapList) AssociationSoapListMarshaler.getInstance().rmiToSoap(genericRelationshipList);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the audit history of a task or artifact, merged with its comments by the marshaler.
     * The object's path is resolved before the type test, so an unknown id becomes
     * NoSuchObjectFault before any type error.
     */
    public AuditHistorySoapList getAuditHistoryList(String sessionId,
                                                    String objectId,
                                                    boolean includeDerivedChanges)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, NoSuchObjectFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            Path objectPath = getCoreService().getObjectPath(objectKey, new UserSessionKey[]{getSessionKey()});
            if (!objectKey.getObjectType().equals(TaskType.getType())
                && !objectKey.getObjectType().equals(ArtifactType.getType())) {
                throw new IllegalArgumentFault("objectId", "Object must be a task or an artifact.");
            }
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view.view"));
            // An empty combiner means no filtering, which keeps derived changes in the history.
            FilterAndCombiner filters = new FilterAndCombiner();
            if (!includeDerivedChanges) {
                // Eliminate any derived change items
                filters.add(NumericFilter.newNotEqualFilter(AuditHistoryListFilter.CHANGE_STATUS,
                    AuditChangeStatus.DERIVED.getValue()));
            }
            // The history and the comment list are fetched separately, and the marshaler combines
            // them with the false flag.
            AuditHistoryList auditHistoryList = ServiceUtil.getAuditingService().
                getAuditHistory(objectKey, filters, false, new UserSessionKey[]{getSessionKey()});
            CommentList commentList =
                ServiceUtil.getCommentService().listComments(objectKey, new UserSessionKey[]{getSessionKey()});
            AuditHistorySoapListMarshaler marshaler =
                (AuditHistorySoapListMarshaler) AuditHistorySoapListMarshaler.getInstance();
            return marshaler.rmiToSoap(auditHistoryList, commentList, false);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Returns version information for a folder after a view check. folderId must resolve to a
     * folder key, because the key and path are cast to folder types.
     */
    public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
        	FolderKey fKey = (FolderKey)getCoreService().getObjectKey(folderId,new UserSessionKey[]{getSessionKey()});
        	FolderPath fPath = (FolderPath)getCoreService().getObjectPath(fKey,new UserSessionKey[]{getSessionKey()});
            checkPermission(fPath, fKey.getObjectType().findOperationByName("view.view"));
        	VersionInformationList list = getCoreService().getVersionInformationList(fKey, new UserSessionKey[]{getSessionKey()});
        	return (VersionInformationSoapList) VersionInformationSoapListMarshaler.getInstance().rmiToSoap(list);
        }
        catch (SfSystemException e) {
        	smLogger.error("Unexpected System Exception", e);
        	throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
        	throw new NoSuchObjectFault(e);
        }

    }
    
    /**
     * Reindexes an object, for superusers only. A project or folder has its contents reindexed,
     * and any other key is reindexed alone.
     */
    public void reindexObject(String sessionId, String objectId) 
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        if (!this.isSuperUser()) {
            throw new PermissionDeniedFault("Only system administrators are allowed to perform this operation");
        }
        ObjectKey objectKey = getObjectKey(objectId);
        // The type tests run from the most general container down; anything else is indexed as a
        // single object.
        if (objectKey instanceof ProjectKey) {
            getSearch().indexProjectContents((ProjectKey)objectKey, new UserSessionKey[]{getSessionKey()});
        }
        else if (objectKey instanceof FolderKey) {
            getSearch().indexFolderContents((FolderKey)objectKey, new UserSessionKey[]{getSessionKey()});
        }
        else {
            getSearch().indexObject(objectKey, new UserSessionKey[]{getSessionKey()});
        }
    }

    public String getUserEffectiveMode(String sessionId)
        throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        // Reports the caller's effective mode as the name of the SCM or ALM license type.
        return getAccessControlService().isUserInScmMode(new UserSessionKey[]{getSessionKey()}) ? LicenseType.SCM.toString() :
            LicenseType.ALM.toString();
    }

    public boolean isHostedMode(String sessionId)
        throws  InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        return getConfigurationService().
            getConfiguration(new UserSessionKey[]{getSessionKey()}).getIsHostedMode();
    }

    /**
     * Returns a project's disk usage from file storage. The id must resolve to a project key, and
     * the caller needs view permission.
     */
    public long getProjectDiskUsage(String sessionId, String projectId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);
        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }

        try {
            ProjectPath projectPath = (ProjectPath) getCoreService().getObjectPath(objectKey, new UserSessionKey[]{getSessionKey()});
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            return ServiceUtil.getFileStorageService().getProjectDiskUsage((ProjectKey)objectKey,
                new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
    }

    /**
     * Returns a project's quota under the same id and view rules as getProjectDiskUsage.
     */
    public long getProjectQuota(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);
        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }
        try {
            ProjectPath projectPath = (ProjectPath) getCoreService().getObjectPath(objectKey, new UserSessionKey[]{getSessionKey()});
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            return getCoreService().getProjectQuota((ProjectKey)objectKey, new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Sets a project's quota; the caller needs edit permission on the project.
     */
    public void setProjectQuota(String sessionId, String projectId, long quota)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);

        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }

        try {
            ProjectPath projectPath = (ProjectPath) getCoreService().getObjectPath(objectKey, new UserSessionKey[]{getSessionKey()});
            checkPermission(projectPath, ProjectType.CATEGORY_EDIT.EDIT);
            getCoreService().setProjectQuota((ProjectKey)objectKey, quota, new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Reads one configuration value through reflection, only for the four keys listed below; any
     * other key is refused with SystemFault. It returns the string form of the first non-null
     * value from a public method whose name starts with get and contains the key. For example, the
     * key ProjectAccessEditable matches getProjectAccessEditable. If no such getter yields a
     * value, the result is null.
     */
    public String getConfigurationValue(String sessionId, String keyValue)
        throws InvalidSessionFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ConfigurationDO config = getConfigurationService().
            getConfiguration(new UserSessionKey[]{getSessionKey()});
        Method[] allMethods = config.getClass().getMethods();
        Object objConfigValue = null;
        //Restricting keys which can accessed
        List configList = new ArrayList();
        configList.add("RequireAssociationOnDocumentCreate");
        configList.add("RequireArtifactToBeOpenOnDocumentAssociation");
        configList.add("AllowedAssociationTypeOnDocumentCreate");
        configList.add("ProjectAccessEditable");
        
        // List.contains uses equals, so a key must match one of the four names exactly, including
        // case.
        if(configList.contains(keyValue)){
        	for (int i=0; i < allMethods.length; i++) {
                Method method = allMethods[i];
                String mname = method.getName();
                // The name test is a containment test, so if several getters contain the key, the
                // winner depends on the order from getMethods, which Java does not specify.
                if (mname.contains(keyValue) && mname.startsWith("get")) {
                	try {
						objConfigValue = method.invoke(config);
					} catch (IllegalArgumentException e) {
						throw new SystemFault(e);
					} catch (IllegalAccessException e) {
						throw new SystemFault(e);
					} catch (InvocationTargetException e) {
						throw new SystemFault(e);
					}
					if (objConfigValue != null) {
                        return objConfigValue.toString();
					}
				}
			}
		}
		else {
			throw new SystemFault("Not Implemented for the Configuration key value passed");
		}
		return null;
    }

    /**
     * Looks a project up by path. It checks view permission on the path, resolves the key, and
     * delegates to getProjectData, which checks the session and permission again and rejects
     * inactive projects.
     */
    public ProjectSoapDO getProjectByPath(String sessionId, String projectPath)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projPath = new ProjectPath(projectPath);
        if (projPath.isProjectGroup()) {
            throw new NoSuchObjectFault(projectPath);
        }
        checkPermission(projPath, ProjectType.CATEGORY_VIEW.VIEW);
        ProjectKey projectKey = getCoreService().getProjectKey(projPath, new UserSessionKey[]{getSessionKey()});
        return getProjectData(sessionId, projectKey.getGuid());
    }

    /**
     * Lists users who hold an operation on a folder of a normal project. Unlike
     * listGroupsWithGeneralPermission, the folder path is built directly from folderId without
     * resolving it to a key.
     */
    public UserSoapList listUsersWithGeneralPermission(String sessionId, String projectId, String operationString, String folderId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);
        if (isProjectGroup(projectId)) {
            throw new NoSuchObjectFault(projectId);
        }
        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);

        try {
            Operation operation = getOperation(operationString, folderId, getSessionKey());
            FolderPath folderPath;
            if (folderId == null) {
                // Since folder id is optional, we instead use the root folder for that type
                String rootFolderName = ServiceUtil.getApplicationRegistryService().
                    getApplicationRootFolderName(operation.getObjectType().getApplicationName(),
                    new UserSessionKey[]{getSessionKey()});
                folderPath = new FolderPath(projectPath, rootFolderName);
            }
            else {
                folderPath = new FolderPath(projectPath, folderId);
            }
            UserList userList = getAccessControlService().listUsersWithGeneralPermissionNoDefaultAccess(
                operation, folderPath, new UserSessionKey[]{getSessionKey()});
            userList = getUserService().addUserLoginInfo(userList, new UserSessionKey[]{getSessionKey()});
            UserSoapList soapList =
                    (UserSoapList)UserSoapListMarshaler.getInstance().rmiToSoap(userList);
            // The user records are enriched with login info and then filtered by the caller's
            // right to see full details.
            setPartialOrFullUserData(soapList);
            return soapList;
        }
        catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchApplicationException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Like hasPermission, but asks about the general permission on the folder path. A null
     * username asks about the caller. The project-group test comes before the view check, and a
     * failed view check yields false.
     */
    public boolean hasGeneralPermission(String sessionId,
                                        String username,
                                        String projectId,
                                        String operationString,
                                        String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projectPath = getProjectPath(projectId);

        if (isProjectGroup(projectId)) {
            throw new NoSuchObjectFault(projectId);
        }

        try {
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        }
        catch (PermissionDeniedFault e) {
            // False intentionally, not throw by design
            return false;
        }

        try {
            Operation operation = getOperation(operationString, objectId, getSessionKey());
            ObjectKey objectKey;
            if (objectId == null) {
                // Since objectId is optional, we instead use the root folder for that type
                String rootFolderName = ServiceUtil.getApplicationRegistryService().
                    getApplicationRootFolderName(operation.getObjectType().getApplicationName(),
                    new UserSessionKey[]{getSessionKey()});
                FolderPath appRootFolderPath = new FolderPath(projectPath, rootFolderName);
                objectKey = getCoreService().getObjectKey(appRootFolderPath, new UserSessionKey[]{getSessionKey()});
            }
            else {
                objectKey = getCoreService().getObjectKey(objectId, new UserSessionKey[]{getSessionKey()});
            }
            // The folder path is built from the resolved key's guid, so a default root folder and
            // an explicit id are treated alike.
            FolderPath folderPath = new FolderPath(projectPath, objectKey.getGuid());
            if (username == null) {
                return getAccessControlService().hasGeneralPermission(projectPath, operation,
                    folderPath, new UserSessionKey[]{getSessionKey()});
            }
            else {
                return getAccessControlService().hasGeneralPermission(username, projectPath,
                    operation, folderPath, new UserSessionKey[]{getSessionKey()});
            }
        }
        catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchApplicationException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Asks whether the caller holds an operation at the root project path, which makes it
     * site-wide. No object id is given to getOperation.
     */
    public boolean hasSitewideRolePermission(String sessionId,
                                             String operationString)
            throws InvalidSessionFault, SystemFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);
        try {
            Operation operation = getOperation(operationString, null, getSessionKey());
            return getAccessControlService().hasGeneralPermission(ProjectPath.ROOT_PROJECT_PATH,
                operation, new UserSessionKey[]{getSessionKey()});
        }
        catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Sets or clears a project's parent. Non-superusers need admin permission on the child and,
     * when a non-blank parent is given, on the parent too. Any such denial is rewritten into one
     * message.
     */
    public void setParentProject(String sessionId, String projectId, String parentProjectId)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault, ChangeParentNotAllowedFault, ParentRoleUsedInChildProjectsFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            try {
                requireProjectAdminPermission(projectId);
                // A null or blank parent id skips the parent check, and it is passed to
                // addProjectParent unchanged.
                if (parentProjectId != null &&
                    !""
                    .equals(parentProjectId.trim())) {
                    requireProjectAdminPermission(parentProjectId);
                }
            }
            catch (PermissionDeniedFault e) {
                throw new PermissionDeniedFault("You must be a site admin or project admin for both parent and subproject to perform this operation");
            }
        }
        try {
            // The core service enforces the hierarchy rules, such as self-parenting or a child as
            // parent, and each broken rule has its own mapping below.
            getCoreService().addProjectParent(projectId, parentProjectId, new UserSessionKey[]{getSessionKey()});
        }
        catch (SelfParentException e) {
            smLogger.warn("Illegal Argument: A project cannot be its own parent.", e);
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidParentProjectException e) {
            smLogger.warn("Illegal Argument: A child project cannot be set as a parent project.", e);
            throw new IllegalArgumentFault(e);
        }
        catch (ParentProjectPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (InvalidProjectIdException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidParentProjectIdException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (ChangeParentNotAllowedException e) {
            throw new ChangeParentNotAllowedFault(e);
        }
        catch (ParentRoleUsedInChildProjectsException e){
            throw new ParentRoleUsedInChildProjectsFault(e);
        }
    }

    /**
     * Returns the hierarchy paths of several projects. Every id must be a normal project with view
     * permission before the core service is called, so a single project group id aborts the whole
     * call with SystemFault.
     */
    public SoapNamedValues getProjectHierarchyPaths(String sessionId, 
                                                    String[] projectIds) 
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            for (int i = 0; i < projectIds.length; i++) {
                String projectId = projectIds[i];
                try {
                    assertNormalProject(projectId);
                    checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
                } catch (NoSuchObjectFault e) {
                    smLogger.error("Cannot retrieve Hierarchy path of a Project Group: " + projectId, e);
                    throw new SystemFault(e);
                }
            }
            NamedValues projectsHierarchy = 
                getCoreService().getProjectsHierarchy(Arrays.asList(projectIds), 
                                                      new UserSessionKey[]{getSessionKey()});
            return (SoapNamedValues)
                NamedValuesMarshaler.getInstance().rmiToSoap(projectsHierarchy);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        } 
    }

    /**
     * Returns the server clock in milliseconds since the epoch, after a session check.
     */
    public long getCurrentTime(String sessionId)
        throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        return System.currentTimeMillis();
    }

    /**
     * Reads the caller's monitoringCcSelf preference. A missing preference means false, and
     * Boolean.parseBoolean is true only for the text true in any case.
     */
    public boolean canReceiveOwnUpdates(String sessionId) 
        throws InvalidSessionFault, SystemFault {
        boolean canReceive = false;
        checkAndSaveSessionId(sessionId);
        String username = getSession().getUserData().getUsername();
        String monitoringCcSelfPreference = null;
        try {
            monitoringCcSelfPreference = (String) getCoreService().
                getPreferenceValue(MonitoringSubscriptionType.getType(), username,
                null, "monitoringCcSelf", true, new UserSessionKey[]{getSessionKey()});
        } catch (InvalidUsernameException e) {
            smLogger.error("Invalid Username", e);
            throw new SystemFault(e);
        }
        if (monitoringCcSelfPreference != null) {
            canReceive = Boolean.parseBoolean(monitoringCcSelfPreference);
        }
        return canReceive;
    }

    /**
     * Builds a newline-separated list of the configured password rules. For example, mixed case
     * plus a minimum length of 8 gives two lines. Configuration that sets no rule gives an empty
     * result.
     */
    private String getPasswordRequirements() throws InvalidSessionFault {
            ConfigurationDO configDO = getConfigurationService().
                getConfiguration(new UserSessionKey[]{getSessionKey()});
            String rules = "";
            if (configDO.getPasswordRequiresMixedCase()){
                rules += "- Password must be of mixed case.\n";
            }
            if (configDO.getPasswordRequiresNonAlphaNum()){
                rules += "- Password must have at least one non-alphanumeric character.\n";
            }
            if (configDO.getPasswordRequiresNumber()){
                rules += "- Passwords must have at least one number.\n";
            }
            // The length rule appears only for a positive minimum.
            if (configDO.getMinimumPasswordLength() > 0){
                rules += "- Passwords must be at least " +
                    configDO.getMinimumPasswordLength() + " characters long.\n";
            }
            // The dictionary and history rules appear only when password security is switched on.
            if (configDO.getRequirePasswordSecurity()){
                if (!configDO.getAllowPasswordDictionaryWord()){
                    rules += "- Password cannot be a dictionary word.\n";
                }
                if (configDO.getPasswordHistoryAge() > 0){
                    rules += "- Password can not be the same as previous " +
                        configDO.getPasswordHistoryAge() + " password(s).";
                }
            }
            return rules;
         
    }
    
    // Project group APIs
    public ProjectGroupSoapDO createProjectGroup(final String sessionId,
                                                 final String title,
                                                 final String description)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        // Creates a project group when the caller holds the site-wide group-create permission; no
        // pluggable component is enabled, unlike for projects.
        try {
            checkAndSaveSessionId(sessionId);
            if (!hasSiteWidePermission(ProjectGroupType.CATEGORY_CREATE.CREATE)) {
                throw new PermissionDeniedFault(
                    "You must be a site administrator (or) you must have Project Group Create permissions" +
                    " to create a project group.");
            }
            ProjectDO projectDO = getCoreService().createProjectGroup(title, description,
                new UserSessionKey[]{getSessionKey()});
            return (ProjectGroupSoapDO) ProjectGroupSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (BadParameterException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidNameException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Adds projects to a project group. Every id must have a path under the projects branch and
     * the caller must be admin on each, and after that the caller must be admin of the group. All
     * checks run before any change, so one failing id leaves the group untouched.
     */
    public void addProjectsToProjectGroup(final String sessionId,
                                          final String projectGroupId,
                                          final String[] projectIds)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);
        assertProjectGroup(projectGroupId);
        for (int i = 0; i < projectIds.length; i++) { // General Permission check on projects to be added
            // For example, a project group id fails this prefix test and is reported as an
            // argument error that carries the id.
            if (!getProjectPath(projectIds[i]).getProjectPathString().startsWith(ProjectPath.PROJECTS_BRANCH)) {
                throw new IllegalArgumentFault("projectIds", projectIds[i]);
            }
            checkPermission(getProjectPath(projectIds[i]),
                ProjectType.CATEGORY_ADMIN.ADMIN);
        }
        checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        try {
            getCoreService().addProjectToProjectGroup(projectIds, projectGroupId, new UserSessionKey[]{getSessionKey()});
        }
        catch (InvalidProjectIdException e) { // Invalid projectId
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidProjectGroupMemberException e) { // Cannot add a project group as a project/ a projectGroup containing same project multiple times
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Lists project groups with a null filter for a caller with the site-wide group-list
     * permission.
     */
    public ProjectGroupSoapList listProjectGroups(final String sessionId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            if (!hasSiteWidePermission(ProjectGroupType.CATEGORY_VIEW.LIST)) {
                throw new PermissionDeniedFault(
                    "Only Super-users or users with projectgroup view-list permission " +
                    "can list project groups");
            }
            DetailedProjectList projectGroupList = getCoreService().listProjectGroups(null, new UserSessionKey[]
                {getSessionKey()});
            return (ProjectGroupSoapList) ProjectGroupSoapListMarshaler.getInstance().rmiToSoap(projectGroupList);
        }
        catch (SearchQuerySyntaxException e) {
            smLogger.error("listProjectGroups: " + e.toString());
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Returns a project group's data when the caller has view permission on it. A group whose
     * status is not ACTIVE is reported as missing.
     */
    public ProjectGroupSoapDO getProjectGroupData(String sessionId,
                                                  String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            assertProjectGroup(projectGroupId);
            checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_VIEW.VIEW);
            ProjectDO projectData = getCoreService().getProjectData(new ProjectKey(projectGroupId),
                new UserSessionKey[]{getSessionKey()});
            if (!ProjectStatus.ACTIVE.getValue().equals(projectData.getStatus())) {
                smLogger.error("Project Group status is not active");
                throw new NoSuchObjectFault(projectGroupId);
            }
            return (ProjectGroupSoapDO)ProjectGroupSoapDOMarshaler.getInstance().rmiToSoap(projectData);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectGroupId);
        }
    }

    /**
     * Copies only the title and description onto the stored project group data and saves it. A
     * stale record is reported as VersionMismatchFault.
     */
    public void setProjectGroupData(String sessionId,
                                    ProjectGroupSoapDO projectGroupData)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, VersionMismatchFault {
        checkAndSaveSessionId(sessionId);
        checkGeneralPermission(getProjectPath(projectGroupData.getId()),
                               ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        try {
            ProjectDO projectData = getCoreService().getProjectData(
                    new ProjectKey(projectGroupData.getId()), new UserSessionKey[]{getSessionKey()});
            projectData.setTitle(projectGroupData.getTitle());
            projectData.setDescription(projectGroupData.getDescription());
            getCoreService().setProjectData(projectData, new UserSessionKey[]{getSessionKey()});
        }
        catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Makes users admins of a project group. Every name is resolved before any change, so an
     * unknown name aborts with no admin added. Users who are already admins, or who cause
     * NoSuchObjectException, are skipped.
     */
    public void addProjectGroupAdmins(final String sessionId,
                                      final String projectGroupId,
                                      final String[] usernames)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        ProjectPath projectGroupPath = getProjectPath(projectGroupId);
        if (!projectGroupPath.isProjectGroup()) {
            throw new NoSuchObjectFault("The given project group id is in fact not a Project Group's id.");
        }
        checkGeneralPermission(projectGroupPath,
                               ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        try {
            List newAdminsUserData = null;
            // An empty list is refused only after the permission check, and it is reported as a
            // system fault.
            if (usernames == null || usernames.length <= 0) {
                throw new SystemFault("No usernames provided");
            }
            newAdminsUserData = new ArrayList(usernames.length);
            for (int i = 0; i < usernames.length; i++) {
                UserDO userData = null;
                userData = getUserService()
                        .getUserData(usernames[i], new UserSessionKey[]{getSessionKey()});
                newAdminsUserData.add(userData);
            }
            for (Iterator itUserData = newAdminsUserData.iterator(); itUserData.hasNext();) {
                final UserDO userData = (UserDO) itUserData.next();
                try {
                    getAccessControlService().makeProjectGroupAdmin(
                            userData.getUsername(), projectGroupPath,
                            new UserSessionKey[]{getSessionKey()});
                }
                catch (ObjectAlreadyExistsException e) {
                    continue;
                }
                catch (NoSuchObjectException e) {
                    continue;
                }
            }
        }
        catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Removes admins from a project group. As in addProjectGroupAdmins, every name is resolved
     * first, but removal errors are not skipped, so a failure part way leaves the earlier removals
     * in place.
     */
    public void removeProjectGroupAdmins(final String sessionId, final String projectGroupId, 
                                         final String[] usernames) 
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        assertProjectGroup(projectGroupId);
        checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
        ProjectDO projectGroupData = null;
        try {
            projectGroupData = getCoreService().getProjectData(
                new ProjectKey(projectGroupId), new UserSessionKey[]{getSessionKey()});

            List newAdminsUserData = null;
            if (usernames == null || usernames.length <= 0) {
                throw new SystemFault("usernames should contain atleast one username");
            }
            newAdminsUserData = new ArrayList(usernames.length);
            for (int i = 0; i < usernames.length; i++) {
                UserDO userData = null;
                userData = getUserService()
                        .getUserData(usernames[i], new UserSessionKey[]{getSessionKey()});
                newAdminsUserData.add(userData);
            }
            for (Iterator itUserData = newAdminsUserData.iterator(); itUserData.hasNext();) {
                final UserDO userData = (UserDO) itUserData.next();
                // The path comes from the loaded group data rather than from getProjectPath.
                getAccessControlService().removeProjectGroupAdmin(
                        userData.getUsername(), projectGroupData.getPath(),
                        new UserSessionKey[]{getSessionKey()});
            }
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    /**
     * Lists the member projects of a project group for a caller with view permission on the group,
     * using a null filter.
     */
    public ProjectSoapList getMemberProjectsForProjectGroup(final String sessionId,
            final String projectGroupId) throws
            InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            assertProjectGroup(projectGroupId);
            checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_VIEW.VIEW);
            ProjectList projectList = getCoreService().getMemberProjectsForProjectGroup(
                new ProjectKey(projectGroupId), null, new UserSessionKey[]{getSessionKey()});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
        catch (InvalidProjectIdException e) { // Invalid projectId
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Removes projects from a project group; the caller needs group-admin permission and the core
     * service checks the ids.
     */
    public void removeProjectsFromProjectGroup(final String sessionId,
                                               final String[] projectMemberIds, final String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            assertProjectGroup(projectGroupId);
            checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            getCoreService().removeProjectsFromProjectGroup(projectMemberIds, projectGroupId,
                new UserSessionKey[]{getSessionKey()});
        }
        catch (InvalidProjectIdException e) { // Invalid projectId
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Removes a user from a project group under group-admin permission, with the same fault
     * mapping as removeProjectMember.
     */
    public void removeProjectGroupMember(final String sessionId,
                                         final String projectGroupId,
                                         final String userName)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, RemoveOnlyProjectAdminFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            assertProjectGroup(projectGroupId);
            checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            getCoreService().removeProjectMember(new ProjectKey(projectGroupId),
                userName, new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RemoveOnlyProjectAdminException e) {
            throw new RemoveOnlyProjectAdminFault(e);
        }
    }    

    /**
     * Lists the members of a project group. This needs admin, not view, permission on the group.
     */
    public ProjectGroupMemberSoapList getProjectGroupMemberList(String sessionId, String projectGroupId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            assertProjectGroup(projectGroupId);
            checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
            ProjectMemberList memberList = getCoreService().getProjectMembers(
                new ProjectKey(projectGroupId), false, new UserSessionKey[]{getSessionKey()});
            return (ProjectGroupMemberSoapList)
                    ProjectGroupMemberSoapListMarshaler.getInstance().rmiToSoap(memberList);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectGroupId);
        }
    }

    /**
     * Lists the project groups that contain a project. The admin permission check runs before the
     * normal-project assertion, while getProjectGroupsForProject1 needs only view and passes true.
     */
    public ProjectGroupSoapList getProjectGroupsForProject(final String sessionId,
                                                           final String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);
            assertNormalProject(projectId);
            DetailedProjectList projectGroupList =
                getCoreService().getProjectGroupsForProject(
                    projectId, new UserSessionKey[]{getSessionKey()});
            return (ProjectGroupSoapList) ProjectGroupSoapListMarshaler.getInstance().rmiToSoap(projectGroupList);
        }
        catch (InvalidProjectIdException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Same listing as getProjectGroupsForProject, with view permission, the normal-project check
     * first, and the true flag passed to the core service.
     */
    public ProjectGroupSoapList getProjectGroupsForProject1(final String sessionId,
                                                            final String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            assertNormalProject(projectId);
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
            DetailedProjectList projectGroupList =
                getCoreService().getProjectGroupsForProject(
                    projectId, true, new UserSessionKey[]{getSessionKey()});
            return (ProjectGroupSoapList)
                   ProjectGroupSoapListMarshaler.getInstance().rmiToSoap(projectGroupList);
        }
        catch (InvalidProjectIdException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Deletes a project group under the general delete permission. Member projects block deletion
     * unless the force flag is set.
     */
    public void deleteProjectGroup(final String sessionId,
                                   final String projectGroupId,
                                   final boolean forceDeleteEvenIfMemberProjectFound)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, ChildProjectsFoundFault {
        try {
            checkAndSaveSessionId(sessionId);
            checkGeneralPermission(getProjectPath(projectGroupId), ProjectGroupType.CATEGORY_DELETE.DELETE);
            getCoreService().deleteProjectGroup(
                    new ProjectKey(projectGroupId),
                    forceDeleteEvenIfMemberProjectFound,
                    new UserSessionKey[]{getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (ParentRoleUsedInChildProjectsException e) {
            throw new SystemFault(e);
        }
        catch (ChildProjectsFoundException e) {
            throw new ChildProjectsFoundFault(e);
        }
    }

    /**
     * Lists users who may perform an operation on an object. The flag picks the extras: 0 all
     * group members, 1 also all superusers, 2 also member superusers, 3 only assigned group
     * members (tracker and task manager only). Any other value adds none of them.
     */
    public UserSoapList listUsersWithPermissionOnObject(String sessionId,
                                                   String operationString,
                                                   String objectId,
                                                   int flag) throws InvalidSessionFault, NoSuchObjectFault,
                IllegalArgumentFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        //Restrict access to projects for which the user does not have VIEW permission.
        ProjectPath projectPath = getProjectPath(getObjectPath(objectId));
        checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        
        try {
            Operation operation = getOperation(operationString, objectId, getSessionKey());
            ObjectKey objectKey = getObjectKey(objectId);            
            // For example, a document operation with an artifact id fails here.
            if (!objectKey.getObjectType().equals(operation.getObjectType())) {
                throw new IllegalArgumentFault(
                    "Operation object type does not match type of objectId");
            }
            boolean includeMemberSuperusers = false;
            boolean includeAllSuperusers = false;
            boolean includeAssignedGroupmembers = false;
            boolean includeAllGroupmembers = false;
            switch (flag) {
            case 0:
                includeAllGroupmembers = true;
                break;
            case 1:
                includeAllSuperusers = true;
                includeAllGroupmembers = true;
                break;
            case 2:
                includeMemberSuperusers = true;
                includeAllGroupmembers = true;
                break;
            case 3:
                if (!operation.getObjectType().getApplicationName().equals(TrackerApplication.getName()) && 
                    !operation.getObjectType().getApplicationName().equals(
                        TaskMgrApplication.getName())) {
                    throw new IllegalArgumentFault(
                        "WITH_ASSIGNED_GROUP_MEMBERS is for Tracker and TaskMgr only.");
                }
                includeAssignedGroupmembers = true;
                break;                
            default:
                break;
            }

            // Both true arguments are passed to the service as given, next to the four flags
            // chosen above.
            UserList userList = getAccessControlService().listUsersWithPermissionOnObject(
                getObjectKey(objectId), operation, includeMemberSuperusers,
                    includeAllSuperusers, true, includeAssignedGroupmembers,
                    includeAllGroupmembers, true, new UserSessionKey[]{getSessionKey()});
            userList = getUserService().addUserLoginInfo(userList, new UserSessionKey[]{getSessionKey()});
            UserSoapList soapList = (UserSoapList)
                UserSoapListMarshaler.getInstance().rmiToSoap(userList);
            setPartialOrFullUserData(soapList);
            return soapList;
        }
        catch (NoSuchObjectTypeException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchOperationException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchApplicationException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Opens a SOAP session from a one-time token resolved with the system key. The token is not
     * removed here.
     */
    public String getSessionId(String oneTimeToken) throws LoginFault, SystemFault {
        try {
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = new WebServiceSession(false);            
            // The backend session comes from the token rather than from new authentication, so no
            // login time is recorded.
            UserSessionKey webServiceSessionKey = getAuthenticationService().getSessionByOneTimeToken(
                            oneTimeToken, new UserSessionKey[]{SystemUserSessionKey.KEY});
            session.setSessionKey(webServiceSessionKey);  
            UserDO userData =
                    getAuthenticationService().getCurrentUserData(new UserSessionKey[]{session.getSessionKey()});            
            session.setUserData(userData);
            sessionManager.addSession(session);
            return session.getSessionId();
        }
        catch (InvalidTokenException e) {
            smLogger.info("login(): " + e.toString());
            throw new SystemFault(e);
        }
        catch (InvalidSessionFault e) {
            throw new LoginFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }    
    
    /**
     * Returns the web session id linked to a one-time token, or null when no token is given.
     */
    public String getJSessionId(String oneTimeToken) throws SystemFault {
        if (oneTimeToken != null) {
            try {
                UserSessionKey userSessionKey = getAuthenticationService().getSessionByOneTimeToken(
                                oneTimeToken, new UserSessionKey[]{SystemUserSessionKey.KEY});
                return getAuthenticationService().getJSessionId(userSessionKey.getGuid(), 
                                new UserSessionKey[]{userSessionKey});
            }
            catch (InvalidTokenException e) {
                smLogger.info("login(): " + e.toString());
                throw new SystemFault(e);
            }
            catch (SfSystemException e) {
                smLogger.error("Unexpected System Exception", e);
                throw new SystemFault(e);
            }
            catch (RuntimeException e) {
                smLogger.error("Unexpected Runtime Exception", e);
                throw e;
            }
        }
        return null;
    }
    
    /**
     * Returns the web session id and a new SOAP session id joined by an ampersand, for example
     * web-id&soap-id. The token is resolved three times and removed only at the end.
     */
    public String getWebAndSoapSessionId(String oneTimeToken) throws SystemFault, LoginFault {                
        String sessionIds = getJSessionId(oneTimeToken) + '&' + getSessionId(oneTimeToken);
        //remove the oneTimeToken also, it is used only one time.        
        UserSessionKey userSessionKey = null;
        try {
            userSessionKey = getAuthenticationService().getSessionByOneTimeToken(
                            oneTimeToken, new UserSessionKey[]{SystemUserSessionKey.KEY});
        } catch (InvalidTokenException ite) {
            throw new LoginFault(ite);            
        }            
        // Removing the token after both ids are built means a failure above leaves it in place.
        getAuthenticationService().removeOneTimeToken(oneTimeToken, 
            userSessionKey, new UserSessionKey[]{SystemUserSessionKey.KEY});
        return sessionIds;
    }
        
    public String getBroadCastMessage(String sessionId) throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        return getCoreService().getBroadcastMessage(
            "BROADCAST_MESSAGE", new UserSessionKey[] {getSessionKey()});
    }
    
    /**
     * No session check runs here: the SOAP id is resolved through the manager's static lookup and
     * mapped to its web session id.
     */
    public String getJSessionBySoapId(String soapId)
        throws InvalidSessionFault {
        UserSessionKey key = WebServiceSessionManager.getSessionKey(soapId);

        return getAuthenticationService()         
            .getJSessionId(key.getGuid(), new UserSessionKey[]{key});
    }
    
    public String getUserSessionBySoapId(String soapId)
        throws InvalidSessionFault {
        // Returns the guid of the backend user session key behind a SOAP session id.
        UserSessionKey key = WebServiceSessionManager.getSessionKey(soapId);

        return key.getGuid();
    }
    
    /**
     * {@inheritDoc}
     */
    public String createSiteWideLinkedApp(String sessionId, String title, String applicationUrl,
                                          String applicationType, boolean singleSignon)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
               PermissionDeniedFault,
               SystemFault {
        // A null project id marks the app as site-wide. Icons are not supported here, and the
        // application type is passed only for site-wide apps.
        return createLinkedApp(sessionId, null, title, applicationUrl, null, null, null, singleSignon, applicationType);
    }

    /**
     * {@inheritDoc}
     */
    public String createProjectLinkedApp(String sessionId, String projectId, String title,
                                       String applicationUrl, String iconKey,
                                       String iconFileName, String iconMimeType, boolean singleSignon)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
               PermissionDeniedFault,
               SystemFault {                                           
        // Project apps take icon data but no application type.
        return createLinkedApp(sessionId, projectId, title, applicationUrl,
                              iconKey, iconFileName, iconMimeType, singleSignon, null);
    }
    
    /**
     * Validates the data, checks permission, and then creates a site-wide app when projectId is
     * null or a project app otherwise. For site-wide apps single sign-on is kept only for
     * superusers; for project apps shouldEnableSSO decides.
     */
    private String createLinkedApp(String sessionId, String projectId, String title,
                                       String applicationUrl, String iconKey,
                                       String iconFileName, String iconMimeType,
                                       boolean singleSignon, String applicationType)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
               PermissionDeniedFault,
               SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Validation comes before the permission check, so bad data is reported even to
            // callers without rights.
            validateLinkedAppData(title, applicationUrl, applicationType);

            verifyLinkedAppPermission(projectId, LinkedAppOperation.create);        
            LinkedApplicationService linkedApplications = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO linkedAppData;
            if (projectId == null) {
                boolean isSiteAdmin =
                        getAuthenticationService().getCurrentUserData(
                                false, new UserSessionKey[]{getSessionKey()})
                                .getIsSuperUser();
                // For example, a non-superuser asking for single sign-on on a site-wide app gets
                // an app with it off, not a fault.
                boolean ssoEnabled = isSiteAdmin && singleSignon;
                linkedAppData =
                        linkedApplications.createSiteLinkedApplication(title, applicationUrl,
                                applicationType, ssoEnabled,
                                new UserSessionKey[]{getSessionKey()});
            } else {

                // The icon is stored before the app is created, and with no icon key there is no
                // icon.
                StoredFileDO iconFileDO = getIconFile(iconKey, iconFileName, iconMimeType);
                ProjectKey projectKey =
                        (ProjectKey) ProjectKey.createObjectKey(projectId);
                boolean ssoEnabled = shouldEnableSSO(singleSignon);
                linkedAppData =
                        linkedApplications.createLinkedApplication(projectKey, title, applicationUrl,
                                iconFileDO, ssoEnabled,
                                new UserSessionKey[]{getSessionKey()});
            }
            // The caller receives the new app's guid as its id.
            return linkedAppData.getId().getGuid();
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Single sign-on is kept when requested and either the caller is a superuser or the
     * configuration does not restrict it to site admins. For example, a non-admin with the
     * restriction on gets false.
     */
    private boolean shouldEnableSSO(boolean singleSignon) throws InvalidSessionFault {
        boolean isSiteAdmin =
                getAuthenticationService().getCurrentUserData(false, new UserSessionKey[]{getSessionKey()})
                        .getIsSuperUser();
        boolean onlySiteAdminCanEditSSO =
                SfConfiguration.getConfiguration().getOnlySiteAdminCanEditSingleSignOn();
        return ((isSiteAdmin || !onlySiteAdminCanEditSSO) && singleSignon);
    }

    /**
     * {@inheritDoc}
     */
    public LinkedApplicationSoapDO getLinkedApplicationData(String sessionId,
                                                           String linkedAppId)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
                   SystemFault, PermissionDeniedFault {
        // Reads the app first and then checks view permission, because the permission depends on
        // whether the app's project is the root project, meaning a site-wide app.
        try {
            checkAndSaveSessionId(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO rmiDO = linkedApp.
                    getLinkedApplicationData(new LinkedApplicationKey(linkedAppId), new UserSessionKey[]{getSessionKey()});
            String projectId = getProjectIdForLinkedApp(rmiDO.getProjectId().getGuid());
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view);

            LinkedApplicationSoapDO soapDO = (LinkedApplicationSoapDO) LinkedApplicationSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
            return soapDO;
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Maps the root project to null, the marker that the other linked-app methods use for
     * site-wide apps.
     */
    private String getProjectIdForLinkedApp(String projectId) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault {
        validateString("projectId", projectId);
        ProjectPath projectPath = getProjectPath(projectId);
        if (ProjectPath.ROOT_PROJECT_PATH.equals(projectPath)) {
            return null; // site-wide linked app
        }
        return projectId; // project linked app
    }

    /**
     * {@inheritDoc}
     */
    public void setLinkedApplicationData(String sessionId,
                                        LinkedApplicationSoapDO linkedApplicationSoapDO,
                                        String iconKey,
                                        String iconFileName,
                                        String iconMimeType)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault,
                   IllegalArgumentFault, VersionMismatchFault {
        // Updates a linked app. The stored record is fetched by the submitted id, and the stored
        // project id, not a submitted one, decides the edit permission. A non-null icon key that
        // differs from the current one is saved with a new icon file; otherwise the record is
        // saved plainly.
        try {
            checkAndSaveSessionId(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO newData = (LinkedApplicationDO) LinkedApplicationSoapDOMarshaler.
                    getInstance().soapToRmi(linkedApplicationSoapDO);
            LinkedApplicationDO linkedAppDO =
                    linkedApp.getLinkedApplicationData(new LinkedApplicationKey(newData.getId()), new
                            UserSessionKey[]{getSessionKey()});
            String projectId = linkedAppDO.getProjectId().getGuid();

            verifyLinkedAppPermission(projectId, LinkedAppOperation.edit);
            // The submitted fields are copied onto the stored record after a version check, so the
            // stored version is what gets saved.
            updateLinkedAppData(linkedAppDO, newData);
            if (updateIconRequired(linkedAppDO.getIconKey(), iconKey)) {
                StoredFileDO iconData = getIconFile(iconKey, iconFileName, iconMimeType);
                linkedApp.editLinkedApplicationData(linkedAppDO, iconData,
                        new UserSessionKey[]{getSessionKey()});
            } else {
                if (iconKey != null && iconKey.isEmpty()) {
                    // An empty key that reaches here clears the stored icon reference before
                    // saving.
                    linkedAppDO.setIconKey(null);
                }
                linkedApp.setLinkedApplicationData(linkedAppDO, new UserSessionKey[]{getSessionKey()});
            }
        }
        catch (SfSystemException e) {
            // System exceptions are logged and reported to the caller as a SystemFault.
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
        catch (FieldValueLengthException e) {
            throw new SystemFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Checks the version before copying, so nothing is changed on a mismatch. Single sign-on is
     * recomputed for the current caller, so a caller who may not grant it turns it off.
     */
    private void updateLinkedAppData(LinkedApplicationDO currentData, LinkedApplicationDO newData) throws
            VersionMismatchException, InvalidSessionFault {
        currentData.checkVersionMismatch(newData);
        currentData.setTitle(newData.getTitle());
        // use new application type
        currentData.setApplicationType(newData.getApplicationType());
        // use new url
        currentData.setApplicationUrl(newData.getApplicationUrl());
        // use new displayOrder
        currentData.setDisplayOrder(newData.getDisplayOrder());
        boolean ssoEnabled = shouldEnableSSO(newData.getSingleSignonEnabled());
        currentData.setSingleSignonEnabled(ssoEnabled);
    }

    /**
     * For example, with current icon k1, the key k1 gives false, k2 gives true and null gives
     * false.
     */
    private boolean updateIconRequired(StoredFileKey currentIconKey, String iconKey) {
        return iconKey != null &&
                (currentIconKey == null || !iconKey.equals(currentIconKey.getGuid()));
    }

    /**
     * Turns an uploaded file key into an icon record. A null or empty key means no icon. Otherwise
     * the name and type are validated, the file is stored, and its key, name and MIME type are set
     * on a new record.
     */
    private StoredFileDO getIconFile(String iconKey,
                                     String iconFileName,
                                     String iconMimeType)
            throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, SystemFault {
        if (iconKey == null || iconKey.isEmpty()) {
            return null;
        }
        validateIconFile(iconFileName, iconMimeType);
        GuidKey key = storeFile(iconKey);
        StoredFileDO iconFileDO = new StoredFileDO();
        iconFileDO.setRawFileId(key);
        iconFileDO.setFileName(iconFileName);
        iconFileDO.setMimeType(iconMimeType);
        return iconFileDO;
    }

    /**
     * {@inheritDoc}
     */
    public void deleteLinkedApp(String sessionId, String linkedAppId)
        throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault,
            VersionMismatchFault, SystemFault {
        // The key is built before the session check, and permission is checked with the string
        // form of the stored project id before deleting.
        try {
            LinkedApplicationKey linkedAppKey = new LinkedApplicationKey(linkedAppId);
            checkAndSaveSessionId(sessionId);
            LinkedApplicationService linkedApp = ServiceUtil.getLinkedApplicationService();
            LinkedApplicationDO linkedAppDO =
                    linkedApp.getLinkedApplicationData(linkedAppKey,
                            new UserSessionKey[]{getSessionKey()});
            verifyLinkedAppPermission(linkedAppDO.getProjectId().toString(), LinkedAppOperation.delete);

            linkedApp.deleteLinkedApplication(linkedAppKey, new UserSessionKey[]{getSessionKey()});
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public LinkedApplicationSoapList listSiteWideLinkedApps(String sessionId) throws
            InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        // A null project id means site-wide apps.
        return listLinkedApps(sessionId, null);
    }

    /**
     * {@inheritDoc}
     */
    public LinkedApplicationSoapList listProjectLinkedApps(String sessionId, String projectId)
        throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
               SystemFault,
               NoSuchObjectFault {
        validateString("projectId", projectId);
        // The project id is validated here, so listLinkedApps receives null only from the
        // site-wide entry point.
        return listLinkedApps(sessionId, projectId);
    }

    /**
     * Checks view permission and then lists either the site-wide apps or the apps of one project.
     */
    private LinkedApplicationSoapList listLinkedApps(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                   NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            verifyLinkedAppPermission(projectId, LinkedAppOperation.view);
            LinkedApplicationService linkedApplications = ServiceUtil.getLinkedApplicationService();

            LinkedApplicationList linkedAppList =
                    (projectId == null)
                    ? linkedApplications.listSiteLinkedApplications(new UserSessionKey[]{getSessionKey()})
                    : linkedApplications.listLinkedApplications
                    ((ProjectKey) ProjectKey.createObjectKey(projectId),
                            new UserSessionKey[]{getSessionKey()});
            return (LinkedApplicationSoapList) LinkedApplicationSoapListMarshaler.getInstance().
                    rmiToSoap(linkedAppList);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * The constant names appear in denial messages, for example: User does not have permission to
     * edit linked app in the given project id.
     */
    protected enum LinkedAppOperation {
        create, delete, edit, view;
    }

    /**
     * View maps to the site-wide linked-app view or to project view. Create, edit and delete map
     * to the site-wide linked-app edit or to project admin.
     */
    private Operation getRbacOperation(LinkedAppOperation operation, boolean isSiteWide) {
        boolean viewOnly = LinkedAppOperation.view.equals(operation);
        if (viewOnly) {
            return isSiteWide ? IntegrationType.CATEGORY_VIEW.VIEW_SWLA : ProjectType.CATEGORY_VIEW.VIEW;
        } else {
            // for edit, delete and create
            return isSiteWide ? IntegrationType.CATEGORY_EDIT.EDIT_SWLA : ProjectType.CATEGORY_ADMIN.ADMIN;
        }
    }

    /**
     * An app is site-wide when the project id is null or resolves to the root path. The permission
     * is checked for the caller by name, at the root path or at the project path.
     */
    private void verifyLinkedAppPermission(String projectId, LinkedAppOperation linkedAppOperation)
            throws PermissionDeniedFault, InvalidUsernameException, InvalidSessionFault,
                   NoSuchObjectFault {
        boolean isSiteWide =
                projectId == null ||
                        ProjectPath.ROOT_PROJECT_PATH.equals(getProjectPath(projectId));
        Operation operation = getRbacOperation(linkedAppOperation, isSiteWide);
        String permissionDeniedMsg = "User does not have permission to " + linkedAppOperation;
        ProjectPath projectPath;
        if (isSiteWide) {
            projectPath = ProjectPath.ROOT_PROJECT_PATH;
            permissionDeniedMsg = permissionDeniedMsg + " site-wide linked app";
        } else {
            projectPath = getProjectPath(projectId);
            permissionDeniedMsg = permissionDeniedMsg + " linked app in " + projectId;
        }
        AccessControlService accessControlService = ServiceUtil.getAccessControlService();
        boolean hasPermission =
                accessControlService.hasGeneralPermission(getUserName(), projectPath, operation,
                        new UserSessionKey[]{getSessionKey()});
        if (!hasPermission) {
            throw new PermissionDeniedFault(permissionDeniedMsg);
        }
    }

    /*
     * Validates linked application data
     *
     * @param title
     * @param applicationUrl
     * @param applicationType
     * @throws IllegalArgumentFault
     */
    private void validateLinkedAppData(String title, String applicationUrl,String applicationType)
            throws IllegalArgumentFault {
        // Title and URL are required and the URL must be valid. The type may be null or one of the
        // three allowed values.
        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(applicationUrl)) {
            throw new IllegalArgumentFault("Application title or url cannot be blank");
        }
        if (!StringUtil.isValidURL(applicationUrl)) {
            throw new IllegalArgumentFault("Invalid application url");
        }
        if (applicationType != null && 
            !applicationType.equals(SAME_APP_TYPE) &&
            !applicationType.equals(NEW_APP_TYPE) &&
            !applicationType.equals(IFRAME_APP_TYPE)) {
            throw new IllegalArgumentFault("Provide a valid option for application type");
        }
    }
        
    /**
     * Reports whether the configuration enables the POST-only redirect mode for SOAP.
     */
    public boolean isSoapRedirectPostOnlyMode(String sessionId)
        throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        return getConfigurationService().getConfiguration(
                        new UserSessionKey[]{getSessionKey()}).getIsSoapRedirectPostOnlyMode();
    }
    
    /**
     * Returns a one-time token for the caller's session. A backend key failure is reported as an
     * invalid session with the original id.
     */
    public String getOneTimeToken(String sessionId)
        throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        try {
            return getAuthenticationService().getOneTimeToken(
                new UserSessionKey[]{getSessionKey()});
        } catch (InvalidSessionKeyException e) {
            throw new InvalidSessionFault(sessionId);
        }
    }
    
    /**
     * Does the current user have the given operation site-wide?
     *
     * @param operation The operation.
     * @return Has permission?
     * @throws InvalidSessionFault for an invalid session ID.
     * @throws NoSuchObjectFault Invalid project ID.
     * @throws IllegalArgumentFault Illegal operation.
     * @throws SystemFault Other error.
     */
    private boolean hasGeneralPermission(Operation operation)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        try {
            // The root project path is what makes this a site-wide check.
            ProjectPath path = ProjectPath.ROOT_PROJECT_PATH;
            return getAccessControlService()
                .hasGeneralPermission(path, operation, new UserSessionKey[]{getSessionKey()});
        }
        catch (IllegalArgumentException e) {
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        }
    }
    
    /**
     * Clears the organization, the email addresses and the superuser flag if the user is not allowed
     * to view full user details.
     *
     * @param userData  User whose details are viewed.
     * @param userSoapDO    To clear the restricted fields on.
     * @throws InvalidSessionFault for an invalid session ID.
     * @throws NoSuchObjectFault Invalid project ID.
     * @throws IllegalArgumentFault Other problems.
     * @throws SystemFault Other error.
     */
    private void setPartialOrFullUserData(UserDO userData, UserSoapDO userSoapDO)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        boolean canDisplayFullUserDetails = canGiveFullUserDetails(userData);
        // The superuser flag is forced to false rather than cleared, because it is a boolean.
        if (!canDisplayFullUserDetails) {
             userSoapDO.setOrganization(null);
             userSoapDO.setEmail(null);
             userSoapDO.setSuperUser(false);
             userSoapDO.setAlternateEmail1(null);
             userSoapDO.setAlternateEmail2(null);
             userSoapDO.setAlternateEmail3(null);
        }
    }

    /**
     * Clears the same six fields as setPartialOrFullUserData, on the User2 SOAP type.
     */
    private void setPartialOrFullUserData2(UserDO userData, User2SoapDO userSoapDO)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        boolean canDisplayFullUserDetails = canGiveFullUserDetails(userData);
        if (!canDisplayFullUserDetails) {
            userSoapDO.setOrganization(null);
            userSoapDO.setEmail(null);
            userSoapDO.setSuperUser(false);
            userSoapDO.setAlternateEmail1(null);
            userSoapDO.setAlternateEmail2(null);
            userSoapDO.setAlternateEmail3(null);
        }

    }

    /**
     * Full details are always given when the configuration does not require permission. Otherwise
     * they are given only to the user themselves or to holders of the site-wide user-view
     * permission. For example, with the setting on, viewing another user without that permission
     * gives false.
     */
    private boolean canGiveFullUserDetails(UserDO viewedUserDO)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault {
        ConfigurationDO configDO =
                getConfigurationService().getConfiguration(new UserSessionKey[]{getSessionKey()});
        boolean needPermissionToViewFullUserDetails = configDO.getNeedPermissionToViewFullUserDetails();
        boolean canView = false;
        if (needPermissionToViewFullUserDetails) {
            UserDO currentUserDO =
                    getAuthenticationService()
                            .getCurrentUserData(false, new UserSessionKey[]{getSessionKey()});
            // Users are compared by key, not by name.
            boolean isViewingSelf = viewedUserDO.key().equals(currentUserDO.key());
            canView = isViewingSelf || hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW);
        }
        return (!needPermissionToViewFullUserDetails || canView);   //Return true only if the current user has permissions to view details of the other user
    }
}
