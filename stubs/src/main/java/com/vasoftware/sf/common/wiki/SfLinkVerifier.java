// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.wiki;

import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.wiki.WikiPageDO;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Tells whether a link of a wiki page names another page of its project.
 */
public class SfLinkVerifier {
    private final WikiPageDO mPage;

    public SfLinkVerifier(UserSessionKey sessionKey, WikiPageDO page) {
        mPage = page;
    }

    public boolean pageExists(String pageName) {
        return ServiceUtil.getWikiService().hasWikiPage(mPage.getPath().getProjectPath(), pageName);
    }
}
