// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.group.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's GroupService: it keeps its objects in memory.
 */
public class GroupService {
    /**
     * The groups of the user; the stand-in keeps no group memberships yet, so there are none.
     */
    public GroupList getUserGroups(String userName, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        ServiceUtil.getUserService().getUserData(userName, sessionKeys);
        return new GroupList();
    }
}
