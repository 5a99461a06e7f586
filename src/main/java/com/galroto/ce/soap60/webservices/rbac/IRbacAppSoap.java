/*
 * Declares the SOAP operations for roles: creating and editing them, granting operation clusters
 * and integrated application permissions, and assigning users and groups per project or project
 * group. It also covers listing roles and members, setting repository path rules, and handling
 * role requests. Every method takes a session id as its first argument and declares
 * RemoteException.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;

/**
 * Roles and their permissions, members, groups, paths and requests.
 */
public interface IRbacAppSoap {
    /**
     * Unlike the site-wide and global variants, this one is scoped by projectOrProjectGroupId and
     * also takes the requestable and autoGrant flags.
     */
    RoleSoapDO createRole(String sessionId, String projectOrProjectGroupId, String title, String description,
                          boolean preventInheritance, boolean requestable, boolean autoGrant)
            throws RemoteException;

    /**
     * Takes only title, description and preventInheritance; there is no project id and no
     * requestable flag.
     */
    RoleSoapDO createSiteWideRole(String sessionId, String title, String description,
                                  boolean preventInheritance) throws RemoteException;

    /**
     * Has a requestable flag but no autoGrant flag and no project id.
     */
    RoleSoapDO createGlobalRole(String sessionId, String title, String description, boolean preventInheritance,
                                boolean requestable) throws RemoteException;

    /**
     * The role to change is carried inside roleData rather than as a separate id argument.
     */
    void setRoleData(String sessionId, RoleSoapDO roleData) throws RemoteException;

    RoleSoapDO getRoleData(String sessionId, String roleId) throws RemoteException;

    void deleteRole(String sessionId, String roleId) throws RemoteException;

    /**
     * A cluster is added for one folderId; removeCluster takes the same four arguments to undo it.
     */
    void addCluster(String sessionId, String roleId, String operationCluster, String folderId)
            throws RemoteException;

    void addIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName,
                                            String permission) throws RemoteException;

    void removeCluster(String sessionId, String roleId, String operationCluster, String folderId)
            throws RemoteException;

    RoleClusterSoapList listClusters(String sessionId, String roleId) throws RemoteException;

    /**
     * Returns RoleCluster2SoapList, whose rows also carry roleId and userClass, unlike the
     * RoleClusterSoapList returned by listClusters.
     */
    RoleCluster2SoapList listClusterForDefaultAccessPermissions(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Takes a single roleId and username; grantRolesToMembers is the array-taking counterpart.
     */
    void addUser(String sessionId, String roleId, String username) throws RemoteException;

    /**
     * Each UserRolesSoapDO pairs one user name with several role ids, so one call can grant many
     * roles to many users in projectId.
     */
    void grantRolesToMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId)
            throws RemoteException;

    void removeUser(String sessionId, String roleId, String username) throws RemoteException;

    void revokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId)
            throws RemoteException;

    void addUserToProjectRole(String sessionId, String roleId, String username, String projectOrProjectGroupId)
            throws RemoteException;

    void removeUserFromProjectRole(String sessionId, String roleId, String username,
                                   String projectOrProjectGroupId) throws RemoteException;

    /**
     * Watch the argument order: groupId comes before roleId here, whereas addUser takes roleId
     * before username.
     */
    void addGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
            throws RemoteException;

    void removeGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
            throws RemoteException;

    RoleSoapList getRoleList(String sessionId, String projectOrProjectGroupId) throws RemoteException;

    RoleSoapList getInheritedRoleList(String sessionId, String projectId) throws RemoteException;

    UserSoapList getRoleMemberList(String sessionId, String roleId) throws RemoteException;

    UserSoapList getProjectRoleMemberList(String sessionId, String roleId, String projectOrProjectGroupId)
            throws RemoteException;

    RoleSoapList getUserRoleList(String sessionId, String projectOrProjectGroupId, String username)
            throws RemoteException;

    RoleSoapList getUserSiteWideRoleList(String sessionId, String username) throws RemoteException;

    RoleSoapList getSiteWideRoleList(String sessionId) throws RemoteException;

    RoleSoapList getGlobalRoleList(String sessionId) throws RemoteException;

    RoleSoapList getGlobalRolesForAssignment(String sessionId, String projectOrProjectGroupId)
            throws RemoteException;

    RoleSoapList getGroupRoleList(String sessionId, String groupId, String projectIdOrProjectGroupId)
            throws RemoteException;

    UserGroupSoapList getRoleGroupList(String sessionId, String roleId) throws RemoteException;

    RoleGroupSoapList listGroupRolesByProject(String sessionId, String projectId) throws RemoteException;

    UserSoapList getRoleGroupUsers(String sessionId, String projectIdOrProjectGroupId, String roleId)
            throws RemoteException;

    /**
     * Path rules come as SoapNamedValues, the type RolePathSoapListMarshaler converts to and from
     * a RolePathList, with patterns as names and permissions as values.
     */
    SoapNamedValues listRolePaths(String sessionId, String roleId, String repositoryId) throws RemoteException;

    /**
     * When RolePathSoapListMarshaler converts rolePaths, unequal name and value counts are
     * rejected with SoapMarshalingException.
     */
    void setRolePaths(String sessionId, String roleId, String repositoryId, SoapNamedValues rolePaths)
            throws RemoteException;

    ProjectSoapList getProjectsForAction(String sessionId, String operationString, String userName)
            throws RemoteException;

    void requestRole(String sessionId, String roleId, String projectId) throws RemoteException;

    /**
     * Pairs with getAutomaticallyGrantOnRequest; both are keyed by roleId and projectId.
     */
    void setAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, boolean autoGrant)
            throws RemoteException;

    boolean getAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId)
            throws RemoteException;

    /**
     * Each row of the result carries a request id, a role id, a role title and a user name.
     */
    RoleRequestSoapList getPendingRequestedRoles(String sessionId, String projectId) throws RemoteException;

    void approveRoleRequest(String sessionId, String requestId, String projectId) throws RemoteException;

    void rejectRoleRequest(String sessionId, String requestId, String projectId) throws RemoteException;

    RoleGroupSoapList listGroupRolesByProjectGroup(String sessionId, String projectGroupId)
            throws RemoteException;

    /**
     * Returns plain string arrays rather than a SOAP list bean.
     */
    String[] getProjectsByIntegratedAppPermission(String sessionId, String perm, String integratedAppName)
            throws RemoteException;

    String[] getIntegratedAppPermissionsForProject(String sessionId, String projectId, String linkId)
            throws RemoteException;
}
