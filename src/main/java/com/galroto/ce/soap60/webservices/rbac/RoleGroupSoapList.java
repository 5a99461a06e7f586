/*
 * Array-of-rows bean for group-to-role assignments, returned by listGroupRolesByProject and
 * listGroupRolesByProjectGroup.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleGroupSoapList {
    private RoleGroupSoapRow[] dataRows;

    public RoleGroupSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(RoleGroupSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * Registers RoleGroupSoapRow together with the list, since the list's array holds those
     * elements.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleGroupSoapList.class, RoleGroupSoapRow.class);
    }
}
