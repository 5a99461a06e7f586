/*
 * Wraps an array of plain ArtifactDetail2SoapRow as dataRows, without the parent and child fields
 * of ArtifactsInPlanningFolder2SoapRow; registerTypeMappings passes the list and row classes to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetail2SoapRow;

import org.apache.axis.client.Call;

public class ArtifactsInPlanningFolderSoapList {
    private ArtifactDetail2SoapRow[] dataRows;

    public ArtifactDetail2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ArtifactDetail2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactsInPlanningFolderSoapList.class, ArtifactDetail2SoapRow.class);
    }
}
