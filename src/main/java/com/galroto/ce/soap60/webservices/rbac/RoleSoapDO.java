/*
 * Full SOAP form of one role. On top of the ObjectSoapDO fields it holds the project the role was
 * created in, title, description, role type, status, and the preventInheritance and requestable
 * flags. createRole, createSiteWideRole and createGlobalRole return it, and setRoleData and
 * getRoleData exchange it. RoleSoapRow carries a smaller subset for lists.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class RoleSoapDO extends ObjectSoapDO {
    private String createdInProjectId;
    private String title;
    private String description;
    private String roleType;
    /**
     * Both flags are primitive booleans, so unset values read as false and are never null.
     */
    private boolean preventInheritance;
    private boolean requestable;
    private String status;

    public String getCreatedInProjectId() {
        return createdInProjectId;
    }

    public void setCreatedInProjectId(String createdInProjectId) {
        this.createdInProjectId = createdInProjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * The boolean accessors use get rather than is; bean introspection still sees properties named
     * preventInheritance and requestable.
     */
    public boolean getPreventInheritance() {
        return preventInheritance;
    }

    public void setPreventInheritance(boolean preventInheritance) {
        this.preventInheritance = preventInheritance;
    }

    public boolean getRequestable() {
        return requestable;
    }

    public void setRequestable(boolean requestable) {
        this.requestable = requestable;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RoleSoapDO.class);
    }
}
