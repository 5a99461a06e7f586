// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.PostKey;

/**
 * A post: an item of a topic whose description is its message. The first post of a topic replies
 * to none.
 */
public class PostDO extends ItemDO {
    private PostKey mParentId;

    public PostKey getParentId() {
        return mParentId;
    }

    public void setParentId(PostKey parentId) {
        mParentId = parentId;
    }
}
