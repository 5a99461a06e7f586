/*
 * Array-of-rows bean for role clusters whose rows also carry a role id and a user class,
 * registered together with its row type.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleCluster2SoapList {
    /**
     * Null until setDataRows is called.
     */
    private RoleCluster2SoapRow[] dataRows;

    public RoleCluster2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(RoleCluster2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleCluster2SoapList.class, RoleCluster2SoapRow.class);
    }
}
