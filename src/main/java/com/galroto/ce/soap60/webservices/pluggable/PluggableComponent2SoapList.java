/*
 * SOAP bean holding an array of PluggableComponent2SoapRow; registerTypeMappings registers both
 * the list and row classes on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PluggableComponent2SoapList {
    /**
     * Null until setDataRows is called.
     */
    private PluggableComponent2SoapRow[] dataRows;

    public PluggableComponent2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PluggableComponent2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponent2SoapList.class, PluggableComponent2SoapRow.class);
    }
}
