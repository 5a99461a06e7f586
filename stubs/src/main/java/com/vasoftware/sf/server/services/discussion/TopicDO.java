// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.services.core.FolderDO;

/**
 * A topic: a folder of posts in a forum, titled as its first post.
 */
public class TopicDO extends FolderDO {
}
