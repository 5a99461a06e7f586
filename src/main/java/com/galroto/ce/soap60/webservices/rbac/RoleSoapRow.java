/*
 * Summary of one role for lists: id, title, description and role type, without the flags and
 * status of RoleSoapDO. RoleSoapListMarshaler fills it.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleSoapRow {
    /**
     * The GUID string of the server role id.
     */
    private String id;
    private String title;
    private String description;
    /**
     * Copied unchanged from the server row's getRoleType.
     */
    private String roleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * Registers only the row; RoleSoapList registers it again with the list.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleSoapRow.class);
    }
}
