/*
 * Wraps an array of ArtifactDetail2SoapRow with a separate fullListSize int that is set apart from
 * the array length. registerTypeMappings also passes SoapFieldValues, the type of each row's
 * inherited flexFields.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;

import org.apache.axis.client.Call;

public class ArtifactDetail2SoapList {
    private ArtifactDetail2SoapRow[] dataRows;
    /**
     * ArtifactDetailSoapListMarshaler copies this value unchanged into its own list.
     */
    private int fullListSize;

    public ArtifactDetail2SoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ArtifactDetail2SoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public int getFullListSize() {
        return fullListSize;
    }

    public void setFullListSize(int fullListSize) {
        this.fullListSize = fullListSize;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactDetail2SoapList.class, ArtifactDetail2SoapRow.class,
                              SoapFieldValues.class);
    }
}
