/*
 * One operation cluster granted in a folder. Compared with RoleClusterSoapRow it adds the roleId
 * and an int userClass. All fields have plain getters and setters with no checks.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RoleCluster2SoapRow {
    private String operationClusterName;
    private String folderId;
    private String roleId;
    /**
     * Primitive int, so a row whose userClass was never set reports 0.
     */
    private int userClass;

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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getUserClass() {
        return userClass;
    }

    public void setUserClass(int userClass) {
        this.userClass = userClass;
    }

    /**
     * Registers only the row; RoleCluster2SoapList registers it again with the list.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleCluster2SoapRow.class);
    }
}
