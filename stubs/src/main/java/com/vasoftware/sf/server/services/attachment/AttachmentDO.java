// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.attachment;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * A stored file attached to an object.
 */
public class AttachmentDO extends ObjectDO {
    private ObjectKey mOwnerId;
    private GuidKey mStoredFileId;
    private String mFileName;
    private String mMimeType;
    private long mFileSize;

    public AttachmentKey getId() {
        return (AttachmentKey) super.getId();
    }

    public ObjectKey getOwnerId() {
        return mOwnerId;
    }

    public void setOwnerId(ObjectKey ownerId) {
        mOwnerId = ownerId;
    }

    public GuidKey getStoredFileId() {
        return mStoredFileId;
    }

    public void setStoredFileId(GuidKey storedFileId) {
        mStoredFileId = storedFileId;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }
}
