// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.TrackerUnitKey;

/**
 * A tracker: a folder of artifacts, with its icon, unit of effort, automatic assignment and place
 * among the project's trackers. An autosum setting of null leaves it as it is when the tracker is
 * changed.
 */
public class TrackerDO extends FolderDO {
    private String mIcon;
    private TrackerUnitKey mTrackerUnitId;
    private Boolean mAutosumForeignChildren;
    private AutoAssignDO mAutoAssignments;
    private int mDisplayOrder;

    public TrackerKey key() {
        return new TrackerKey(getId().getGuid());
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public TrackerUnitKey getTrackerUnitId() {
        return mTrackerUnitId;
    }

    public void setTrackerUnitId(TrackerUnitKey trackerUnitId) {
        mTrackerUnitId = trackerUnitId;
    }

    public Boolean getAutosumForeignChildren() {
        return mAutosumForeignChildren;
    }

    public void setAutosumForeignChildren(Boolean autosumForeignChildren) {
        mAutosumForeignChildren = autosumForeignChildren;
    }

    public AutoAssignDO getAutoAssignments() {
        return mAutoAssignments;
    }

    public void setAutoAssignments(AutoAssignDO autoAssignments) {
        mAutoAssignments = autoAssignments;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }
}
