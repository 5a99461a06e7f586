/*
 * Flat SOAP bean for one member row, holding the user name, full name and email that
 * ProjectMemberSoapListMarshaler.rows copies. It is registered on its own here, and again by each
 * member list type.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ProjectMemberSoapRow {
    private String userName;
    private String fullName;
    private String email;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ProjectMemberSoapRow.class);
    }
}
