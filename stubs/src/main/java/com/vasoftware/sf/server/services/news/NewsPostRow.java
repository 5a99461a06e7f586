// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.news;

import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectKey;

import java.util.Date;

/**
 * A news post in a list.
 */
public class NewsPostRow {
    private final NewsPostDO mPost;

    public NewsPostRow(NewsPostDO post) {
        mPost = post;
    }

    public ObjectKey getId() {
        return mPost.getId();
    }

    public ProjectKey getProjectId() {
        return mPost.getProjectId();
    }

    public String getTitle() {
        return mPost.getTitle();
    }

    public String getBody() {
        return mPost.getBody();
    }

    public String getCreatedBy() {
        return mPost.getCreatedBy();
    }

    public Date getCreatedDate() {
        return mPost.getCreatedDate();
    }
}
