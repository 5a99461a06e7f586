// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;

public class ProjectDO extends ObjectDO {
    private String mTitle;
    private String mDescription;
    private ProjectPath mPath;
    private boolean mLocked;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public ProjectPath getPath() {
        return mPath;
    }

    public void setPath(ProjectPath path) {
        mPath = path;
    }

    public boolean getLocked() {
        return mLocked;
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }


    private String mStatus = ProjectStatus.ACTIVE.getValue();
    private ProjectKey mParentProjectId;
    private long mQuota;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public ProjectKey getParentProjectId() {
        return mParentProjectId;
    }

    public void setParentProjectId(ProjectKey parentProjectId) {
        mParentProjectId = parentProjectId;
    }

    /**
     * The bytes that the project's files may take; 0 for no limit.
     */
    public long getQuota() {
        return mQuota;
    }

    public void setQuota(long quota) {
        mQuota = quota;
    }
}
