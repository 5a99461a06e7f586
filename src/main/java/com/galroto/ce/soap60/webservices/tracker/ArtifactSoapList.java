/*
 * Wraps the row array returned for an artifact list query. registerTypeMappings tells an Axis call
 * about this bean and its row type.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ArtifactSoapList {
    private ArtifactSoapRow[] dataRows;

    public ArtifactSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ArtifactSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactSoapList.class, ArtifactSoapRow.class);
    }
}
