// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.types.ArtifactKey;

import java.util.List;

/**
 * An artifact in a detailed list: also the titles of its planning folder and team,
 * its tracker's icon, the artifacts it depends on and that depend on it, and its rank.
 */
public class ArtifactDetailRow extends ArtifactRow {
    public ArtifactDetailRow(ArtifactDO artifact) {
        super(artifact);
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

    /**
     * The first artifact that the artifact depends on, or null.
     */
    public ArtifactKey getDependencyParent() {
        List<ArtifactKey> parents = ServiceUtil.getTrackerService().getDependencies(getId(), false);
        return parents.isEmpty() ? null : parents.get(0);
    }

    public List<ArtifactKey> getDependencyChildren() {
        return ServiceUtil.getTrackerService().getDependencies(getId(), true);
    }

    public int getRank() {
        return artifact().getRank();
    }
}
