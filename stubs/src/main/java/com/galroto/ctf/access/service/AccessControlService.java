// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.access.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.util.LicenseType;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.CannotEditProjectAccessException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's AccessControlService. A super user may do everything; another user may do
 * everything in the projects he is a member of, and nothing else. The licence is never valid.
 */
public class AccessControlService {
    /**
     * The stand-in holds no licence, so this is always false.
     */
    public boolean isLicenseValid(UserSessionKey[] sessionKeys) {
        return false;
    }

    public boolean hasPermission(String userName, ProjectPath projectPath, Operation operation,
                                 Object target, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        UserDO user = ServiceUtil.getUserService().findUser(userName);
        if (user == null) {
            throw new InvalidUsernameException("No such user: " + userName);
        }
        return user.getIsSuperUser() || ServiceUtil.getCoreService().isProjectMember(projectPath, userName);
    }

    public void checkPermission(String userName, ProjectPath projectPath, Operation operation,
                                Object target, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        if (!hasPermission(userName, projectPath, operation, target, sessionKeys)) {
            throw new RBACPermissionDeniedException("User " + userName + " may not " + operation + " in "
                                                    + projectPath);
        }
    }

    public boolean hasGeneralPermission(ProjectPath projectPath, Operation operation, UserSessionKey[] sessionKeys) {
        try {
            return hasPermission(userName(sessionKeys), projectPath, operation, projectPath, sessionKeys);
        } catch (InvalidUsernameException e) {
            return false;
        }
    }

    public void checkGeneralPermission(ProjectPath projectPath, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, InvalidUsernameException {
        checkPermission(userName(sessionKeys), projectPath, operation, projectPath, sessionKeys);
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    /**
     * Whether the named user may do the operation in the project.
     */
    public boolean hasGeneralPermission(String userName, ProjectPath projectPath, Operation operation, Path target,
                                        UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        return hasPermission(userName, projectPath, operation, target, sessionKeys);
    }

    /**
     * Whether the user of the session may do the operation on the target in the project.
     */
    public boolean hasPermission(ProjectPath projectPath, Operation operation, Object target,
                                 UserSessionKey[] sessionKeys) {
        return hasGeneralPermission(projectPath, operation, sessionKeys);
    }

    /**
     * Whether the user may view the object: it lies in a project that he may view.
     */
    public boolean hasViewPermission(String userName, ObjectKey objectKey, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException, NoSuchObjectException {
        ProjectPath projectPath = ServiceUtil.getCoreService().getObjectPath(objectKey, sessionKeys).getProjectPath();
        return hasPermission(userName, projectPath, null, objectKey, sessionKeys);
    }

    /**
     * The users who hold the operation in the project of the path as its members, not as super
     * users.
     */
    public UserList listUsersWithGeneralPermissionNoDefaultAccess(Operation operation, Path path,
                                                                  UserSessionKey[] sessionKeys) {
        ProjectPath projectPath = PathHelper.getProjectPath(path);
        UserList users = new UserList();
        for (UserDO user : ServiceUtil.getUserService().allUsers()) {
            if (ServiceUtil.getCoreService().isProjectMember(projectPath, user.getUsername())) {
                users.add(new UserRow(user));
            }
        }
        return users;
    }

    /**
     * Whether the user may do the operation on the object, in the project that holds it.
     */
    public boolean hasPermission(String userName, Operation operation, ObjectKey objectKey, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException {
        ObjectStore.Entry entry = ServiceUtil.getObjectStore().find(objectKey.getGuid());
        ProjectPath projectPath = entry == null || entry.path == null ? ProjectPath.ROOT_PROJECT_PATH
                                  : PathHelper.getProjectPath(entry.path);
        return hasPermission(userName, projectPath, operation, objectKey, sessionKeys);
    }

    public boolean hasPermissionInSiteWideCluster(String userName, Operation operation, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException {
        return hasPermission(userName, ProjectPath.ROOT_PROJECT_PATH, operation, null, sessionKeys);
    }

    /**
     * The access level of each project that has been given one: 1 public, 3 gated community, 4
     * private, which a project is until it is given another.
     */
    private final Map<String, Integer> mAccessLevels = new ConcurrentHashMap<String, Integer>();

    public boolean hasGeneralPermission(String userName, ProjectPath projectPath, Operation operation,
                                        UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        return hasPermission(userName, projectPath, operation, projectPath, sessionKeys);
    }

    /**
     * As hasGeneralPermission: the stand-in holds no licence to ignore.
     */
    public boolean hasGeneralPermissionIgnoringLicense(ProjectPath projectPath, Operation operation,
                                                       UserSessionKey[] sessionKeys) {
        return hasGeneralPermission(projectPath, operation, sessionKeys);
    }

    public boolean hasGeneralPermission(ProjectPath projectPath, Operation operation, Path target,
                                        UserSessionKey[] sessionKeys) {
        try {
            return hasPermission(userName(sessionKeys), projectPath, operation, target, sessionKeys);
        } catch (InvalidUsernameException e) {
            return false;
        }
    }

    public Integer getProjectAccessLevel(ProjectKey projectKey, UserSessionKey[] sessionKeys) {
        Integer level = mAccessLevels.get(projectKey.getGuid());
        return level == null ? Integer.valueOf(4) : level;
    }

    public void makeProjectPublic(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, CannotEditProjectAccessException {
        setProjectAccessLevel(projectKey, 1, sessionKeys);
    }

    public void makeProjectGatedCommunity(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, CannotEditProjectAccessException {
        setProjectAccessLevel(projectKey, 3, sessionKeys);
    }

    public void makeProjectPrivate(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, CannotEditProjectAccessException {
        setProjectAccessLevel(projectKey, 4, sessionKeys);
    }

    /**
     * Only a super user changes the access level when the settings don't let project admins do it.
     */
    private void setProjectAccessLevel(ProjectKey projectKey, int level, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, CannotEditProjectAccessException {
        ServiceUtil.getCoreService().getProjectData(projectKey, sessionKeys);
        UserDO user = ServiceUtil.getUserService().findUser(userName(sessionKeys));
        if (!new ConfigurationDO().getProjectAccessEditable() && (user == null || !user.getIsSuperUser())) {
            throw new CannotEditProjectAccessException("Only a site administrator may change the project access");
        }
        mAccessLevels.put(projectKey.getGuid(), level);
    }

    public boolean isUserInScmMode(UserSessionKey[] sessionKeys) {
        UserDO user = ServiceUtil.getUserService().findUser(userName(sessionKeys));
        return user != null && LicenseType.SCM.equals(user.getLicenseType());
    }

    /**
     * The user groups of the project of the path (see CoreService.getProjectGroups), which hold
     * every permission there as its members do.
     */
    public GroupList listGroupsWithGeneralPermission(Operation operation, FolderPath folderPath,
                                                     boolean includeInherited, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return ServiceUtil.getCoreService().getProjectGroups(projectKey(folderPath, sessionKeys), sessionKeys);
    }

    private static ProjectKey projectKey(Path path, UserSessionKey[] sessionKeys) {
        return ServiceUtil.getCoreService().getProjectKey(PathHelper.getProjectPath(path), sessionKeys);
    }

    /**
     * The members of the object's project, who hold every permission on it, and all super users
     * when asked; members of the project's user groups are project members already.
     */
    public UserList listUsersWithPermissionOnObject(ObjectKey objectKey, Operation operation,
                                                    boolean includeMemberSuperusers, boolean includeAllSuperusers,
                                                    boolean includeMembers, boolean includeAssignedGroupMembers,
                                                    boolean includeAllGroupMembers, boolean activeOnly,
                                                    UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        Path path = ServiceUtil.getCoreService().getObjectPath(objectKey, sessionKeys);
        UserList users = listUsersWithGeneralPermissionNoDefaultAccess(operation, path, sessionKeys);
        if (includeAllSuperusers) {
            for (UserDO user : ServiceUtil.getUserService().allUsers()) {
                if (user.getIsSuperUser() && !ServiceUtil.getCoreService().isProjectMember(PathHelper.getProjectPath(path),
                                                                                           user.getUsername())) {
                    users.add(new UserRow(user));
                }
            }
        }
        return users;
    }

    /**
     * The admins of a project group are its members (see hasPermission).
     */
    public void makeProjectGroupAdmin(String userName, ProjectPath projectGroupPath, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, NoSuchObjectException {
        if (ServiceUtil.getCoreService().isProjectMember(projectGroupPath, userName)) {
            throw new ObjectAlreadyExistsException(userName + " is an admin of " + projectGroupPath);
        }
        try {
            ServiceUtil.getCoreService().addProjectMember(projectKey(projectGroupPath, sessionKeys), userName, sessionKeys);
        } catch (InvalidUsernameException e) {
            throw new NoSuchObjectException(e);
        } catch (RBACPermissionDeniedException e) {
            throw new SfSystemException(e);
        }
    }

    public void removeProjectGroupAdmin(String userName, ProjectPath projectGroupPath, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        try {
            ServiceUtil.getCoreService().removeProjectMember(projectKey(projectGroupPath, sessionKeys), userName,
                                                             sessionKeys);
        } catch (InvalidUsernameException e) {
            throw new NoSuchObjectException(e);
        } catch (RemoveOnlyProjectAdminException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Checks that the user of the session may do the operation at the path, in its project.
     */
    public void checkPermission(Path path, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        if (!hasGeneralPermission(path.getProjectPath(), operation, sessionKeys)) {
            throw new RBACPermissionDeniedException(userName(sessionKeys) + " may not " + operation + " in " + path);
        }
    }
}
