/*
 * SOAP bean that extends UserSoapDO with a profile picture link string. registerTypeMappings
 * registers only this subclass, not its parent.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class User2SoapDO extends UserSoapDO {
    private String profilePictureLink;

    public String getProfilePictureLink() {
        return profilePictureLink;
    }

    public void setProfilePictureLink(String profilePictureLink) {
        this.profilePictureLink = profilePictureLink;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, User2SoapDO.class);
    }
}
