// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.types.RoleKey;

/**
 * A role in a list.
 */
public class RoleRow {
    private final RoleKey mId;
    private final String mTitle;

    public RoleRow(RoleKey id, String title) {
        mId = id;
        mTitle = title;
    }

    public RoleKey getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }
}
