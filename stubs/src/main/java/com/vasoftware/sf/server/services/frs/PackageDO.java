// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.FolderDO;

/**
 * A package of releases: a folder of the project's file release application.
 */
public class PackageDO extends FolderDO {
    private String mStatus;
    private boolean mIsPublished;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public boolean getIsPublished() {
        return mIsPublished;
    }

    public void setIsPublished(boolean isPublished) {
        mIsPublished = isPublished;
    }
}
