// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.services.team;

import com.galroto.ctf.common.exceptions.DeleteTeamException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTeamException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.team.domain.TeamMembership;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.TeamType;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The stand-in's team service of the newer interface. Teams are kept in a project, under the root
 * "team-root" or under another team of the project; the sessions are named by their ids.
 */
public class TeamService {
    public static final String ROOT_TEAM_ID = "team-root";

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static UserDO user(String userName) throws NoSuchObjectException {
        UserDO user = ServiceUtil.getUserService().findUser(userName);
        if (user == null) {
            throw new NoSuchObjectException("No such user: " + userName);
        }
        return user;
    }

    private static String userId(String[] sessionIds) {
        String userName = ServiceUtil.getAuthenticationService().getUserName(
            new UserSessionKey[] {new UserSessionKey(sessionIds.length == 0 ? null : sessionIds[0])});
        UserDO user = ServiceUtil.getUserService().findUser(userName);
        return user == null ? null : user.getId().getGuid();
    }

    private static long surrogateId(UserDO user) {
        return Long.parseLong(user.getId().getGuid().substring(UserType.getType().getPrefix().length()));
    }

    private static Team kept(String teamId) throws NoSuchObjectException {
        return store().getData(teamId, Team.class);
    }

    /**
     * Sets the owner and the members; an empty owner is no owner.
     */
    private static void setUsers(Team team, String ownerUserName, List<String> memberUserNames)
            throws NoSuchObjectException {
        team.setTeamOwnerSurrogateId(StringUtil.isEmpty(ownerUserName) ? 0 : surrogateId(user(ownerUserName)));
        List<TeamMembership> members = new ArrayList<TeamMembership>();
        if (memberUserNames != null) {
            for (String memberUserName : memberUserNames) {
                members.add(new TeamMembership(surrogateId(user(memberUserName))));
            }
        }
        team.setTeamMembers(members);
    }

    public synchronized Team create(String title, String description, String projectId, String parentTeamId,
                                    String ownerUserName, List<String> memberUserNames, String[] sessionIds)
            throws NoSuchObjectException, InvalidProjectException, InvalidTeamException {
        if (store().find(projectId) == null || !(store().find(projectId).data instanceof ProjectDO)) {
            throw new InvalidProjectException("No such project: " + projectId);
        }
        if (!ROOT_TEAM_ID.equals(parentTeamId) && !projectId.equals(kept(parentTeamId).getProjectId())) {
            throw new InvalidTeamException("Team " + parentTeamId + " is not in project " + projectId);
        }
        Team team = new Team();
        team.setTitle(title);
        team.setDescription(description);
        team.setProjectId(projectId);
        team.setParentTeamId(parentTeamId);
        setUsers(team, ownerUserName, memberUserNames);
        team.setId(store().newId(TeamType.getType()));
        team.setVersion(1);
        team.setCreatedById(userId(sessionIds));
        team.setLastModifiedById(team.getCreatedById());
        team.setDateCreated(new Date());
        team.setDateLastModified(team.getDateCreated());
        store().put(new ObjectKey(team.getId()), parentTeamId, null, team);
        return team.copy();
    }

    public Team getTeamData(String teamId, String[] sessionIds) throws NoSuchObjectException {
        return kept(teamId).copy();
    }

    public synchronized void setTeamData(String teamId, String title, String description, String ownerUserName,
                                         List<String> memberUserNames, int version, String[] sessionIds)
            throws NoSuchObjectException, VersionMismatchException {
        Team team = kept(teamId).copy();
        if (team.getVersion() != version) {
            throw new VersionMismatchException("Team " + teamId + " is at version " + team.getVersion());
        }
        team.setTitle(title);
        team.setDescription(description);
        setUsers(team, ownerUserName, memberUserNames);
        team.setVersion(version + 1);
        team.setLastModifiedById(userId(sessionIds));
        team.setDateLastModified(new Date());
        store().put(new ObjectKey(teamId), team.getParentTeamId(), null, team);
    }

    /**
     * A team that has child teams can't be deleted.
     */
    public synchronized void deleteTeam(String teamId, String[] sessionIds)
            throws NoSuchObjectException, DeleteTeamException {
        kept(teamId);
        if (!store().children(teamId).isEmpty()) {
            throw new DeleteTeamException("Team " + teamId + " has child teams");
        }
        store().remove(teamId);
    }

    /**
     * The teams of the project: only those under the root, or all of them.
     */
    public Iterable<Team> getTeams(String projectId, boolean rootTeamsOnly, boolean withMembers,
                                   String[] sessionIds) throws InvalidProjectException {
        if (store().find(projectId) == null || !(store().find(projectId).data instanceof ProjectDO)) {
            throw new InvalidProjectException("No such project: " + projectId);
        }
        List<Team> teams = new ArrayList<Team>();
        addTeams(teams, ROOT_TEAM_ID, projectId, !rootTeamsOnly);
        return teams;
    }

    public Iterable<Team> getChildTeams(String parentTeamId, boolean withMembers, String[] sessionIds)
            throws NoSuchObjectException {
        List<Team> teams = new ArrayList<Team>();
        addTeams(teams, parentTeamId, kept(parentTeamId).getProjectId(), false);
        return teams;
    }

    private static void addTeams(List<Team> teams, String parentTeamId, String projectId, boolean recursive) {
        for (ObjectStore.Entry entry : store().children(parentTeamId)) {
            Team team = (Team) entry.data;
            if (team.getProjectId().equals(projectId)) {
                teams.add(team.copy());
                if (recursive) {
                    addTeams(teams, team.getId(), projectId, true);
                }
            }
        }
    }

    public List<UserDO> getTeamMembers(String teamId, String[] sessionIds) throws NoSuchObjectException {
        List<UserDO> members = new ArrayList<UserDO>();
        for (TeamMembership membership : kept(teamId).getTeamMembers()) {
            members.add(store().getData(UserType.getType().getPrefix() + membership.getUserSurrogateId(), UserDO.class));
        }
        return members;
    }
}
