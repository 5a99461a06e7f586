// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.filestorage;

import com.vasoftware.sf.server.types.GuidKey;

import java.io.Serializable;

/**
 * A stored file as it is attached to an object: its id in the file storage, name, type and size.
 */
public class StoredFileDO implements Serializable {
    private GuidKey mRawFileId;
    private String mFileName;
    private String mMimeType;
    private long mFileSize;

    public GuidKey getRawFileId() {
        return mRawFileId;
    }

    public void setRawFileId(GuidKey rawFileId) {
        mRawFileId = rawFileId;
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
