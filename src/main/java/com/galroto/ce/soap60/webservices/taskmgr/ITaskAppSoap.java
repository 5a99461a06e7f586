/*
 * Declares remote operations on task groups, tasks and task dependencies. Every method takes a
 * session id first and may throw RemoteException. Groups sit under a parent id and can be listed,
 * created, reordered, renamed, moved and deleted. Tasks are listed from a container with filters
 * or found by query, and are created, read, updated, moved and deleted. A dependency is named by
 * an origin task and a target task.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Task groups, tasks and the dependencies between tasks.
 */
public interface ITaskAppSoap {
    TaskGroupSoapList getTaskGroupList(String sessionId, String parentId) throws RemoteException;

    /**
     * The group ids are passed as an array under one parent folder id.
     */
    void reorderTaskGroups(String sessionId, String parentFolderId, String[] taskGroupIds) throws RemoteException;

    TaskGroupSoapDO createTaskGroup(String sessionId, String parentId, String title, String description)
            throws RemoteException;

    void deleteTaskGroup(String sessionId, String taskGroupId) throws RemoteException;

    /**
     * filters narrows the tasks in the container; its entries are SoapFilter name/value pairs.
     */
    TaskSoapList getTaskList(String sessionId, String containerId, SoapFilter[] filters) throws RemoteException;

    /**
     * searchAttachments is a flag on the query; projectId limits the search to one project.
     */
    TaskSoapList findTasks(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws RemoteException;

    TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId) throws RemoteException;

    TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId, String newTitle) throws RemoteException;

    TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId, String targetTaskGroupId)
            throws RemoteException;

    TaskSoapDO getTaskData(String sessionId, String taskId) throws RemoteException;

    /**
     * The whole TaskSoapDO is sent, together with a comment string.
     */
    void setTaskData(String sessionId, TaskSoapDO taskData, String comment) throws RemoteException;

    /**
     * Many positional parameters of the same type sit side by side. Callers must keep this order:
     * priority, assignee, status, start date, end date, estimated hours, required hours,
     * includeWeekends.
     */
    TaskSoapDO createTask(String sessionId, String taskGroupId, String title, String description, int priority,
                          String userAssignedTo, String status, Date startDate, Date endDate, int estimatedHours,
                          int requiredHours, boolean includeWeekends) throws RemoteException;

    void deleteTask(String sessionId, String taskId) throws RemoteException;

    TaskSoapDO moveTask(String sessionId, String taskId, String targetTaskGroupId) throws RemoteException;

    /**
     * A dependency is identified by its origin and target ids. Deleting it takes the same pair in
     * the same order.
     */
    void createTaskDependency(String sessionId, String originTaskId, String targetTaskId) throws RemoteException;

    void deleteTaskDependency(String sessionId, String originTaskId, String targetTaskId) throws RemoteException;

    /**
     * Predecessors are looked up by the target id. getSuccessorTaskList below uses the origin id
     * instead.
     */
    TaskSoapList getPredecessorTaskList(String sessionId, String targetTaskId) throws RemoteException;

    /**
     * Answers for a single task group, by its id.
     */
    boolean hasTasksWithPendingChanges(String sessionId, String taskGroupId) throws RemoteException;

    TaskSoapList getSuccessorTaskList(String sessionId, String originTaskId) throws RemoteException;
}
