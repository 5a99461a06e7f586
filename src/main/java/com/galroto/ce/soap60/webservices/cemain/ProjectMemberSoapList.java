/*
 * SOAP bean for the members of a project. Its ProjectMemberSoapRow rows are shared with the
 * project group member list, and registerTypeMappings registers both types.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ProjectMemberSoapList {
    private ProjectMemberSoapRow[] dataRows;

    public ProjectMemberSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ProjectMemberSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ProjectMemberSoapList.class, ProjectMemberSoapRow.class);
    }
}
