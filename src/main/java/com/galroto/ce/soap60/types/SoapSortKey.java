/*
 * Axis bean that names a sort field and gives its direction.
 */
package com.galroto.ce.soap60.types;

import org.apache.axis.client.Call;

public class SoapSortKey {
    private String name;
    /**
     * Defaults to false when it is never set.
     */
    private boolean ascending;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    /**
     * Registers the bean mapping for this class on an Axis call, under its SfQName.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, SoapSortKey.class);
    }
}
