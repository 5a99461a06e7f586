// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ObjectType;

/**
 * One version of a document: its version is the version's number, and currentVersion the number
 * of the document's current version. Its content is a stored file or a URL.
 */
public class DocumentDO extends ItemDO {
    private String mStatus;
    private String mVersionComment;
    private int mCurrentVersion;
    private String mLockedBy;
    private String mMimeType;
    private String mFileName;
    private GuidKey mFileKey;
    private long mFileSize;
    private String mFileUrl;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getVersionComment() {
        return mVersionComment;
    }

    public void setVersionComment(String versionComment) {
        mVersionComment = versionComment;
    }

    public int getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        mCurrentVersion = currentVersion;
    }

    public String getLockedBy() {
        return mLockedBy;
    }

    public void setLockedBy(String lockedBy) {
        mLockedBy = lockedBy;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public GuidKey getFileKey() {
        return mFileKey;
    }

    public void setFileKey(GuidKey fileKey) {
        mFileKey = fileKey;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    public ObjectType getType() {
        return DocumentType.getType();
    }
}
