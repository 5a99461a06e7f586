// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.news;

import com.vasoftware.sf.server.services.core.ItemDO;

/**
 * A news post of a project: its title and body.
 */
public class NewsPostDO extends ItemDO {
    private String mBody;

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }
}
