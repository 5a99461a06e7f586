/*
 * Holds the rows of an attachment list in one array; registerTypeMappings gives
 * SfQName.registerBeans the list class together with AttachmentSoapRow.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class AttachmentSoapList {
    private AttachmentSoapRow[] dataRows;

    public AttachmentSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(AttachmentSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, AttachmentSoapList.class, AttachmentSoapRow.class);
    }
}
