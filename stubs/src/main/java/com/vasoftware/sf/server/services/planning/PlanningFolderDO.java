// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.planning;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.TrackerUnitKey;

import java.util.Date;

/**
 * A planning folder: its dates, status (a value of the planning application's Status field, with
 * that value's class), capacities (-1 when not set), release with the release's path, unit of
 * effort, burndown mode, and its place among the folders of its parent.
 */
public class PlanningFolderDO extends FolderDO {
    private Date mStartDate;
    private Date mEndDate;
    private String mStatus;
    private String mStatusClass;
    private int mCapacity;
    private int mPointsCapacity = -1;
    private ReleaseKey mReleaseId;
    private FolderPath mReleasePath;
    private TrackerUnitKey mTrackerUnitId;
    private String mBurndownViewMode;
    private int mDisplayOrder;

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatusClass() {
        return mStatusClass;
    }

    public void setStatusClass(String statusClass) {
        mStatusClass = statusClass;
    }

    public int getCapacity() {
        return mCapacity;
    }

    public void setCapacity(int capacity) {
        mCapacity = capacity;
    }

    public int getPointsCapacity() {
        return mPointsCapacity;
    }

    public void setPointsCapacity(int pointsCapacity) {
        mPointsCapacity = pointsCapacity;
    }

    public ReleaseKey getReleaseId() {
        return mReleaseId;
    }

    public void setReleaseId(ReleaseKey releaseId) {
        mReleaseId = releaseId;
    }

    public FolderPath getReleasePath() {
        return mReleasePath;
    }

    public void setReleasePath(FolderPath releasePath) {
        mReleasePath = releasePath;
    }

    public TrackerUnitKey getTrackerUnitId() {
        return mTrackerUnitId;
    }

    public void setTrackerUnitId(TrackerUnitKey trackerUnitId) {
        mTrackerUnitId = trackerUnitId;
    }

    public String getBurndownViewMode() {
        return mBurndownViewMode;
    }

    public void setBurndownViewMode(String burndownViewMode) {
        mBurndownViewMode = burndownViewMode;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }
}
