/*
 * SOAP list bean that holds TrackerSoapRow entries in dataRows. TrackerSoapListMarshaler fills it
 * with an array as long as the server list.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TrackerSoapList {
    private TrackerSoapRow[] dataRows;

    public TrackerSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(TrackerSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TrackerSoapList.class, TrackerSoapRow.class);
    }
}
