// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.team;

import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.team.domain.TeamMembership;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.team.TeamDO;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a team, whose users are numbers, into a TeamDO, whose users are names.
 */
public class TeamDataConverter {
    private TeamDataConverter() {
    }

    public static TeamDO convertToTeamDO(Team team) {
        TeamDO teamDO = new TeamDO();
        teamDO.setId(new ObjectKey(team.getId()));
        teamDO.setVersion(team.getVersion());
        teamDO.setCreatedBy(userName(team.getCreatedById()));
        teamDO.setCreatedDate(team.getDateCreated());
        teamDO.setLastModifiedBy(userName(team.getLastModifiedById()));
        teamDO.setLastModifiedDate(team.getDateLastModified());
        teamDO.setTitle(team.getTitle());
        teamDO.setDescription(team.getDescription());
        teamDO.setParentTeamId(team.getParentTeamId());
        teamDO.setProjectId(team.getProjectId());
        if (team.getTeamOwnerSurrogateId() > 0) {
            teamDO.setTeamOwnerName(userName(UserType.getType().getPrefix() + team.getTeamOwnerSurrogateId()));
        }
        List<String> members = new ArrayList<String>();
        for (TeamMembership membership : team.getTeamMembers()) {
            members.add(userName(UserType.getType().getPrefix() + membership.getUserSurrogateId()));
        }
        teamDO.setMemberUserNames(members.toArray(new String[members.size()]));
        return teamDO;
    }

    private static String userName(String userId) {
        Object user = ServiceUtil.getObjectStore().find(userId) == null ? null
            : ServiceUtil.getObjectStore().find(userId).data;
        return user instanceof UserDO ? ((UserDO) user).getUsername() : null;
    }
}
