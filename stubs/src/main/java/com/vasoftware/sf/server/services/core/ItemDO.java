// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ProjectKey;

/**
 * What every item has: its title, description, path, folder and project.
 */
public class ItemDO extends ObjectDO {
    private String mTitle;
    private String mDescription;
    private ItemPath mPath;
    private FolderKey mFolderId;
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

    public ItemPath getPath() {
        return mPath;
    }

    public void setPath(ItemPath path) {
        mPath = path;
    }

    public FolderKey getFolderId() {
        return mFolderId;
    }

    public void setFolderId(FolderKey folderId) {
        mFolderId = folderId;
    }

    public ProjectKey getProjectId() {
        return mProjectId;
    }

    public void setProjectId(ProjectKey projectId) {
        mProjectId = projectId;
    }
}
