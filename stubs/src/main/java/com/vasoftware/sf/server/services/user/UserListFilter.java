// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.user;

import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The fields that a list of users or project members can be filtered on.
 */
public class UserListFilter {
    public static final StringFilterable USERNAME = new StringFilterable("username");
    public static final StringFilterable FULL_NAME = new StringFilterable("fullName");
    public static final StringFilterable EMAIL = new StringFilterable("email");
    public static final StringFilterable STATUS = new StringFilterable("status");
    public static final StringFilterable LICENSE_TYPE = new StringFilterable("licenseType");
}
