/*
 * SOAP bean for a pluggable permission. To the inherited ObjectSoapDO fields it adds a permission
 * string, a dapMappedTo string, an isAdminTool flag and a plugId.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class PluggablePermissionSoapDO extends ObjectSoapDO {
    private String permission;
    private String dapMappedTo;
    /**
     * Primitive boolean, so it defaults to false when never set and has no null state.
     */
    private boolean isAdminTool;
    private String plugId;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getDapMappedTo() {
        return dapMappedTo;
    }

    public void setDapMappedTo(String dapMappedTo) {
        this.dapMappedTo = dapMappedTo;
    }

    /**
     * The accessors are named getIsAdminTool and setIsAdminTool, so JavaBeans introspection sees a
     * property called isAdminTool.
     */
    public boolean getIsAdminTool() {
        return isAdminTool;
    }

    public void setIsAdminTool(boolean isAdminTool) {
        this.isAdminTool = isAdminTool;
    }

    public String getPlugId() {
        return plugId;
    }

    public void setPlugId(String plugId) {
        this.plugId = plugId;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggablePermissionSoapDO.class);
    }
}
