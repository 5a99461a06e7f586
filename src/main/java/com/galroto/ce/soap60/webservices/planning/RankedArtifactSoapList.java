/*
 * Bean holding an array of RankedArtifactSoapRow, null until setDataRows is called;
 * registerTypeMappings passes the list class and its row class together to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RankedArtifactSoapList {
    private RankedArtifactSoapRow[] dataRows;

    public RankedArtifactSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(RankedArtifactSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RankedArtifactSoapList.class, RankedArtifactSoapRow.class);
    }
}
