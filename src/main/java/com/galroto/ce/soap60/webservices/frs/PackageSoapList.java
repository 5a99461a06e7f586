/*
 * Wraps an array of PackageSoapRow. registerTypeMappings passes both this class and the row class
 * to SfQName.registerBeans, so one call covers the list and its elements.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PackageSoapList {
    private PackageSoapRow[] dataRows;

    public PackageSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PackageSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PackageSoapList.class, PackageSoapRow.class);
    }
}
