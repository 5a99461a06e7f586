// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.task.service;

import com.galroto.ctf.common.exceptions.ChangeApprovalException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PendingChangesConflictException;
import com.galroto.ctf.common.exceptions.UnknownPropertyException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.search.service.SearchService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.auditing.AuditChangeStatus;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.InvalidDestinationPathException;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.taskmgr.InvalidStartEndDateException;
import com.vasoftware.sf.server.services.taskmgr.InvalidStatusException;
import com.vasoftware.sf.server.services.taskmgr.InvalidWeekendDateException;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupDO;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupList;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupRow;
import com.vasoftware.sf.server.services.taskmgr.TaskList;
import com.vasoftware.sf.server.services.taskmgr.TaskRow;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.TaskGroupKey;
import com.vasoftware.sf.server.types.TaskGroupType;
import com.vasoftware.sf.server.types.TaskKey;
import com.vasoftware.sf.server.types.TaskType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The stand-in's TaskService: task groups in a project's task application and in other groups, the
 * tasks of each group and the dependencies between tasks (a successor depends on its
 * predecessor). A task's change waits for approval in the task application of the web UI, which
 * the stand-in doesn't rebuild, so no change of the stand-in is ever pending.
 */
public class TaskService {
    private static final List<String> STATUSES = Arrays.asList("NotStarted", "OK", "Warning", "Alert", "Complete");

    private final Set<String> mDependencies = Collections.synchronizedSet(new LinkedHashSet<String>());

    public TaskService() {
        SearchService.register(TaskType.getType(), TaskList.class, TaskRow.class);
    }

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static ObjectStore.Entry entry(Path path) {
        try {
            return store().getByPath(path);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private static TaskGroupDO group(FolderPath path) {
        return (TaskGroupDO) ((TaskGroupDO) entry(path).data).copy();
    }

    private static TaskDO task(String taskId) throws NoSuchObjectException {
        return (TaskDO) store().getData(taskId, TaskDO.class).copy();
    }

    // ------------------------------------------------------------ task groups

    public TaskGroupDO createTaskGroup(FolderPath parentPath, String name, String title, String description,
                                       UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException {
        if (name == null) {
            throw new InvalidNameException("No name for task group " + title);
        }
        ObjectStore.Entry parent = entry(parentPath);
        FolderPath path = new FolderPath(parentPath, name);
        synchronized (this) {
            if (store().find(idOf(path)) != null) {
                throw new ObjectAlreadyExistsException("Task group " + path + " already exists");
            }
            TaskGroupDO group = new TaskGroupDO();
            group.setTitle(title);
            group.setDescription(description);
            group.setPath(path);
            group.setParentFolderId((FolderKey) parent.key);
            group.setProjectId(((FolderDO) parent.data).getProjectId());
            group.setDisplayOrder(store().children(parent.key.getGuid()).size());
            group.created(new TaskGroupKey(store().newId(TaskGroupType.getType())), userName(sessionKeys));
            store().put(group.getId(), parent.key.getGuid(), path, group);
            return (TaskGroupDO) group.copy();
        }
    }

    private static String idOf(Path path) {
        try {
            return store().getByPath(path).key.getGuid();
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    public TaskGroupDO getTaskGroupData(FolderPath path, UserSessionKey[] sessionKeys) {
        return group(path);
    }

    public synchronized void setTaskGroupData(TaskGroupDO data, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException {
        TaskGroupDO group = (TaskGroupDO) store().getData(data.getId().getGuid(), TaskGroupDO.class).copy();
        if (group.getVersion() != data.getVersion()) {
            throw new VersionMismatchException("Task group " + data.getId() + " is at version " + group.getVersion());
        }
        group.setTitle(data.getTitle());
        group.setDescription(data.getDescription());
        group.modified(userName(sessionKeys));
        store().put(group.getId(), group.getParentFolderId().getGuid(), group.getPath(), group);
    }

    /**
     * The groups directly in the folder, in their display order.
     */
    public TaskGroupList listTaskGroups(FolderPath folderPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        ServiceUtil.getAccessControlService().checkPermission(folderPath, TaskGroupType.CATEGORY_VIEW.VIEW, sessionKeys);
        List<TaskGroupDO> groups = new ArrayList<TaskGroupDO>();
        for (ObjectStore.Entry child : store().children(entry(folderPath).key.getGuid())) {
            if (child.data instanceof TaskGroupDO) {
                groups.add((TaskGroupDO) ((TaskGroupDO) child.data).copy());
            }
        }
        Collections.sort(groups, new Comparator<TaskGroupDO>() {
            public int compare(TaskGroupDO a, TaskGroupDO b) {
                return a.getDisplayOrder() - b.getDisplayOrder();
            }
        });
        TaskGroupList list = new TaskGroupList();
        for (TaskGroupDO group : groups) {
            list.add(new TaskGroupRow(group));
        }
        return list;
    }

    /**
     * Puts the given groups of the folder first, in the given order; the others follow.
     */
    public synchronized void setTaskGroupDisplayOrder(FolderPath folderPath, TaskGroupKey[] order,
                                                      UserSessionKey[] sessionKeys) {
        List<ObjectKey> keys = new ArrayList<ObjectKey>(Arrays.asList(order));
        try {
            for (TaskGroupRow row : listTaskGroups(folderPath, sessionKeys)) {
                if (!keys.contains(row.getTaskGroup().getId())) {
                    keys.add(row.getTaskGroup().getId());
                }
            }
        } catch (RBACPermissionDeniedException e) {
            throw new SfSystemException(e);
        }
        String parentId = entry(folderPath).key.getGuid();
        for (int i = 0; i < keys.size(); i++) {
            ObjectStore.Entry group = store().find(keys.get(i).getGuid());
            if (group == null || !parentId.equals(group.parentId)) {
                throw new SfSystemException("Task group " + keys.get(i) + " is not in " + folderPath);
            }
            ((TaskGroupDO) group.data).setDisplayOrder(i);
        }
    }

    /**
     * Moves the group, with what it holds, into another group; not into itself or below it.
     */
    public synchronized void moveTaskGroup(FolderPath path, FolderPath targetPath, UserSessionKey[] sessionKeys)
            throws InvalidDestinationPathException {
        if ((targetPath.getPathString() + ".").startsWith(path.getPathString() + ".")
            || !PathHelper.getProjectPath(path).equals(PathHelper.getProjectPath(targetPath))) {
            throw new InvalidDestinationPathException("Task group " + path + " can't move to " + targetPath);
        }
        ObjectStore.Entry target = entry(targetPath);
        ObjectStore.Entry group = entry(path);
        if (store().find(idOf(new FolderPath(targetPath, path.getFolderName()))) != null) {
            throw new InvalidDestinationPathException(targetPath + " already holds " + path.getFolderName());
        }
        TaskGroupDO data = (TaskGroupDO) ((TaskGroupDO) group.data).copy();
        data.setParentFolderId((FolderKey) target.key);
        data.modified(userName(sessionKeys));
        store().put(group.key, target.key.getGuid(), group.path, data);
        rebase(group.key.getGuid(), new FolderPath(targetPath, path.getFolderName()));
    }

    /**
     * Gives the kept object, and what it holds, the new path.
     */
    private static void rebase(String id, Path newPath) {
        ObjectStore.Entry entry = store().find(id);
        if (entry.data instanceof FolderDO) {
            ((FolderDO) entry.data).setPath((FolderPath) newPath);
        } else if (entry.data instanceof ItemDO) {
            ((ItemDO) entry.data).setPath((ItemPath) newPath);
        }
        store().put(entry.key, entry.parentId, newPath, entry.data);
        for (ObjectStore.Entry child : store().children(id)) {
            if (child.path != null) {
                rebase(child.key.getGuid(), child.data instanceof FolderDO
                    ? new FolderPath(newPath, child.path.getName()) : new ItemPath((FolderPath) newPath, child.path.getName()));
            }
        }
    }

    public synchronized void deleteTaskGroup(FolderPath path, UserSessionKey[] sessionKeys) {
        remove(entry(path).key.getGuid());
    }

    private void remove(String id) {
        for (ObjectStore.Entry child : store().children(id)) {
            remove(child.key.getGuid());
        }
        synchronized (mDependencies) {
            for (Iterator<String> dependencies = mDependencies.iterator(); dependencies.hasNext();) {
                if (Arrays.asList(dependencies.next().split("/")).contains(id)) {
                    dependencies.remove();
                }
            }
        }
        store().remove(id);
    }

    // ------------------------------------------------------------ tasks

    /**
     * Checks the status and the dates: the end not before the start, and neither on a weekend
     * unless weekends are included.
     */
    private static void check(TaskDO task)
            throws InvalidStatusException, InvalidStartEndDateException, InvalidWeekendDateException {
        if (!STATUSES.contains(task.getStatus())) {
            throw new InvalidStatusException("Invalid task status: " + task.getStatus());
        }
        if (task.getStartDate() != null && task.getEndDate() != null && task.getEndDate().before(task.getStartDate())) {
            throw new InvalidStartEndDateException("A task's end date can't be before its start date");
        }
        if (!task.getIncludeWeekends() && (isWeekend(task.getStartDate()) || isWeekend(task.getEndDate()))) {
            throw new InvalidWeekendDateException("A task's dates can't be on a weekend");
        }
    }

    private static boolean isWeekend(Date date) {
        if (date == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    public TaskDO createTask(FolderPath groupPath, String title, String description, int priority, int estimatedHours,
                             int requiredHours, Date statusDate, Date startDate, Date endDate, String assignedTo,
                             String status, boolean includeWeekends, UserSessionKey[] sessionKeys)
            throws InvalidStartEndDateException, InvalidWeekendDateException, InvalidStatusException {
        ObjectStore.Entry group = entry(groupPath);
        TaskDO task = new TaskDO();
        task.setTitle(title);
        task.setDescription(description);
        task.setPriority(priority);
        task.setEstimatedHours(estimatedHours);
        task.setRequiredHours(requiredHours);
        task.setStatusDate(statusDate);
        task.setStartDate(startDate);
        task.setEndDate(endDate);
        task.setAssignedTo(assignedTo);
        task.setStatus(status);
        task.setIncludeWeekends(includeWeekends);
        check(task);
        task.setFolderId((FolderKey) group.key);
        task.setProjectId(((FolderDO) group.data).getProjectId());
        task.created(new TaskKey(store().newId(TaskType.getType())), userName(sessionKeys));
        task.setPath(new ItemPath(groupPath, task.getId().getGuid()));
        store().put(task.getId(), group.key.getGuid(), task.getPath(), task);
        return (TaskDO) task.copy();
    }

    public TaskDO getTaskData(ItemPath path, UserSessionKey[] sessionKeys) {
        return (TaskDO) ((TaskDO) entry(path).data).copy();
    }

    public TaskDO getTaskData(TaskKey key, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return task(key.getGuid());
    }

    public synchronized void setTaskData(TaskDO data, String comment, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, PendingChangesConflictException, UnknownPropertyException,
                   ChangeApprovalException, NoSuchObjectException, InvalidWeekendDateException,
                   InvalidStartEndDateException, FieldValueLengthException, InvalidStatusException {
        TaskDO task = task(data.getId().getGuid());
        if (task.getVersion() != data.getVersion()) {
            throw new VersionMismatchException("Task " + data.getId() + " is at version " + task.getVersion());
        }
        task.setTitle(data.getTitle());
        task.setDescription(data.getDescription());
        task.setPriority(data.getPriority());
        task.setStatus(data.getStatus());
        task.setAssignedTo(data.getAssignedTo());
        task.setStartDate(data.getStartDate());
        task.setEndDate(data.getEndDate());
        task.setEstimatedHours(data.getEstimatedHours());
        task.setRequiredHours(data.getRequiredHours());
        task.setIncludeWeekends(data.getIncludeWeekends());
        check(task);
        task.modified(userName(sessionKeys));
        audit(data.getId(), task, comment, sessionKeys);
        store().put(task.getId(), task.getFolderId().getGuid(), task.getPath(), task);
    }

    /**
     * Keeps the comment on the task's change and records the properties that the change altered.
     */
    private static void audit(ObjectKey key, TaskDO changed, String comment, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        ServiceUtil.getAuditingService().addChanges(key, task(key.getGuid()), changed, AuditChangeStatus.DIRECT,
                                                    userName(sessionKeys), "title", "description", "folderId",
                                                    "priority", "status", "assignedTo", "startDate", "endDate",
                                                    "estimatedHours", "requiredHours", "includeWeekends");
        ServiceUtil.getCommentService().addComment(key, comment, userName(sessionKeys));
    }

    public synchronized void deleteTask(ItemPath path, UserSessionKey[] sessionKeys) {
        remove(entry(path).key.getGuid());
    }

    public synchronized void moveTask(ItemPath path, FolderPath targetGroupPath, String comment,
                                      UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, NoSuchObjectException, ChangeApprovalException {
        ObjectStore.Entry target = store().getByPath(targetGroupPath);
        TaskDO task = task(store().getByPath(path).key.getGuid());
        if (!PathHelper.getProjectPath(path).equals(PathHelper.getProjectPath(targetGroupPath))) {
            throw new SfSystemException("Task " + task.getId() + " can't move to another project");
        }
        task.setFolderId((FolderKey) target.key);
        task.setPath(new ItemPath(targetGroupPath, task.getId().getGuid()));
        task.modified(userName(sessionKeys));
        audit(task.getId(), task, comment, sessionKeys);
        store().put(task.getId(), target.key.getGuid(), task.getPath(), task);
    }

    /**
     * The tasks assigned to the caller in all projects when onlyMine, or all the tasks of the
     * projects, that lie in a project he may view and that the filter accepts.
     */
    public TaskList listTasks(String branch, Filter filter, boolean onlyMine, UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, RBACPermissionDeniedException {
        String me = userName(sessionKeys);
        TaskList list = new TaskList();
        for (ObjectStore.Entry entry : store().all()) {
            if (entry.data instanceof TaskDO && entry.path.getPathString().startsWith(branch + ".")
                && (!onlyMine || me.equals(((TaskDO) entry.data).getAssignedTo()))
                && ServiceUtil.getAccessControlService().hasGeneralPermission(entry.path.getProjectPath(),
                                                                              TaskType.CATEGORY_VIEW.VIEW, sessionKeys)
                && (filter == null || filter.accepts(entry.data))) {
                list.add(new TaskRow((TaskDO) ((TaskDO) entry.data).copy()));
            }
        }
        return list;
    }

    public TaskList listTasks(ProjectPath projectPath, Filter filter, boolean onlyMine, UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, RBACPermissionDeniedException {
        ServiceUtil.getAccessControlService().checkPermission(projectPath, TaskType.CATEGORY_VIEW.VIEW, sessionKeys);
        return listTasks(projectPath.getPathString(), filter, onlyMine, sessionKeys);
    }

    /**
     * The tasks of the group and of the groups below it that the filter accepts.
     */
    public TaskList listTasks(FolderPath groupPath, Filter filter, UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, RBACPermissionDeniedException {
        ServiceUtil.getAccessControlService().checkPermission(groupPath, TaskType.CATEGORY_VIEW.VIEW, sessionKeys);
        return listTasks(groupPath.getPathString(), filter, false, sessionKeys);
    }

    public boolean hasTasksWithPendingChanges(FolderPath groupPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        entry(groupPath);
        return false;
    }

    // ------------------------------------------------------------ dependencies

    private static String dependency(ItemPath predecessor, ItemPath successor) {
        return entry(predecessor).key.getGuid() + "/" + entry(successor).key.getGuid();
    }

    /**
     * Makes the second task depend on the first; a task can't depend on itself or on its own
     * successors.
     */
    public void createTaskDependency(ItemPath predecessor, ItemPath successor, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidRelationshipException {
        String predecessorId = entry(predecessor).key.getGuid();
        if (reaches(entry(successor).key.getGuid(), predecessorId)) {
            throw new InvalidRelationshipException("Task " + predecessorId + " would depend on itself");
        }
        mDependencies.add(dependency(predecessor, successor));
    }

    private boolean reaches(String fromId, String toId) {
        if (fromId.equals(toId)) {
            return true;
        }
        for (String dependency : new ArrayList<String>(mDependencies)) {
            String[] ids = dependency.split("/");
            if (ids[0].equals(fromId) && reaches(ids[1], toId)) {
                return true;
            }
        }
        return false;
    }

    public void deleteTaskDependency(ItemPath predecessor, ItemPath successor, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, NoSuchRelationshipException, InvalidRelationshipException {
        if (!mDependencies.remove(dependency(predecessor, successor))) {
            throw new NoSuchRelationshipException("Task " + successor + " doesn't depend on " + predecessor);
        }
    }

    public TaskList listPredecessorTasks(ItemPath path, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        return related(entry(path).key.getGuid(), 1, 0);
    }

    public TaskList listSuccessorTasks(ItemPath path, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        return related(entry(path).key.getGuid(), 0, 1);
    }

    /**
     * The tasks at the other end of the dependencies where the task is at the given end.
     */
    private TaskList related(String taskId, int end, int otherEnd) throws NoSuchObjectException {
        TaskList list = new TaskList();
        for (String dependency : new ArrayList<String>(mDependencies)) {
            String[] ids = dependency.split("/");
            if (ids[end].equals(taskId)) {
                list.add(new TaskRow(task(ids[otherEnd])));
            }
        }
        return list;
    }
}
