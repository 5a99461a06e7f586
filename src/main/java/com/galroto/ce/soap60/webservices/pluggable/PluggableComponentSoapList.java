/*
 * Array-of-rows bean for pluggable components sent over SOAP, filled by
 * PluggableComponentSoapListMarshaler.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PluggableComponentSoapList {
    private PluggableComponentSoapRow[] dataRows;

    public PluggableComponentSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PluggableComponentSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * The row class is registered too because the list holds PluggableComponentSoapRow elements.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponentSoapList.class, PluggableComponentSoapRow.class);
    }
}
