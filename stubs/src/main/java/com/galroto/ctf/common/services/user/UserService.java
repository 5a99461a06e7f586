// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.services.user;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.user.UserDO;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's user service of the newer interface: user names by user id, from the users that
 * the UserService keeps.
 */
public class UserService {
    public String getUsername(String userId, String[] sessionIds) throws NoSuchObjectException {
        UserDO user = ServiceUtil.getObjectStore().getData(userId, UserDO.class);
        return user.getUsername();
    }

    /**
     * The names of the users whose ids are given, in their order; unknown ids are left out.
     */
    public List<String> getUsernames(List<String> userIds, String[] sessionIds) {
        List<String> userNames = new ArrayList<String>();
        for (String userId : userIds) {
            try {
                userNames.add(getUsername(userId, sessionIds));
            } catch (NoSuchObjectException e) {
                continue;
            }
        }
        return userNames;
    }
}
