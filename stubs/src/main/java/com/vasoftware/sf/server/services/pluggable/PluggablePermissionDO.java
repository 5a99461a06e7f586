// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.pluggable;

import com.vasoftware.sf.server.services.core.ObjectDO;

/**
 * A permission of an integrated application, of a project or of its administration.
 */
public class PluggablePermissionDO extends ObjectDO {
    private String mPermission;
    private boolean mIsAdminTool;
    private String mPlugId;

    public String getPermission() {
        return mPermission;
    }

    public void setPermission(String permission) {
        mPermission = permission;
    }

    public boolean getIsAdminTool() {
        return mIsAdminTool;
    }

    public void setIsAdminTool(boolean isAdminTool) {
        mIsAdminTool = isAdminTool;
    }

    public String getPlug_id() {
        return mPlugId;
    }

    public void setPlug_id(String plugId) {
        mPlugId = plugId;
    }
}
