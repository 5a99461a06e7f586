/*
 * Pairs one user name with the role ids to grant or revoke, as an array element of
 * grantRolesToMembers and revokeRolesFromMembers.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class UserRolesSoapDO {
    private String userName;
    /**
     * Holds several role ids per user; the setter stores the given array itself, not a copy.
     */
    private String[] roleIds;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String[] getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String[] roleIds) {
        this.roleIds = roleIds;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, UserRolesSoapDO.class);
    }
}
