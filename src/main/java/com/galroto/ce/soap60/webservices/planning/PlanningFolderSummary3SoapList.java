/*
 * Bean holding an array of PlanningFolderSummary3SoapRow, null until setDataRows is called;
 * registerTypeMappings passes the list class and its row class together in one call to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSummary3SoapList {
    private PlanningFolderSummary3SoapRow[] dataRows;

    public PlanningFolderSummary3SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PlanningFolderSummary3SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSummary3SoapList.class, PlanningFolderSummary3SoapRow.class);
    }
}
