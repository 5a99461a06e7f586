/*
 * Converts tasks in both directions between the SOAP TaskSoapDO and the server TaskDO through one
 * shared instance. soapToRmi builds a TaskDO field by field. rmiToSoap fills a new TaskSoapDO
 * through protectedRmiToSoap, which TaskSoapListMarshaler also calls on TaskSoapRow objects. In
 * each direction the task fields are set first, and then the ObjectSoapDOMarshaler superclass
 * method is called with the same pair of objects.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.TaskKey;

/**
 * Converts tasks both ways between TaskSoapDO and TaskDO.
 */
public class TaskSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new TaskSoapDOMarshaler();

    private TaskSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Throws ClassCastException unless given a TaskSoapDO; a TaskSoapRow also passes.
        TaskSoapDO soapDO = (TaskSoapDO) soapObject;
        TaskDO rmiDO = new TaskDO();
        // The id is always wrapped in a TaskKey, even when null, while the path, project and group
        // ids below stay null when absent.
        rmiDO.setId(new TaskKey(soapDO.getId()));
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setPath(soapDO.getPath() == null ? null : new ItemPath(soapDO.getPath()));
        rmiDO.setProjectId(soapDO.getProjectId() == null ? null : new ProjectKey(soapDO.getProjectId()));
        // taskGroupId becomes the folder id, so a group id of "g1" ends up as new FolderKey("g1").
        rmiDO.setFolderId(soapDO.getTaskGroupId() == null ? null : new FolderKey(soapDO.getTaskGroupId()));
        rmiDO.setPriority(soapDO.getPriority());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setAssignedTo(soapDO.getAssignedTo());
        rmiDO.setStartDate(soapDO.getStartDate());
        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setEstimatedHours(soapDO.getEstimatedHours());
        rmiDO.setRequiredHours(soapDO.getRequiredHours());
        rmiDO.setIncludeWeekends(soapDO.getIncludeWeekends());
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TaskSoapDO soapDO = new TaskSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    /**
     * Fills a TaskSoapDO, or a TaskSoapRow, with the task's fields.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        TaskDO rmiDO = (TaskDO) rmiObject;
        TaskSoapDO soapDO = (TaskSoapDO) soapObject;
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        // Unlike soapToRmi, this direction expects the path, project id and folder id to be set on
        // the TaskDO. If any of them is null, a NullPointerException follows.
        soapDO.setPath(rmiDO.getPath().getPathString());
        soapDO.setProjectId(rmiDO.getProjectId().getGuid());
        soapDO.setTaskGroupId(rmiDO.getFolderId().getGuid());
        soapDO.setPriority(rmiDO.getPriority());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setAssignedTo(rmiDO.getAssignedTo());
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setEstimatedHours(rmiDO.getEstimatedHours());
        soapDO.setRequiredHours(rmiDO.getRequiredHours());
        soapDO.setIncludeWeekends(rmiDO.getIncludeWeekends());
        super.protectedRmiToSoap(soapDO, rmiDO);
    }
}
