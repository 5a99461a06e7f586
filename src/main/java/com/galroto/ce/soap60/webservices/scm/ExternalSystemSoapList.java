/*
 * Carries an array of external system summary rows. registerTypeMappings registers the list and
 * row classes on an Axis Call. ReplicableScmExternalSystemSoapList extends this class and reuses
 * its dataRows field.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ExternalSystemSoapList {
    private ExternalSystemSoapRow[] dataRows;

    public ExternalSystemSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ExternalSystemSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ExternalSystemSoapList.class, ExternalSystemSoapRow.class);
    }
}
