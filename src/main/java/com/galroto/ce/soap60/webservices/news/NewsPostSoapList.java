/*
 * Wraps an array of NewsPostSoapRow. registerTypeMappings passes both this class and the row class
 * to SfQName.registerBeans, so one call covers the list and its elements.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class NewsPostSoapList {
    private NewsPostSoapRow[] dataRows;

    public NewsPostSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(NewsPostSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, NewsPostSoapList.class, NewsPostSoapRow.class);
    }
}
