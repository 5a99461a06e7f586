/*
 * SOAP bean wrapping an array of UserGroupSoapRow. registerTypeMappings registers the list type
 * and the row type so an Axis call can serialize both.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class UserGroupSoapList {
    private UserGroupSoapRow[] dataRows;

    public UserGroupSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(UserGroupSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, UserGroupSoapList.class, UserGroupSoapRow.class);
    }
}
