// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.pluggable;

import com.vasoftware.sf.server.types.LinkPluggableComponentFolderKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectKey;

/**
 * An integrated application enabled in a project: the application, the project, and the link
 * between them with its prefix.
 */
public class LinkPluggableComponentRow {
    private final ObjectKey mId;
    private final ProjectKey mProject;
    private final String mProjectPathString;
    private final LinkPluggableComponentFolderKey mProjIntegratedAppId;
    private final String mLinkprefix;

    public LinkPluggableComponentRow(ObjectKey id, ProjectKey project, String projectPathString,
                                     LinkPluggableComponentFolderKey projIntegratedAppId, String linkprefix) {
        mId = id;
        mProject = project;
        mProjectPathString = projectPathString;
        mProjIntegratedAppId = projIntegratedAppId;
        mLinkprefix = linkprefix;
    }

    public ObjectKey getId() {
        return mId;
    }

    public ProjectKey getProject() {
        return mProject;
    }

    public String getProjectPathString() {
        return mProjectPathString;
    }

    public LinkPluggableComponentFolderKey getProjIntegratedAppId() {
        return mProjIntegratedAppId;
    }

    public String getLinkprefix() {
        return mLinkprefix;
    }
}
