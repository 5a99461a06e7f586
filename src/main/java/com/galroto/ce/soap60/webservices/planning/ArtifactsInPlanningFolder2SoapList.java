/*
 * Wraps an array of ArtifactsInPlanningFolder2SoapRow as dataRows; registerTypeMappings passes
 * both the list and its row class in one call to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ArtifactsInPlanningFolder2SoapList {
    private ArtifactsInPlanningFolder2SoapRow[] dataRows;

    public ArtifactsInPlanningFolder2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ArtifactsInPlanningFolder2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactsInPlanningFolder2SoapList.class, ArtifactsInPlanningFolder2SoapRow.class);
    }
}
