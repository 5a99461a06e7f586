// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.wiki;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.GuidKey;

/**
 * A wiki page: its name, and the stored file that holds its text with the comment of its version.
 */
public class WikiPageDO extends ItemDO {
    private String mName;
    private GuidKey mFileKey;
    private long mFileSize;
    private String mVersionComment;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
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

    public String getVersionComment() {
        return mVersionComment;
    }

    public void setVersionComment(String versionComment) {
        mVersionComment = versionComment;
    }
}
