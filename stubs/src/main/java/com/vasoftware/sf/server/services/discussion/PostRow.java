// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PostKey;

import java.util.Date;

/**
 * A post in a list.
 */
public class PostRow {
    private final PostDO mPost;

    public PostRow(PostDO post) {
        mPost = post;
    }

    public ObjectKey getId() {
        return mPost.getId();
    }

    public FolderKey getFolderId() {
        return mPost.getFolderId();
    }

    public PostKey getParentId() {
        return mPost.getParentId();
    }

    public String getTitle() {
        return mPost.getTitle();
    }

    public String getMessage() {
        return mPost.getDescription();
    }

    public String getCreatedBy() {
        return mPost.getCreatedBy();
    }

    public Date getCreatedDate() {
        return mPost.getCreatedDate();
    }
}
