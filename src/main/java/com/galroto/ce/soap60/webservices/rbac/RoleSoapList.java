/*
 * Array-of-rows bean for role summaries, built by RoleSoapListMarshaler and returned by the role
 * listing methods of IRbacAppSoap.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleSoapList {
    /**
     * Null until setDataRows is called.
     */
    private RoleSoapRow[] dataRows;

    public RoleSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(RoleSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleSoapList.class, RoleSoapRow.class);
    }
}
