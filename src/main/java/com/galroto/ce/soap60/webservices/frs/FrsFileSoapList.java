/*
 * Wraps an array of FrsFileSoapRow. registerTypeMappings passes both this class and the row class
 * to SfQName.registerBeans, so one call covers the list and its elements.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class FrsFileSoapList {
    private FrsFileSoapRow[] dataRows;

    public FrsFileSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(FrsFileSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, FrsFileSoapList.class, FrsFileSoapRow.class);
    }
}
