/*
 * SOAP bean for one name and value pair of a component's configuration, registered alone on an
 * Axis Call since both fields are strings.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PluggableComponentParameterSoapDO {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponentParameterSoapDO.class);
    }
}
