// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.access.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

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
     * Whether the user may do the operation on the object, in the project that holds it.
     */
    public boolean hasPermission(String userName, Operation operation, ObjectKey objectKey, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException {
        ObjectStore.Entry entry = ServiceUtil.getObjectStore().find(objectKey.getGuid());
        ProjectPath projectPath = entry == null || entry.path == null ? ProjectPath.ROOT_PROJECT_PATH
                                  : PathHelper.getProjectPath(entry.path);
        return hasPermission(userName, projectPath, operation, objectKey, sessionKeys);
    }
}
