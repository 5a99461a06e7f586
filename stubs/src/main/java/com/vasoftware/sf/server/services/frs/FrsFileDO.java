// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.GuidKey;

/**
 * A file of a release: an item of the release, with the key of its stored content.
 */
public class FrsFileDO extends ItemDO {
    private String mMimeType;
    private String mFilename;
    private long mSize;
    private GuidKey mContentKey;
    private String mStatus;

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public GuidKey getContentKey() {
        return mContentKey;
    }

    public void setContentKey(GuidKey contentKey) {
        mContentKey = contentKey;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
