/*
 * Wrapper for an array of version rows, each pairing an object id with its version number.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class VersionInformationSoapList {
    private VersionInformationSoapRow[] dataRows;

    public VersionInformationSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(VersionInformationSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        // Registers the row class with the list, since the array holds that type.
        SfQName.registerBeans(call, VersionInformationSoapList.class, VersionInformationSoapRow.class);
    }
}
