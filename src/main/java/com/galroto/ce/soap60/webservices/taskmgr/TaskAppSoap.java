/*
 * Exposes task groups, tasks and task dependencies through SOAP by turning string ids from the
 * caller into server paths and keys and passing them to the task manager or search service. Each
 * public method follows the same steps: validate plain arguments, call checkAndSaveSessionId,
 * resolve ids to project, folder or item paths, check an RBAC operation, delegate, and convert the
 * result to a SOAP type with a singleton marshaler. Every delegated call passes a one-element
 * UserSessionKey array from getSessionKey, which is only reached after checkAndSaveSessionId has
 * run for that request. Server exceptions are turned into the declared SOAP faults in each
 * method's catch list.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PendingChangesConflictFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.ChangeApprovalException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PendingChangesConflictException;
import com.galroto.ctf.common.exceptions.UnknownPropertyException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.InvalidDestinationPathException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.taskmgr.InvalidStartEndDateException;
import com.vasoftware.sf.server.services.taskmgr.InvalidStatusException;
import com.vasoftware.sf.server.services.taskmgr.InvalidWeekendDateException;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupDO;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupList;
import com.vasoftware.sf.server.services.taskmgr.TaskList;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.TaskAppFolderType;
import com.vasoftware.sf.server.types.TaskGroupKey;
import com.vasoftware.sf.server.types.TaskGroupType;
import com.vasoftware.sf.server.types.TaskKey;
import com.vasoftware.sf.server.types.TaskMgrApplication;
import com.vasoftware.sf.server.types.TaskType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Date;

/**
 * The helpers used throughout (checkAndSaveSessionId, getFolderPath, getItemPath, getProjectPath,
 * checkPermission, validateString, validateChoice, getTaskMgr, getSearch and the access control
 * service) are inherited through WebService. The ITaskAppSoap contract fixes which faults each
 * operation may declare.
 */
public class TaskAppSoap extends WebService implements ITaskAppSoap {

  /**
   * Lists the task groups directly under a parent, which may be either a project id or a task
   * group id. This method makes no explicit checkPermission call, so an RBAC denial raised by
   * listTaskGroups is what becomes PermissionDeniedFault.
   */
  public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      // Convert the entity Id to a folder path.
      FolderPath folderPath = null;
      // A project id has no task group folder of its own, so it is mapped to the project's task
      // application folder, where root-level task groups live. Any other id is resolved as a task
      // group folder.
      if(isProjectId(parentId)) {
        ProjectPath projectPath = this.getProjectPath(parentId);
        folderPath = TaskMgrApplication.getApplicationFolder(projectPath);
      } else {
        folderPath = this.getFolderPath(parentId, TaskGroupType.getType());        
      }
      
      TaskGroupList taskGroupList = this.getTaskMgr().listTaskGroups(folderPath,
        new UserSessionKey[] { this.getSessionKey() });

      // The marshaler returns a general type, so the cast relies on TaskGroupSoapListMarshaler
      // producing a TaskGroupSoapList for a TaskGroupList.
      return (TaskGroupSoapList) TaskGroupSoapListMarshaler.getInstance().rmiToSoap(taskGroupList);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Sets the display order of the task groups under one parent folder, taking the order of
   * taskGroupIds as the new order. Unlike getTaskGroupList, the parent is always resolved as a
   * task group folder, so a project id is not accepted here.
   */
  public void reorderTaskGroups(String sessionId, String parentFolderId, String[] taskGroupIds)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      // Convert the entity Id to a folder path.
      FolderPath parentFolderPath = this.getFolderPath(parentFolderId, TaskGroupType.getType());
      
      // check for permission - depending on whether the parent is application level folder
      // or non-application folder
      if (parentFolderPath.getFolderPathString().equals(TaskMgrApplication.getApplicationFolderPathAsString())) {
        // Reordering the top-level groups changes the application folder itself, so it needs the
        // application ADMIN operation. Reordering inside a task group only needs EDIT on that
        // group. The two cases are told apart by comparing path strings.
        checkPermission(parentFolderPath, TaskAppFolderType.CATEGORY_ADMIN.ADMIN);
      }
      else {
        checkPermission(parentFolderPath, TaskGroupType.CATEGORY_EDIT.EDIT);
      }

      // Keys are built index by index, so taskGroupKeys[i] matches taskGroupIds[i] and the order
      // given by the caller is kept. An empty id array gives an empty key array. A null array
      // fails at .length before any key is built.
      TaskGroupKey[] taskGroupKeys = new TaskGroupKey[taskGroupIds.length];

      for (int i = 0; i < taskGroupIds.length; i++) {
        String taskGroupId = taskGroupIds[i];
        taskGroupKeys[i] = new TaskGroupKey(taskGroupId);
      }
      this.getTaskMgr().setTaskGroupDisplayOrder(parentFolderPath, taskGroupKeys,
        new UserSessionKey[] { this.getSessionKey() });
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Creates a task group under a project or under another task group and returns it as stored. The
   * title is validated before the try block, so a validation fault is raised before the session is
   * checked.
   */
  public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId, String title,
    String description) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
    ObjectAlreadyExistsFault, IllegalArgumentFault, SystemFault
  {
    validateString("title", title);
    try {
      checkAndSaveSessionId(sessionId);

      Operation createOperation;
      // Convert the entity Id to a folder path.
      FolderPath folderPath = null;
      // The required operation depends on where the group will sit. For a project id, the parent
      // is the application folder and CREATE_ROOT_TASK_GROUP is required. For a task group id that
      // resolves to that same application folder, CREATE_ROOT_TASK_GROUP is also required. For a
      // nested group, CREATE_TASK_GROUP is required.
      if(isProjectId(parentId)) {
        ProjectPath projectPath = this.getProjectPath(parentId);
        folderPath = TaskMgrApplication.getApplicationFolder(projectPath);
        createOperation = TaskAppFolderType.CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP;
      } else {
        folderPath = this.getFolderPath(parentId, TaskGroupType.getType());
        if(folderPath.equals(TaskMgrApplication.getApplicationFolder(
          folderPath.getProjectPath()))) {
          createOperation = TaskAppFolderType.CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP;
        } else {
          createOperation = TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP;
        }
      }
      
      // The permission is checked on the parent folder, because the new group does not exist yet.
      checkPermission(folderPath, createOperation);

      // generateFolderName derives the internal folder name from the parent path and the display
      // title, so callers never supply one. An InvalidNameException from that name is reported as
      // a SystemFault rather than an argument fault.
      TaskGroupDO taskGroupData = this.getTaskMgr().createTaskGroup(folderPath,
        generateFolderName(folderPath, title), title, description,
        new UserSessionKey[] { this.getSessionKey() });

      return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().rmiToSoap(taskGroupData);
    } catch (ObjectAlreadyExistsException e) {
      throw new ObjectAlreadyExistsFault(e);
    } catch (InvalidNameException e) {
      throw new SystemFault(e);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Deletes a task group after checking DELETE on the group's own folder path, not on its parent.
   */
  public void deleteTaskGroup(String sessionId, String taskGroupId) throws InvalidSessionFault,
    NoSuchObjectFault, PermissionDeniedFault, SystemFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      // Convert the entity Id to a folder path.
      FolderPath taskGroupPath = this.getFolderPath(taskGroupId, TaskGroupType.getType());
      checkPermission(taskGroupPath, TaskGroupType.CATEGORY_DELETE.DELETE);
      this.getTaskMgr().deleteTaskGroup(taskGroupPath,
        new UserSessionKey[] { this.getSessionKey() });
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Lists tasks in one of three scopes chosen by containerId, with the caller's filters applied in
   * every case.
   */
  public TaskSoapList getTaskList(String sessionId, String containerId, SoapFilter[] filters)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault,
    SystemFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      // Marshal the filter.
      // Marshalling filters may result in a InvalidFilterFault being thrown.
      Filter sfFilters = TaskFilterUtils.marshalFilters(filters);
      TaskList taskList = null;
      // Get the app folder path. Guaranteed to be valid or else an exception will be thrown.
      if(isStrEmpty(containerId)) {
        // list all for all projects
        taskList = this.getTaskMgr().listTasks(ProjectPath.PROJECTS_BRANCH, sfFilters,
          true, new UserSessionKey[] { this.getSessionKey() });
      } else if(isProjectId(containerId)) {
        // list all for this project 
        ProjectPath projectPath = this.getProjectPath(containerId);
        taskList = this.getTaskMgr().listTasks(projectPath, sfFilters, false,
          new UserSessionKey[] { this.getSessionKey() });
      } else {
        // list all for this group
        FolderPath taskGroupPath = this.getFolderPath(containerId, TaskGroupType.getType());
        taskList = this.getTaskMgr().listTasks(taskGroupPath, sfFilters,
          new UserSessionKey[] { this.getSessionKey() });
      }
      return (TaskSoapList)TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (SearchQuerySyntaxException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Runs a search query limited to the task type and returns the matching tasks. The query string
   * is validated before the session check.
   */
  public TaskSoapList findTasks(String sessionId, String queryString, String projectId,
    boolean searchAttachments) throws InvalidSessionFault, NoSuchObjectFault, 
    SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault
  {
    validateString("queryString", queryString);
    try {
      checkAndSaveSessionId(sessionId);

      ProjectPath[] projectPaths = null;

      // Both null and "" leave projectPaths as null, so no project restriction is built. Any other
      // value is resolved as a project id and wrapped in a one-element array.
      if (projectId != null && !"".equals(projectId)) { //$NON-NLS-1$
        ProjectPath projectPath = this.getProjectPath(projectId);
        projectPaths = new ProjectPath[] { projectPath };
      }

      // findSomething returns a general result that is cast to TaskList, which relies on TaskType
      // being the requested type.
      TaskList taskList = (TaskList)this.getSearch().findSomething(queryString,
        TaskType.getType(), projectPaths, true, searchAttachments, true, true,
        new UserSessionKey[] { this.getSessionKey() });
      return (TaskSoapList)TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
    } catch (SearchException e) {
      throw new SystemFault(e);
    } catch (SearchQuerySyntaxException e) {
      throw new SearchQuerySyntaxFault(e);
    } catch (UnsearchableObjectTypeException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Returns one task group's data after checking VIEW on the group folder.
   */
  public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
    throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      // Convert the entity Id to a folder path.
      FolderPath taskGroupPath = this.getFolderPath(taskGroupId, TaskGroupType.getType());
      checkPermission(taskGroupPath, TaskGroupType.CATEGORY_VIEW.VIEW);

      TaskGroupDO taskGroupData = this.getTaskMgr().getTaskGroupData(taskGroupPath,
        new UserSessionKey[] { this.getSessionKey() });

      return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().rmiToSoap(taskGroupData);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Renames a task group by reading its current data, changing only the title and saving the whole
   * object back. VIEW-style access alone is not enough, because EDIT is checked first.
   */
  public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId, String newTitle)
    throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault,
    VersionMismatchFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      // Convert the entity Id to a folder path.
      FolderPath taskGroupPath = this.getFolderPath(taskGroupId, TaskGroupType.getType());
      checkPermission(taskGroupPath, TaskGroupType.CATEGORY_EDIT.EDIT);

      // Get the TaskGroup data object.
      TaskGroupDO taskGroupData = this.getTaskMgr().getTaskGroupData(taskGroupPath,
        new UserSessionKey[] { this.getSessionKey() });

      // Because the full data object read just before is written back, a change made by someone
      // else in between can surface as a VersionMismatchException, which is mapped to
      // VersionMismatchFault.
      taskGroupData.setTitle(newTitle);

      this.getTaskMgr().setTaskGroupData(taskGroupData, new UserSessionKey[] { this.getSessionKey() });

      // The group is read again after saving, so the caller gets the stored state rather than the
      // locally edited copy.
      taskGroupData = this.getTaskMgr().getTaskGroupData(taskGroupPath, new UserSessionKey[] { this .getSessionKey()});
      
      return (TaskGroupSoapDO)TaskGroupSoapDOMarshaler.getInstance().rmiToSoap(taskGroupData);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault(e);
    }
  }

  /**
   * Moves a task group under another task group and returns it from its new location.
   */
  public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId,
    String targetTaskGroupId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
    SystemFault, IllegalArgumentFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      // Get the task group folder path.
      FolderPath taskGroupPath = this.getFolderPath(taskGroupId, TaskGroupType.getType());
      // Check to make sure this operation can be performed by the user on the folder to be moved.
      checkPermission(taskGroupPath.getParentFolderPath(),
        TaskGroupType.CATEGORY_DELETE.DELETE);

      // Get the target task group folder path.
      FolderPath targetTaskGroupPath = this.getFolderPath(targetTaskGroupId, 
        TaskGroupType.getType());
      // Check to make sure this operation can be performed by the user on the target folder.
      checkPermission(targetTaskGroupPath, TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP);

      // A destination the task manager rejects, raised as InvalidDestinationPathException, is
      // reported as IllegalArgumentFault.
      this.getTaskMgr().moveTaskGroup(taskGroupPath, targetTaskGroupPath,
        new UserSessionKey[] { this.getSessionKey() });

      // Get the TaskGroup data object.
      TaskGroupDO taskGroupData = this.getTaskMgr().getTaskGroupData(
        new FolderPath(targetTaskGroupPath, taskGroupPath.getFolderName()),
        new UserSessionKey[] { this.getSessionKey() });
      
      return (TaskGroupSoapDO) TaskGroupSoapDOMarshaler.getInstance().rmiToSoap(taskGroupData);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (InvalidDestinationPathException e) {
      throw new IllegalArgumentFault(e);
    }
  }

  /**
   * Returns one task's data after checking VIEW on the task's item path.
   */
  public TaskSoapDO getTaskData(String sessionId, String taskId) throws InvalidSessionFault, PermissionDeniedFault, 
    NoSuchObjectFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);
      // Get the task document.
      ItemPath taskPath = this.getItemPath(taskId, TaskType.getType());
      checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);

      TaskDO taskData = this.getTaskMgr().getTaskData(taskPath, new UserSessionKey[] { this.getSessionKey() });
      return (TaskSoapDO) TaskSoapDOMarshaler.getInstance().rmiToSoap(taskData);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
   }
  
  /**
   * Saves a full set of task fields with a change comment. Title, status and priority are checked
   * against fixed allowed values before the session is checked, so bad input fails first.
   */
  public void setTaskData(String sessionId, TaskSoapDO taskData, String comment)
    throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault,
    PendingChangesConflictFault, IllegalArgumentFault, SystemFault
  {
    validateString("title", taskData.getTitle());
    // Status must be one of the five listed strings. Priority must be one of 5 down to 1, and the
    // same lists are repeated in createTask.
    validateChoice("status", new String[] { "NotStarted", "OK", "Warning", "Alert", "Complete" }, 
      taskData.getStatus());
    validateChoice("priority", new int[] { 5,4,3,2,1 }, 
      taskData.getPriority());
    
    try {
      checkAndSaveSessionId(sessionId);

      // EDIT is checked on the path resolved from the id in the incoming data, so the id the
      // caller sends decides which task is authorized and updated.
      ItemPath taskPath = this.getItemPath(taskData.getId(), TaskType.getType());
      checkPermission(taskPath, TaskType.CATEGORY_EDIT.EDIT);

      // Convert the task data object.
      TaskDO taskDO = (TaskDO)TaskSoapDOMarshaler.getInstance().soapToRmi(taskData);

      // Set the projectId.
      taskDO.setProjectId(this.getProjectId((ItemKey) taskDO.getId()));

      // The stored task is read so that the new assignee can be compared with the current one.
      TaskDO originalDO = this.getTaskMgr().getTaskData(taskDO.key(), 
        new UserSessionKey[] {this.getSessionKey()});

      // Check to see if the user to be assigned to, if it has changed, has EDIT permissions
      try {
        // The assignee check runs only when the new assignee is non-empty, not "nobody", and
        // differs from the stored value. An unchanged assignee is not re-checked even if their
        // access has since been removed. When it runs, that user must hold EDIT on this specific
        // task key.
        if (!StringUtil.isEmpty(taskDO.getAssignedTo())
          && !"nobody".equals(taskDO.getAssignedTo())
          && !taskDO.getAssignedTo().equals(originalDO.getAssignedTo())) {
          ProjectPath projectPath = taskDO.getPath().getProjectPath();
          if (!this.getAccessControlService().hasPermission(taskDO.getAssignedTo(), projectPath, 
            TaskType.CATEGORY_EDIT.EDIT, 
            taskDO.key(),
            new UserSessionKey[] { this.getSessionKey() })) {
            throw new IllegalArgumentFault("taskData.assignedTo", "The user, " + taskDO.getAssignedTo()
              + ", does not have edit access on the task, and cannot be assigned.");
          }
        }
      }
      catch (InvalidUsernameException e) {
        // An unknown user name is wrapped in SfSystemException, so the outer catch reports it as a
        // SystemFault rather than an argument fault.
        throw new SfSystemException(e);
      }
      
      // Normalize the start and end dates.
      taskDO.setStartDate(this.getNulledMinSoapDate(taskDO.getStartDate()));
      taskDO.setEndDate(this.getNulledMinSoapDate(taskDO.getEndDate()));

      // Each server-side rule failure has its own fault. Weekend dates get a fixed message that
      // names taskData.includeWeekends, while start/end, length and status errors keep the
      // server's message.
      this.getTaskMgr().setTaskData(taskDO, comment, new UserSessionKey[] { this.getSessionKey() });
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault(e);
    } catch (PendingChangesConflictException e) {
      throw new PendingChangesConflictFault(e);
    } catch (UnknownPropertyException e) {
      throw new SystemFault(e);
    } catch (ChangeApprovalException e) {
      throw new SystemFault(e);
    }  catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidWeekendDateException e) {
      throw new IllegalArgumentFault("taskData.includeWeekends", 
        "A task cannot have a start or end date on a weekend when includeWeekends is false.");
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (InvalidStartEndDateException e) {
      throw new IllegalArgumentFault(e);
    } catch (FieldValueLengthException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidStatusException e) {
      throw new IllegalArgumentFault(e);
    }
  }

  /**
   * Creates a task in a task group and returns it as stored. Title, status and priority are
   * validated the same way as in setTaskData.
   */
  public TaskSoapDO createTask(String sessionId, String taskGroupId, String title,
    String description, int priority, String userAssignedTo, String status, Date startDate,
    Date endDate, int estimatedHours, int requiredHours, boolean includeWeekends)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault,
    SystemFault
  {
    validateString("title", title);
    validateChoice("status", new String[] { "NotStarted", "OK", "Warning", "Alert", "Complete" }, 
      status);
    validateChoice("priority", new int[] { 5,4,3,2,1 }, 
      priority);
    
    try {
      checkAndSaveSessionId(sessionId);

      FolderPath taskGroupPath = this.getFolderPath(taskGroupId, TaskGroupType.getType());

      // Check for Edit permission on the user.
      try {
        // The task has no key yet, so the assignee's EDIT right is checked with
        // hasGeneralPermission on the target group path rather than on a task. Empty and "nobody"
        // assignees skip the check. An unknown user name becomes a SystemFault through the
        // SfSystemException wrapper.
        if (!StringUtil.isEmpty(userAssignedTo)
          && !"nobody".equals(userAssignedTo)
          && !this.getAccessControlService().hasGeneralPermission(userAssignedTo, 
            taskGroupPath.getProjectPath(), TaskType.CATEGORY_EDIT.EDIT, taskGroupPath,
            new UserSessionKey[] { this.getSessionKey() })) {
            throw new IllegalArgumentFault("taskData.assignedTo", "The user, " + userAssignedTo
              + ", does not have edit access on the task, and cannot be assigned.");
        }
      }
      catch (InvalidUsernameException e) {
        throw new SfSystemException(e);
      }
      
      //Check for Create Task permission on this Task Group.
      checkPermission(taskGroupPath, TaskGroupType.CATEGORY_CREATE.CREATE_TASK);
      // CREATE_TASK is checked on the group before the assignee check is repeated with the same
      // arguments and the same outcome.
      try {
        if (!StringUtil.isEmpty(userAssignedTo)
          && !"nobody".equals(userAssignedTo)
          && !this.getAccessControlService().hasGeneralPermission(userAssignedTo, 
            taskGroupPath.getProjectPath(), TaskType.CATEGORY_EDIT.EDIT, taskGroupPath,
            new UserSessionKey[] { this.getSessionKey() })) {
            throw new IllegalArgumentFault("taskData.assignedTo", "The user, " + userAssignedTo
              + ", does not have edit access on the task, and cannot be assigned.");
        }
      }
      catch (InvalidUsernameException e) {
        throw new SfSystemException(e);
      }
      
      // The current server time is passed with the other values. Start and end dates go through
      // getNulledMinSoapDate, as in setTaskData.
      TaskDO taskDO = this.getTaskMgr().createTask(taskGroupPath, title, description, priority,
        estimatedHours, requiredHours, new Date(), this.getNulledMinSoapDate(startDate),
        this.getNulledMinSoapDate(endDate), userAssignedTo, status, includeWeekends,
        new UserSessionKey[] { this.getSessionKey() });

      return (TaskSoapDO)TaskSoapDOMarshaler.getInstance().rmiToSoap(taskDO);
  
    } catch (InvalidStartEndDateException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidWeekendDateException e) {
      throw new IllegalArgumentFault("taskData.includeWeekends", 
        "A task cannot have a start or end date on a weekend when includeWeekends is false.");
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidStatusException e) {
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Deletes a task after checking DELETE on the task's item path.
   */
  public void deleteTask(String sessionId, String taskId) throws InvalidSessionFault,
    NoSuchObjectFault, PermissionDeniedFault, SystemFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      ItemPath taskPath = this.getItemPath(taskId, TaskType.getType());
      checkPermission(taskPath, TaskType.CATEGORY_DELETE.DELETE);
      this.getTaskMgr().deleteTask(taskPath, new UserSessionKey[] { this.getSessionKey() });
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Moves a task into another task group. EDIT is required on the task and CREATE_TASK on the
   * target group. The third argument to moveTask is passed as null.
   */
  public TaskSoapDO moveTask(String sessionId, String taskId, String targetTaskGroupId)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
    ObjectAlreadyExistsFault, IllegalArgumentFault
  {
    try {
      checkAndSaveSessionId(sessionId);

      // Get the task path.
      ItemPath taskPath = this.getItemPath(taskId, TaskType.getType());
      // Check if this operation can be executed on the task.
      checkPermission(taskPath, TaskType.CATEGORY_EDIT.EDIT);
      // Get the target task group path.
      FolderPath targetTaskGroupPath = this.getFolderPath(targetTaskGroupId, TaskGroupType.getType());
      // Check to make sure that this operation can be performed by the user on the target.
      checkPermission(targetTaskGroupPath, TaskGroupType.CATEGORY_CREATE.CREATE_TASK);
      // Move the task.

      this.getTaskMgr().moveTask(taskPath, targetTaskGroupPath, null,
        new UserSessionKey[] { this.getSessionKey() });

      // The task is read back by a key built from its id rather than by the old path, because the
      // path changes with the move while the id stays the same.
      TaskDO taskData = this.getTaskMgr().getTaskData(new TaskKey(taskId),
        new UserSessionKey[] { this.getSessionKey() });
      
      return (TaskSoapDO) TaskSoapDOMarshaler.getInstance().rmiToSoap(taskData);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (ObjectAlreadyExistsException e) {
      throw new ObjectAlreadyExistsFault(e);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (ChangeApprovalException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Links two tasks as predecessor and successor. Both tasks must be editable by the caller, and
   * each is checked right after its path is resolved, so the origin is checked first. A
   * relationship the server rejects is reported as a SystemFault.
   */
  public void createTaskDependency(String sessionId, String originTaskId, String targetTaskId)
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault
  {
    try {
      checkAndSaveSessionId(sessionId);
      // get the paths for origin task and target task
      ItemPath task1Path = this.getItemPath(originTaskId, TaskType.getType());
      checkPermission(task1Path, TaskType.CATEGORY_EDIT.EDIT);
      ItemPath task2Path = this.getItemPath(targetTaskId, TaskType.getType());
      checkPermission(task2Path, TaskType.CATEGORY_EDIT.EDIT);
      // create a predecessor/successor dependency
      this.getTaskMgr().createTaskDependency(task1Path, task2Path,
        new UserSessionKey[] { this.getSessionKey() });
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (InvalidRelationshipException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Removes the predecessor/successor link between two tasks, with the same EDIT checks as
   * createTaskDependency. A link that does not exist maps to NoSuchRelationshipFault, while an
   * invalid one maps to SystemFault.
   */
  public void deleteTaskDependency(String sessionId, String originTaskId, String targetTaskId)
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault,
    NoSuchRelationshipFault
  {
    try {
      checkAndSaveSessionId(sessionId);
      // get the paths for origin task and target task
      ItemPath task1Path = this.getItemPath(originTaskId, TaskType.getType());
      checkPermission(task1Path,TaskType.CATEGORY_EDIT.EDIT);
      ItemPath task2Path = this.getItemPath(targetTaskId, TaskType.getType());
      checkPermission(task2Path,TaskType.CATEGORY_EDIT.EDIT);

      // delete the predecessor/successor dependency
      this.getTaskMgr().deleteTaskDependency(task1Path, task2Path,
        new UserSessionKey[] { this.getSessionKey() });
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (NoSuchRelationshipException e) {
      throw new NoSuchRelationshipFault(e);
    } catch (InvalidRelationshipException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Lists the tasks that precede the given task, needing only VIEW on that task.
   */
  public TaskSoapList getPredecessorTaskList(String sessionId, String targetTaskId)
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault,
    NoSuchRelationshipFault
  {
    try {
      checkAndSaveSessionId(sessionId);
      // get the path of the target task
      ItemPath taskPath = this.getItemPath(targetTaskId, TaskType.getType());
      checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);

      TaskList taskList = this.getTaskMgr().listPredecessorTasks(taskPath,
        new UserSessionKey[] { this.getSessionKey() });

      return (TaskSoapList)TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    }
  }
  
  /**
   * Reports whether any task in the group has pending changes, after checking VIEW on the group.
   * The boolean comes straight from the task manager without marshaling. A query syntax error
   * raised there is reported as a SystemFault.
   */
  public boolean hasTasksWithPendingChanges(String sessionId, String taskGroupId) 
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {

    try {
      checkAndSaveSessionId(sessionId);
      
      FolderPath taskGroupPath = this.getFolderPath(taskGroupId, TaskGroupType.getType());
      checkPermission(taskGroupPath, TaskGroupType.CATEGORY_VIEW.VIEW);

      return this.getTaskMgr().hasTasksWithPendingChanges(taskGroupPath,
          new UserSessionKey[] { this.getSessionKey() });
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    } catch (SearchQuerySyntaxException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Lists the tasks that follow the given task, mirroring getPredecessorTaskList with VIEW checked
   * on the origin task.
   */
  public TaskSoapList getSuccessorTaskList(String sessionId, String originTaskId)
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault, 
    NoSuchRelationshipFault
  {
    try {
      checkAndSaveSessionId(sessionId);
      // get the path of the origin task
      ItemPath taskPath = this.getItemPath(originTaskId, TaskType.getType());
      checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);

      TaskList taskList = this.getTaskMgr().listSuccessorTasks(taskPath,
        new UserSessionKey[] { this.getSessionKey() });

      return (TaskSoapList)TaskSoapListMarshaler.getInstance().rmiToSoap(taskList);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    }
  }

}
