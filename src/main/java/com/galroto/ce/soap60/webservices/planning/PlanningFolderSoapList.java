/*
 * Bean that carries an array of PlanningFolderSoapRow, null until setDataRows is called; its
 * static registerTypeMappings passes this class and the row class together to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSoapList {
    private PlanningFolderSoapRow[] dataRows;

    public PlanningFolderSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PlanningFolderSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSoapList.class, PlanningFolderSoapRow.class);
    }
}
