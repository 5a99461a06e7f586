// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.types.RoleKey;

/**
 * A role in a list.
 */
public class RoleRow {
    private final RoleDO mRole;

    public RoleRow(RoleDO role) {
        mRole = role;
    }

    public RoleKey getId() {
        return mRole.key();
    }

    public String getTitle() {
        return mRole.getTitle();
    }

    public String getDescription() {
        return mRole.getDescription();
    }

    public String getRoleType() {
        return mRole.getRoleType();
    }
}
