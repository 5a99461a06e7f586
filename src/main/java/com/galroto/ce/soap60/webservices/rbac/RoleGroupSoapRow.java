/*
 * One group holding one role: the group id and name plus the role id and title, all strings.
 * RoleGroupSoapRowMarshaler fills it from a server RoleGroupRow.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleGroupSoapRow {
    /**
     * Holds the GUID string of the server group id, not the id object.
     */
    private String groupId;
    private String groupName;
    /**
     * Likewise holds the GUID string of the server role id.
     */
    private String roleId;
    private String roleTitle;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleGroupSoapRow.class);
    }
}
