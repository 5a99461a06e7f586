// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.wiki;

/**
 * A wiki page in a list.
 */
public class WikiPageRow {
    private final WikiPageDO mPage;

    public WikiPageRow(WikiPageDO page) {
        mPage = page;
    }

    public WikiPageDO getWikiPage() {
        return mPage;
    }
}
