package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;
import com.vasoftware.sf.server.services.taskmgr.TaskList;
import com.vasoftware.sf.server.services.taskmgr.TaskRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a task list to a TaskSoapList, row by row; the reverse direction always throws.
 */
public class TaskSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new TaskSoapListMarshaler();

    private TaskSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<TaskSoapRow> soapRows = new ArrayList<TaskSoapRow>();
        for (TaskRow rmiRow : (TaskList) rmiObject) {
            TaskDO task = rmiRow.getTask();
            TaskSoapDO fields = (TaskSoapDO) TaskSoapDOMarshaler.getInstance().rmiToSoap(task);
            TaskSoapRow soapRow = new TaskSoapRow();
            soapRow.setId(fields.getId());
            soapRow.setTitle(fields.getTitle());
            soapRow.setDescription(fields.getDescription());
            soapRow.setPath(fields.getPath());
            soapRow.setProjectId(fields.getProjectId());
            soapRow.setTaskGroupId(fields.getTaskGroupId());
            soapRow.setPriority(fields.getPriority());
            soapRow.setStatus(fields.getStatus());
            soapRow.setAssignedTo(fields.getAssignedTo());
            soapRow.setStartDate(fields.getStartDate());
            soapRow.setEndDate(fields.getEndDate());
            soapRow.setEstimatedHours(fields.getEstimatedHours());
            soapRow.setRequiredHours(fields.getRequiredHours());
            soapRow.setIncludeWeekends(fields.getIncludeWeekends());
            soapRow.setVersion(fields.getVersion());
            soapRows.add(soapRow);
        }
        TaskSoapList soapList = new TaskSoapList();
        soapList.setDataRows(soapRows.toArray(new TaskSoapRow[soapRows.size()]));
        return soapList;
    }
}
