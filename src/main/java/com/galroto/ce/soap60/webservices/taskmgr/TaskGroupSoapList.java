/*
 * Wraps an array of TaskGroupSoapRow for SOAP. registerTypeMappings passes both the list class and
 * the row class to SfQName.registerBeans in a single call.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TaskGroupSoapList {
    private TaskGroupSoapRow[] dataRows;

    public TaskGroupSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(TaskGroupSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TaskGroupSoapList.class, TaskGroupSoapRow.class);
    }
}
