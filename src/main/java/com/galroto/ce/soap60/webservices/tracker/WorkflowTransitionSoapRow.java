/*
 * Bean for one workflow transition, named by its from and to status names rather than by ids, with
 * a display order and a list of required field names.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class WorkflowTransitionSoapRow {
    private String fromStatusName;
    private String toStatusName;
    private int displayOrder;
    /**
     * The array is stored and returned as the same instance and is null when unset; displayOrder
     * reads 0 when unset.
     */
    private String[] requiredFields;

    public String getFromStatusName() {
        return fromStatusName;
    }

    public void setFromStatusName(String fromStatusName) {
        this.fromStatusName = fromStatusName;
    }

    public String getToStatusName() {
        return toStatusName;
    }

    public void setToStatusName(String toStatusName) {
        this.toStatusName = toStatusName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String[] getRequiredFields() {
        return requiredFields;
    }

    public void setRequiredFields(String[] requiredFields) {
        this.requiredFields = requiredFields;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, WorkflowTransitionSoapRow.class);
    }
}
