// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectKey;

/**
 * What every folder has: its title, description, path, parent folder and project.
 */
public class FolderDO extends ObjectDO {
    private String mTitle;
    private String mDescription;
    private FolderPath mPath;
    private FolderKey mParentFolderId;
    private ProjectKey mProjectId;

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

    public FolderPath getPath() {
        return mPath;
    }

    public void setPath(FolderPath path) {
        mPath = path;
    }

    public FolderKey getParentFolderId() {
        return mParentFolderId;
    }

    public void setParentFolderId(FolderKey parentFolderId) {
        mParentFolderId = parentFolderId;
    }

    public ProjectKey getProjectId() {
        return mProjectId;
    }

    public void setProjectId(ProjectKey projectId) {
        mProjectId = projectId;
    }

    /**
     * The type of the folder, as its id tells it.
     */
    public ObjectType getType() {
        return getId().getObjectType();
    }
}
