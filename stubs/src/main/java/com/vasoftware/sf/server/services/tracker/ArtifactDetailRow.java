// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.types.ReleaseKey;

/**
 * An artifact in a detailed list: also its releases, the titles of its planning folder and team,
 * and its tracker's icon.
 */
public class ArtifactDetailRow extends ArtifactRow {
    public ArtifactDetailRow(ArtifactDO artifact) {
        super(artifact);
    }

    public ReleaseKey getReportedInReleaseId() {
        return artifact().getReportedReleaseId();
    }

    public String getReportedInReleaseTitle() {
        return titleOf(artifact().getReportedReleaseId());
    }

    public ReleaseKey getResolvedInReleaseId() {
        return artifact().getResolvedReleaseId();
    }

    public String getResolvedInReleaseTitle() {
        return titleOf(artifact().getResolvedReleaseId());
    }

    public String getPlanningFolderTitle() {
        return titleOf(artifact().getPlanningFolderId());
    }

    public String getTeamTitle() {
        return titleOf(artifact().getTeamId());
    }

    public String getTrackerIcon() {
        return (String) propertyOf(artifact().getFolderId(), "icon");
    }
}
