// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.core.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.BadParameterException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.application.NoSuchObjectTypeException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.FolderList;
import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectMemberList;
import com.vasoftware.sf.server.services.core.ProjectMemberRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Collections;
import java.util.LinkedHashSet;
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
                ProjectDO project = new ProjectDO();
                project.setTitle(title);
                project.setDescription(description);
                project.setPath(path);
                project.created(new ProjectKey(store().newId(ProjectType.getType())), userName(sessionKeys));
                store().put(project.getId(), null, path, project);
                Set<String> members = Collections.synchronizedSet(new LinkedHashSet<String>());
                members.add(project.getCreatedBy());
                mMembers.put(project.getId().getGuid(), members);
                createApplicationFolders(project);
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

    public ProjectPath getProjectPath(ProjectKey projectKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return store().getData(projectKey.getGuid(), ProjectDO.class).getPath();
    }

    /**
     * The key of the project of that path; the root project ("projects"), which holds every
     * project, is kept from the first time it is asked for.
     */
    public synchronized ProjectKey getProjectKey(String projectPath, UserSessionKey[] sessionKeys) {
        ProjectPath path = new ProjectPath(projectPath);
        if (ProjectPath.ROOT_PROJECT_PATH.equals(path) && idOfPath(path) == null) {
            ProjectDO root = new ProjectDO();
            root.setTitle(projectPath);
            root.setPath(path);
            root.created(new ProjectKey(store().newId(ProjectType.getType())), userName(sessionKeys));
            store().put(root.getId(), null, path, root);
        }
        return getProjectKey(path, sessionKeys);
    }
}
