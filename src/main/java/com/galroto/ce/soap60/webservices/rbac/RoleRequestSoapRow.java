/*
 * One request by a user for a role: request id, role id, role title and user name as strings,
 * filled by RoleRequestSoapListMarshaler.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleRequestSoapRow {
    /**
     * The GUID string of the server request id.
     */
    private String requestId;
    private String roleId;
    private String roleTitle;
    /**
     * Set from the server row's getUsername; the bean property is named userName.
     */
    private String userName;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    public void setRoleTitle(String roleTitle) {
        this.roleTitle = roleTitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Registers only this class; RoleRequestSoapList registers it alongside the list.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleRequestSoapRow.class);
    }
}
