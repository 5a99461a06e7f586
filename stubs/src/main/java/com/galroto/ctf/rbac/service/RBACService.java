// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.rbac.service;

import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.NoSuchOperationClusterException;
import com.vasoftware.sf.common.access.rbac.RBACConstants;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.CannotRequestRoleException;
import com.vasoftware.sf.server.services.access.rbac.DuplicateRoleRequestException;
import com.vasoftware.sf.server.services.access.rbac.InvalidResourceException;
import com.vasoftware.sf.server.services.access.rbac.OperationClusterList;
import com.vasoftware.sf.server.services.access.rbac.OperationClusterRow;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleNotFoundException;
import com.vasoftware.sf.server.services.access.rbac.RoleNotRequestableException;
import com.vasoftware.sf.server.services.access.rbac.RolePathList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.RoleRequestList;
import com.vasoftware.sf.server.services.core.RoleRequestRow;
import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RequestKey;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.RoleType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The stand-in's RBACService: roles (of a project, site-wide and global), their operation
 * clusters, the users and groups that have them in a project, their paths in repositories and the
 * users' requests for them. Site-wide and global roles belong to the root project. Each project has
 * a role for each user class of its default access, made when its roles are first listed. The
 * roles decide nothing here: the AccessControlService's rule stays.
 */
public class RBACService {
    private static final String PROJECT = "Project";
    private static final String SITE = "Site";
    private static final String GLOBAL = "Global";
    private static final ProjectKey ROOT_PROJECT_KEY = new ProjectKey(ProjectPath.ROOT_PROJECT_PATH.getPathString());
    private static final String DEFAULT_USER_CLASS_ROLE = "Default User Class Role For ";
    private static final int[] DEFAULT_USER_CLASSES = {
        RBACConstants.DEFAULT_USER_CLASS_ALL, RBACConstants.DEFAULT_USER_CLASS_AUTHENTICATED,
        RBACConstants.DEFAULT_USER_CLASS_UNRESTRICTED, RBACConstants.DEFAULT_USER_CLASS_MEMBER,
    };
    private static final String PENDING = "pending";
    private static final String PLUGGABLE = "pluggable_";

    /**
     * A role that a user or group has in a project.
     */
    private static class Grant {
        final String mRoleId;
        final String mMember;
        final ProjectPath mPath;

        Grant(String roleId, String member, ProjectPath path) {
            mRoleId = roleId;
            mMember = member;
            mPath = path;
        }

        public boolean equals(Object other) {
            return other instanceof Grant && toString().equals(other.toString());
        }

        public int hashCode() {
            return toString().hashCode();
        }

        public String toString() {
            return mRoleId + " " + mMember + " " + mPath;
        }
    }

    /**
     * A user's request for a role in a project.
     */
    private static class Request {
        final RequestKey mKey;
        final Grant mGrant;
        String mState = PENDING;

        Request(RequestKey key, Grant grant) {
            mKey = key;
            mGrant = grant;
        }
    }

    private final Set<String> mRoleIds = new LinkedHashSet<String>();
    private final Map<String, TreeMap<String, TreeSet<Resource>>> mClusters =
        new LinkedHashMap<String, TreeMap<String, TreeSet<Resource>>>();
    private final Set<Grant> mUserGrants = new LinkedHashSet<Grant>();
    private final Set<Grant> mGroupGrants = new LinkedHashSet<Grant>();
    private final Set<String> mAutoGranted = new HashSet<String>();
    private final Map<String, RolePathList> mRolePaths = new LinkedHashMap<String, RolePathList>();
    private final Map<String, Request> mRequests = new LinkedHashMap<String, Request>();
    private int mRequestNumber = 1000;

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static RoleDO kept(String roleId) throws RoleNotFoundException {
        try {
            return store().getData(roleId, RoleDO.class);
        } catch (NoSuchObjectException e) {
            throw new RoleNotFoundException("No such role: " + roleId);
        }
    }

    private synchronized List<RoleDO> roles() {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (String roleId : mRoleIds) {
            roles.add(store().find(roleId) == null ? null : (RoleDO) store().find(roleId).data);
        }
        roles.remove(null);
        return roles;
    }

    private RoleDO find(String title, String type, ProjectPath path) {
        for (RoleDO role : roles()) {
            if (role.getTitle().equals(title) && role.getRoleType().equals(type)
                && role.getCreatedInProject().equals(path)) {
                return role;
            }
        }
        return null;
    }

    private synchronized RoleDO keep(String title, String description, String type, ProjectPath path,
                                     ProjectKey projectId, boolean requestable, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException {
        if (find(title, type, path) != null) {
            throw new ObjectAlreadyExistsException("Role " + title + " already exists in " + path);
        }
        RoleDO role = new RoleDO();
        role.setTitle(title);
        role.setDescription(description);
        role.setRoleType(type);
        role.setCreatedInProject(path);
        role.setCreatedInProjectId(projectId);
        role.setRequestable(requestable);
        role.created(new RoleKey(store().newId(RoleType.getType())), userName(sessionKeys));
        store().put(role.getId(), projectId.getGuid(), null, role);
        mRoleIds.add(role.getId().getGuid());
        return (RoleDO) role.copy();
    }

    private static RoleList list(List<RoleDO> roles) {
        RoleList list = new RoleList();
        for (RoleDO role : roles) {
            list.add(new RoleRow((RoleDO) role.copy()));
        }
        return list;
    }

    private static ProjectKey projectKey(ProjectPath path) {
        try {
            return (ProjectKey) store().getByPath(path).key;
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public RoleDO createRole(String title, ProjectPath projectPath, String description, boolean requestable,
                             UserSessionKey[] sessionKeys) throws ObjectAlreadyExistsException {
        return keep(title, description, PROJECT, projectPath, projectKey(projectPath), requestable, sessionKeys);
    }

    public RoleDO createSiteWideRole(String title, String description, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException {
        return keep(title, description, SITE, ProjectPath.ROOT_PROJECT_PATH, ROOT_PROJECT_KEY, false, sessionKeys);
    }

    public RoleDO createGlobalRole(String title, String description, boolean requestable, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException {
        return keep(title, description, GLOBAL, ProjectPath.ROOT_PROJECT_PATH, ROOT_PROJECT_KEY, requestable,
                    sessionKeys);
    }

    public RoleDO getRole(RoleKey roleKey, UserSessionKey[] sessionKeys) throws RoleNotFoundException {
        return (RoleDO) kept(roleKey.getGuid()).copy();
    }

    /**
     * Keeps the role's title, description, whether it may be requested and its status; a site-wide
     * role may not be requested.
     */
    public synchronized void saveRole(RoleDO role, UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, VersionMismatchException, NameAlreadyExistsException,
                   RoleNotRequestableException {
        RoleDO kept = (RoleDO) kept(role.getId().getGuid()).copy();
        if (kept.getVersion() != role.getVersion()) {
            throw new VersionMismatchException("Role " + kept.getId() + " is at version " + kept.getVersion());
        }
        RoleDO named = find(role.getTitle(), kept.getRoleType(), kept.getCreatedInProject());
        if (named != null && !named.getId().equals(kept.getId())) {
            throw new NameAlreadyExistsException("Role " + role.getTitle() + " already exists");
        }
        if (role.getRequestable() && SITE.equals(kept.getRoleType())) {
            throw new RoleNotRequestableException("A site-wide role may not be requested");
        }
        kept.setTitle(role.getTitle());
        kept.setDescription(role.getDescription());
        kept.setRequestable(role.getRequestable());
        kept.setStatus(role.getStatus());
        kept.modified(userName(sessionKeys));
        store().put(kept.getId(), store().find(kept.getId().getGuid()).parentId, null, kept);
    }

    /**
     * Sets whether the role stops inheritance; the role's version goes up when this changes.
     */
    public synchronized void setBlockRecurse(String roleId, boolean blockRecurse, UserSessionKey[] sessionKeys)
            throws RoleNotFoundException {
        RoleDO kept = (RoleDO) kept(roleId).copy();
        if (kept.getBlockRecurse() != blockRecurse) {
            kept.setBlockRecurse(blockRecurse);
            kept.modified(userName(sessionKeys));
            store().put(kept.getId(), store().find(roleId).parentId, null, kept);
        }
    }

    public synchronized void deleteRole(RoleKey roleKey, UserSessionKey[] sessionKeys) throws RoleNotFoundException {
        String roleId = kept(roleKey.getGuid()).getId().getGuid();
        store().remove(roleId);
        mRoleIds.remove(roleId);
        mClusters.remove(roleId);
        removeGrants(mUserGrants, roleId);
        removeGrants(mGroupGrants, roleId);
        for (Iterator<Request> i = mRequests.values().iterator(); i.hasNext();) {
            if (i.next().mGrant.mRoleId.equals(roleId)) {
                i.remove();
            }
        }
    }

    private static void removeGrants(Set<Grant> grants, String roleId) {
        for (Iterator<Grant> i = grants.iterator(); i.hasNext();) {
            if (i.next().mRoleId.equals(roleId)) {
                i.remove();
            }
        }
    }

    /**
     * Whether a request for the role in the project is granted at once.
     */
    public synchronized void makeRoleAutoGranted(String roleId, ProjectKey projectKey, boolean autoGrant,
                                                 UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, RoleNotRequestableException {
        RoleDO role = kept(roleId);
        if (autoGrant && !role.getRequestable()) {
            throw new RoleNotRequestableException("Role " + role.getTitle() + " may not be requested");
        }
        if (autoGrant) {
            mAutoGranted.add(roleId + " " + projectKey.getGuid());
        } else {
            mAutoGranted.remove(roleId + " " + projectKey.getGuid());
        }
    }

    public synchronized boolean isRoleAutoGranted(String roleId, ProjectKey projectKey, UserSessionKey[] sessionKeys) {
        return mAutoGranted.contains(roleId + " " + projectKey.getGuid());
    }

    private synchronized TreeMap<String, TreeSet<Resource>> clusters(String roleId) {
        if (!mClusters.containsKey(roleId)) {
            mClusters.put(roleId, new TreeMap<String, TreeSet<Resource>>());
        }
        return mClusters.get(roleId);
    }

    /**
     * Gives the role an operation cluster on a resource: all ("*") or a folder of the role's
     * project. A cluster of an integrated application's permission ("pluggable_" and its id) needs
     * that permission.
     */
    public synchronized void addCluster(RoleKey roleKey, String cluster, Resource resource,
                                        UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, InvalidResourceException, ObjectAlreadyExistsException,
                   NoSuchOperationClusterException {
        RoleDO role = kept(roleKey.getGuid());
        if (cluster.startsWith(PLUGGABLE)) {
            try {
                store().getData(cluster.substring(PLUGGABLE.length()), PluggablePermissionDO.class);
            } catch (NoSuchObjectException e) {
                throw new NoSuchOperationClusterException("No such operation cluster: " + cluster);
            }
        }
        if (!"*".equals(resource.getResourceValue())) {
            try {
                store().getByPath(new FolderPath(role.getCreatedInProject(), resource.getResourceValue()));
            } catch (NoSuchObjectException e) {
                throw new InvalidResourceException("No folder " + resource.getResourceValue() + " in "
                                                   + role.getCreatedInProject());
            }
        }
        if (clusters(role.getId().getGuid()).containsKey(cluster)
            && clusters(role.getId().getGuid()).get(cluster).contains(resource)) {
            throw new ObjectAlreadyExistsException("Role " + role.getTitle() + " has " + cluster + " on " + resource);
        }
        if (!clusters(role.getId().getGuid()).containsKey(cluster)) {
            clusters(role.getId().getGuid()).put(cluster, new TreeSet<Resource>());
        }
        clusters(role.getId().getGuid()).get(cluster).add(resource);
    }

    public synchronized void removeCluster(RoleKey roleKey, String cluster, Resource resource,
                                           UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, NoSuchOperationClusterException, NoSuchObjectException {
        TreeMap<String, TreeSet<Resource>> clusters = clusters(kept(roleKey.getGuid()).getId().getGuid());
        if (!clusters.containsKey(cluster)) {
            throw new NoSuchOperationClusterException("The role has no operation cluster " + cluster);
        }
        if (!clusters.get(cluster).remove(resource)) {
            throw new NoSuchObjectException("The role has no operation cluster " + cluster + " on " + resource);
        }
        if (clusters.get(cluster).isEmpty()) {
            clusters.remove(cluster);
        }
    }

    /**
     * The role's operation clusters, by name, each with the resources it applies to.
     */
    public synchronized Map listClusters(RoleKey roleKey, UserSessionKey[] sessionKeys) throws RoleNotFoundException {
        TreeMap<String, TreeSet<Resource>> clusters = new TreeMap<String, TreeSet<Resource>>();
        for (Map.Entry<String, TreeSet<Resource>> cluster : clusters(kept(roleKey.getGuid()).getId().getGuid())
                .entrySet()) {
            clusters.put(cluster.getKey(), new TreeSet<Resource>(cluster.getValue()));
        }
        return clusters;
    }

    /**
     * The roles of the project's default access, one for each user class.
     */
    private synchronized List<RoleDO> defaultRoles(ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (int userClass : DEFAULT_USER_CLASSES) {
            RoleDO role = find(DEFAULT_USER_CLASS_ROLE + userClass, PROJECT, projectPath);
            try {
                roles.add(role != null ? role : keep(DEFAULT_USER_CLASS_ROLE + userClass, "", PROJECT, projectPath,
                                                     projectKey(projectPath), false, sessionKeys));
            } catch (ObjectAlreadyExistsException e) {
                throw new SfSystemException(e);
            }
        }
        return roles;
    }

    /**
     * The operation clusters of the roles of the project's default access.
     */
    public synchronized OperationClusterList listClusterForDefaultAccessPermissions(String projectId,
                                                                                    UserSessionKey[] sessionKeys) {
        OperationClusterList list = new OperationClusterList();
        try {
            for (RoleDO role : defaultRoles(store().getData(projectId, ProjectDO.class).getPath(), sessionKeys)) {
                for (Map.Entry<String, TreeSet<Resource>> cluster : clusters(role.getId().getGuid()).entrySet()) {
                    for (Resource resource : cluster.getValue()) {
                        list.add(new OperationClusterRow((RoleDO) role.copy(), cluster.getKey(), resource));
                    }
                }
            }
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        return list;
    }

    /**
     * The roles made in the project, with its default access roles; with inherited, the project's
     * inherited roles too.
     */
    public RoleList listRolesByProject(ProjectPath projectPath, boolean includeInherited, UserSessionKey[] sessionKeys) {
        if (idOfPath(projectPath) != null) {
            defaultRoles(projectPath, sessionKeys);
        }
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : roles()) {
            if (PROJECT.equals(role.getRoleType()) && role.getCreatedInProject().equals(projectPath)) {
                roles.add(role);
            }
        }
        RoleList list = list(roles);
        if (includeInherited) {
            list.addAll(listInheritedRolesByProject(projectPath, sessionKeys));
        }
        return list;
    }

    private static String idOfPath(ProjectPath projectPath) {
        try {
            return store().getByPath(projectPath).key.getGuid();
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    /**
     * The roles that a project has from above it: the site-wide and the global roles.
     */
    public RoleList listInheritedRolesByProject(ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : roles()) {
            if (!PROJECT.equals(role.getRoleType())) {
                roles.add(role);
            }
        }
        return list(roles);
    }

    /**
     * The roles of the type: "Project", "Site" or "Global".
     */
    public RoleList listRolesByType(String roleType, UserSessionKey[] sessionKeys) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (RoleDO role : roles()) {
            if (role.getRoleType().equals(roleType)) {
                roles.add(role);
            }
        }
        return list(roles);
    }

    private synchronized RoleList rolesOf(Set<Grant> grants, String member, ProjectPath projectPath) {
        List<RoleDO> roles = new ArrayList<RoleDO>();
        for (Grant grant : grants) {
            if (grant.mMember.equals(member) && grant.mPath.equals(projectPath) && store().find(grant.mRoleId) != null) {
                roles.add((RoleDO) store().find(grant.mRoleId).data);
            }
        }
        return list(roles);
    }

    /**
     * The roles that the user has in the project.
     */
    public RoleList listRolesByUser(String userName, ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        return rolesOf(mUserGrants, userName, projectPath);
    }

    /**
     * The roles that the group has in the project.
     */
    public RoleList listRolesByGroup(GroupKey groupKey, ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        return rolesOf(mGroupGrants, groupKey.getGuid(), projectPath);
    }

    public synchronized void addUser(String userName, RoleKey roleKey, ProjectPath projectPath,
                                     UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, InvalidUsernameException, ObjectAlreadyExistsException {
        Grant grant = new Grant(kept(roleKey.getGuid()).getId().getGuid(),
                                ServiceUtil.getUserService().getUserData(userName, sessionKeys).getUsername(),
                                projectPath);
        if (!mUserGrants.add(grant)) {
            throw new ObjectAlreadyExistsException(userName + " has role " + roleKey + " in " + projectPath);
        }
    }

    public synchronized void removeUser(String userName, RoleKey roleKey, ProjectPath projectPath,
                                        UserSessionKey[] sessionKeys) throws RoleNotFoundException, NoSuchObjectException {
        if (!mUserGrants.remove(new Grant(kept(roleKey.getGuid()).getId().getGuid(), userName, projectPath))) {
            throw new NoSuchObjectException(userName + " does not have role " + roleKey + " in " + projectPath);
        }
    }

    /**
     * The role of the given id that may be given in the project: one of its own or a global one.
     */
    private static RoleKey roleIn(String roleId, ProjectPath projectPath) throws RoleNotFoundException {
        RoleDO role = kept(roleId);
        if (!GLOBAL.equals(role.getRoleType()) && !role.getCreatedInProject().equals(projectPath)) {
            throw new RoleNotFoundException("No role " + roleId + " in " + projectPath);
        }
        return role.key();
    }

    /**
     * Gives each user (a key of the map) the roles whose ids are the user's value, in the project.
     */
    public synchronized void addUserRoles(Map userRoles, ProjectPath projectPath, UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, InvalidUsernameException, ObjectAlreadyExistsException {
        for (Object entry : userRoles.entrySet()) {
            for (String roleId : (String[]) ((Map.Entry) entry).getValue()) {
                addUser((String) ((Map.Entry) entry).getKey(), roleIn(roleId, projectPath), projectPath, sessionKeys);
            }
        }
    }

    /**
     * Takes from each user (a key of the map) the roles whose ids are the user's value, in the
     * project.
     */
    public synchronized void removeUserRoles(Map userRoles, ProjectPath projectPath, UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, NoSuchObjectException {
        for (Object entry : userRoles.entrySet()) {
            for (String roleId : (String[]) ((Map.Entry) entry).getValue()) {
                removeUser((String) ((Map.Entry) entry).getKey(), roleIn(roleId, projectPath), projectPath,
                           sessionKeys);
            }
        }
    }

    private static GroupDO group(String groupId) {
        try {
            return store().getData(groupId, GroupDO.class);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public synchronized void addGroup(GroupKey groupKey, RoleKey roleKey, ProjectPath projectPath,
                                      UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, ObjectAlreadyExistsException {
        Grant grant = new Grant(kept(roleKey.getGuid()).getId().getGuid(),
                                group(groupKey.getGuid()).getId().getGuid(), projectPath);
        if (!mGroupGrants.add(grant)) {
            throw new ObjectAlreadyExistsException("Group " + groupKey + " has role " + roleKey + " in " + projectPath);
        }
    }

    public synchronized void removeGroup(GroupKey groupKey, RoleKey roleKey, ProjectPath projectPath,
                                         UserSessionKey[] sessionKeys) throws RoleNotFoundException, NoSuchObjectException {
        if (!mGroupGrants.remove(new Grant(kept(roleKey.getGuid()).getId().getGuid(), groupKey.getGuid(), projectPath))) {
            throw new NoSuchObjectException("Group " + groupKey + " does not have role " + roleKey + " in "
                                            + projectPath);
        }
    }

    /**
     * The users that have the role in the project, or in any project when the path is null.
     */
    private synchronized UserList users(String roleId, ProjectPath projectPath) {
        Set<String> userNames = new LinkedHashSet<String>();
        for (Grant grant : mUserGrants) {
            if (grant.mRoleId.equals(roleId) && (projectPath == null || grant.mPath.equals(projectPath))) {
                userNames.add(grant.mMember);
            }
        }
        UserList list = new UserList();
        for (String userName : userNames) {
            UserDO user = ServiceUtil.getUserService().findUser(userName);
            if (user != null) {
                list.add(new UserRow(user));
            }
        }
        return list;
    }

    /**
     * The users that have the role, in any project.
     */
    public UserList getUsers(RoleKey roleKey, UserSessionKey[] sessionKeys) throws RoleNotFoundException {
        return users(kept(roleKey.getGuid()).getId().getGuid(), null);
    }

    /**
     * The users that have the role in the project, narrowed by the filter and by the words of the
     * query, which their name or full name must hold; a query with an unclosed quote is refused.
     */
    public UserList getUsers(RoleKey roleKey, ProjectPath projectPath, Filter filter, String query,
                             UserSessionKey[] sessionKeys) throws RoleNotFoundException, SearchQuerySyntaxException {
        if (query != null && query.split("\"", -1).length % 2 == 0) {
            throw new SearchQuerySyntaxException("Unclosed quote in " + query);
        }
        UserList list = new UserList();
        for (UserRow row : users(kept(roleKey.getGuid()).getId().getGuid(), projectPath)) {
            boolean found = filter == null || filter.accepts(row);
            for (String word : query == null ? new String[0] : query.replace("\"", " ").trim().split("\\s+")) {
                found &= (row.getUsername() + " " + row.getFullName()).contains(word);
            }
            if (found) {
                list.add(row);
            }
        }
        return list;
    }

    /**
     * The groups that have the role, once for each project they have it in.
     */
    public synchronized GroupList getGroups(RoleKey roleKey, UserSessionKey[] sessionKeys) {
        GroupList list = new GroupList();
        for (Grant grant : mGroupGrants) {
            if (grant.mRoleId.equals(roleKey.getGuid())) {
                list.add(new GroupRow((GroupDO) group(grant.mMember).copy()));
            }
        }
        return list;
    }

    /**
     * The active users of the groups that have the role.
     */
    public UserList getRoleGroupUsers(RoleKey roleKey, UserSessionKey[] sessionKeys) {
        Map<String, UserRow> users = new LinkedHashMap<String, UserRow>();
        for (GroupRow group : getGroups(roleKey, sessionKeys)) {
            try {
                for (UserRow user : ServiceUtil.getGroupService().getActiveGroupMembers(group.getId(),
                                                                                        sessionKeys)) {
                    users.put(user.getUsername(), user);
                }
            } catch (NoSuchObjectException | RBACPermissionDeniedException e) {
                throw new SfSystemException(e);
            }
        }
        UserList list = new UserList();
        list.addAll(users.values());
        return list;
    }

    /**
     * The groups that have roles in the project, with each role.
     */
    public synchronized RoleGroupList listGroupRolesByProject(ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        RoleGroupList list = new RoleGroupList();
        for (Grant grant : mGroupGrants) {
            if (grant.mPath.equals(projectPath) && store().find(grant.mRoleId) != null) {
                list.add(new RoleGroupRow((GroupDO) group(grant.mMember).copy(),
                                          (RoleDO) ((RoleDO) store().find(grant.mRoleId).data).copy()));
            }
        }
        return list;
    }

    /**
     * The path patterns that the role has in the repository.
     */
    public synchronized RolePathList listRolePaths(RoleKey roleKey, RepositoryKey repositoryKey, boolean recursive,
                                                   boolean inherited, UserSessionKey[] sessionKeys)
            throws RoleNotFoundException, NoSuchObjectException {
        String key = kept(roleKey.getGuid()).getId().getGuid() + " " + store().get(repositoryKey.getGuid()).key;
        RolePathList list = new RolePathList();
        if (mRolePaths.containsKey(key)) {
            list.addAll(mRolePaths.get(key));
        }
        return list;
    }

    /**
     * Replaces the path patterns that the role has in the repository.
     */
    public synchronized void setRolePaths(RoleKey roleKey, RepositoryKey repositoryKey, RolePathList rolePaths,
                                          UserSessionKey[] sessionKeys) throws RoleNotFoundException, NoSuchObjectException {
        RolePathList kept = new RolePathList();
        kept.addAll(rolePaths);
        mRolePaths.put(kept(roleKey.getGuid()).getId().getGuid() + " " + store().get(repositoryKey.getGuid()).key, kept);
    }

    /**
     * The session's user asks for the role in the project, of which he must be a member. The role
     * must be requestable and the project's own or global; when it is granted on request there, the
     * user has it at once.
     */
    public synchronized void requestRole(RoleKey roleKey, ProjectPath projectPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, RoleNotRequestableException, InvalidUsernameException,
                   RoleNotFoundException, CannotRequestRoleException, NoSuchObjectException,
                   ObjectAlreadyExistsException, DuplicateRoleRequestException {
        String userName = ServiceUtil.getUserService().getUserData(userName(sessionKeys), sessionKeys).getUsername();
        String projectId = store().getByPath(projectPath).key.getGuid();
        if (!ServiceUtil.getCoreService().isProjectMember(projectPath, userName)) {
            throw new RBACPermissionDeniedException(userName + " is not a member of " + projectPath);
        }
        RoleDO role = kept(roleKey.getGuid());
        if (SITE.equals(role.getRoleType())
            || PROJECT.equals(role.getRoleType()) && !role.getCreatedInProject().equals(projectPath)) {
            throw new CannotRequestRoleException("Role " + role.getTitle() + " may not be requested in " + projectPath);
        }
        if (!role.getRequestable()) {
            throw new RoleNotRequestableException("Role " + role.getTitle() + " may not be requested");
        }
        Grant grant = new Grant(role.getId().getGuid(), userName, projectPath);
        if (mUserGrants.contains(grant)) {
            throw new ObjectAlreadyExistsException(userName + " has role " + role.getTitle());
        }
        for (Request request : mRequests.values()) {
            if (request.mGrant.equals(grant) && PENDING.equals(request.mState)) {
                throw new DuplicateRoleRequestException(userName + " has asked for role " + role.getTitle());
            }
        }
        Request request = new Request(new RequestKey("rolereq" + (++mRequestNumber)), grant);
        mRequests.put(request.mKey.getGuid(), request);
        if (isRoleAutoGranted(role.getId().getGuid(), new ProjectKey(projectId), sessionKeys)) {
            addUser(userName, role.key(), projectPath, sessionKeys);
            request.mState = "approved";
        }
    }

    /**
     * The requests in the project that wait for the session's user, who must administer it.
     */
    public synchronized RoleRequestList listRoleRequestsAwaitingApprovalByUser(String projectId,
                                                                              UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, RoleNotFoundException, InvalidUsernameException,
                   NoSuchObjectException {
        ProjectPath projectPath = store().getData(projectId, ProjectDO.class).getPath();
        ServiceUtil.getAccessControlService().checkPermission(userName(sessionKeys), projectPath,
                                                             ProjectType.CATEGORY_ADMIN.ADMIN, projectPath, sessionKeys);
        RoleRequestList list = new RoleRequestList();
        for (Request request : mRequests.values()) {
            if (request.mGrant.mPath.equals(projectPath) && PENDING.equals(request.mState)) {
                list.add(new RoleRequestRow(request.mKey, (RoleDO) kept(request.mGrant.mRoleId).copy(),
                                            request.mGrant.mMember));
            }
        }
        return list;
    }

    private Request pending(RequestKey requestKey) throws NoSuchObjectException, InvalidRequestStateException {
        Request request = mRequests.get(requestKey.getGuid());
        if (request == null) {
            throw new NoSuchObjectException("No such role request: " + requestKey);
        }
        if (!PENDING.equals(request.mState)) {
            throw new InvalidRequestStateException("Role request " + requestKey + " is " + request.mState);
        }
        return request;
    }

    /**
     * Gives the user the role that he asked for.
     */
    public synchronized void approveRoleRequest(RequestKey requestKey, UserSessionKey[] sessionKeys)
            throws InvalidRequestStateException, ObjectAlreadyExistsException, RoleNotFoundException,
                   InvalidUsernameException, NoSuchObjectException, RoleNotRequestableException {
        Request request = pending(requestKey);
        RoleDO role = kept(request.mGrant.mRoleId);
        if (!role.getRequestable()) {
            throw new RoleNotRequestableException("Role " + role.getTitle() + " may not be requested");
        }
        addUser(request.mGrant.mMember, role.key(), request.mGrant.mPath, sessionKeys);
        request.mState = "approved";
    }

    public synchronized void rejectRoleRequest(RequestKey requestKey, UserSessionKey[] sessionKeys)
            throws InvalidRequestStateException, RoleNotFoundException, InvalidUsernameException,
                   NoSuchObjectException {
        pending(requestKey).mState = "rejected";
    }
}
