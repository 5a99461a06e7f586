// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.comment.service;

import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.comment.CommentList;
import com.vasoftware.sf.server.services.comment.CommentRow;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's CommentService: the comments on each object, in the order they were made.
 */
public class CommentService {
    private final Map<String, CommentList> mComments = new HashMap<String, CommentList>();

    /**
     * Comments on the object; the other services call this for the comments made with their
     * changes. An empty comment is not kept.
     */
    public synchronized void addComment(ObjectKey objectKey, String text, String userName) {
        if (StringUtil.isEmpty(text)) {
            return;
        }
        CommentList comments = mComments.get(objectKey.getGuid());
        if (comments == null) {
            comments = new CommentList();
            mComments.put(objectKey.getGuid(), comments);
        }
        comments.add(new CommentRow(text, userName, new Date()));
    }

    public synchronized CommentList listComments(ObjectKey objectKey, UserSessionKey[] sessionKeys) {
        CommentList comments = new CommentList();
        if (mComments.containsKey(objectKey.getGuid())) {
            comments.addAll(mComments.get(objectKey.getGuid()));
        }
        return comments;
    }
}
