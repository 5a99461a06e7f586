/*
 * An ArtifactDetailSoapRow with five more values about team, planning folder, autosumming and
 * tracker icon. ArtifactDetailSoapListMarshaler builds rows of this type first and then copies
 * each one into a plain ArtifactDetailSoapRow, so values declared only here are not in that
 * result.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ArtifactDetail2SoapRow extends ArtifactDetailSoapRow {
    private boolean autoSummingPoints;
    private String planningFolderTitle;
    /**
     * Team id and title travel together here, unlike Artifact2SoapRow, which carries only the id.
     */
    private String teamId;
    private String teamTitle;
    private String trackerIcon;

    /**
     * Primitive boolean, so a new row holds false until set.
     */
    public boolean getAutoSummingPoints() {
        return autoSummingPoints;
    }

    public void setAutoSummingPoints(boolean autoSummingPoints) {
        this.autoSummingPoints = autoSummingPoints;
    }

    public String getPlanningFolderTitle() {
        return planningFolderTitle;
    }

    public void setPlanningFolderTitle(String planningFolderTitle) {
        this.planningFolderTitle = planningFolderTitle;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamTitle() {
        return teamTitle;
    }

    public void setTeamTitle(String teamTitle) {
        this.teamTitle = teamTitle;
    }

    public String getTrackerIcon() {
        return trackerIcon;
    }

    public void setTrackerIcon(String trackerIcon) {
        this.trackerIcon = trackerIcon;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactDetail2SoapRow.class);
    }
}
