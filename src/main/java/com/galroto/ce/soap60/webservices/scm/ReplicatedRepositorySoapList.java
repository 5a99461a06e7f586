/*
 * Carries the rows built by ReplicatedRepositorySoapListMarshaler, one per replica server.
 * registerTypeMappings registers the list and row classes on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ReplicatedRepositorySoapList {
    private ReplicatedRepositorySoapRow[] dataRows;

    public ReplicatedRepositorySoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ReplicatedRepositorySoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ReplicatedRepositorySoapList.class, ReplicatedRepositorySoapRow.class);
    }
}
