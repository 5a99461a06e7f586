// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.wiki;

import com.vasoftware.sf.server.types.ProjectPath;

public class WikiContextImpl implements WikiContext {
    private final ProjectPath mProjectPath;
    private final String mPageName;
    private SfLinkVerifier mLinkVerifier;

    public WikiContextImpl(WikiEngine engine, ProjectPath projectPath, String pageName) {
        mProjectPath = projectPath;
        mPageName = pageName;
    }

    public ProjectPath getProjectPath() {
        return mProjectPath;
    }

    public String getPageName() {
        return mPageName;
    }

    public SfLinkVerifier getLinkVerifier() {
        return mLinkVerifier;
    }

    public void setLinkVerifier(SfLinkVerifier linkVerifier) {
        mLinkVerifier = linkVerifier;
    }
}
