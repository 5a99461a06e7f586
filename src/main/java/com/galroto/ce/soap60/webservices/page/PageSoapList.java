/*
 * Wraps an array of PageSoapRow as its only property, dataRows, and passes both the list and row
 * classes to SfQName.registerBeans in one call.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PageSoapList {
    private PageSoapRow[] dataRows;

    public PageSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PageSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PageSoapList.class, PageSoapRow.class);
    }
}
