/*
 * ArtifactsInPlanningFolder2SoapRow plus an int rank that reads 0 until set; registerTypeMappings
 * passes only this class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RankedArtifact2SoapRow extends ArtifactsInPlanningFolder2SoapRow {
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RankedArtifact2SoapRow.class);
    }
}
