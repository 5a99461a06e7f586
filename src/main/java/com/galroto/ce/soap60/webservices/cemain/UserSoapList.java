/*
 * Wrapper for an array of user rows sent as one SOAP value.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class UserSoapList {
    private UserSoapRow[] dataRows;

    public UserSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(UserSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * Registers UserSoapRow with the list, since the array holds that type.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, UserSoapList.class, UserSoapRow.class);
    }
}
