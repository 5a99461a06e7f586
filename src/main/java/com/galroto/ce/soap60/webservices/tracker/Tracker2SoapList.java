/*
 * SOAP list bean that holds Tracker2SoapRow entries in dataRows; registerTypeMappings passes both
 * the list class and the row class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class Tracker2SoapList {
    private Tracker2SoapRow[] dataRows;

    public Tracker2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(Tracker2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Tracker2SoapList.class, Tracker2SoapRow.class);
    }
}
