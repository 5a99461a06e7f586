// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.taskmgr;

import com.vasoftware.sf.server.services.core.FolderDO;

/**
 * A group of tasks, in a project's task application or in another group.
 */
public class TaskGroupDO extends FolderDO {
    private int mDisplayOrder;

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }
}
