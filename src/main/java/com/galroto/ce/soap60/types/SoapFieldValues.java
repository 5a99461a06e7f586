/*
 * Axis bean that carries flex field values as three parallel arrays, one slot per value;
 * FieldValueMapMarshaler reads and writes it.
 */
package com.galroto.ce.soap60.types;

import org.apache.axis.client.Call;

public class SoapFieldValues {
    private String[] names;
    private Object[] values;
    /**
     * Holds the type of each slot; a null entry, or a null array, leaves the type to be inferred
     * from the value.
     */
    private String[] types;

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public Object[] getValues() {
        return values;
    }

    public void setValues(Object[] values) {
        this.values = values;
    }

    public String[] getTypes() {
        return types;
    }

    public void setTypes(String[] types) {
        this.types = types;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, SoapFieldValues.class);
    }
}
