// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.core.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.search.service.SearchService;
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
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.DataList;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.application.NoSuchObjectTypeException;
import com.vasoftware.sf.server.services.core.DetailedProjectList;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.FolderList;
import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectMemberList;
import com.vasoftware.sf.server.services.core.ProjectMemberRow;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.vasoftware.sf.server.services.core.VersionInformationList;
import com.vasoftware.sf.server.services.core.VersionInformationRow;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's CoreService: projects and their members, and the keys and paths of all kept
 * objects. A new project gets one folder per application, named after it.
 */
public class CoreService {
    /**
     * The folder name of each application and the name of its folder type; an application whose
     * type is not built is left out.
     */
    private static final String[][] APPLICATIONS = {
        {"docman", "DocumentAppFolder"}, {"tracker", "TrackerAppFolder"}, {"discussion", "DiscussionAppFolder"},
        {"frs", "FrsAppFolder"}, {"scm", "ScmAppFolder"}, {"taskmgr", "TaskAppFolder"}, {"wiki", "WikiAppFolder"},
        {"news", "NewsAppFolder"}, {"pages", "PageAppFolder"}, {"planning", "PlanningAppFolder"},
    };

    private final Map<String, Set<String>> mMembers = new ConcurrentHashMap<String, Set<String>>();

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    public ProjectDO createProject(String name, String title, String description, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, BadParameterException,
                   InvalidNameException {
        if (name == null || !name.equals(SfNameHandler.convertToValidSfName(name))) {
            throw new InvalidNameException("Invalid project name: " + name);
        }
        if (StringUtil.isEmpty(title)) {
            throw new BadParameterException("A project needs a title");
        }
        ProjectPath path = new ProjectPath(ProjectPath.PROJECTS_BRANCH + "." + name);
        synchronized (this) {
            try {
                store().getByPath(path);
                throw new ObjectAlreadyExistsException("Project " + name + " already exists");
            } catch (NoSuchObjectException e) {
                ProjectDO project = newProject(title, description, path, userName(sessionKeys));
                Set<String> members = Collections.synchronizedSet(new LinkedHashSet<String>());
                members.add(project.getCreatedBy());
                mMembers.put(project.getId().getGuid(), members);
                createApplicationFolders(project);
                ServiceUtil.getPageService().createHomePage((ProjectKey) project.getId(), sessionKeys);
                ServiceUtil.getDocumentService().createRootFolder(project);
                ServiceUtil.getPlanningFolderService().createStatusField(project);
                return (ProjectDO) project.copy();
            }
        }
    }

    private void createApplicationFolders(ProjectDO project) {
        for (String[] application : APPLICATIONS) {
            try {
                ObjectType type = ObjectType.findObjectType(application[1]);
                FolderDO folder = new FolderDO();
                folder.setTitle(application[0]);
                folder.setPath(new FolderPath(project.getPath(), application[0]));
                folder.setProjectId((ProjectKey) project.getId());
                folder.created(new FolderKey(store().newId(type)), project.getCreatedBy());
                store().put(folder.getId(), project.getId().getGuid(), folder.getPath(), folder);
            } catch (NoSuchObjectTypeException e) {
                continue;
            }
        }
    }

    public ProjectDO getProjectData(ProjectKey projectKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (ProjectDO) store().getData(projectKey.getGuid(), ProjectDO.class).copy();
    }

    /**
     * Whether the user is a member of the project of that path.
     */
    public boolean isProjectMember(ProjectPath projectPath, String userName) {
        ObjectStore.Entry project;
        try {
            project = store().getByPath(projectPath);
        } catch (NoSuchObjectException e) {
            return false;
        }
        Set<String> members = mMembers.get(project.key.getGuid());
        return members != null && members.contains(userName);
    }

    public void addProjectMember(ProjectKey projectKey, String userName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException {
        ServiceUtil.getUserService().getUserData(userName, sessionKeys);
        members(projectKey).add(userName);
    }

    private Set<String> members(ProjectKey projectKey) throws NoSuchObjectException {
        store().getData(projectKey.getGuid(), ProjectDO.class);
        return mMembers.get(projectKey.getGuid());
    }

    public ProjectMemberList getProjectMembers(ProjectKey projectKey, boolean includeInherited,
                                               UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        ProjectMemberList list = new ProjectMemberList();
        Set<String> members = members(projectKey);
        synchronized (members) {
            for (String member : members) {
                UserDO user = ServiceUtil.getUserService().findUser(member);
                if (user != null) {
                    list.add(new ProjectMemberRow(user));
                }
            }
        }
        return list;
    }

    public ProjectMemberList getProjectMembers(ProjectKey projectKey, Filter filter, boolean includeInherited,
                                               UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, SearchQuerySyntaxException {
        ProjectMemberList list = new ProjectMemberList();
        for (ProjectMemberRow row : getProjectMembers(projectKey, includeInherited, sessionKeys)) {
            if (filter == null || filter.accepts(row)) {
                list.add(row);
            }
        }
        return list;
    }

    public ObjectKey getObjectKey(String objectId, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return store().get(objectId).key;
    }

    public Path getObjectPath(ObjectKey objectKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        Path path = store().get(objectKey.getGuid()).path;
        if (path == null) {
            throw new NoSuchObjectException("No path for " + objectKey);
        }
        return path;
    }

    public FolderKey getFolderKey(FolderPath folderPath, UserSessionKey[] sessionKeys) {
        try {
            return (FolderKey) store().getByPath(folderPath).key;
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * The name, or the name with the lowest number suffix "_n", that no folder in the given folder
     * has yet.
     */
    public String makeUniqueFolderName(FolderKey folderKey, String name, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        Path folderPath = getObjectPath(folderKey, sessionKeys);
        String unique = name;
        for (int i = 1; store().find(idOfPath(new FolderPath(folderPath, unique))) != null; i++) {
            unique = name + "_" + i;
        }
        return unique;
    }

    private static String idOfPath(Path path) {
        try {
            return store().getByPath(path).key.getGuid();
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    public FolderList listFolders(FolderKey folderKey, boolean recursive, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        store().get(folderKey.getGuid());
        FolderList list = new FolderList();
        for (ObjectStore.Entry child : store().children(folderKey.getGuid())) {
            if (child.data instanceof FolderDO) {
                list.add(new FolderRow((FolderDO) child.data));
                if (recursive) {
                    list.addAll(listFolders((FolderKey) child.key, true, sessionKeys));
                }
            }
        }
        return list;
    }

    public ItemKey getItemKey(ItemPath itemPath, UserSessionKey[] sessionKeys) {
        try {
            return (ItemKey) store().getByPath(itemPath).key;
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public ItemDO getItemData(ItemKey itemKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (ItemDO) store().getData(itemKey.getGuid(), ItemDO.class).copy();
    }

    /**
     * The projects that the user is a member of.
     */
    public ProjectList getUserProjects(String userName, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        ServiceUtil.getUserService().getUserData(userName, sessionKeys);
        ProjectList list = new ProjectList();
        for (ProjectDO project : projects(ProjectPath.PROJECTS_BRANCH)) {
            if (isProjectMember(project.getPath(), userName)) {
                list.add(new ProjectRow(project));
            }
        }
        return list;
    }

    /**
     * The prefixes of the ids of the object types, e.g. "proj".
     */
    public String[] getObjectTypePrefixList(UserSessionKey[] sessionKeys) {
        return ObjectType.getPrefixes();
    }

    /**
     * The member projects of each project group.
     */
    private final Map<String, Set<String>> mGroupProjects = new ConcurrentHashMap<String, Set<String>>();
    private final Map<String, Object> mPreferences = new ConcurrentHashMap<String, Object>();
    private ProjectKey mRootProjectKey;

    /**
     * The project; the stand-in's project data always holds its parent and status.
     */
    public ProjectDO getProjectData(ProjectKey projectKey, boolean fetchHierarchyPath, boolean fetchParent,
                                    UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return getProjectData(projectKey, sessionKeys);
    }

    /**
     * Changes the project's title, description and lock, at its version.
     */
    public synchronized void setProjectData(ProjectDO project, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException {
        ProjectDO changed = getProjectData((ProjectKey) project.getId(), sessionKeys);
        changed.checkVersionMismatch(project);
        changed.setTitle(project.getTitle());
        changed.setDescription(project.getDescription());
        changed.setLocked(project.getLocked());
        keep(changed, sessionKeys);
    }

    private static void keep(ProjectDO project, UserSessionKey[] sessionKeys) {
        project.modified(userName(sessionKeys));
        store().put(project.getId(), null, project.getPath(), project);
    }

    private static ProjectDO project(String projectId) throws NoSuchObjectException {
        return (ProjectDO) store().getData(projectId, ProjectDO.class).copy();
    }

    /**
     * The projects (of the "projects" branch) or project groups, in the order they were made.
     */
    public static List<ProjectDO> projects(String branch) {
        List<ProjectDO> projects = new ArrayList<ProjectDO>();
        for (ObjectStore.Entry entry : store().entries(ProjectDO.class)) {
            if (entry.path.getPathString().startsWith(branch + ".")) {
                projects.add((ProjectDO) ((ProjectDO) entry.data).copy());
            }
        }
        return projects;
    }

    private static void add(DataList<ProjectRow> list, ProjectDO project, Filter filter) {
        ProjectRow row = new ProjectRow(project);
        if (filter == null || filter.accepts(row)) {
            list.add(row);
        }
    }

    /**
     * Whether the user is a super user or a member of the project.
     */
    private boolean canView(ProjectDO project, String userName) {
        UserDO user = ServiceUtil.getUserService().findUser(userName);
        return user != null && (user.getIsSuperUser() || isProjectMember(project.getPath(), userName));
    }

    /**
     * The projects that the caller may see.
     */
    public ProjectList getProjectList(Filter filter, boolean fetchHierarchyPath, UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException {
        ProjectList list = new ProjectList();
        for (ProjectDO project : projects(ProjectPath.PROJECTS_BRANCH)) {
            if (canView(project, userName(sessionKeys))) {
                add(list, project, filter);
            }
        }
        return list;
    }

    /**
     * The projects that the user is a member of; only a super user may list another user's.
     */
    public ProjectList getProjectListForUser(String currentUserName, String userName, boolean fetchHierarchyPath,
                                             Filter filter, boolean includeGroupMembership,
                                             UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, InvalidUsernameException, RBACPermissionDeniedException {
        ServiceUtil.getUserService().getUserData(userName, sessionKeys);
        UserDO current = ServiceUtil.getUserService().findUser(currentUserName);
        if (!userName.equals(currentUserName) && (current == null || !current.getIsSuperUser())) {
            throw new RBACPermissionDeniedException(currentUserName + " may not list the projects of " + userName);
        }
        ProjectList list = new ProjectList();
        for (ProjectRow row : getUserProjects(userName, sessionKeys)) {
            if (filter == null || filter.accepts(row)) {
                list.add(row);
            }
        }
        return list;
    }

    public ProjectList getSubprojectList(ProjectKey projectKey, boolean fetchHierarchyPath,
                                         UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        if (!canView(getProjectData(projectKey, sessionKeys), userName(sessionKeys))) {
            throw new RBACPermissionDeniedException(userName(sessionKeys) + " may not see " + projectKey);
        }
        ProjectList list = new ProjectList();
        for (ProjectDO project : projects(ProjectPath.PROJECTS_BRANCH)) {
            if (projectKey.equals(project.getParentProjectId()) && canView(project, userName(sessionKeys))) {
                add(list, project, null);
            }
        }
        return list;
    }

    /**
     * The user groups of the project. The stand-in gives groups no roles: a group belongs to a
     * project through its members that are members of the project.
     */
    public GroupList getProjectGroups(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        GroupList groups = new GroupList();
        Set<String> groupIds = new HashSet<String>();
        for (ProjectMemberRow member : getProjectMembers(projectKey, false, sessionKeys)) {
            try {
                for (GroupRow group : ServiceUtil.getGroupService().getUserGroups(member.getUsername(), sessionKeys)) {
                    if (groupIds.add(group.getId().getGuid())) {
                        groups.add(group);
                    }
                }
            } catch (InvalidUsernameException e) {
                throw new SfSystemException(e);
            }
        }
        return groups;
    }

    /**
     * Removes a member; the last member, who is the project's only admin, stays.
     */
    public void removeProjectMember(ProjectKey projectKey, String userName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidUsernameException, RemoveOnlyProjectAdminException {
        ServiceUtil.getUserService().getUserData(userName, sessionKeys);
        Set<String> members = members(projectKey);
        synchronized (members) {
            if (!members.contains(userName)) {
                throw new NoSuchObjectException(userName + " is not a member of " + projectKey);
            }
            if (members.size() == 1) {
                throw new RemoveOnlyProjectAdminException(userName + " is the only admin of " + projectKey);
            }
            members.remove(userName);
        }
    }

    /**
     * Deletes the project with its folders; its subprojects, when deleting them is forced, lose
     * their parent.
     */
    public synchronized void deleteProject(ProjectKey projectKey, boolean noNotification, boolean force,
                                           UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ParentRoleUsedInChildProjectsException, ChildProjectsFoundException {
        getProjectData(projectKey, sessionKeys);
        for (ProjectDO project : projects(ProjectPath.PROJECTS_BRANCH)) {
            if (projectKey.equals(project.getParentProjectId())) {
                if (!force) {
                    throw new ChildProjectsFoundException(projectKey + " has subprojects");
                }
                project.setParentProjectId(null);
                keep(project, sessionKeys);
            }
        }
        for (Set<String> groupProjects : mGroupProjects.values()) {
            groupProjects.remove(projectKey.getGuid());
        }
        mMembers.remove(projectKey.getGuid());
        remove(projectKey);
    }

    private static void remove(ObjectKey key) {
        for (ObjectStore.Entry child : store().children(key.getGuid())) {
            store().remove(child.key.getGuid());
        }
        store().remove(key.getGuid());
    }

    public ItemPath getItemPath(ItemKey itemKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        Path path = getObjectPath(itemKey, sessionKeys);
        if (!(path instanceof ItemPath)) {
            throw new NoSuchObjectException("No item " + itemKey);
        }
        return (ItemPath) path;
    }

    /**
     * The id and version of each object in the folder.
     */
    public VersionInformationList getVersionInformationList(FolderKey folderKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        store().get(folderKey.getGuid());
        VersionInformationList list = new VersionInformationList();
        for (ObjectStore.Entry child : store().children(folderKey.getGuid())) {
            if (child.data instanceof ObjectDO) {
                list.add(new VersionInformationRow(((ObjectDO) child.data).copy()));
            }
        }
        return list;
    }

    public long getProjectQuota(ProjectKey projectKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return getProjectData(projectKey, sessionKeys).getQuota();
    }

    public synchronized void setProjectQuota(ProjectKey projectKey, long quota, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        ProjectDO project = getProjectData(projectKey, sessionKeys);
        try {
            ServiceUtil.getAccessControlService().checkPermission(userName(sessionKeys), project.getPath(),
                                                                  ProjectType.CATEGORY_EDIT.EDIT, projectKey,
                                                                  sessionKeys);
        } catch (InvalidUsernameException e) {
            throw new RBACPermissionDeniedException(e.getMessage());
        }
        project.setQuota(quota);
        keep(project, sessionKeys);
    }

    public FolderDO getFolderData(FolderKey folderKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (FolderDO) store().getData(folderKey.getGuid(), FolderDO.class).copy();
    }

    public FolderPath getFolderPath(FolderKey folderKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return getFolderData(folderKey, sessionKeys).getPath();
    }

    /**
     * The key of the project of that path.
     */
    public ProjectKey getProjectKey(ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        try {
            return (ProjectKey) store().getByPath(projectPath).key;
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public boolean isProjectMember(ProjectKey projectKey, String userName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return members(projectKey).contains(userName);
    }

    public ProjectPath getProjectPath(ProjectKey projectKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return store().getData(projectKey.getGuid(), ProjectDO.class).getPath();
    }

    /**
     * The projects in which the user may do the operation, in the order they were made; with an
     * integrated application's id, only those that the application is linked into.
     */
    public ProjectList getProjectsForOperation(String userName, Operation operation, String objectId,
                                               UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        ProjectList list = new ProjectList();
        for (ProjectDO project : projects(ProjectPath.PROJECTS_BRANCH)) {
            if (ServiceUtil.getAccessControlService().hasPermission(userName, project.getPath(), operation, null,
                                                                   sessionKeys)
                && (objectId == null
                    || ServiceUtil.getPluggableService().findLinkId(project.getId().getGuid(), objectId) != null)) {
                list.add(new ProjectRow(project));
            }
        }
        return list;
    }

    /**
     * The key of the root project, which holds the site-wide objects; it is made on first use.
     */
    public synchronized ProjectKey getRootProjectKey(UserSessionKey[] sessionKeys) {
        if (mRootProjectKey == null) {
            mRootProjectKey = (ProjectKey) newProject("Root", "The site", ProjectPath.ROOT_PROJECT_PATH,
                                                      UserService.ADMIN).getId();
        }
        return mRootProjectKey;
    }

    private ProjectDO newProject(String title, String description, ProjectPath path, String userName) {
        ProjectDO project = new ProjectDO();
        project.setTitle(title);
        project.setDescription(description);
        project.setPath(path);
        project.created(new ProjectKey(store().newId(ProjectType.getType())), userName);
        store().put(project.getId(), null, path, project.copy());
        return project;
    }

    /**
     * Gives the project another parent project, or none when the parent id is empty. The caller
     * must be admin of both; a locked project keeps its parent.
     */
    public synchronized void addProjectParent(String projectId, String parentProjectId, UserSessionKey[] sessionKeys)
            throws SelfParentException, InvalidParentProjectException, ParentProjectPermissionDeniedException,
                   InvalidProjectIdException, InvalidParentProjectIdException, RBACPermissionDeniedException,
                   ChangeParentNotAllowedException, ParentRoleUsedInChildProjectsException {
        ProjectDO project = normalProject(projectId);
        if (project == null) {
            throw new InvalidProjectIdException("No project " + projectId);
        }
        if (!canView(project, userName(sessionKeys))) {
            throw new RBACPermissionDeniedException(userName(sessionKeys) + " is not admin of " + projectId);
        }
        if (project.getLocked()) {
            throw new ChangeParentNotAllowedException(projectId + " is locked");
        }
        ProjectKey parentKey = null;
        if (!StringUtil.isEmptyContents(parentProjectId)) {
            if (parentProjectId.equals(projectId)) {
                throw new SelfParentException("A project can't be its own parent");
            }
            ProjectDO parent = normalProject(parentProjectId);
            if (parent == null) {
                throw new InvalidParentProjectIdException("No project " + parentProjectId);
            }
            if (!canView(parent, userName(sessionKeys))) {
                throw new ParentProjectPermissionDeniedException(userName(sessionKeys) + " is not admin of "
                                                                 + parentProjectId);
            }
            for (String ancestor : hierarchy(parent)) {
                if (ancestor.equals(projectId)) {
                    throw new InvalidParentProjectException(parentProjectId + " is a subproject of " + projectId);
                }
            }
            parentKey = (ProjectKey) parent.getId();
        }
        project.setParentProjectId(parentKey);
        keep(project, sessionKeys);
    }

    /**
     * The project of the "projects" branch of that id, or null.
     */
    private static ProjectDO normalProject(String projectId) {
        try {
            ProjectDO project = project(projectId);
            return project.getPath().getPathString().startsWith(ProjectPath.PROJECTS_BRANCH + ".") ? project : null;
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    /**
     * The ids of the project's ancestors from the top down, then its own.
     */
    private static List<String> hierarchy(ProjectDO project) {
        List<String> ids = new ArrayList<String>();
        try {
            for (ProjectDO next = project; next != null;
                 next = next.getParentProjectId() == null ? null : project(next.getParentProjectId().getGuid())) {
                ids.add(0, next.getId().getGuid());
            }
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        return ids;
    }

    /**
     * The hierarchy path of each project: the ids of its ancestors from the top down and its own,
     * joined by "/".
     */
    public NamedValues getProjectsHierarchy(List<String> projectIds, UserSessionKey[] sessionKeys) {
        NamedValues paths = new NamedValues();
        for (String projectId : projectIds) {
            try {
                paths.put(projectId, StringUtil.join(hierarchy(project(projectId)).toArray(new String[0]), "/"));
            } catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
        }
        return paths;
    }

    /**
     * A project group, named after its title; its maker is its first member and admin.
     */
    public synchronized ProjectDO createProjectGroup(String title, String description, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, BadParameterException,
                   InvalidNameException {
        if (StringUtil.isEmptyContents(title)) {
            throw new BadParameterException("A project group needs a title");
        }
        String name = SfNameHandler.convertToValidSfName(title);
        if (name == null) {
            throw new InvalidNameException("No name can be made of " + title);
        }
        ProjectPath path = new ProjectPath(ProjectPath.PROJECT_GROUPS_BRANCH + "." + name);
        if (idOfPath(path) != null) {
            throw new ObjectAlreadyExistsException("Project group " + name + " already exists");
        }
        ProjectDO group = newProject(title, description, path, userName(sessionKeys));
        Set<String> members = Collections.synchronizedSet(new LinkedHashSet<String>());
        members.add(group.getCreatedBy());
        mMembers.put(group.getId().getGuid(), members);
        mGroupProjects.put(group.getId().getGuid(), Collections.synchronizedSet(new LinkedHashSet<String>()));
        return group;
    }

    private Set<String> groupProjects(String projectGroupId) throws InvalidProjectIdException {
        Set<String> projects = projectGroupId == null ? null : mGroupProjects.get(projectGroupId);
        if (projects == null) {
            throw new InvalidProjectIdException("No project group " + projectGroupId);
        }
        return projects;
    }

    /**
     * Adds projects to the group; each must be a project, given once.
     */
    public synchronized void addProjectToProjectGroup(String[] projectIds, String projectGroupId,
                                                      UserSessionKey[] sessionKeys)
            throws InvalidProjectIdException, InvalidProjectGroupMemberException {
        Set<String> projects = groupProjects(projectGroupId);
        Set<String> given = new HashSet<String>();
        for (String projectId : projectIds) {
            if (normalProject(projectId) == null) {
                throw new InvalidProjectGroupMemberException(projectId + " is not a project");
            }
            if (!given.add(projectId)) {
                throw new InvalidProjectGroupMemberException(projectId + " is given twice");
            }
        }
        projects.addAll(given);
    }

    public DetailedProjectList listProjectGroups(Filter filter, UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException {
        DetailedProjectList list = new DetailedProjectList();
        for (ProjectDO group : projects(ProjectPath.PROJECT_GROUPS_BRANCH)) {
            add(list, group, filter);
        }
        return list;
    }

    public ProjectList getMemberProjectsForProjectGroup(ProjectKey projectGroupKey, Filter filter,
                                                        UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, InvalidProjectIdException {
        Set<String> members = groupProjects(projectGroupKey.getGuid());
        ProjectList list = new ProjectList();
        for (ProjectDO project : projects(ProjectPath.PROJECTS_BRANCH)) {
            if (members.contains(project.getId().getGuid())) {
                add(list, project, filter);
            }
        }
        return list;
    }

    public synchronized void removeProjectsFromProjectGroup(String[] projectIds, String projectGroupId,
                                                            UserSessionKey[] sessionKeys)
            throws InvalidProjectIdException {
        Set<String> projects = groupProjects(projectGroupId);
        for (String projectId : projectIds) {
            if (!projects.contains(projectId)) {
                throw new InvalidProjectIdException(projectId + " is not in " + projectGroupId);
            }
        }
        projects.removeAll(java.util.Arrays.asList(projectIds));
    }

    public DetailedProjectList getProjectGroupsForProject(String projectId, UserSessionKey[] sessionKeys)
            throws InvalidProjectIdException {
        return getProjectGroupsForProject(projectId, false, sessionKeys);
    }

    /**
     * The groups that hold the project, or, when asked, also one of its parent projects.
     */
    public DetailedProjectList getProjectGroupsForProject(String projectId, boolean includeParents,
                                                          UserSessionKey[] sessionKeys)
            throws InvalidProjectIdException {
        ProjectDO project = normalProject(projectId);
        if (project == null) {
            throw new InvalidProjectIdException("No project " + projectId);
        }
        List<String> projectIds = includeParents ? hierarchy(project) : java.util.Arrays.asList(projectId);
        DetailedProjectList list = new DetailedProjectList();
        for (ProjectDO group : projects(ProjectPath.PROJECT_GROUPS_BRANCH)) {
            if (!Collections.disjoint(mGroupProjects.get(group.getId().getGuid()), projectIds)) {
                add(list, group, null);
            }
        }
        return list;
    }

    /**
     * Deletes the group; one that holds projects only when that is forced.
     */
    public synchronized void deleteProjectGroup(ProjectKey projectGroupKey, boolean force,
                                                UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ParentRoleUsedInChildProjectsException, ChildProjectsFoundException {
        Set<String> projects = mGroupProjects.get(projectGroupKey.getGuid());
        if (projects == null) {
            throw new NoSuchObjectException("No project group " + projectGroupKey);
        }
        if (!projects.isEmpty() && !force) {
            throw new ChildProjectsFoundException(projectGroupKey + " holds projects");
        }
        mGroupProjects.remove(projectGroupKey.getGuid());
        mMembers.remove(projectGroupKey.getGuid());
        remove(projectGroupKey);
    }

    /**
     * The user's preference of that name for the type, or null when he has none.
     */
    public Object getPreferenceValue(ObjectType type, String userName, ObjectKey objectKey, String name,
                                     boolean userLevel, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        ServiceUtil.getUserService().getUserData(userName, sessionKeys);
        return mPreferences.get(type + "." + userName + "." + name);
    }

    /**
     * The site-wide message of that name, as the settings give it, or null.
     */
    public String getBroadcastMessage(String name, UserSessionKey[] sessionKeys) {
        return SfConfiguration.getConfiguration().getProperty(name);
    }

    public ObjectKey getObjectKey(Path path, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return store().getByPath(path).key;
    }

    public CoreService() {
        SearchService.register(ProjectType.getType(), ProjectList.class, ProjectRow.class);
    }

    /**
     * The key of the project of that path; the root project ("projects") is made on first use (see
     * getRootProjectKey).
     */
    public ProjectKey getProjectKey(String projectPath, UserSessionKey[] sessionKeys) {
        ProjectPath path = new ProjectPath(projectPath);
        return ProjectPath.ROOT_PROJECT_PATH.equals(path) ? getRootProjectKey(sessionKeys)
                                                          : getProjectKey(path, sessionKeys);
    }
}
