/*
 * Axis bean for pairs of name and value strings, filled and read by NamedValuesMarshaler.
 */
package com.galroto.ce.soap60.types;

import org.apache.axis.client.Call;

/**
 * Names and their values, as two arrays of the same length.
 */
public class SoapNamedValues {
    private String[] names;
    private String[] values;

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    /**
     * Registers this class as a bean under its SfQName on the call, so that Axis can serialize and
     * deserialize it.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, SoapNamedValues.class);
    }
}
