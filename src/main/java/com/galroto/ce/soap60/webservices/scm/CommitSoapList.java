/*
 * Carries an array of commit rows to a SOAP client. registerTypeMappings registers both the list
 * class and its row class on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class CommitSoapList {
    private CommitSoapRow[] dataRows;

    public CommitSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(CommitSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, CommitSoapList.class, CommitSoapRow.class);
    }
}
