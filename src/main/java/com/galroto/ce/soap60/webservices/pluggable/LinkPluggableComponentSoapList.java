/*
 * SOAP bean wrapping an array of LinkPluggableComponentSoapRow, with a helper that registers both
 * bean types on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class LinkPluggableComponentSoapList {
    private LinkPluggableComponentSoapRow[] dataRows;

    public LinkPluggableComponentSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(LinkPluggableComponentSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * The row class is registered with the list, since a list is serialized together with its
     * rows.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, LinkPluggableComponentSoapList.class, LinkPluggableComponentSoapRow.class);
    }
}
