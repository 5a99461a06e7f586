/*
 * Bean for one group in a SOAP list: its id string, full name and description, stored as given
 * with no checks.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class UserGroupSoapRow {
    private String id;
    private String fullName;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * Hands this class to SfQName.registerBeans so the given Axis call knows the bean type.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, UserGroupSoapRow.class);
    }
}
