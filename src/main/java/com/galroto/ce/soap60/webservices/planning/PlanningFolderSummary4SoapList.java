/*
 * Bean holding an array of PlanningFolderSummary4SoapRow, null until setDataRows is called;
 * registerTypeMappings passes the list class and its row class together in one call to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSummary4SoapList {
    private PlanningFolderSummary4SoapRow[] dataRows;

    public PlanningFolderSummary4SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PlanningFolderSummary4SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSummary4SoapList.class, PlanningFolderSummary4SoapRow.class);
    }
}
