/*
 * Array-of-rows bean for pending role requests, filled by RoleRequestSoapListMarshaler and
 * returned by getPendingRequestedRoles.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleRequestSoapList {
    private RoleRequestSoapRow[] dataRows;

    public RoleRequestSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(RoleRequestSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * Registers the row class too, because the list holds RoleRequestSoapRow elements.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleRequestSoapList.class, RoleRequestSoapRow.class);
    }
}
