// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.pluggable;

import com.vasoftware.sf.server.services.core.ObjectDO;

/**
 * A permission that an integrated application defines.
 */
public class PluggablePermissionDO extends ObjectDO {
    private String mPermission;
    private String mDapMappedTo;
    private String mIsAdminTool;
    private String mPlug_id;

    public String getPermission() {
        return mPermission;
    }

    public void setPermission(String permission) {
        mPermission = permission;
    }

    public String getDapMappedTo() {
        return mDapMappedTo;
    }

    public void setDapMappedTo(String dapMappedTo) {
        mDapMappedTo = dapMappedTo;
    }

    public String getIsAdminTool() {
        return mIsAdminTool;
    }

    public void setIsAdminTool(String isAdminTool) {
        mIsAdminTool = isAdminTool;
    }

    public String getPlug_id() {
        return mPlug_id;
    }

    public void setPlug_id(String plug_id) {
        mPlug_id = plug_id;
    }
}
