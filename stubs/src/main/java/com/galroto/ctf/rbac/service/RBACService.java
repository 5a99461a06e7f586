// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.rbac.service;

import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's RBACService: it keeps its objects in memory.
 */
public class RBACService {
    // The roles that the tracker's workflow reads. Permissions in the stand-in go by project
    // membership (see AccessControlService); this stand-in keeps no roles, so none are granted.

    public RoleList listRolesByUser(String userName, ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        return new RoleList();
    }

    public RoleList listRolesByGroup(GroupKey groupKey, ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        return new RoleList();
    }

    public RoleList listRolesByProject(ProjectPath projectPath, boolean includeInherited, UserSessionKey[] sessionKeys) {
        return new RoleList();
    }

    public RoleList listRolesByType(String roleType, UserSessionKey[] sessionKeys) {
        return new RoleList();
    }
}
