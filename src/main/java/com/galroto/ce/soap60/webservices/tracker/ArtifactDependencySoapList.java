/*
 * Wraps an array of ArtifactDependencySoapRow that ArtifactDependencySoapListMarshaler fills from
 * a server dependency list. registerTypeMappings passes both classes to SfQName.registerBeans
 * together.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ArtifactDependencySoapList {
    private ArtifactDependencySoapRow[] dataRows;

    public ArtifactDependencySoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ArtifactDependencySoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactDependencySoapList.class, ArtifactDependencySoapRow.class);
    }
}
