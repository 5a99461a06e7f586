/*
 * SOAP list bean that holds Tracker3SoapRow entries in dataRows, which may be null;
 * registerTypeMappings passes the list class and the row class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class Tracker3SoapList {
    private Tracker3SoapRow[] dataRows;

    public Tracker3SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(Tracker3SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Tracker3SoapList.class, Tracker3SoapRow.class);
    }
}
