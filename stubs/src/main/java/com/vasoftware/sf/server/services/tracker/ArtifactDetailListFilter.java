// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The fields that only a detailed list of artifacts can be filtered on, besides those of
 * ArtifactListFilter.
 */
public class ArtifactDetailListFilter {
    public static final StringFilterable RESOLVED_IN_RELEASE_TITLE = new StringFilterable("resolvedInReleaseTitle");
    public static final StringFilterable REPORTED_IN_RELEASE_TITLE = new StringFilterable("reportedInReleaseTitle");
    public static final StringFilterable RESOLVED_IN_RELEASE_ID = new StringFilterable("resolvedInReleaseId");
    public static final StringFilterable REPORTED_IN_RELEASE_ID = new StringFilterable("reportedInReleaseId");
    /**
     * An artifact that is planned in no folder has "" here.
     */
    public static final StringFilterable PLANNING_FOLDER_ID = new StringFilterable("planningFolderId") {
        public Object valueOf(Object row) {
            Object value = super.valueOf(row);
            return value == null ? "" : value;
        }
    };
    public static final StringFilterable TEAM_ID = new StringFilterable("teamId");
}
