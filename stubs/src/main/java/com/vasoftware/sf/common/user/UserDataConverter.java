// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.user;

import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;

/**
 * Turns users into the rows of a user list.
 */
public class UserDataConverter {
    private UserDataConverter() {
    }

    public static UserList convertToUserList(Iterable<UserDO> users) {
        UserList list = new UserList();
        for (UserDO user : users) {
            list.add(new UserRow(user));
        }
        return list;
    }
}
