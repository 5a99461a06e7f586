/*
 * Turns a server TaskGroupList into a TaskGroupSoapList, with one TaskGroupSoapRow per
 * TaskGroupRow in iteration order. Each row takes its folder fields from the shared
 * TaskGroupSoapDOMarshaler and its display order from the row's task group. The SOAP-to-RMI
 * direction is refused.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;

import com.vasoftware.sf.server.services.taskmgr.TaskGroupList;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a task group list to a TaskGroupSoapList, row by row; the reverse direction always throws.
 */
public class TaskGroupSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new TaskGroupSoapListMarshaler();

    private TaskGroupSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<TaskGroupSoapRow> soapRows = new ArrayList<TaskGroupSoapRow>();
        // The argument must be a TaskGroupList, or the cast throws ClassCastException. An empty
        // list yields a zero-length array, not null.
        for (TaskGroupRow rmiRow : (TaskGroupList) rmiObject) {
            // protectedRmiToSoap can be reached here only because both classes share a package.
            // The cast is needed because getInstance is declared to return SoapMarshaler.
            TaskGroupSoapRow soapRow = new TaskGroupSoapRow();
            ((TaskGroupSoapDOMarshaler) TaskGroupSoapDOMarshaler.getInstance()).protectedRmiToSoap(soapRow, rmiRow.getTaskGroup());
            soapRow.setDisplayOrder(rmiRow.getTaskGroup().getDisplayOrder());
            soapRows.add(soapRow);
        }
        TaskGroupSoapList soapList = new TaskGroupSoapList();
        soapList.setDataRows(soapRows.toArray(new TaskGroupSoapRow[soapRows.size()]));
        return soapList;
    }
}
