/*
 * Wraps an array of Artifact2SoapRow. registerTypeMappings passes the list and row classes
 * together to SfQName.registerBeans, without the SoapFieldValues that Artifact2SoapDO adds.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class Artifact2SoapList {
    private Artifact2SoapRow[] dataRows;

    public Artifact2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(Artifact2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Artifact2SoapList.class, Artifact2SoapRow.class);
    }
}
