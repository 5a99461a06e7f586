/*
 * Wraps the association rows of one result in a single array; registerTypeMappings hands both the
 * list class and the row class to SfQName.registerBeans for the given call.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class AssociationSoapList {
    private AssociationSoapRow[] dataRows;

    public AssociationSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(AssociationSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, AssociationSoapList.class, AssociationSoapRow.class);
    }
}
