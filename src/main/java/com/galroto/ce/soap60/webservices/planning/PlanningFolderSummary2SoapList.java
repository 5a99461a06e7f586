/*
 * Bean holding an array of PlanningFolderSummary2SoapRow, null until setDataRows is called;
 * registerTypeMappings passes the list class and its row class together in one call to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSummary2SoapList {
    private PlanningFolderSummary2SoapRow[] dataRows;

    public PlanningFolderSummary2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PlanningFolderSummary2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSummary2SoapList.class, PlanningFolderSummary2SoapRow.class);
    }
}
