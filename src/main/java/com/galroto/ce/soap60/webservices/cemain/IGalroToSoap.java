package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

/**
 * GalroTo SOAP interface.
 */
public interface IGalroToSoap {

    /**
     * Gets the broadcast message set by an admin
     * 
     * @param sessionId
     * @return the broadcast message if present and null if not
     */
    public String getBroadCastMessage(String sessionId)
        throws RemoteException;

    /**
     * Gets the revision of this interface. This revision number is changed
     * whenever a change breaks backwards compatibility rules.
     * 
     * @return the revision of this interface.
     */
    public String getVersion(String sessionId) throws RemoteException;

    /**
     * Returns the api version of the server
     * @throws RemoteException
     */
    public String getApiVersion() throws RemoteException;

    /**
     * It is used to keep track of the user's functional session by marking the
     * current user session as there is network traffic
     * @param sessionId
     * @throws RemoteException
     */
    public void keepAlive(String sessionId) throws RemoteException;

    /**
     * Logs in anonymously.
     * 
     * @param anonSharedSecret
     *            the SOAP shared secret configured for anonymous login
     * @return session id
     */
    public String loginAnonymous(String anonSharedSecret) throws RemoteException;

    /**
     * Logs a user into the system.
     * 
     * @param userName
     *            user name
     * @param password
     *            password
     * @return session id
     */
    public String login(String userName, String password)
            throws RemoteException;

    /**
     * Authenticate a user into the system with a login token. The login token
     * can be created from a prior login and used during the login with token
     * call.
     * 
     * @param userName
     *            user name
     * @param loginToken
     *            login token
     * @return session id
     */
    public String loginWithToken(String userName, String loginToken)
        throws RemoteException;

    /**
     * Logs out a user from the system and destroys the session.
     * 
     * @param userName
     *            user name of the session's owner
     * @param sessionId
     *            session id
     */
    public void logoff(String userName, String sessionId)
            throws RemoteException;

    /**
     * Does a password change. If the password change fails, a new temporary
     * password will be set for this user and a new email will be sent to the
     * user's email address. The method returns "" if the password change is
     * successful or if an email was sent, otherwise an error string.
     * 
     * @param userName
     *            user name
     * @param oldPassword
     *            old password
     * @param newPassword
     *            new password
     * @return a String describing errors or the empty string
     */
    public String doMandatoryPasswordChange(String userName,
            String oldPassword, String newPassword) throws RemoteException;

    /**
     * Change a user's password. Changes will take effect immediately.
     * 
     * @param sessionId
     *            session id
     * @param userName
     *            user name of the user whose password is changed
     * @param newPassword
     *            new password
     */
    public boolean changePassword(String sessionId, String userName, String newPassword)
            throws RemoteException;

    /**
     * Lists the groups with a given permission on a domain object.
     * @param sessionId
     * @param projectId project id
     * @param operationString
     * @param folderId
     * @param includeInherited
     * @return list of user groups
     */
    UserGroupSoapList listGroupsWithGeneralPermission(String sessionId,
            String projectId, String operationString,
            String folderId, boolean includeInherited) throws RemoteException;


    /**
     * Check whether a user has a given permission on a domain object
     * @param sessionId
     * @param username
     * @param projectId
     * @param operationString
     * @param objectId
     * @return boolean
     */	

    boolean hasPermission(String sessionId, String username,
            String projectId, String operationString, String objectId)
            throws RemoteException;

    /**
     * Check whether a user has a given permission on a domain object
     * @param sessionId
     * @param projectId
     * @param operationString
     * @param objectId
     * @return boolean
     */	

    boolean hasPermission2(String sessionId, String projectId,
            String operationString, String objectId)
            throws RemoteException;

    
    /**
     * Lists all projects the user has access to.
     * 
     * @param sessionId
     *            session id
     * @return a list of projects
     */
    ProjectSoapList getProjectList(String sessionId, boolean fetchHierarchyPath)
        throws RemoteException;

    /**
     * Lists the projects visible to the given user rather than the caller; the two flags add the
     * projects' hierarchy paths and the projects that the user belongs to through a user group.
     */
    ProjectSoapList getProjectListForUser(String sessionId, String username, boolean fetchHierarchyPath, boolean includeGroupMembership)
            throws RemoteException;

    /**
     * Lists the direct subprojects of the given project; fetchHierarchyPath is passed through with the same
     * meaning as in getProjectList.
     */
    ProjectSoapList getSubprojectList(String sessionId, String projectId,boolean fetchHierarchyPath)
        throws RemoteException;

    /**
     * Creates a new top-level project with the current user as the owner
     * of the new project. Only users with Administrator privilege may
     * create projects.
     * Throws an AccessControlException if the user is not an Administrator.
     *
     * @param sessionId
     * @param name
     * @param title
     * @param description
     * @return newly created project
     */
    ProjectSoapDO createProject(String sessionId, String name,
            String title, String description)
            throws RemoteException;


    /**
     * Creates a new project template or replaces the value of a template if exist.
     *
     * @param sessionId
     * @param projectId
     * @param templateTitle
     * @param templateDescription
     * @param componentNames
     * @param templateId
     * @return newly created template project
     */
    ProjectSoapDO createOrReplaceProjectTemplate(String sessionId,
                                                 String projectId,
                                                 String templateTitle,
                                                 String templateDescription,
                                                 String[] componentNames,
                                                 String templateId)
            throws RemoteException;

    /**
     * Create a project from a given template
     * @param sessionId
     * @param templateId
     * @param name
     * @param title
     * @param description
     * @return new project
     * @throws RemoteException
     */
    ProjectSoapDO createProjectFromTemplate(String sessionId,
                                            String templateId,
                                            String name,
                                            String title,
                                            String description)
            throws RemoteException;

    /**
     * List all template projects the user has access to.
     * @param sessionId
     * @return templates
     */
    ProjectSoapList listTemplates(String sessionId)  throws RemoteException;

    /**
     * Searches projects by the given query string and returns the matches as a project list.
     */
    ProjectSoapList findProjects(String sessionId, String query)
        throws RemoteException;

    /**
     * Locks the given project and returns its resulting data; unLockProject reverses this.
     */
    ProjectSoapDO lockProject(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Reverses lockProject for the given project and returns its resulting data.
     */
    ProjectSoapDO unLockProject(String sessionId, String projectId)
            throws RemoteException;


    /**
     * Returns the detail of a single project identified by its id.
     */
    ProjectSoapDO getProjectData(String sessionId, String projectId)
        throws RemoteException;

    /**
     * Returns the user members of a project; group members are listed separately by
     * getUserGroupListForProject.
     */
    ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId)
        throws RemoteException;

    /**
     * Returns only the users who hold the admin role in the given project, not all members.
     */
    UserSoapList listProjectAdmins(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Returns the user groups that are members of the given project.
     */
    UserGroupSoapList getUserGroupListForProject(String sessionId, String projectId)
        throws RemoteException;

    /**
     * Adds a member to a project. Only project admins may add project members.
     * Throws an AccessControlException if the user is neither an Administrator
     * nor an Owner. Throws an UnknownTypeException if the supplied userName
     * does not identify a user. Throws an UnknownEntityException if the
     * supplied project id does not exist.
     *
     * @param sessionId
     * @param projectId
     * @param userName user supplied as a user name
     */
    void addProjectMember(String sessionId, String projectId, String userName)
            throws RemoteException;

    /**
     * Adds a user as a member of a project group. Only project group admins may add
     * group members. Throws an AccessControlException if the user is
     * neither an Administrator nor an Owner. Throws an UnknowTypeException if
     * the supplied userName does not identify a user. Throws an
     * UnknownEntityException if the supplied project group id or the user does not
     * exist.
     *
     * @param sessionId
     * @param projectGroupId
     * @param userName user name
     */
    void addProjectGroupMember(String sessionId, String projectGroupId,
                               String userName)
            throws RemoteException;

    /**
     * Removes a member from a project. Only administrators and owners may
     * remove project members. Throws an UnknownTypeException if the supplied
     * projectId identifies something other than a project. Throws an
     * UnknownTypeException if the supplied userName does not identify a user.
     * Throws an UnknownEntityException if the supplied projectId does not
     * identify a project. Throws an AccessControlException if the user doesn't
     * have sufficient privileges.
     *
     * @param sessionId
     * @param projectId
     * @param userName user supplied as a user name
     */
    void removeProjectMember(String sessionId, String projectId, String userName)
            throws RemoteException;

    /**
     * Creates a user group with the given name and description and returns the stored group.
     */
    UserGroupSoapDO createUserGroup(String sessionId, String name, String description)
        throws RemoteException;

    /**
     * Returns the detail of one user group; setUserGroupData takes the same object back to update
     * it.
     */
    UserGroupSoapDO getUserGroupData(String sessionId, String groupId)
        throws RemoteException;

    /**
     * Updates a user group from the data object, which carries the group id itself.
     */
    void setUserGroupData(String sessionId, UserGroupSoapDO groupData)
        throws RemoteException;

    /**
     * Deletes the user group with the given id.
     */
    void deleteUserGroup(String sessionId, String groupId)
        throws RemoteException;

    /**
     * Returns all user groups visible to the caller's session.
     */
    UserGroupSoapList getUserGroupList(String sessionId)
        throws RemoteException;

    /**
     * Returns the groups the given user belongs to, which need not be the caller.
     */
    UserGroupSoapList getUserGroupListForUser(String sessionId, String username)
        throws RemoteException;

    /**
     * Returns the users that are direct members of the given group.
     */
    UserSoapList getUserGroupMembers(String sessionId, String groupId)
        throws RemoteException;

    /**
     * Adds the given user to the group; removeUserGroupMember takes the same arguments to undo it.
     */
    void addUserGroupMember(String sessionId, String groupId, String userName)
        throws RemoteException;

    /**
     * Removes the given user from the group; arguments match addUserGroupMember.
     */
    void removeUserGroupMember(String sessionId, String groupId, String userName)
        throws RemoteException;

    /**
     * Create a user
     * @param sessionId
     * @param userName
     * @param email
     * @param fullName
     * @param organization
     * @param locale
     * @param timeZone
     * @param licenseType
     * @param superUser
     * @param isRestrictedUser
     * @param password
     * @throws RemoteException
     */
    public UserSoapDO createUser(String sessionId, String userName,
            String email, String fullName, String organization, String locale,
            String timeZone, String licenseType,
            boolean superUser, boolean isRestrictedUser, String password)
            throws RemoteException;
    
    /**
     * Gets detailed information for a given user.
     * 
     * @param sessionId
     *            session id
     * @param username
     *            user name
     * @return user detail
     */
    public UserSoapDO getUserData(String sessionId, String username)
            throws RemoteException;

    /**
     * Retrieve detailed information for a given user with additional properties.
     * @param sessionId
     * @param username
     * @return User2Soap object
     * @throws RemoteException
     */
    public User2SoapDO getUserData2(String sessionId, String username)
            throws RemoteException;

    /**
     * Gets a user's detailed information by email adress.
     * @param sessionId
     *            session id
     * @param email
     *              email id
     * @return a UserSoap object
     * @throws RemoteException
     */
    public UserSoapDO getUserByEmail(String sessionId, String email)
            throws RemoteException;

    /**
     * Gets a user's detailed information by full name.
     * @param sessionId
     * @param fullname
     * @return a UserSoapDO object
     * @throws RemoteException
     */
    public UserSoapDO getUserByName(String sessionId, String fullname)
            throws RemoteException;

    /**
     * Gets detailed information for the logged in user.
     *
     * @param sessionId
     *            session id
     * @return user detail
     */
    public UserSoapDO getCurrentUserData(String sessionId)
            throws RemoteException;

    /**
     * Sets data for a given user.
     * @param sessionId
     * @param userData the user to set data for
     * @throws RemoteException
     */
    public void setUserData2(String sessionId, User2SoapDO userData)
            throws RemoteException;

    /**
     * Sets data for a given user.
     * 
     * @param sessionId
     *            session id
     * @param userData
     *            user data
     */
    public void setUserData(String sessionId, UserSoapDO userData)
            throws RemoteException;


    /**
     * Searches users by a pattern string, unlike getUserList which takes a structured SoapFilter.
     */
    UserSoapList findUsers(String sessionId, String pattern)
        throws RemoteException;

    /**
     * Returns users matching the filter; getUserList2 returns the same set with account status
     * added.
     */
    UserSoapList getUserList(String sessionId, SoapFilter filter)
        throws RemoteException;

    /**
     * Get the user list including the account status. This is
     * used to leverage existing filtering capabilities and reuse
     * existing SOAP user list datastructures. New methods can be
     * added in the meantime to access this information.
     *
     * @param sessionId
     * @param filter
     * @return the user2 list
     * @throws RemoteException
     */
    public User2SoapList getUserList2(String sessionId, SoapFilter filter)
        throws RemoteException;

    /**
     * Retrieves the network access level for a given project. Possible values
     * are opened, limited, or closed.
     * 
     * @param sessionId
     *            session id
     * @param projectId
     *            project id
     * @return access level
     */
    public int getProjectAccessLevel(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Modifies the network access level for a given project. Valid values are
     * opened, limited, and closed.
     * 
     * @param sessionId
     *            session id
     * @param projectId
     *            project id
     * @param NetworkAccessLevel
     *            network access level
     */
    public void setProjectAccessLevel(String sessionId, String projectId,
                                      int NetworkAccessLevel)
            throws RemoteException;

    /**
     * Give a list of comment values with information about the comment author
     *
     * @param sessionId the session id
     * @param artifactId the artifact to list comments for (can be any Integration Ojbject)
     * @return the list of comments
     * @throws RemoteException
     */
    CommentSoapList getCommentList(String sessionId, String artifactId)
            throws RemoteException;

    /**
     * Retrieves a list attachments. This list contains attachments that are
     * both active and inactive.
     * 
     * @param sessionId
     *            session id
     * @param artifactId
     *            artifact id
     * @return list of attachments
     */
    AttachmentSoapList listAttachments(String sessionId, String artifactId)
            throws RemoteException;

    /**
     * Deletes an attachment of an artifact.
     *
     * @param sessionId
     *            session id
     * @param artifactId
     *            artifact id
     * @param attachmentId
     *            attachment id
     */
    void deleteAttachment(String sessionId, String artifactId,
                          String attachmentId)
            throws RemoteException;

    /**
     * Creates a relationship between two artifacts.
     * 
     * @param sessionId
     *            session id
     * @param originArtifactId
     *            source artifact id
     * @param targetArtifactId
     *            target artifact id
     * @param description
     *            description of the association
     */
    void createAssociation(String sessionId, String originArtifactId,
            String targetArtifactId, String description)
            throws RemoteException;

    /**
     * Same as createAssociation, but also sets the origin and target titles on the new association.
     */
    void createAssociationWithTitles(String sessionId,
                                     String originArtifactId,
                                     String originTitle,
                                     String targetId,
                                     String targetTitle,
                                     String description)
        throws RemoteException;

    /**
     * Changes the title held in its associations for the given integrated application object.
     */
    void changeIAObjectTitle(String sessionId, String pluggableObjectId,
                             String pluggableObjectTitle)
        throws RemoteException;

    /**
     * Removes the association between the two artifacts; the association type is not needed to
     * identify it.
     */
    void deleteAssociation(String sessionId,
                           String originArtifactId,
                           String targetArtifactId)
            throws RemoteException;

    /**
     * Deletes a project; noNotification suppresses notification and forceDeleteEvenIfChildFound deletes it even when it has subprojects.
     */
    void deleteProject(String sessionId, String projectId,
                       boolean noNotification, boolean forceDeleteEvenIfChildFound)
        throws RemoteException;

    /**
     * Returns a list of all the associations of an artifact.
     * 
     * @param sessionId
     *            session id
     * @param artifactId
     *            artifact id
     * @return list of associations
     */
    AssociationSoapList getAssociationList(String sessionId, String artifactId)
        throws RemoteException;

    /**
     * Returns the audit history of an object; includeDerivedChanges adds the derived changes to the
     * result.
     */
    AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId,
                                             boolean includeDerivedChanges) throws RemoteException;

    /**
     * Returns version information entries recorded for the given folder.
     */
    VersionInformationSoapList getVersionInformationList(String sessionId, String folderId)
            throws RemoteException;

    /**
     * Asks the server to rebuild the search index entry of one object.
     */
    void reindexObject(String sessionId, String objectId) throws RemoteException;

    /**
     * Returns the effective mode of the session's user as a string.
     */
    String getUserEffectiveMode(String sessionId) throws RemoteException;

    /**
     * Reports whether the server runs in hosted mode, as seen from this session.
     */
    boolean isHostedMode(String sessionId) throws RemoteException;

    /**
     * Returns the disk usage for a given project. The disk usage is the sum of
     * all attachments for artifacts inside this project and in all
     * subprojects. The returned value is in bytes.
     * 
     * @param sessionId
     *            session id
     * @param projectId
     *            project id
     * @return disk usage
     */
    long getProjectDiskUsage(String sessionId, String projectId)
        throws RemoteException;

    /**
     * Returns the disk quota for a given project. The returned value is in
     * bytes. A value of 0 means that none is imposed.
     * 
     * @param sessionId
     *            session id
     * @param projectId
     *            project id
     * @return disk quota
     */
    long getProjectQuota(String sessionId, String projectId)
        throws RemoteException;

    /**
     * Sets the disk quota for a given project. The value is in bytes.
     * A value of 0 means that no quota is imposed.
     * 
     * @param sessionId
     *            session id
     * @param projectId
     *            project id
     * @param quota
     *            disk quota
     */
    void setProjectQuota(String sessionId, String projectId, long quota)
        throws RemoteException;

    /**
     * Returns a configuration value where available. If the passed key is not
     * used, null will be returned.
     * 
     * @param sessionId
     *            session id
     * @param key
     *            key to the configuration entry
     * @return the value of the passed configuration attribute
     */
    String getConfigurationValue(String sessionId, String key)
        throws RemoteException;

    /**
     * Looks a project up by its path instead of its id.
     */
    ProjectSoapDO getProjectByPath(String sessionId, String path)
        throws RemoteException;

    /**
     * Lists the users with a given permission on a domain object
     * @param sessionId
     * @param projectId
     * @param operationString
     * @param folderId
     * @return list of Users
     * @throws RemoteException
     */
    UserSoapList listUsersWithGeneralPermission(String sessionId,
            String projectId,
            String operationString, String folderId)
            throws RemoteException;

    
    /**
     * Checks for permission on a domain object
     * @param sessionId
     * @param username
     * @param projectId
     * @param operationString
     * @param objectId
     * @return true if permission granted, false otherwise
     * @throws RemoteException
     */
    boolean hasGeneralPermission(String sessionId, String username,
            String projectId, String operationString, String objectId)
            throws RemoteException;

    /**
     * Checks for permission on a sitewide role
     * @param sessionId
     * @param operationString
     * @return true if permission granted, false otherwise
     * @throws RemoteException
     */
    boolean hasSitewideRolePermission(String sessionId, String operationString)
            throws RemoteException;

    /**
     * Set parent project to a project
     * @param sessionId
     * @param projectId
     * @param newParentProjectId
     * @throws RemoteException
     */
    void setParentProject(String sessionId, String projectId,
            String newParentProjectId)
            throws RemoteException;

    /**
     * Takes several project ids in one call and returns their hierarchy paths as named values.
     */
    SoapNamedValues getProjectHierarchyPaths(String sessionId,
            String[] projectIds) throws RemoteException;


    /**
     * Returns the server's current time as a long, so clients can use server time instead of their
     * own clock.
     */
    long getCurrentTime(String sessionId) throws RemoteException;


    /**
     * Reports whether the session's user gets update notices for changes they made themselves.
     */
    boolean canReceiveOwnUpdates(String sessionId) throws RemoteException;

    /**
     * Creates a project group with the given title and description; projects are added afterwards
     * with addProjectsToProjectGroup.
     */
    ProjectGroupSoapDO createProjectGroup( String sessionId, String title,		
            String projectGroupDescription ) throws RemoteException;

    /**
     * Add multiple projects to a project group
     * @param sessionId
     * @param projectGroupId
     * @param projectIds
     * @throws RemoteException
     */
    void addProjectsToProjectGroup(String sessionId, String projectGroupId,
            String[] projectIds) throws RemoteException;
    
    /**
     * Returns all project groups visible to the session.
     */
    ProjectGroupSoapList listProjectGroups(String sessionId) 
        throws RemoteException;
    
    /**
     * The id passed here identifies a project group.
     */
    ProjectGroupSoapDO getProjectGroupData(String sessionId, String projectGroupId ) 
      throws RemoteException;
    
    /**
     * Update the project group
     * @param sessionId
     * @param projectGroupData
     * @throws RemoteException
     */
    void setProjectGroupData(String sessionId, ProjectGroupSoapDO projectGroupData) 
        throws RemoteException;
    
    /**
     * Adds several users at once as admins of a project group; removeProjectGroupAdmins undoes
     * this.
     */
    void addProjectGroupAdmins(String sessionId, String projectGroupId, String[] usernames )
        throws RemoteException;
    
    /**
     * Remove project admins for a project group
     * @param sessionId
     * @param projectGroupId
     * @param usernames
     * @throws RemoteException
     */
    void removeProjectGroupAdmins(String sessionId, String projectGroupId, String[] usernames )
        throws RemoteException;
    
    //List the project for which the input projectGroupId is the parent project.
    ProjectSoapList getMemberProjectsForProjectGroup(String sessionId, String projectGroupId) 
        throws RemoteException;
    
    /**
     * Removes several projects from a project group in one call.
     */
    void removeProjectsFromProjectGroup(String sessionId, String[] projectMemberIds, String projectGroupId  ) 
        throws RemoteException;
    
    /**
     * Removes one user from a project group, identified by user name rather than id.
     */
    void removeProjectGroupMember(String sessionId, String projectGroupId, String userName) 
        throws RemoteException;
    
    /**
     * Returns the members of a project group; the id passed identifies the group.
     */
    ProjectGroupMemberSoapList getProjectGroupMemberList(String sessionId, String projectGroupId) 
        throws RemoteException;

    /**
     * Returns the project groups the given project belongs to.
     */
    ProjectGroupSoapList getProjectGroupsForProject(String sessionId, String projectId) 
    throws RemoteException;

    /**
     * Takes the same argument and return type as getProjectGroupsForProject but is a separate
     * operation.
     */
    ProjectGroupSoapList getProjectGroupsForProject1(String sessionId, String projectId) 
    throws RemoteException;

    /**
     * Delete a project group, also when it still has member projects if requested
     * @param sessionId
     * @param projectGroupId
     * @param forceDeleteEvenIfMemberProjectFound
     * @throws RemoteException
     */
    void deleteProjectGroup(String sessionId, String projectGroupId, boolean forceDeleteEvenIfMemberProjectFound ) 
        throws RemoteException;
    /**
     * List the users that are granted the permission operationString on the input objectId.
     * If flag = 0, include all group members; flag = 1 or 2 also includes all superusers or the member superusers
     * If flag = 3, include the assigned group members instead (Tracker and TaskMgr only)
     */
    UserSoapList listUsersWithPermissionOnObject(String sessionId,
    		String operationString,
            String objectId, int flag)
            throws RemoteException;

    /**
     * Get session id (with JSESSION ID appended) given SOAP session id
     * @param sessionId
     * @return session id
     * @throws RemoteException
     */
    String getJSessionBySoapId(String sessionId) throws RemoteException;
    
    /**
     * Get session id  given one-time token
     * @param oneTimeToken
     * @return session id
     * @throws RemoteException
     */
    public String getSessionId(String oneTimeToken) throws RemoteException;
    
    /**
     * Get jsession id  given one-time token
     * @param oneTimeToken
     * @return jsession id
     * @throws RemoteException
     */
    public String getJSessionId(String oneTimeToken) throws RemoteException;
    
    /**
     * Get session id with JSESSION id appended  given one-time token
     * @param oneTimeToken
     * @return the web & API session id with JSESSION id appended
     * @throws RemoteException
     */
    public String getWebAndSoapSessionId(String oneTimeToken) throws RemoteException;

    
    
    /**
     * Get user session id  given SOAP session id
     * @param sessionId
     * @return a session id
     * @throws RemoteException
     */
    public String getUserSessionBySoapId(String sessionId) throws RemoteException;

    /**
     * Creates an application linked site-wide rather than to one project and returns its id; the
     * parameters match createProjectLinkedApp minus project and icon, plus the application type.
     */
    String createSiteWideLinkedApp(String sessionId,
                                String name,
                                String applicationUrl,
                                String applicationType,
                                boolean singleSignOnEnabled)
        throws RemoteException;


    /**
     * Creates a project-linked application, an application for this project only. The singleSignOnEnabled parameter specifies whether SSO is enabled.
     * Valid iconFileName and iconMimeType parameters should be passed with an iconKey else the server would raise an exception.
     * @param sessionId
     * @param projectId
     * @param name
     * @param applicationUrl
     * @param iconKey
     * @param iconFileName
     * @param iconMimeType
     * @param singleSignOnEnabled
     * @throws RemoteException
     */
    String createProjectLinkedApp(String sessionId,
                                String projectId,
                                String name,
                                String applicationUrl,
                                String iconKey,
                                String iconFileName,
                                String iconMimeType,
                                boolean singleSignOnEnabled)
        throws RemoteException;

    /**
     * Gets detailed information for a given linked application.
     * @param sessionId
     * @param linkedApplicationId
     * @throws RemoteException
     */
    LinkedApplicationSoapDO getLinkedApplicationData(String sessionId,
                                    String linkedApplicationId)
        throws RemoteException;

    /**
    * Sets data for a given linked application.
    * @param sessionId
    * @param appData
    * @param iconKey
    * @param iconFileName
    * @param iconMimeType
    * @throws RemoteException
     */
    void setLinkedApplicationData(String sessionId,
                                     LinkedApplicationSoapDO appData,
                                     String iconKey,
                                     String iconFileName,
                                     String iconMimeType)
        throws RemoteException;

    /**
     * Delete a linked application
     * @param sessionId
     * @param applicationId
     * @throws RemoteException
     */
    void deleteLinkedApp(String sessionId, String applicationId)
            throws RemoteException;

    /**
     * List the site-wide linked applications
     * @param sessionId
     * @throws RemoteException
     */
    LinkedApplicationSoapList listSiteWideLinkedApps(String sessionId)
            throws RemoteException;

    /**
     * List the linked applications of a project
     * @param sessionId
     * @param projectId
     * @throws RemoteException
     */
    LinkedApplicationSoapList listProjectLinkedApps(String sessionId,
                                                    String projectId)
            throws RemoteException;

    /**
     * Returns whether we are in soap redirect post mode or not
     */
    boolean isSoapRedirectPostOnlyMode(String sessionId)
            throws RemoteException;

    /**
     * Returns a one-time token for the session.
     */
    String getOneTimeToken(String sessionId)
        throws RemoteException;
    
}
