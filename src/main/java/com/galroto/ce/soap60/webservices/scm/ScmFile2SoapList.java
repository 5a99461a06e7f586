/*
 * Carries an array of ScmFile2SoapRow rows, a subclass of ScmFileSoapRow with the same fields.
 * registerTypeMappings registers the list and row classes on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ScmFile2SoapList {
    private ScmFile2SoapRow[] dataRows;

    public ScmFile2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ScmFile2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ScmFile2SoapList.class, ScmFile2SoapRow.class);
    }
}
