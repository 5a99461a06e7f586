// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.RepositoryKey;

/**
 * A repository, the folder of a project's SCM application that stands for a directory of an SCM
 * server (its external system).
 */
public class RepositoryDO extends FolderDO {
    private ExternalSystemKey mSystemId;
    private String mSystemTitle;
    private String mRepositoryPath;
    private String mScmAdapterName;
    private String mScmViewerUrl;
    private boolean mIdRequiredOnCommit;
    private boolean mIsOnManagedScmServer;
    private boolean mHideMonitoringDetails;
    private RepositoryParamDO[] mParams = new RepositoryParamDO[0];

    public RepositoryKey key() {
        return new RepositoryKey(getId().getGuid());
    }

    public ExternalSystemKey getSystemId() {
        return mSystemId;
    }

    public void setSystemId(ExternalSystemKey systemId) {
        mSystemId = systemId;
    }

    public String getSystemTitle() {
        return mSystemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        mSystemTitle = systemTitle;
    }

    public String getRepositoryPath() {
        return mRepositoryPath;
    }

    public void setRepositoryPath(String repositoryPath) {
        mRepositoryPath = repositoryPath;
    }

    public String getScmAdapterName() {
        return mScmAdapterName;
    }

    public void setScmAdapterName(String scmAdapterName) {
        mScmAdapterName = scmAdapterName;
    }

    public String getScmViewerUrl() {
        return mScmViewerUrl;
    }

    public void setScmViewerUrl(String scmViewerUrl) {
        mScmViewerUrl = scmViewerUrl;
    }

    public boolean getIdRequiredOnCommit() {
        return mIdRequiredOnCommit;
    }

    public void setIdRequiredOnCommit(boolean idRequiredOnCommit) {
        mIdRequiredOnCommit = idRequiredOnCommit;
    }

    public boolean getIsOnManagedScmServer() {
        return mIsOnManagedScmServer;
    }

    public void setIsOnManagedScmServer(boolean isOnManagedScmServer) {
        mIsOnManagedScmServer = isOnManagedScmServer;
    }

    public boolean getHideMonitoringDetails() {
        return mHideMonitoringDetails;
    }

    public void setHideMonitoringDetails(boolean hideMonitoringDetails) {
        mHideMonitoringDetails = hideMonitoringDetails;
    }

    public RepositoryParamDO[] getParams() {
        return mParams;
    }

    public void setParams(RepositoryParamDO[] params) {
        mParams = params;
    }
}
