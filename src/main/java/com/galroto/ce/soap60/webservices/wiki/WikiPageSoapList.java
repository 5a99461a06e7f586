/*
 * Holds the rows of a wiki page list as an array bean for SOAP, and registers both the list and
 * its row class with an Axis call so either can be serialized.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class WikiPageSoapList {
    private WikiPageSoapRow[] dataRows;

    public WikiPageSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(WikiPageSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, WikiPageSoapList.class, WikiPageSoapRow.class);
    }
}
