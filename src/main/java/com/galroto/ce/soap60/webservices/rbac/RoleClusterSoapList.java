/*
 * Array-of-rows bean for the operation clusters of a role, as returned by listClusters in
 * IRbacAppSoap.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleClusterSoapList {
    private RoleClusterSoapRow[] dataRows;

    public RoleClusterSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(RoleClusterSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * Lists the row class too, since the array elements are RoleClusterSoapRow.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleClusterSoapList.class, RoleClusterSoapRow.class);
    }
}
