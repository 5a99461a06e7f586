/*
 * SOAP row that extends UserSoapRow with an id string. Its registerTypeMappings registers only
 * this subclass.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class User2SoapRow extends UserSoapRow {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, User2SoapRow.class);
    }
}
