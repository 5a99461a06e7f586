/*
 * Pairs an operation cluster name with the folder id it applies to, mirroring the operationCluster
 * and folderId arguments of addCluster and removeCluster.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleClusterSoapRow {
    private String operationClusterName;
    private String folderId;

    public String getOperationClusterName() {
        return operationClusterName;
    }

    public void setOperationClusterName(String operationClusterName) {
        this.operationClusterName = operationClusterName;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * Registers only the row class; the list class registers it as well.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleClusterSoapRow.class);
    }
}
