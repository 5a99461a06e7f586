/*
 * Third form of the pluggable component SOAP bean: every field of PluggableComponent2SoapDO plus a
 * category string.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PluggableComponent3SoapDO extends PluggableComponent2SoapDO {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The parameter and permission classes are registered again, since the inherited arrays need
     * them.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponent3SoapDO.class, PluggableComponentParameterSoapDO.class,
                               PluggablePermissionSoapDO.class);
    }
}
