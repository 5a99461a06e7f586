// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.common.util;

import com.galroto.ctf.common.services.team.TeamService;
import com.galroto.ctf.common.services.user.UserService;

/**
 * Hands out the stand-in's services of the newer interface, which take session ids as strings.
 */
public class NewServiceLookupUtil {
    private static final NewServiceLookupUtil smInstance = new NewServiceLookupUtil();
    private final TeamService mTeamService = new TeamService();
    private final UserService mUserService = new UserService();

    private NewServiceLookupUtil() {
    }

    public static NewServiceLookupUtil getInstance() {
        return smInstance;
    }

    public TeamService getNewTeamService() {
        return mTeamService;
    }

    public UserService getNewUserService() {
        return mUserService;
    }
}
