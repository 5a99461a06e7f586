// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ObjectKey;

import java.util.Date;

/**
 * A document, at its current version, in a list.
 */
public class DocumentRow {
    private final DocumentDO mDocument;

    public DocumentRow(DocumentDO document) {
        mDocument = document;
    }

    public ObjectKey getId() {
        return mDocument.getId();
    }

    public FolderKey getFolderId() {
        return mDocument.getFolderId();
    }

    public String getTitle() {
        return mDocument.getTitle();
    }

    public String getDescription() {
        return mDocument.getDescription();
    }

    public String getStatus() {
        return mDocument.getStatus();
    }

    public int getVersion() {
        return mDocument.getVersion();
    }

    public String getLockedBy() {
        return mDocument.getLockedBy();
    }

    public String getFileName() {
        return mDocument.getFileName();
    }

    public String getMimeType() {
        return mDocument.getMimeType();
    }

    public String getFileUrl() {
        return mDocument.getFileUrl();
    }

    public String getCreatedBy() {
        return mDocument.getCreatedBy();
    }

    public String getLastModifiedBy() {
        return mDocument.getLastModifiedBy();
    }

    public Date getLastModifiedDate() {
        return mDocument.getLastModifiedDate();
    }
}
