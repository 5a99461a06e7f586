// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.services.core.ItemDO;

/**
 * A commit, kept in its repository: its revision, its message (the description) and the files
 * it touches.
 */
public class CommitDO extends ItemDO {
    private String mRevision;
    private ScmFileList mFiles;

    public String getRevision() {
        return mRevision;
    }

    public void setRevision(String revision) {
        mRevision = revision;
    }

    public ScmFileList getFiles() {
        return mFiles;
    }

    public void setFiles(ScmFileList files) {
        mFiles = files;
    }
}
