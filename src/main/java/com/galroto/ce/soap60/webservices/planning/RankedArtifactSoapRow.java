/*
 * ArtifactDetail2SoapRow plus an int rank that reads 0 until set; registerTypeMappings passes only
 * this class to SfQName.registerBeans, not its parent.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetail2SoapRow;

import org.apache.axis.client.Call;

public class RankedArtifactSoapRow extends ArtifactDetail2SoapRow {
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RankedArtifactSoapRow.class);
    }
}
