// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.TrackerUnitKey;

/**
 * A tracker in a list.
 */
public class TrackerRow {
    private final TrackerDO mTracker;

    public TrackerRow(TrackerDO tracker) {
        mTracker = tracker;
    }

    public TrackerKey getId() {
        return mTracker.key();
    }

    public String getTitle() {
        return mTracker.getTitle();
    }

    public String getDescription() {
        return mTracker.getDescription();
    }

    public String getPath() {
        return mTracker.getPath().getPathString();
    }

    public ProjectKey getProjectId() {
        return mTracker.getProjectId();
    }

    public String getIcon() {
        return mTracker.getIcon();
    }

    public TrackerUnitKey getTrackerUnitId() {
        return mTracker.getTrackerUnitId();
    }

    public Boolean getAutosumForeignChildren() {
        return mTracker.getAutosumForeignChildren();
    }
}
