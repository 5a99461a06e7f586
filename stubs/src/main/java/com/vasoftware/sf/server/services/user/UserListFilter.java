// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.user;

import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The fields that a list of users or project members can be filtered on.
 */
public class UserListFilter {
    public static final StringFilterable USERNAME = new StringFilterable("username");
}
