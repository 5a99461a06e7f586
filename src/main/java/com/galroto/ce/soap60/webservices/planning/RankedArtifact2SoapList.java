/*
 * Bean holding an array of RankedArtifact2SoapRow, null until setDataRows is called;
 * registerTypeMappings passes the list class and its row class together to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RankedArtifact2SoapList {
    private RankedArtifact2SoapRow[] dataRows;

    public RankedArtifact2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(RankedArtifact2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RankedArtifact2SoapList.class, RankedArtifact2SoapRow.class);
    }
}
