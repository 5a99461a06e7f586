/*
 * Exercises the team service in a project built by newProject from three sessions, with mTeams
 * bound to the first one. The createTeam helper makes teams owned by ann with ann and bob as
 * members. Tests then read, change at a version, list, delete and reject teams. They also check
 * that a user outside the project may not change a team, while its owner may. Failure cases use
 * try, fail and catch so only the named fault passes.
 */
package com.galroto.ce.soap60.webservices.team;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.DeleteTeamFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidTeamFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.cemain.UserSoapRow;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;

import org.junit.Before;
import org.junit.Test;

public class TeamAppSoapTest {
    private WebServiceSession mAdmin;
    private WebServiceSession mAnn;
    private WebServiceSession mBob;
    private String mProjectId;
    private TeamAppSoap mTeams;

    @Before
    public void setUp() throws Exception {
        mAdmin = newUser(false);
        mAnn = newUser(false);
        mBob = newUser(false);
        mProjectId = newProject(mAdmin, mAnn, mBob).getId().getGuid();
        mTeams = bind(new TeamAppSoap(), mAdmin);
    }

    /**
     * Uses "the " plus the title as the description, ann as owner, and ann and bob as members. A
     * null parent places the team at the top.
     */
    private TeamSoapDO createTeam(String title, String parentTeamId) throws Exception {
        return mTeams.createTeam("s", mProjectId, title, "the " + title, parentTeamId, userName(mAnn),
                                 new String[] {userName(mAnn), userName(mBob)});
    }

    @Test
    public void createsAndReadsATeam() throws Exception {
        TeamSoapDO created = createTeam("Core", null);
        TeamSoapDO read = mTeams.getTeamData("s", created.getId());
        assertEquals("Core", read.getTitle());
        // A team created without a parent reports "team-root" as its parent.
        assertEquals("team-root", read.getParentTeamId());
        assertEquals(userName(mAnn), read.getTeamOwnerUserName());
        assertArrayEquals(new String[] {userName(mAnn), userName(mBob)}, read.getMemberUserNames());
        // createdBy names the calling session (mAdmin), not the owner given in the call.
        assertEquals(userName(mAdmin), read.getCreatedBy());
        assertEquals(1, read.getVersion());
    }

    @Test
    public void changesATeamAtItsVersion() throws Exception {
        TeamSoapDO team = createTeam("Core", null);
        // The arguments are title, description, owner, members and expected version. An empty
        // owner string leaves no owner (read back as null), the member list is replaced with bob
        // alone, and the version goes from 1 to 2.
        mTeams.setTeamData("s", team.getId(), "Kernel", "changed", "", new String[] {userName(mBob)}, 1);
        TeamSoapDO read = mTeams.getTeamData("s", team.getId());
        assertEquals("Kernel", read.getTitle());
        assertNull(read.getTeamOwnerUserName());
        assertArrayEquals(new String[] {userName(mBob)}, read.getMemberUserNames());
        assertEquals(2, read.getVersion());
        try {
            // The team is now at version 2, so a write claiming version 1 raises
            // VersionMismatchFault.
            mTeams.setTeamData("s", team.getId(), "Stale", "", "", null, 1);
            fail();
        }
        catch (VersionMismatchFault expected) {
        }
    }

    @Test
    public void onlyTheOwnerOrAProjectAdminChangesATeam() throws Exception {
        TeamSoapDO team = createTeam("Core", null);
        WebServiceSession stranger = newUser(false);
        try {
            // A user outside the project is refused with PermissionDeniedFault before any change.
            bind(new TeamAppSoap(), stranger).setTeamData("s", team.getId(), "Mine", "", "", null, 1);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        // The failed write left the team at version 1, so ann, the owner, can update it with
        // version 1.
        bind(new TeamAppSoap(), mAnn).setTeamData("s", team.getId(), "Ours", "", userName(mAnn), null, 1);
        assertEquals("Ours", mTeams.getTeamData("s", team.getId()).getTitle());
    }

    @Test
    public void listsTheTeamsOfAProjectAndTheChildTeams() throws Exception {
        TeamSoapDO parent = createTeam("Core", null);
        TeamSoapDO child = createTeam("Parser", parent.getId());
        // The project list includes the child team as well as its parent, with "Core" first.
        TeamSoapRow[] all = mTeams.getTeamListForProject("s", mProjectId).getDataRows();
        assertEquals(2, all.length);
        assertEquals("Core", all[0].getTitle());
        assertArrayEquals(new String[] {userName(mAnn), userName(mBob)}, all[1].getMemberUserNames());
        // Child teams of Core hold only the one direct child, which keeps the owner from
        // createTeam.
        TeamSoapRow[] children = mTeams.getChildTeamList("s", parent.getId()).getDataRows();
        assertEquals(1, children.length);
        assertEquals(child.getId(), children[0].getId());
        assertEquals(userName(mAnn), children[0].getTeamOwnerUserName());
    }

    @Test
    public void listsTheMembersOfATeam() throws Exception {
        TeamSoapDO team = createTeam("Core", null);
        UserSoapRow[] members = mTeams.getTeamMemberList("s", team.getId()).getDataRows();
        // Members come back in the order given at creation, so bob is second.
        assertEquals(2, members.length);
        assertEquals(userName(mBob), members[1].getUserName());
    }

    @Test
    public void deletesATeamWithoutChildTeams() throws Exception {
        TeamSoapDO parent = createTeam("Core", null);
        TeamSoapDO child = createTeam("Parser", parent.getId());
        try {
            // A team that still has a child cannot be deleted, so the child must be deleted first.
            mTeams.deleteTeam("s", parent.getId());
            fail();
        }
        catch (DeleteTeamFault expected) {
        }
        mTeams.deleteTeam("s", child.getId());
        mTeams.deleteTeam("s", parent.getId());
        try {
            mTeams.getTeamData("s", parent.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void refusesAMemberOutsideTheProjectAndAnEmptyTitle() throws Exception {
        WebServiceSession stranger = newUser(false);
        try {
            // Listing someone outside the project as a member raises InvalidTeamFault.
            mTeams.createTeam("s", mProjectId, "Core", "", null, null, new String[] {userName(stranger)});
            fail();
        }
        catch (InvalidTeamFault expected) {
        }
        try {
            mTeams.createTeam("s", mProjectId, "", "", null, null, null);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
        // Neither rejected call left a team behind.
        assertEquals(0, mTeams.getTeamListForProject("s", mProjectId).getDataRows().length);
    }
}
