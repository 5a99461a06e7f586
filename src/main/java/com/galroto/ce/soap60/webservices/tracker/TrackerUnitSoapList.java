/*
 * SOAP list bean that holds TrackerUnitSoapRow entries in dataRows, which stays null until set;
 * registerTypeMappings passes the list class and the row class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TrackerUnitSoapList {
    private TrackerUnitSoapRow[] dataRows;

    public TrackerUnitSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(TrackerUnitSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TrackerUnitSoapList.class, TrackerUnitSoapRow.class);
    }
}
