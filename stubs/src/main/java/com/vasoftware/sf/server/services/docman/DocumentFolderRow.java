// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * A document folder in a list.
 */
public class DocumentFolderRow {
    private final DocumentFolderDO mFolder;

    public DocumentFolderRow(DocumentFolderDO folder) {
        mFolder = folder;
    }

    public ObjectKey getId() {
        return mFolder.getId();
    }

    public FolderKey getParentFolderId() {
        return mFolder.getParentFolderId();
    }

    public FolderPath getPath() {
        return mFolder.getPath();
    }

    public String getTitle() {
        return mFolder.getTitle();
    }

    public String getDescription() {
        return mFolder.getDescription();
    }
}
