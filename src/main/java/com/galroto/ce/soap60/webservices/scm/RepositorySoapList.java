/*
 * Carries the rows built by RepositorySoapListMarshaler. registerTypeMappings registers the list
 * and row classes on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RepositorySoapList {
    private RepositorySoapRow[] dataRows;

    public RepositorySoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(RepositorySoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RepositorySoapList.class, RepositorySoapRow.class);
    }
}
