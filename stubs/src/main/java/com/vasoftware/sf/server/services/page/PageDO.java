// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.page;

import com.vasoftware.sf.server.services.core.FolderDO;

/**
 * A project page: a folder in the project's pages application, or in another page.
 */
public class PageDO extends FolderDO {
    private boolean mVisible;
    private boolean mFreeform;

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isFreeform() {
        return mFreeform;
    }

    public void setFreeform(boolean freeform) {
        mFreeform = freeform;
    }
}
