/*
 * Wrapper for an array of first-form forum rows sent as one SOAP value.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ForumSoapList {
    private ForumSoapRow[] dataRows;

    public ForumSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ForumSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        // Registers ForumSoapRow with the list, since the array holds that type.
        SfQName.registerBeans(call, ForumSoapList.class, ForumSoapRow.class);
    }
}
