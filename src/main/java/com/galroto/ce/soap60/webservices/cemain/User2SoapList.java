/*
 * SOAP bean wrapping an array of User2SoapRow. registerTypeMappings registers both the list type
 * and the row type on an Axis call.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class User2SoapList {
    private User2SoapRow[] dataRows;

    public User2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(User2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, User2SoapList.class, User2SoapRow.class);
    }
}
