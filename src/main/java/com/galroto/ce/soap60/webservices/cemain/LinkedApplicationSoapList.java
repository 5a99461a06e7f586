/*
 * SOAP bean that wraps an array of linked application rows. registerTypeMappings registers both
 * the list type and the row type on an Axis call, so the list and its nested rows can be
 * serialized.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class LinkedApplicationSoapList {
    private LinkedApplicationSoapRow[] dataRows;

    public LinkedApplicationSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(LinkedApplicationSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, LinkedApplicationSoapList.class, LinkedApplicationSoapRow.class);
    }
}
