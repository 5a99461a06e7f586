// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.types.ObjectKey;

import java.util.Date;

/**
 * A commit in a list.
 */
public class CommitRow {
    private final CommitDO mCommit;

    public CommitRow(CommitDO commit) {
        mCommit = commit;
    }

    public ObjectKey getId() {
        return mCommit.getId();
    }

    public String getRevision() {
        return mCommit.getRevision();
    }

    public String getMessage() {
        return mCommit.getDescription();
    }

    public String getCreatedBy() {
        return mCommit.getCreatedBy();
    }

    public Date getDateCreated() {
        return mCommit.getCreatedDate();
    }
}
