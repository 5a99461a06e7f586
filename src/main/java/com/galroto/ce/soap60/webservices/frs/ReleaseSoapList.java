/*
 * Wraps an array of ReleaseSoapRow. registerTypeMappings passes both this class and the row class
 * to SfQName.registerBeans, so one call covers the list and its elements.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ReleaseSoapList {
    private ReleaseSoapRow[] dataRows;

    public ReleaseSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ReleaseSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ReleaseSoapList.class, ReleaseSoapRow.class);
    }
}
