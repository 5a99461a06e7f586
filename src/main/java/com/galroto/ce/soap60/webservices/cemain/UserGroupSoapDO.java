/*
 * SOAP bean for a user group, adding a full name and a description to the common object fields.
 * UserGroupSoapDOMarshaler converts it to and from the server's GroupDO.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class UserGroupSoapDO extends ObjectSoapDO {
    private String fullName;
    private String description;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, UserGroupSoapDO.class);
    }
}
