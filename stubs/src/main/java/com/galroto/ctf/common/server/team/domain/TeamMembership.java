// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.server.team.domain;

import java.io.Serializable;

/**
 * A user's membership of a team; the user is named by the number of his id.
 */
public class TeamMembership implements Serializable {
    private final long mUserSurrogateId;

    public TeamMembership(long userSurrogateId) {
        mUserSurrogateId = userSurrogateId;
    }

    public long getUserSurrogateId() {
        return mUserSurrogateId;
    }
}
