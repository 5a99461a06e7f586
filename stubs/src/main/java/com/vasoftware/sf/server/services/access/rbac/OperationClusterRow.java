// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.types.RoleKey;

/**
 * An operation cluster that a role has, on one resource.
 */
public class OperationClusterRow {
    private final RoleDO mRole;
    private final String mClusterName;
    private final Resource mResource;

    public OperationClusterRow(RoleDO role, String clusterName, Resource resource) {
        mRole = role;
        mClusterName = clusterName;
        mResource = resource;
    }

    public String getClusterName() {
        return mClusterName;
    }

    public String getResourceValue() {
        return mResource.getResourceValue();
    }

    public RoleKey getRoleId() {
        return mRole.key();
    }

    public String getRoleTitle() {
        return mRole.getTitle();
    }
}
