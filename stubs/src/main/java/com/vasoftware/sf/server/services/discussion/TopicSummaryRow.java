// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ObjectKey;

import java.util.Date;

/**
 * A topic in a list.
 */
public class TopicSummaryRow {
    private final TopicDO mTopic;

    public TopicSummaryRow(TopicDO topic) {
        mTopic = topic;
    }

    public ObjectKey getId() {
        return mTopic.getId();
    }

    public FolderKey getForumId() {
        return mTopic.getParentFolderId();
    }

    public String getTitle() {
        return mTopic.getTitle();
    }

    public String getCreatedBy() {
        return mTopic.getCreatedBy();
    }

    public Date getCreatedDate() {
        return mTopic.getCreatedDate();
    }
}
