/*
 * An ArtifactSoapRow with the same two extra values as Artifact2SoapDO: a team id and an
 * autosumming flag. It extends ArtifactSoapRow rather than Artifact2SoapDO, so the two fields are
 * declared again here.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class Artifact2SoapRow extends ArtifactSoapRow {
    private String teamId;
    private boolean autoSummingPoints;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public boolean getAutoSummingPoints() {
        return autoSummingPoints;
    }

    public void setAutoSummingPoints(boolean autoSummingPoints) {
        this.autoSummingPoints = autoSummingPoints;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Artifact2SoapRow.class);
    }
}
