/*
 * Wrapper for an array of second-form forum rows sent as one SOAP value.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class Forum2SoapList {
    private Forum2SoapRow[] dataRows;

    public Forum2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(Forum2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        // Registers Forum2SoapRow with the list, since the array holds that type.
        SfQName.registerBeans(call, Forum2SoapList.class, Forum2SoapRow.class);
    }
}
