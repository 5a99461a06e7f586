package com.galroto.ce.soap60.types;

import org.apache.axis.client.Call;

/**
 * A filter of a list call: the name of what is filtered on and the value it must have.
 */
public class SoapFilter {
    private String name;
    private String value;

    /**
     * Bean deserialization creates the object through this no-argument constructor and then the
     * setters.
     */
    public SoapFilter() {
    }

    public SoapFilter(String name, String value) {
        this.name = name;
        this.value = value;
    }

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

    /**
     * Must be called on a client Call before this type is sent or received.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, SoapFilter.class);
    }
}
