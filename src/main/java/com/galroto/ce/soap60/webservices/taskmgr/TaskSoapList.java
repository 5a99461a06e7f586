/*
 * Wraps an array of TaskSoapRow for SOAP. registerTypeMappings passes the list and row classes
 * together to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TaskSoapList {
    private TaskSoapRow[] dataRows;

    public TaskSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(TaskSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TaskSoapList.class, TaskSoapRow.class);
    }
}
