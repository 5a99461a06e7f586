// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

/**
 * A path pattern of a repository and the permission that a role has on the paths it matches.
 */
public class RolePathRow {
    private final String mPattern;
    private final String mPermission;

    public RolePathRow(String pattern, String permission) {
        mPattern = pattern;
        mPermission = permission;
    }

    public String getPattern() {
        return mPattern;
    }

    public String getPermission() {
        return mPermission;
    }
}
