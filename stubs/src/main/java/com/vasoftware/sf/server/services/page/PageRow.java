// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.page;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.PageKey;

/**
 * A page in a list.
 */
public class PageRow {
    private final PageDO mPage;

    public PageRow(PageDO page) {
        mPage = page;
    }

    public PageKey getId() {
        return (PageKey) mPage.getId();
    }

    public FolderKey getParentFolderId() {
        return mPage.getParentFolderId();
    }

    public String getTitle() {
        return mPage.getTitle();
    }

    public FolderPath getPath() {
        return mPage.getPath();
    }
}
