// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.linkedapplication;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.StoredFileKey;

/**
 * A link to another application, shown in a project or, when its project is the root project,
 * site-wide.
 */
public class LinkedApplicationDO extends ObjectDO {
    private ProjectKey mProjectId;
    private String mTitle;
    private String mApplicationUrl;
    private String mApplicationType;
    private StoredFileKey mIconKey;
    private boolean mSingleSignonEnabled;
    private Integer mDisplayOrder;

    public ProjectKey getProjectId() {
        return mProjectId;
    }

    public void setProjectId(ProjectKey projectId) {
        mProjectId = projectId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getApplicationUrl() {
        return mApplicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        mApplicationUrl = applicationUrl;
    }

    public String getApplicationType() {
        return mApplicationType;
    }

    public void setApplicationType(String applicationType) {
        mApplicationType = applicationType;
    }

    public StoredFileKey getIconKey() {
        return mIconKey;
    }

    public void setIconKey(StoredFileKey iconKey) {
        mIconKey = iconKey;
    }

    public boolean getSingleSignonEnabled() {
        return mSingleSignonEnabled;
    }

    public void setSingleSignonEnabled(boolean singleSignonEnabled) {
        mSingleSignonEnabled = singleSignonEnabled;
    }

    public Integer getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        mDisplayOrder = displayOrder;
    }
}
