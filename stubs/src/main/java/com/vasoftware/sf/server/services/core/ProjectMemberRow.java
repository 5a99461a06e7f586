// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserRow;

/**
 * A member of a project in a list.
 */
public class ProjectMemberRow extends UserRow {
    public ProjectMemberRow(UserDO user) {
        super(user);
    }
}
