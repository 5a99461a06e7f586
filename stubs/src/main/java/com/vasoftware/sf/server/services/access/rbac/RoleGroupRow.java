// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.RoleKey;

/**
 * A group that has a role.
 */
public class RoleGroupRow {
    private final GroupDO mGroup;
    private final RoleDO mRole;

    public RoleGroupRow(GroupDO group, RoleDO role) {
        mGroup = group;
        mRole = role;
    }

    public ObjectKey getGroupId() {
        return mGroup.getId();
    }

    public String getGroupName() {
        return mGroup.getFullName();
    }

    public RoleKey getRoleId() {
        return mRole.key();
    }

    public String getRoleTitle() {
        return mRole.getTitle();
    }
}
