/*
 * Wraps an array of PlanningFolder2SoapRow as dataRows; registerTypeMappings passes the list and
 * row classes together to SfQName.registerBeans. The rows have the PlanningFolder2SoapDO shape
 * with no extra fields.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolder2SoapList {
    private PlanningFolder2SoapRow[] dataRows;

    public PlanningFolder2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PlanningFolder2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolder2SoapList.class, PlanningFolder2SoapRow.class);
    }
}
