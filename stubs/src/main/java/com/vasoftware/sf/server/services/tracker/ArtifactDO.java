// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.TeamKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.Arrays;
import java.util.Date;

/**
 * An artifact of a tracker: its built-in fields, the releases it was reported and resolved in (with
 * their paths), its planning folder, team, rank, and the values of its flex fields by field name.
 */
public class ArtifactDO extends ItemDO {
    private String mGroup;
    private String mCategory;
    private String mStatus;
    private String mStatusClass;
    private String mCustomer;
    private int mPriority;
    private int mEstimatedEffort;
    private int mActualEffort;
    private int mRemainingEffort;
    private boolean mAutosumming;
    private int mPoints;
    private boolean mAutoSummingPoints;
    private String mAssignedTo;
    private Date mCloseDate;
    private ReleaseKey mReportedReleaseId;
    private FolderPath mReleasePath;
    private ReleaseKey mResolvedReleaseId;
    private FolderPath mResolvedReleasePath;
    private PlanningFolderKey mPlanningFolderId;
    private TeamKey mTeamId;
    private ValueMap mFlexFields = new ValueMap();
    private int mRank;

    public ArtifactKey key() {
        return new ArtifactKey(getId().getGuid());
    }

    public String getGroup() {
        return mGroup;
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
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

    public String getCustomer() {
        return mCustomer;
    }

    public void setCustomer(String customer) {
        mCustomer = customer;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public int getEstimatedEffort() {
        return mEstimatedEffort;
    }

    public void setEstimatedEffort(int estimatedEffort) {
        mEstimatedEffort = estimatedEffort;
    }

    public int getActualEffort() {
        return mActualEffort;
    }

    public void setActualEffort(int actualEffort) {
        mActualEffort = actualEffort;
    }

    public int getRemainingEffort() {
        return mRemainingEffort;
    }

    public void setRemainingEffort(int remainingEffort) {
        mRemainingEffort = remainingEffort;
    }

    public boolean getAutosumming() {
        return mAutosumming;
    }

    public void setAutosumming(boolean autosumming) {
        mAutosumming = autosumming;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setPoints(int points) {
        mPoints = points;
    }

    public boolean getAutoSummingPoints() {
        return mAutoSummingPoints;
    }

    public void setAutoSummingPoints(boolean autoSummingPoints) {
        mAutoSummingPoints = autoSummingPoints;
    }

    public String getAssignedTo() {
        return mAssignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        mAssignedTo = assignedTo;
    }

    public Date getCloseDate() {
        return mCloseDate;
    }

    public void setCloseDate(Date closeDate) {
        mCloseDate = closeDate;
    }

    public ReleaseKey getReportedReleaseId() {
        return mReportedReleaseId;
    }

    public void setReportedReleaseId(ReleaseKey reportedReleaseId) {
        mReportedReleaseId = reportedReleaseId;
    }

    public FolderPath getReleasePath() {
        return mReleasePath;
    }

    public void setReleasePath(FolderPath releasePath) {
        mReleasePath = releasePath;
    }

    public ReleaseKey getResolvedReleaseId() {
        return mResolvedReleaseId;
    }

    public void setResolvedReleaseId(ReleaseKey resolvedReleaseId) {
        mResolvedReleaseId = resolvedReleaseId;
    }

    public FolderPath getResolvedReleasePath() {
        return mResolvedReleasePath;
    }

    public void setResolvedReleasePath(FolderPath resolvedReleasePath) {
        mResolvedReleasePath = resolvedReleasePath;
    }

    public PlanningFolderKey getPlanningFolderId() {
        return mPlanningFolderId;
    }

    public void setPlanningFolderId(PlanningFolderKey planningFolderId) {
        mPlanningFolderId = planningFolderId;
    }

    public TeamKey getTeamId() {
        return mTeamId;
    }

    public void setTeamId(TeamKey teamId) {
        mTeamId = teamId;
    }

    public ValueMap getFlexFields() {
        return mFlexFields;
    }

    public void setFlexFields(ValueMap flexFields) {
        mFlexFields = flexFields;
    }

    public int getRank() {
        return mRank;
    }

    public void setRank(int rank) {
        mRank = rank;
    }

    public Object clone() throws CloneNotSupportedException {
        ArtifactDO clone = (ArtifactDO) super.clone();
        clone.mFlexFields = mFlexFields == null ? null : mFlexFields.copy();
        return clone;
    }

    private Object[] state() {
        return new Object[] {getId(), getVersion(), getCreatedBy(), getCreatedDate(), getLastModifiedBy(),
                             getLastModifiedDate(), getTitle(), getDescription(), getPath(), getFolderId(), getProjectId(),
                             mGroup, mCategory, mStatus, mStatusClass, mCustomer, mPriority, mEstimatedEffort,
                             mActualEffort, mRemainingEffort, mAutosumming, mPoints, mAutoSummingPoints,
                             mAssignedTo, mCloseDate, mReportedReleaseId, mReleasePath, mResolvedReleaseId,
                             mResolvedReleasePath, mPlanningFolderId, mTeamId, mFlexFields, mRank};
    }

    /**
     * Whether the other is an artifact with the same data.
     */
    public boolean equals(Object other) {
        return other instanceof ArtifactDO && Arrays.deepEquals(state(), ((ArtifactDO) other).state());
    }

    public int hashCode() {
        return Arrays.deepHashCode(state());
    }
}
