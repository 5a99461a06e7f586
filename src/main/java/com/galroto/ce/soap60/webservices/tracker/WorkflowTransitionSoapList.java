/*
 * SOAP list bean that holds WorkflowTransitionSoapRow entries in dataRows, which stays null until
 * set; registerTypeMappings passes the list class and the row class to SfQName.registerBeans
 * together.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class WorkflowTransitionSoapList {
    private WorkflowTransitionSoapRow[] dataRows;

    public WorkflowTransitionSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(WorkflowTransitionSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, WorkflowTransitionSoapList.class, WorkflowTransitionSoapRow.class);
    }
}
