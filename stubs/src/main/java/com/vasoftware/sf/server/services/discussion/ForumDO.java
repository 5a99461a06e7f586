// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.services.core.FolderDO;

/**
 * A forum: a folder of topics, with its mailing list and posting settings.
 */
public class ForumDO extends FolderDO {
    private String mListName;
    private boolean mListEnabled;
    private String mFooter;
    private String mPrefix;
    private String mForumType;
    private boolean mPrivateForum;
    private String mReplyTo;
    private int mMessageSize;
    private int mEmailMonitoring;
    private int mEmailPosting;
    private int mWebPosting;
    private String mCaptcha;

    public String getListName() {
        return mListName;
    }

    public void setListName(String listName) {
        mListName = listName;
    }

    public boolean getListEnabled() {
        return mListEnabled;
    }

    public void setListEnabled(boolean listEnabled) {
        mListEnabled = listEnabled;
    }

    public String getFooter() {
        return mFooter;
    }

    public void setFooter(String footer) {
        mFooter = footer;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    public String getForumType() {
        return mForumType;
    }

    public void setForumType(String forumType) {
        mForumType = forumType;
    }

    public boolean getPrivateForum() {
        return mPrivateForum;
    }

    public void setPrivateForum(boolean privateForum) {
        mPrivateForum = privateForum;
    }

    public String getReplyTo() {
        return mReplyTo;
    }

    public void setReplyTo(String replyTo) {
        mReplyTo = replyTo;
    }

    public int getMessageSize() {
        return mMessageSize;
    }

    public void setMessageSize(int messageSize) {
        mMessageSize = messageSize;
    }

    public int getEmailMonitoring() {
        return mEmailMonitoring;
    }

    public void setEmailMonitoring(int emailMonitoring) {
        mEmailMonitoring = emailMonitoring;
    }

    public int getEmailPosting() {
        return mEmailPosting;
    }

    public void setEmailPosting(int emailPosting) {
        mEmailPosting = emailPosting;
    }

    public int getWebPosting() {
        return mWebPosting;
    }

    public void setWebPosting(int webPosting) {
        mWebPosting = webPosting;
    }

    public String getCaptcha() {
        return mCaptcha;
    }

    public void setCaptcha(String captcha) {
        mCaptcha = captcha;
    }
}
