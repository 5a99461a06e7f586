// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * A folder in a list.
 */
public class FolderRow {
    private final FolderDO mFolder;

    public FolderRow(FolderDO folder) {
        mFolder = folder;
    }

    public ObjectKey getId() {
        return mFolder.getId();
    }

    public String getTitle() {
        return mFolder.getTitle();
    }

    public FolderPath getPath() {
        return mFolder.getPath();
    }
}
