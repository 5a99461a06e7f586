// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.types.RequestKey;
import com.vasoftware.sf.server.types.RoleKey;

/**
 * A user's request for a role.
 */
public class RoleRequestRow {
    private final RequestKey mId;
    private final RoleDO mRole;
    private final String mUsername;

    public RoleRequestRow(RequestKey id, RoleDO role, String username) {
        mId = id;
        mRole = role;
        mUsername = username;
    }

    public RequestKey getId() {
        return mId;
    }

    public RoleKey getRoleId() {
        return mRole.key();
    }

    public String getRoleTitle() {
        return mRole.getTitle();
    }

    public String getUsername() {
        return mUsername;
    }
}
