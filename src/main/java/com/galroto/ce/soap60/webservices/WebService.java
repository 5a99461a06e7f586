package com.galroto.ce.soap60.webservices;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapRow;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSessionManager;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.attachment.service.AttachmentService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.categorization.service.CategorizationService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.services.team.TeamService;
import com.galroto.ctf.configuration.service.ConfigurationService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.discussion.service.DiscussionService;
import com.galroto.ctf.document.service.DocumentService;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.galroto.ctf.news.service.NewsService;
import com.galroto.ctf.page.service.PageService;
import com.galroto.ctf.planning.service.PlanningFolderService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.search.service.SearchService;
import com.galroto.ctf.task.service.TaskService;
import com.galroto.ctf.template.service.TemplateService;
import com.galroto.ctf.tracker.service.TrackerService;
import com.galroto.ctf.user.service.UserService;
import com.galroto.ctf.wiki.service.WikiService;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.common.wiki.WikiUtil;
import com.vasoftware.sf.server.common.util.NewServiceLookupUtil;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.application.NoSuchObjectTypeException;
import com.vasoftware.sf.server.services.application.NoSuchOperationException;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.core.FolderList;
import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ProjectMemberList;
import com.vasoftware.sf.server.services.core.ProjectMemberRow;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserListFilter;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.PluggableComponentType;
import com.vasoftware.sf.server.types.PluggableLinkType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.activation.DataHandler;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.MessageContext;

/**
 * A superclass for all the web services.
 */
public abstract class WebService {
    /**
     * Session associated with this webservice
     */
    private WebServiceSession mWebServiceSession = null;

    // ------------------------------------------------------------
    // WebService Permission Helpers
    // ------------------------------------------------------------

  /**
   * Checks that the current user has permission for the operation on the given path.
   */
    protected void checkPermission(Path parentPath, Operation operation)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        // The permission is checked in the project that contains the path, with the path itself as
        // the target.
        ProjectPath projectPath = PathHelper.getProjectPath(parentPath);

        try {
            getAccessControlService().checkPermission(getUserName(),
                                                       projectPath,
                                                       operation,
                                                       parentPath,
                                                       new UserSessionKey[] {getSessionKey()});
        }
        catch (RBACPermissionDeniedException e) {
            // Access control exceptions become SOAP faults: a denial is a permission fault, and an
            // unknown user name is a system fault.
            throw new PermissionDeniedFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

  /**
   * Checks that the current user has permission for the operation on the given object.
   */
    protected void checkPermission(ObjectKey objectId, Operation operation,
                                   ProjectPath projectPath)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        try {
            getAccessControlService().checkPermission(getUserName(),
                                                       projectPath,
                                                       operation,
                                                       objectId,
                                                       new UserSessionKey[] {getSessionKey()});
        }
        catch (RBACPermissionDeniedException e) {
            // Same mapping as the path overload, with the object key as the target.
            throw new PermissionDeniedFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

  /**
   * Checks that the current user has the general permission for the operation
   * in the project of the given path.
   */
    protected void checkGeneralPermission(Path parentPath, Operation operation)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        ProjectPath projectPath = PathHelper.getProjectPath(parentPath);

        try {
            // Unlike checkPermission, no user name is passed; the session key alone identifies the
            // user.
            getAccessControlService().checkGeneralPermission(projectPath,
                                                             operation,
                                                             new UserSessionKey[] {getSessionKey()});
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Determine if the current user has permission to perform the specified
     * operation on the object.
     *
     * @param objectId
     *            the object to test, i.e. type and id.
     * @param operation
     *            the operation for which to test permission.
     * @param projectPath
     *            ObjectPath of the <code>objectId</code>'s parent project.
     *            Obtained using
     *            {@link #getProjectPath(Path)}
     *            .
     * @return true if the operation is permitted, false otherwise.
     * @throws InvalidSessionFault
     * @throws SystemFault
     *
     * @see #getObjectPath(String)
     */
    protected boolean hasPermission(ObjectKey objectId, Operation operation,
                                    ProjectPath projectPath)
            throws InvalidSessionFault, SystemFault {
        try {
            // Returns false instead of throwing on denial; only an unknown user name becomes a
            // fault.
            return getAccessControlService().hasPermission(getUserName(),
                                                            projectPath,
                                                            operation,
                                                            objectId,
                                                            new UserSessionKey[] {getSessionKey()});
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Determine if the current user has site-wide permission to perform the
     * specified operation, used mostly in the User category of webservices
     *
     * @param operation
     *            The operation to check
     * @return True if user have permission
     * @throws InvalidSessionFault
     */
    protected boolean hasSiteWidePermission(Operation operation)
            throws InvalidSessionFault, SystemFault {

        // Site-wide permission is a general permission checked on the root project path.
        return (getAccessControlService().hasGeneralPermission(ProjectPath.ROOT_PROJECT_PATH,
                                                               operation,
                                                               new UserSessionKey[] {getSessionKey()}));
    }

    /**
     * Check to see if a user has site wide permissions.
     *
     * @param operation Permission operation to check
     *
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @throws PermissionDeniedFault
     */
    protected void checkSiteWidePermission(Operation operation)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
        // Reuses hasSiteWidePermission and turns a false result into a fault with a fixed message.
        if (! hasSiteWidePermission(operation)) {
            throw new PermissionDeniedFault(
                    "User does not have permissions to perform the operation");
        }
    }

    // ------------------------------------------------------------
    // Helpers to access session, and pass information about webservice
    // session back to caller
    // ------------------------------------------------------------
    /**
     * Checks for a valid session id and reset the timer to keep it alive
     *
     * @param sessionId Session to check for.
     */
    protected void checkAndSaveSessionId(String sessionId)
        throws InvalidSessionFault {

        WebServiceSessionManager webServiceSessionManager =
            WebServiceSessionManager.getInstance();

        // The session is stored per service instance; all later getSessionKey and getUserName
        // calls use it.
        mWebServiceSession = webServiceSessionManager.getSession(sessionId);

        // notify that we had activity on this session
        mWebServiceSession.notifyActivity();
        // Runs after the session is saved, since getUserName needs it; an absent user name is sent
        // as "-".
        setUserNameToResponse(getUserName());
    }

    protected void setUserNameToResponse(String userName) {
        MessageContext msgCtx = MessageContext.getCurrentContext();
        // Outside an Axis request, or without a servlet response, no header is set and no error is
        // raised.
        if(msgCtx != null) {
            HttpServletResponse response =
                (HttpServletResponse)msgCtx.getProperty("transport.http.servletResponse");
            if(response != null) {
                response.setHeader("CtfUserName",
                                   (userName != null) ? userName : "-");
            }
        }
    }
    /**
     * Helper function to get information about the current session
     *
     * @return WebServiceSession The currently active webservice session.
     *
     * @throws InvalidSessionFault
     */
    protected WebServiceSession getSession() throws InvalidSessionFault {
        // Any helper called before checkAndSaveSessionId fails with this fault instead of a null
        // dereference.
        if (mWebServiceSession == null ) {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
        else {
            return mWebServiceSession;
        }
    }

    /**
     * Helper function to get information about the current session
     *
     * @return UserSessionKey This sessionKey is used/required for
     *         almost any calls to Teamforge 6 client API methods.
     *
     * @throws InvalidSessionFault
     */
    protected UserSessionKey getSessionKey() throws InvalidSessionFault {
        if (mWebServiceSession == null) {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
        else {
            return mWebServiceSession.getSessionKey();
        }
    }


    /**
     * Helper function to get username who has logged
     *
     * @return String Username of the user of the current session.
     * @throws InvalidSessionFault
     */
    protected String getUserName() throws InvalidSessionFault {
        if (mWebServiceSession == null) {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
        else {
            return mWebServiceSession.getUserData().getUsername();
        }
    }

    protected boolean isSuperUser() throws InvalidSessionFault {
        if (mWebServiceSession == null) {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
        else {
            return mWebServiceSession.getUserData().getIsSuperUser();
        }
    }

    // ------------------------------------------------------------
    // Helper functions for ProjectSoap webservice
    // ------------------------------------------------------------

    /**
     * Validate that current user is a teamforge admin for the given project.
     *
     * @param projectId ProjectId to validate.
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    protected void requireProjectAdminPermission(String projectId)
        throws  PermissionDeniedFault, InvalidSessionFault,
                SystemFault, NoSuchObjectFault {

        // check to see if current user is a project admin or not
        try {
            checkPermission(new ProjectKey(projectId),
                            ProjectType.CATEGORY_ADMIN.ADMIN,
                            getProjectPath(projectId));
        }
        catch (PermissionDeniedFault e) {
            // Rewraps the fault so the thrown fault carries the original as its cause.
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Validate that current user is either a teamforge project admin or a member of
     * the given project.
     *
     * @param projectId Project id to validate.
     *
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    protected void requireProjectMembership(String projectId)
        throws  InvalidSessionFault, NoSuchObjectFault,
                PermissionDeniedFault, SystemFault {
        try {
            // Filters the member list to the caller's own user name, so a non-empty result means
            // the caller is a member.
            Filter projectMemberFilter = StringFilter.newEqualsFilter(UserListFilter.USERNAME, getUserName());
            ProjectKey projetKey = new ProjectKey(projectId);
            ProjectMemberList projectMember =
                getCoreService().getProjectMembers(projetKey, projectMemberFilter, true,
                                                       new UserSessionKey[] {getSessionKey()});
            // Admin rights and membership are both computed before the check, so a non-member
            // admin still passes.
            boolean isAdmin = hasPermission(projetKey,
                    ProjectType.CATEGORY_ADMIN.ADMIN,
                    getProjectPath(projectId));

             // Access is denied only when the user is neither admin nor listed as a member under
             // the user-name filter.
             if(!isAdmin && projectMember.size() == 0){
                 throw new PermissionDeniedFault("User " + getUserName() +" has insufficient privilege");
             }
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }

        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }


    }

    // ------------------------------------------------------------
    // Helper functions for Getting object's path, id etc
    // ------------------------------------------------------------

    /**
     * Get the object type and id of the given object id. Used by
     * category WebService to perform check on specific object.
     *
     * @param objectId Object id to get the type and id from
     * @return ObjectKey Information from object id encapsulated in ObjectKey
     * object
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault if the object does not exist
     */
    protected ObjectKey getObjectKey(String objectId)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            return getCoreService().getObjectKey(objectId, new UserSessionKey[] {getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }


    /**
     * Get the object path of the given project using project id
     *
     * @param projectId Project id to get the project path.
     *
     * @return ProjectPath Path of the given project id
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    protected ProjectPath getProjectPath(String projectId)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey =
                    getCoreService().getObjectKey(projectId, new UserSessionKey[] {getSessionKey()});

            /**
             * getObjectKey() accepts all object key types. This checks that
             * the key is really a project key.
             */
            if (objectKey.getObjectType().equals(ProjectType.getType())) {
                return (ProjectPath) getCoreService().getObjectPath(objectKey,
                                                                     new UserSessionKey[] {
                                                                         getSessionKey()
                                                                     });
            }
            else {
                // Thrown inside the try so that it is mapped to NoSuchObjectFault along with real
                // lookup failures.
                throw new NoSuchObjectException(projectId);
            }
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Get the object path of the given project using project path.
     *
     * @param objectPath Project path to get the project id.
     *
     * @return ProjectPath Path of the given project id
     */
    protected ProjectPath getProjectPath(Path objectPath) {
        return PathHelper.getProjectPath(objectPath);
    }

    /**
     * Get a folder path object of a given string-based folderId.
     *
     * @param folderId Folder Id to get the folderPath
     *
     * @return FolderPath Path of the given folder Id
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    protected FolderPath getFolderPath(String folderId)
            throws InvalidSessionFault, NoSuchObjectFault {
        // With no types given, any object whose path is a folder path is accepted.
        return getFolderPath(folderId, null, null);
    }

    /**
     * Get a folder path object of a given string-based folderId.
     *
     * @param folderId Folder Id to get the folderPath
     *
     * @return FolderPath Path of the given folder
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    protected FolderPath getFolderPath(String folderId,
                                       FolderType folderType)
            throws InvalidSessionFault, NoSuchObjectFault {
        return getFolderPath(folderId, folderType, null);
    }

    /**
     * Get a folder path object of a given string-based folderId.
     *
     * @param folderId Folder Id to get the folderPath
     *
     * @return FolderPath Path of the given folder/application id
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    protected FolderPath getFolderPath(String folderId, FolderType folderType,
                                       FolderType appFolderType)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey =
                getCoreService().getObjectKey(folderId, new UserSessionKey[] {getSessionKey()});
            ObjectType objectType = objectKey.getObjectType();

            // The id is rejected only when both types are given and it matches neither; if either
            // type is null, no type check is made and any object whose path is a FolderPath
            // passes.
            if (folderType != null && !objectType.equals(folderType) &&
                appFolderType != null && !objectType.equals(appFolderType)) {
                throw new NoSuchObjectException(folderId);
            }

            // An id that names a non-folder object fails the cast and becomes NoSuchObjectFault,
            // as in getFolderKey.
            return (FolderPath) getCoreService().getObjectPath(objectKey,
                                                                new UserSessionKey[] {
                                                                    getSessionKey()
                                                                });
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (ClassCastException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Get a folder key object of a given string-based folderId.
     *
     * @param folderId Folder Id to get the folderKey
     *
     * @return FolderKey Key of the given folder id
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    protected FolderKey getFolderKey(String folderId)
        throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(folderId, new UserSessionKey[]{getSessionKey()});
            // Casting the generic key is the type check here; a valid id of another kind, such as
            // a project id, fails the cast and becomes NoSuchObjectFault.
            return (FolderKey) objectKey;
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ClassCastException e) {
            // This exception happens when a user passes a valid ID value that does not reference a folder
            // a common example of this is when a user passes a project id instead of the folder id
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Get an item path object of a given string-based itemId.
     *
     * @param itemId Item id to get the ItemPath
     *
     * @return ItemPath Path of the given item ID
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    protected ItemPath getItemPath(String itemId)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey =
                    getCoreService().getObjectKey(itemId, new UserSessionKey[] {getSessionKey()});

            // Any ItemType subtype passes, unlike the overload below, which demands an exact type.
            if (!(objectKey.getObjectType() instanceof ItemType)) {
                throw new NoSuchObjectException(itemId);
            }

            return (ItemPath) getCoreService().getObjectPath(objectKey,
                                                              new UserSessionKey[] {
                                                                  getSessionKey()
                                                              });
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }

    }

    protected ItemPath getItemPath(String itemId, ItemType itemType)
            throws InvalidSessionFault, NoSuchObjectFault {


        try {
            ObjectKey objectKey =
                    getCoreService().getObjectKey(itemId, new UserSessionKey[] {getSessionKey()});

            // Requires an exact type match; an item of another item type is reported as not found.
            if (objectKey.getObjectType().equals(itemType)) {
                return (ItemPath) getCoreService().getObjectPath(objectKey,
                        new UserSessionKey[] {
                            getSessionKey()
                        });
            }
            else {
                throw new NoSuchObjectException(itemId);
            }
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Get the path object of a given string-based objectId.
     *
     * @param objectId Object id to get the Path
     *
     * @return Path Path of the given object ID
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    protected Path getObjectPath(String objectId)
            throws InvalidSessionFault, NoSuchObjectFault {
        try {
            ObjectKey objectKey =
                    getCoreService().getObjectKey(objectId, new UserSessionKey[] {getSessionKey()});

            return getCoreService().getObjectPath(objectKey,
                                                               new UserSessionKey[] {getSessionKey()});
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Parse Project Id String to determine if it is valid.
     *
     * @param objectId Object Id to parse.
     *
     * @return true if object id is a project id, otherwise, return false.
     */
    protected boolean isProjectId(String objectId) {
        // Only the prefix is compared, so the id is neither looked up nor checked for existence; a
        // null id throws NullPointerException.
        return objectId.startsWith(ProjectType.getType().getPrefix());
    }

    /**
     * Generate a valid folder name for use in creating folders.
     *
     * @param folderPath Path of the folder in which the name must be unique.
     * @param title Object name to be related from.
     *
     * @throws InvalidSessionFault
     * @throws SystemFault
     *
     * @return A valid unused folder name, or null if the title cannot be
     * converted to a valid name
     */
    protected String generateFolderName(FolderPath folderPath, String title)
            throws InvalidSessionFault, SystemFault {
        String folderName = SfNameHandler.convertToValidSfName(title);

        // Titles that cannot become a valid name give null, and no uniqueness lookup is made.
        if (folderName == null) {
            return null;
        }
        else {
            try {
                FolderKey folderId =
                        getCoreService().getFolderKey(folderPath, new UserSessionKey[] {getSessionKey()});

                // The service returns a name not yet used in that folder, derived from the
                // converted title.
                return getCoreService().makeUniqueFolderName(folderId,
                                                               folderName,
                                                               new UserSessionKey[] {getSessionKey()});
            }
            catch (ObjectAlreadyExistsException e) {
                throw new SystemFault(e);
            }
            catch (NoSuchObjectException e) {
                // A missing folder here is thrown as an unchecked system exception, not as a
                // declared fault.
                throw new SfSystemException(e);
            }
        }
    }

    protected boolean isStrEmpty(String str) {
        return str == null || str.length() == 0;
    }


    // ------------------------------------------------------------
    // Helper functions for FileStorage
    // ------------------------------------------------------------
    /**
     * Save a file to file storage given a used passed  DataHandler object
     * as a binary temp file.
     *
     * @param fileToAttach DataHandler representation of file stored in memory.
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @return GuidKey The stored file Id of the temp file
     */
    protected GuidKey storeFile(DataHandler fileToAttach)
            throws InvalidSessionFault, SystemFault {
        try {
            RawFileStorage fileStorage =
                    ClientSideFileStorageFactory.getFileStorage(getSessionKey());

            // The whole upload stream is stored in one call and the id of the stored file is
            // returned.
            return fileStorage.storeInputStream(fileToAttach.getInputStream());
        }
        catch (IOException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Save a plain text file to file storage given a string.
     *
     * @param text Plain text string to attach
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @return GuidKey The stored file Id of the plain text file
     */
    protected GuidKey storeTextFile(String text)
            throws InvalidSessionFault, SystemFault {
        try {
            RawFileStorage fileStorage =
                    ClientSideFileStorageFactory.getFileStorage(getSessionKey());

            return fileStorage.storeTextFile(text);
        }
        catch (IOException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Save a file to fileStorage given a fileId of the temp file
     *
     * @param fileId Id of the temp file located in session manager.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @return GuidKey New file Id of the file stored in file storage
     */
    protected GuidKey storeFile(String fileId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        // Locks on the caller's fileId String instance, so two calls only exclude each other when
        // they pass the same String object; equal ids held in different objects do not serialize.
        synchronized (fileId) {
            /**
             * First, check if the given file has been completely uploaded in this session
             */
            WebServiceSession session = getSession();
            FileObject             fileObject = (FileObject) session.getAttribute(fileId);

            // Only a FileObject whose status is FILE_UPLOADED is accepted; any other status, or no attribute
            // under this id in the current session, is reported as a missing object.
            if ((fileObject == null) || (fileObject.getStatus() != FileObject.FILE_UPLOADED)) {
                throw new NoSuchObjectFault(fileId);
            }

            try {
                RawFileStorage fileStorage =
                        ClientSideFileStorageFactory.getFileStorage(getSessionKey());
                // The temp file is copied into permanent storage before it is deleted, so a
                // failure in the copy leaves the temp file and the session attribute in place for
                // a retry.
                GuidKey storedFileKey = fileStorage.copyTempFile(
                        fileObject.getFileKey());

                fileStorage.deleteTempFile(fileObject.getFileKey());
                // Removing the attribute makes the same fileId unusable afterwards; a second
                // storeFile with it fails with NoSuchObjectFault.
                session.removeAttribute(fileId);

                return storedFileKey;
            }
            catch (IOException e) {
                throw new SystemFault(e);
            }
        }
    }

    protected long getStoredFileSize(GuidKey fileId)
            throws InvalidSessionFault, SystemFault {
        try {
            RawFileStorage fileStorage =
                    ClientSideFileStorageFactory.getFileStorage(getSessionKey());

            return fileStorage.getFileSize(fileId);
        }
        catch (FileNotFoundException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Get contents of a plain text file from file storage
     *
     * @param fileId Id of the plain text file
     * @return Contents of the plain text file
     *
     */
    protected String getStoredFileText(GuidKey fileId)
            throws InvalidSessionFault, SystemFault {
        try {
            // A null id gives an empty string instead of a storage lookup; text is always decoded
            // as UTF-8.
            if (fileId == null) {
                return "";
            }
            RawFileStorage fileStorage =
                    ClientSideFileStorageFactory.getFileStorage(getSessionKey());
            return fileStorage.getFileText(fileId, "utf-8");
        }
        catch (IOException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Retrieves a file from file storage using a fileId
     *
     * @param fileId Id stored of the file needed to download
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @return DataHandler The fetched file.
     */
    protected DataHandler downloadFile(GuidKey fileId)
            throws InvalidSessionFault, SystemFault {

        try {
            RawFileStorage fileStorage =
                    ClientSideFileStorageFactory.getFileStorage(getSessionKey());

            // The DataHandler reads from the stored file's URL, so the file must still exist when
            // the content is read.
            return new DataHandler(fileStorage.fetchStoredFile(fileId)
                                           .toURL());
        }
        catch (MalformedURLException e) {
            throw new SystemFault(e);
        }
        catch (FileNotFoundException e) {
            throw new SystemFault(e);
        }
    }

    // ------------------------------------------------------------
    // Helper functions for DocumentManager
    // ------------------------------------------------------------

    /**
     * Get string-based identified root folder for a given string-based
     * project id
     *
     * @param projectId Project id to get the root folder object identifier
     * @return A root folder object identifier
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     */
    protected FolderPath getDocumentRootFolder(String projectId)
            throws NoSuchObjectFault, InvalidSessionFault {
        ProjectPath     projectPath = getProjectPath(projectId);
        FolderPath      folderPath =
            DocManApplication.getApplicationFolder(projectPath);
        // This lookup sits outside the try, so a failure here is not turned into SfSystemException
        // below.
        FolderKey rootfolder =
            getCoreService().getFolderKey(folderPath, new UserSessionKey[] {getSessionKey()});

        try {
            FolderList folderList =
                getCoreService().listFolders(rootfolder, false, new UserSessionKey[] {
                                                              getSessionKey()
                                                          });

            // Exactly one folder is expected under the document application folder; zero or
            // several are treated as a system error.
            if (folderList.size() != 1) {
                throw new SfSystemException();
            }
            else {
                FolderRow folderRow = (FolderRow)folderList.get(0);
                return folderRow.getPath();
            }
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }


    // ------------------------------------------------------------
    // Amalgation Of Other Services
    // ------------------------------------------------------------
    /**
     * Get TemplateService.
     *
     * @return TemplateService
     */
    protected TemplateService getTemplate() {
        return ServiceUtil.getTemplateService();
    }

    /**
     * Get PageService.
     *
     * @return PageService
     */
    protected PageService getPages() {
        return ServiceUtil.getPageService();
    }

    /**
     * Get TaskService.
     *
     * @return TaskService
     */
    protected TaskService getTaskMgr() {
        return ServiceUtil.getTaskService();
    }

    /**
     * Get PlanningFolderService.
     *
     * @return PlanningFolderService
     */
    protected PlanningFolderService getPlanning() {
        return ServiceUtil.getPlanningFolderService();
    }
      

    /**
     * Get ConfigurationService.
     *
     * @return ConfigurationService
     */
    protected ConfigurationService getConfigurationService() {
        return ServiceUtil.getConfigurationService();
    }

    /**
     * Get TrackerService.
     *
     * @return TrackerService
     */
    protected TrackerService getTracker() {
        return ServiceUtil.getTrackerService();
    }

    /**
     * Get AttachmentService.
     *
     * @return AttachmentService
     */
    protected AttachmentService getAttachment() {
        return ServiceUtil.getAttachmentService();
    }

    /**
     * Get CoreService.
     *
     * @return CoreService
     */
    protected CoreService getCoreService() {
        return ServiceUtil.getCoreService();
    }

    /**
     * Get UserService.
     *
     * @return UserService
     */
    protected static UserService getUserService() {
        return ServiceUtil.getUserService();
    }

    /**
     * Get AuthenticationService.
     *
     * @return AuthenticationService
     */
    protected AuthenticationService getAuthenticationService() {
        return ServiceUtil.getAuthenticationService();
    }

    /**
     * Get AccessControlService.
     *
     * @return AccessControlService
     */
    protected static AccessControlService getAccessControlService() {
        return ServiceUtil.getAccessControlService();
    }

    protected TeamService getTeam() {
        // Team and user lookups here go through NewServiceLookupUtil, unlike the ServiceUtil
        // getters above.
        return NewServiceLookupUtil.getInstance().getNewTeamService();
    }

    protected com.galroto.ctf.common.services.user.UserService getUser() {
        return NewServiceLookupUtil.getInstance().getNewUserService();
    }

    /**
     * Get DocumentService.
     *
     * @return DocumentService
     */
    protected DocumentService getDocMan() {
        return ServiceUtil.getDocumentService();
    }

    /**
     * Get WikiService
     *
     * @return WikiService
     */
    protected WikiService getWiki () {
        return ServiceUtil.getWikiService();
    }

    protected SearchService getSearch() {
        return ServiceUtil.getSearchService();
    }

    protected DiscussionService getDiscussion() {
        return ServiceUtil.getDiscussionService();
    }

    protected NewsService getNews() {
        return ServiceUtil.getNewsService ();
    }

    protected FrsService getFrs() {
        return ServiceUtil.getFrsService ();
    }

    protected CategorizationService getCategorization () {
        return ServiceUtil.getCategorizationService ();
    }

    protected IntegrationDataService getIntegrationData () {
        return ServiceUtil.getIntegrationDataService ();
    }
    
    protected RBACService getRbac(){
        return ServiceUtil.getRBACService();
    }

    // ------------------------------------------------------------
    // Helper functions for input validation
    // ------------------------------------------------------------
    /**
     * Raise an exception if the given string is null or empty.
     * @param  name   name of the field
     * @param  value  value of the field
     * @throws IllegalArgumentFault if the value is null or empty
     */
    protected void validateString(String name, String value)
        throws IllegalArgumentFault {

        if (isStrEmpty(value)) {
            throw new IllegalArgumentFault(name);
        }

    }

    /**
     * Raise an exception if the given string is null or empty or has only white spaces.
     * @param  name   name of the field
     * @param  value  value of the field
     * @throws IllegalArgumentFault if the value is null or empty
     */
    protected void validateStringWithTrim(String name, String value)
        throws IllegalArgumentFault {

        // The trim check runs only after the null check, so a null value never reaches
        // value.trim().
        if (isStrEmpty(value) || isStrEmpty(value.trim())) {
            throw new IllegalArgumentFault(name);
        }
    }

    /**
     * Raise an exception if any of the element in the given string array is null or empty.
     * @param  name   name of the field
     * @param  values  value of the field
     * @throws IllegalArgumentFault if the value is null or empty
     */
    protected void validateStringArray(String name, String[] values)
        throws IllegalArgumentFault {

            // A null array is not checked and fails with NullPointerException; an empty array
            // passes.
            for (int i = 0; i < values.length; i++) {
                if (isStrEmpty(values[i])) {
                    throw new IllegalArgumentFault(name);
                }
            }
    }

    /**
     * Raise an exception if the given wiki page name is not valid.
     * @param  name   name of the field
     * @param  value  value of the field
     * @throws IllegalArgumentFault if the value is null or empty or not valid
     */
    protected void validateWikiPageName(String name, String value)
        throws IllegalArgumentFault {

            // A name is valid only when cleanLink leaves it unchanged, so any character that
            // cleanLink would rewrite makes the name invalid.
            if (isStrEmpty(value) || !(WikiUtil.cleanLink(value).equals(value))) {
                throw new IllegalArgumentFault(name);
            }
    }


    /**
     * Raise an exception if the given string is not one of the given arrays
     * of string values
     * @param  name   name of the field
     * @param  choices  array of String values
     * @param  value  value of the field
     * @throws IllegalArgumentFault if the value is not one of the given arrays
     * of String values
     */
    protected void validateChoice(String name, String[] choices, String value)
        throws IllegalArgumentFault {

        // A null value never matches, since choice.equals(null) is false, so it falls through to
        // the fault listing the choices, e.g. "Possible values are: a, b".
        for (int i = 0; i < choices.length; i++) {
            String choice = choices[i];

            if ( choice.equals(value)) {
                return;
            }
        }
        // Only reached when no choice matched; an empty choices array always ends here with the
        // bare prefix.
        StringBuffer bf = new StringBuffer("Possible values are: ");
        for (int i = 0; i < choices.length; i++) {
            String choice = choices[i];
            if (i != 0) {
                bf.append(", ");
            }
            bf.append(choice);
        }
        throw new IllegalArgumentFault(name, bf.toString());
    }


    /**
     * Raise an exception if the given int is not one of the given arrays
     * of int values
     * @param  name   name of the field
     * @param  choices   array of int values
     * @param  value  value of the field
     * @throws IllegalArgumentFault if the value is not one of the given arrays
     * of int values
     */
    protected void validateChoice(String name, int[] choices, int value)
        throws IllegalArgumentFault {

        for (int i = 0; i < choices.length; i ++) {
            int choice = choices[i];

            if ( choice == value) {
                return;
            }
        }
        // Builds the same list as the String overload, e.g. choices {1, 2, 3} give "Possible
        // values are: 1, 2, 3".
        StringBuffer bf = new StringBuffer("Possible values are: ");
        for (int i = 0; i < choices.length; i++) {
            int choice = choices[i];
            if (i != 0) {
                bf.append(", ");
            }
            bf.append(choice);
        }
        throw new IllegalArgumentFault(name, bf.toString());
    }


    /**
     * Raise an exception if the icon file name or mime type is missing, or the
     * mime type is not a supported image type.
     *
     * @param iconFileName name of the icon file
     * @param iconMimeType mime type of the icon file
     */
    protected void validateIconFile(String iconFileName,
                                    String iconMimeType)
                                    throws IllegalArgumentFault {

        validateString("fileName", iconFileName);
        validateString("mimeType", iconMimeType);
        // Make sure mime type is one of the following
        if (!("image/gif".equals(iconMimeType) ||
              "image/jpeg".equals(iconMimeType) ||
              "image/png".equals(iconMimeType))) {
                throw new IllegalArgumentFault("Invalid MIME Type of Icon File.");
        }
    }


    /**
     * Get Locale Object from String
     *
     * @param locale Locale String
     * @return Locale Object
     * @throws IllegalArgumentFault
     */
    protected Locale getLocale(String locale) throws IllegalArgumentFault {
        String language;
        String country;
        String variant;
        Locale userLocale;

        // Accepts three shapes: "en" (2 chars), "en_US" (5 chars, "_" at index 2) and "en_US_xxx"
        // (7 or more chars, variant after index 6). Length 3, 4 or 6 is rejected.
        if (locale.length() == 2) {
                userLocale = new Locale(locale);
        } else if (locale.length() == 5) {
                if (!locale.substring(2,3).equals("_"))
                    throw new IllegalArgumentFault("locale");
                language = locale.substring(0,2);
                country = locale.substring(3,5);
                userLocale = new Locale(language, country);
        } else if ((locale.length() > 6)) {
            // Only index 5 is checked in the long form; the character at index 2 is taken as the
            // separator without a check, and the variant is everything after index 6, so
            // "en_US_WIN" gives variant "WIN".
            if (!locale.substring(5,6).equals("_"))
                throw new IllegalArgumentFault("locale");
            language = locale.substring(0,2);
            country = locale.substring(3,5);
            variant = locale.substring(6);
            userLocale = new Locale(language, country, variant);
        } else {
            throw new IllegalArgumentFault("locale");
        }
        return userLocale;
    }

    /**
     * If date is before the minimum SOAP date, null
     * it out
     *
     * @param   date  input date
     * @return  date if after minimum date in SOAP, else null
     */
    protected Date getNulledMinSoapDate(Date date) {

        if (date == null) {
            return null;
        }

        Calendar  calendar = Calendar.getInstance();

        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);

        // Dates whose year is below 2, such as year 1, are treated as the empty date and returned
        // as null.
        if (year < 2) {
            return null;
        }

        return date;
    }

    /**
     * Used to get ProjectId from Item Id values
     *
     * @param itemKey
     * @return ProjectKey
     * @throws InvalidSessionFault
     * @throws NoSuchObjectException
     */
    protected ProjectKey getProjectId(ItemKey itemKey)
        throws InvalidSessionFault, NoSuchObjectException {
        // Throws NoSuchObjectException as it is rather than as a fault, so callers must map it.
        ItemDO itemDO = getCoreService().getItemData(itemKey, new UserSessionKey[] {
                                                               getSessionKey()
                                                           });

        return itemDO.getProjectId();
    }

    protected static boolean isFolderResource(String resource) {
        // Only these five exact, case-sensitive names count as folder resources.
        if (resource.equals("folder") ||
                resource.equals("folderExact") ||
                resource.equals("taskGroup") ||
                resource.equals("package") ||
                resource.equals("forum")) {
        return true;
        }
        return false;
    }

    protected StoredFileDO[] makeStoredFileDO(String name,
            String mimeType,
            String attachmentFileId)
            throws InvalidSessionFault,NoSuchObjectFault, SystemFault
    {
        StoredFileDO[] storedFileDOs = null;
        // With no file id the result is null rather than a one-element array.
        if (!isStrEmpty(attachmentFileId)) {
            storedFileDOs = new StoredFileDO[1];

            // Step 1: Store the file in fileStorage and receive FileId
            GuidKey fileKey = storeFile(attachmentFileId);

            // Step 2: Create a StoredFileDO Object
            StoredFileDO fileData = new StoredFileDO();

            fileData.setRawFileId(fileKey);
            fileData.setFileName(name);
            fileData.setMimeType(mimeType);
            // The size is read from the stored copy after storeFile, since the temp file is gone
            // by then.
            fileData.setFileSize(getStoredFileSize(fileKey));

            storedFileDOs[0] = fileData;

        }
        return storedFileDOs;
    }


    /**
     * Returns a list of StoreFileDO objects given a list of AttachmentSoapDO
     * objects
     *
     * @param attachmentSoapDos List of AttachmentSoapDO objects
     *
     * @return List of storeFileDO object
     */
    protected StoredFileDO[] makeStoredFileDOs(AttachmentSoapDO[] attachmentSoapDos)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault {

        StoredFileDO[] storedFileDOs = null;
        // Returns null, not an empty array, for null or empty input; callers must handle null.
        if (attachmentSoapDos != null && attachmentSoapDos.length > 0) {
            storedFileDOs = new StoredFileDO[attachmentSoapDos.length];

            for (int i = 0; i < attachmentSoapDos.length; i++) {
                // Entries with no file id leave a null slot at the same index, so the result keeps
                // the input's length and order.
                if (!isStrEmpty(attachmentSoapDos[i].getAttachmentFileId())) {
                    // Step 1: Store the file in fileStorage and receive FileId
                    GuidKey fileKey =
                        storeFile(attachmentSoapDos[i].getAttachmentFileId());

                    // Step 2: Create a StoredFileDO Object
                    StoredFileDO fileData = new StoredFileDO();

                    fileData.setRawFileId(fileKey);
                    fileData.setFileName(attachmentSoapDos[i].getAttachmentFileName());
                    fileData.setMimeType(attachmentSoapDos[i].getAttachmentMimeType());
                    fileData.setFileSize(getStoredFileSize(fileKey));

                    storedFileDOs[i] = fileData;
                }
            }
        }

        return storedFileDOs;
    }


    /**
     *
     * verify if the objectId passed is really a project;
     * if yes, then verify if it is in the normal projects branch
     */
    protected void assertNormalProject(String objectId)
      throws InvalidSessionFault, NoSuchObjectFault
    {
        ProjectPath path = getProjectPath(objectId);

        // The trailing dot makes sure only paths under the projects branch match, not the branch
        // itself or a sibling whose name merely starts the same.
        boolean isNormalProject = path != null
            && path.getPathString().startsWith(
                    ProjectPath.PROJECTS_BRANCH + '.');
        if(!isNormalProject)
            throw new NoSuchObjectFault(objectId);
    }

    /**
     *
     * verify if the objectId passed is really a project group;
     */
    protected boolean isProjectGroup(String objectId)
            throws InvalidSessionFault, NoSuchObjectFault {
        ProjectPath path = getProjectPath(objectId);

        // Same prefix rule as assertNormalProject, here for the project-groups branch.
        boolean isProjectGroup = (path != null && path.getPathString().startsWith(
                ProjectPath.PROJECT_GROUPS_BRANCH + '.'));
      
        return isProjectGroup;
    }

    protected void assertProjectGroup(String objectId)
            throws InvalidSessionFault, NoSuchObjectFault {
        if(!isProjectGroup(objectId)) {
            throw new NoSuchObjectFault(objectId);
        }
    }

    /*
     * Check if the given string is a valid email
     *
     * @param value string to check
     */
    protected boolean isValidEmail(String value) {
        if(StringUtil.isEmpty(value))
            return false;

        return value.matches(".+@.+\\.[a-z]+");
    }


    /**
     * Iterate through the UserSoapList, and sets the data attributes optionally
     * either as partial or full user data.
     * This is derived from the site configuration and the current user's permissions.
     *
     * @param userSoapList - List of user Soap row objects
     */
    protected void setPartialOrFullUserData(UserSoapList userSoapList)
        throws InvalidSessionFault,SystemFault {
        // check if there is a need to give user partial information
        UserSoapRow[] userSoapRows = userSoapList.getDataRows();

        for(int i =0; i<userSoapRows.length;i++) {
            UserSoapRow row = userSoapRows[i];
            // Loads the site configuration once per row, so each row costs one configuration
            // lookup and, when permission is needed, a user lookup.
            boolean canDisplayFullUserDetails = canGiveFullUserDetails(row
                    .getUserName());
            if(!canDisplayFullUserDetails) {
                // Rows the caller may not see in full keep their user name but lose organization,
                // all email addresses and the super-user flag.
                row.setOrganization(null);
                row.setEmail(null);
                row.setSuperUser(false); 
                row.setAlternateEmail1(null); 
                row.setAlternateEmail2(null); 
                row.setAlternateEmail3(null); 
            }
        }
    }

     /**
      * Returns true when the site does not require permission, or when the caller views their own
      * record or holds site-wide user VIEW permission.
      */
     protected boolean canGiveFullUserDetails(String username) 
        throws InvalidSessionFault,SystemFault {
         // check if there is a need to give user partial information
        ConfigurationDO configDO =  
            getConfigurationService().getConfiguration(new UserSessionKey[] {getSessionKey()});
        boolean needPermissionToViewFullUserDetails = configDO
                .getNeedPermissionToViewFullUserDetails();
        boolean canView = false;

        // When the site does not require permission, full details are always given and no user
        // lookup is made.
        if (needPermissionToViewFullUserDetails) {
            // find out if the user is viewing himself or not
            UserDO currentUserDO = getAuthenticationService().getCurrentUserData(false, new UserSessionKey[] {getSessionKey()});
            // Users always see their own full details; others need site-wide user VIEW permission.
            boolean isViewingSelf = (username.equals(currentUserDO.getUsername()));
            canView = isViewingSelf || hasSiteWidePermission(UserType.CATEGORY_VIEW.VIEW);
        }
        return !needPermissionToViewFullUserDetails || canView;
    }
     
    /**
     * Obtains operation that represents the given operation String, based on given id for pluggable  
     * @param operationString
     * Format should be either <ObjectType>.<Operation Name> or <pluggable component ID>.<Operation name> 
     * @param pluggableTypeIdString
     * If operationString does not start with an ObjectType, you should supply a 
     * id string for either pluggable component or pluggable link
     * @param sessionKey
     * session used to look up pluggable data
     * @return
     * the matching operation
     * @throws IllegalArgumentException
     * if operationString does not represent a valid operation
     * @throws NoSuchOperationException
     * if operationString does not exist in given id
     *  
     */
    protected Operation getOperation(String operationString, String pluggableTypeIdString, UserSessionKey sessionKey) throws IllegalArgumentException, NoSuchOperationException {
        int indexOfDot = operationString.indexOf(".");
        // Requires a dot after at least one character; ".op" and "op" both fail here.
        if (indexOfDot <= 0) {
            throw new IllegalArgumentException("Illegal operation String: " + operationString);
        }
        String objectTypeString = operationString.substring(0, indexOfDot);
        ObjectType objectType;
        try {
            // The text before the first dot must name an object type; any remainder, dots
            // included, is the operation name.
            objectType = ObjectType.findObjectType(objectTypeString);
        }
        catch (NoSuchObjectTypeException e) {
            // the first part of the operation string is not an object type
            throw new IllegalArgumentException("Illegal operation String: " + operationString + " does not have valid object type.");
        }
        Operation operation;
        try {
            operation = objectType.findOperationByName(operationString.substring(indexOfDot + 1));
        }
        catch (NoSuchOperationException e) {
            // The plug-id lookup is tried only for pluggable link types with an id given; every
            // other case rethrows the original NoSuchOperationException.
            if (pluggableTypeIdString != null && objectType instanceof PluggableLinkType) {
                //resolve the plug id from the given pluggable link or component id
                try {
                    String plugId;
                    if (pluggableTypeIdString.startsWith(PluggableLinkType.getType().getPrefix())) {
                        // A link id is resolved to its prefix, then the prefix to the plug id; a
                        // component id is used as it is.
                        String prefix = ServiceUtil.getPluggableService().getPrefixByLinkId(pluggableTypeIdString, new UserSessionKey[]{sessionKey});
                        plugId = ServiceUtil.getPluggableService().getPlugIdByPrefix(prefix, new UserSessionKey[]{sessionKey});
                    }
                    else if (pluggableTypeIdString.startsWith(PluggableComponentType.getType().getPrefix())) {
                        plugId = pluggableTypeIdString;
                    }
                    else {
                        throw new IllegalArgumentException(pluggableTypeIdString + " is not either pluggable component id or pluggable link id.");
                    }
                    // The retry looks the operation up as "<plugId>.<operation name>" on the same
                    // object type.
                    return objectType.findOperationByName(plugId + "." + operationString.substring(indexOfDot + 1));
                    
                }
                catch (NoSuchObjectException ex) {
                    throw new IllegalArgumentException("Illegal operation String: " + operationString + " The given " + pluggableTypeIdString +" is not either pluggable component id or pluggable link id.");
                }
            }
            else {
                throw e;
            }
        }
        return operation;
    }

    /**
     * Returns a list of user names who are are invalid project mebers
     *
     * @param projectId source project id
     * @param userNames list of usernames to validate as project members
     *
     * @return list of user names who are are invalid project members
     */
    protected List<String> filterInvalidProjMembers(String projectId, List<String> userNames)
        throws InvalidSessionFault, NoSuchObjectException {
        List<String> invalidProjMembers = null;

        // Returns null, not an empty list, when no user names are given.
        if (userNames != null && userNames.size() > 0) {
            ProjectMemberList ml = getCoreService().getProjectMembers(
                    new ProjectKey(projectId),
                    true,
                    new UserSessionKey[]{getSessionKey()}
            );

            List<String> projMembers = new ArrayList<String>();
            // Collects member user names for the set difference below.
            for (Iterator iter = ml.iterator(); iter.hasNext();) {
                ProjectMemberRow pmr = (ProjectMemberRow) iter.next();
                projMembers.add(pmr.getUsername());
            }
            // Copies the input so the caller's list is not changed by removeAll.
            invalidProjMembers = new ArrayList<String>(userNames);
            // removeAll drops every copy of a member name, so duplicates of non-members stay and
            // the result keeps the input order.
            invalidProjMembers.removeAll(projMembers);
        }
        return invalidProjMembers;
    }

    protected PluggableService getPluggableComponent(){
        return ServiceUtil.getPluggableService();    
    }

}
