/*
 * SOAP bean for a list of project groups. It holds the same ProjectSoapRow rows as project lists,
 * and registerTypeMappings registers both the list type and the row type on an Axis call.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ProjectGroupSoapList {
    private ProjectSoapRow[] dataRows;

    public ProjectSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ProjectSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ProjectGroupSoapList.class, ProjectSoapRow.class);
    }
}
