/*
 * Wraps an array of PlanningFolder4SoapRow as dataRows; registerTypeMappings passes the list and
 * row classes together to SfQName.registerBeans. The rows have the PlanningFolder4SoapDO shape
 * with no extra fields.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolder4SoapList {
    private PlanningFolder4SoapRow[] dataRows;

    public PlanningFolder4SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PlanningFolder4SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolder4SoapList.class, PlanningFolder4SoapRow.class);
    }
}
