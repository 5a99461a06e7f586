/*
 * Wraps an array of PlanningFolder3SoapRow as dataRows; registerTypeMappings passes the list and
 * row classes together to SfQName.registerBeans. The rows have the PlanningFolder3SoapDO shape
 * with no extra fields.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolder3SoapList {
    private PlanningFolder3SoapRow[] dataRows;

    public PlanningFolder3SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PlanningFolder3SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolder3SoapList.class, PlanningFolder3SoapRow.class);
    }
}
