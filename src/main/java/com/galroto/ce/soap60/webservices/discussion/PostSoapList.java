/*
 * Wraps an array of PostSoapRow for SOAP transport. Registering the list also registers
 * PostSoapRow in the same call, so one call covers both bean classes.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PostSoapList {
    private PostSoapRow[] dataRows;

    public PostSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PostSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PostSoapList.class, PostSoapRow.class);
    }
}
