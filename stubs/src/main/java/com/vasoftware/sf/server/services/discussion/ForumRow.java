// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * A forum in a list, with its reply-to setting.
 */
public class ForumRow {
    private final ForumDO mForum;

    public ForumRow(ForumDO forum) {
        mForum = forum;
    }

    public ObjectKey getId() {
        return mForum.getId();
    }

    public String getTitle() {
        return mForum.getTitle();
    }

    public String getDescription() {
        return mForum.getDescription();
    }

    public FolderPath getPath() {
        return mForum.getPath();
    }

    public String getListName() {
        return mForum.getListName();
    }

    public String getForumType() {
        return mForum.getForumType();
    }

    public String getReplyTo() {
        return mForum.getReplyTo();
    }

    public boolean getPrivateForum() {
        return mForum.getPrivateForum();
    }

    public int getEmailPosting() {
        return mForum.getEmailPosting();
    }

    public int getEmailMonitoring() {
        return mForum.getEmailMonitoring();
    }

    public int getWebPosting() {
        return mForum.getWebPosting();
    }

    public String getCaptcha() {
        return mForum.getCaptcha();
    }
}
