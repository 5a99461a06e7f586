/*
 * Turns a server TaskList into a TaskSoapList with one TaskSoapRow per TaskRow, in iteration
 * order. The shared TaskSoapDOMarshaler fills each row from that row's TaskDO. SOAP-to-RMI always
 * throws.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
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
        // Requires a TaskList. Each row's task must meet the preconditions of
        // TaskSoapDOMarshaler.protectedRmiToSoap, such as a non-null path.
        for (TaskRow rmiRow : (TaskList) rmiObject) {
            TaskSoapRow soapRow = new TaskSoapRow();
            ((TaskSoapDOMarshaler) TaskSoapDOMarshaler.getInstance()).protectedRmiToSoap(soapRow, rmiRow.getTask());
            soapRows.add(soapRow);
        }
        TaskSoapList soapList = new TaskSoapList();
        // toArray with a presized array gives exactly one slot per row, so two rows yield an array
        // of length 2 and none yields length 0.
        soapList.setDataRows(soapRows.toArray(new TaskSoapRow[soapRows.size()]));
        return soapList;
    }
}
