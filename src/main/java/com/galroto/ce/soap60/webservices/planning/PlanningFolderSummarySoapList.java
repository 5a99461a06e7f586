/*
 * Bean holding an array of PlanningFolderSummarySoapRow, null until setDataRows is called;
 * registerTypeMappings passes the list class and its row class together in one call to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSummarySoapList {
    private PlanningFolderSummarySoapRow[] dataRows;

    public PlanningFolderSummarySoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PlanningFolderSummarySoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSummarySoapList.class, PlanningFolderSummarySoapRow.class);
    }
}
