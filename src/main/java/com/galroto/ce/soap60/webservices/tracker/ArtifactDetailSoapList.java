/*
 * Wraps an array of ArtifactDetailSoapRow with a fullListSize int kept apart from the array
 * length. ArtifactDetailSoapListMarshaler fills both from an ArtifactDetail2SoapList.
 * registerTypeMappings passes SoapFieldValues along for each row's flexFields.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;

import org.apache.axis.client.Call;

public class ArtifactDetailSoapList {
    private ArtifactDetailSoapRow[] dataRows;
    private int fullListSize;

    public ArtifactDetailSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ArtifactDetailSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public int getFullListSize() {
        return fullListSize;
    }

    public void setFullListSize(int fullListSize) {
        this.fullListSize = fullListSize;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactDetailSoapList.class, ArtifactDetailSoapRow.class,
                              SoapFieldValues.class);
    }
}
