/*
 * Exposes team operations as SOAP calls. Each public method first runs checkAndSaveSessionId, so
 * getSessionKey() is set before its GUID is passed to the team service from getTeam(). It then
 * validates the arguments, checks the caller's project rights, calls that service, and converts
 * the result with a marshaler. Checked service exceptions become the matching fault types. Any
 * SfSystemException is logged and rethrown as SystemFault, while faults thrown directly pass
 * through without logging.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.fault.DeleteTeamFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidProjectFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.InvalidTeamFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapListMarshaler;
import com.galroto.ctf.common.exceptions.DeleteTeamException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.InvalidTeamException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.common.user.UserDataConverter;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.util.Arrays;
import java.util.List;

/**
 * Server-side implementation of ITeamAppSoap; it holds no state of its own beyond the shared
 * logger.
 */
public class TeamAppSoap extends WebService implements ITeamAppSoap {
    // The logger for this class.
    private static final Logger smLogger = Logger.getLogger(TeamAppSoap.class);

    /**
     * Creates a team in projectId and returns it in SOAP form. The order is: session check, a
     * non-empty title, a normal project, project admin permission, and finally member validation.
     * So a bad title or project fails before permission is checked, and a non-admin fails before
     * the member list is examined.
     */
    public TeamSoapDO createTeam(String sessionId, String projectId,
            String title, String description, String parentTeamId,
            String teamOwnerUserName, String[] memberUserNames)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault,
            InvalidProjectFault, InvalidTeamFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("title", title);
            assertNormalProject(projectId);

            // A null or empty parent id falls back to the fixed id "team-root", so the team
            // service always receives a parent.
            if (StringUtil.isEmpty(parentTeamId)) {
                parentTeamId = "team-root";
            }

            requireProjectAdminPermission(projectId);
            Team team;

            try {
                // Collects the requested member names that fail the project membership check; a
                // null member array is passed through as null rather than as an empty list.
                List<String> invalidProjectMembers = filterInvalidProjMembers(projectId, memberUserNames != null ?
                        Arrays.asList(memberUserNames) : null);
                // Either a null or an empty result lets creation proceed. Two rejected names u1
                // and u2 are joined by commas into "User u1,u2 not a member of project".
                if (( invalidProjectMembers != null ) && (invalidProjectMembers.size() > 0)) {
                    String invalidUsersList = StringUtil.join(invalidProjectMembers.toArray(new String[invalidProjectMembers.size()]), ",");
                    // Thrown inside the inner try, so the catch below turns it into
                    // InvalidTeamFault before the service is called.
                    throw new InvalidTeamException("User " + invalidUsersList + " not a member of project");
                }
                // The owner name is passed unchecked here; any failure to resolve it surfaces
                // through the exception mappings below.
                team = getTeam().create(title, description, projectId,
                        parentTeamId, teamOwnerUserName, memberUserNames != null ? Arrays.asList(memberUserNames) : null,
                        new String[]{getSessionKey().getGuid() });
            } catch (NoSuchObjectException e) {
                throw new NoSuchObjectFault(e);
            } catch (InvalidProjectException e) {
                throw new InvalidProjectFault(e);
            } catch (InvalidTeamException e) {
                throw new InvalidTeamFault(e);
            }

            return (TeamSoapDO) TeamSoapDOMarshaler.getInstance()
                    .rmiToSoap(team);

        } catch (SfSystemException e) {
            // Only system exceptions are logged; the faults thrown above reach the client without
            // a log entry.
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Updates a team's title, description, owner and members. Unlike createTeam it does not
     * require project admin up front: either a project admin or the current team owner may edit.
     * The version value lets the service reject stale updates with VersionMismatchFault.
     */
    public void setTeamData(String sessionId, String teamId, String title,
            String description, String teamOwnerUserName,
            String[] memberUserNames, int version) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault, InvalidTeamFault,
            VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("title", title);
            validateString("teamId", teamId);

            // The team is loaded first because only its id is given and every following check
            // needs its project id; an unknown id ends here as NoSuchObjectFault.
            Team team = getTeam().getTeamData(teamId, new String[]{getSessionKey().getGuid() });
            // A locked project refuses the edit before the admin test, so even project admins get
            // PermissionDeniedFault for it.
            if (getCoreService().getProjectData(
                    new ProjectKey(team.getProjectId()),
                    new UserSessionKey[] { getSessionKey() }).getLocked()) {
                throw new PermissionDeniedFault(
                        "Permission denied. You do not have "
                                + "access to Project administration.");
            }
            // Same member filter as createTeam, but here InvalidTeamException is caught by the
            // outer handler and becomes InvalidTeamFault.
            List<String> invalidProjectMembers = filterInvalidProjMembers(team.getProjectId(), memberUserNames != null ?
                    Arrays.asList(memberUserNames) : null);
            if (( invalidProjectMembers != null ) && (invalidProjectMembers.size() > 0)) {
                String invalidUsersList = StringUtil.join(invalidProjectMembers.toArray(new String[invalidProjectMembers.size()]), ",");
                throw new InvalidTeamException("User " + invalidUsersList + " not a member of project");
            }
            // Admin rights are checked against the team's own project and its path, not against a
            // project id from the caller.
            boolean isAdmin = hasPermission(
                    new ProjectKey(team.getProjectId()),
                    ProjectType.CATEGORY_ADMIN.ADMIN,
                    getProjectPath(team.getProjectId()));
            if (!isAdmin) {
                try {
                    // Builds the owner's user id from the user type prefix and the stored
                    // surrogate id; prefix P and surrogate 42 give "P42".
                    String teamOwnerId = UserType.getType().getPrefix()
                            + String
                                    .valueOf(team.getTeamOwnerSurrogateId());
                    // A non-admin is refused when the owner surrogate id is 0, or when the
                    // caller's name differs from the owner's username. The name lookup passes an
                    // empty session array instead of the caller's GUID.
                    if (team.getTeamOwnerSurrogateId() == 0
                            || !getUserName().equals(
                                    getUser().getUsername(teamOwnerId,  new String[0]))) {
                        throw new PermissionDeniedFault(
                                "User "
                                        + getUserName()
                                        + " is not a team owner or project admin to edit a team");
                    }
                } catch (NoSuchObjectException e) {
                    // owner could not be looked up; only a project admin may edit
                    throw new PermissionDeniedFault(
                            "User "
                                    + getUserName()
                                    + " is not a team owner or project admin to edit a team");
                }
            }
            // Reached only by admins or the team owner; the service applies the new owner and
            // members and compares version.
            getTeam().setTeamData(teamId, title, description,
                    teamOwnerUserName, memberUserNames != null ? Arrays.asList(memberUserNames) : null, version,
                    new String[]{getSessionKey().getGuid() });
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (InvalidTeamException e) {
            throw new InvalidTeamFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns one team to any member of its project. The team is fetched before the membership
     * check, so an unknown id yields NoSuchObjectFault even for a non-member.
     */
    public TeamSoapDO getTeamData(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("teamId", teamId);

            Team team;

            try {
                team = getTeam().getTeamData(teamId, new String[]{getSessionKey().getGuid() });
                //free for any project member...
                requireProjectMembership(team.getProjectId());
            } catch (NoSuchObjectException e) {
                throw new NoSuchObjectFault(e);
            }

            return (TeamSoapDO) TeamSoapDOMarshaler.getInstance()
                    .rmiToSoap(team);

        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes a team; only project admins of the team's project may do so. Service refusals arrive
     * as DeleteTeamException and become DeleteTeamFault.
     */
    public void deleteTeam(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, IllegalArgumentFault, DeleteTeamFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("teamId", teamId);

            // Loaded only to learn the project for the permission check below.
            Team team = getTeam().getTeamData(teamId, new String[]{getSessionKey().getGuid() });

            requireProjectAdminPermission(team.getProjectId());

            getTeam().deleteTeam(teamId, new String[]{getSessionKey().getGuid() });
        } catch (DeleteTeamException e) {
            throw new DeleteTeamFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }

    }

    /**
     * Lists the teams of a project for any project member. The project must be normal and the
     * caller a member before the service is queried.
     */
    public TeamSoapList getTeamListForProject(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault,
            InvalidProjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("projectId", projectId);

            assertNormalProject(projectId);

            Iterable<Team> teams;

            requireProjectMembership(projectId);

            try {
                // The two flags are passed to the service unchanged.
                teams = getTeam().getTeams(projectId, false, true,
                        new String[]{getSessionKey().getGuid() });
            } catch (InvalidProjectException e) {
                throw new InvalidProjectFault(e);
            }

            return (TeamSoapList) TeamSoapListMarshaler.getInstance()
                    .rmiToSoap(teams);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the direct results of getChildTeams for a parent team. Membership is checked against
     * the parent team's project, since the caller supplies no project id.
     */
    public TeamSoapList getChildTeamList(String sessionId, String parentTeamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("parentTeamId", parentTeamId);

            Iterable<Team> teams;

            try {
                Team team = getTeam().getTeamData(parentTeamId, new String[]{getSessionKey().getGuid() });
                requireProjectMembership(team.getProjectId());
                teams = getTeam().getChildTeams(parentTeamId, true,
                        new String[]{getSessionKey().getGuid() });
            } catch (NoSuchObjectException e) {
                throw new NoSuchObjectFault(e);
            }

            return (TeamSoapList) TeamSoapListMarshaler.getInstance()
                    .rmiToSoap(teams);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Returns the members of a team to any member of its project. The service result is first
     * converted to a UserList so the shared user marshaler can produce the SOAP list.
     */
    public UserSoapList getTeamMemberList(String sessionId, String teamId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("teamId", teamId);

            UserList members;
            try {
                Team team = getTeam().getTeamData(teamId, new String[]{getSessionKey().getGuid() });
                requireProjectMembership(team.getProjectId());

                members = UserDataConverter.convertToUserList(getTeam().getTeamMembers(teamId,
                        new String[]{getSessionKey().getGuid() }));
            } catch (NoSuchObjectException e) {
                throw new NoSuchObjectFault(e);
            }

            return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(
                    members);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }

    }
}
