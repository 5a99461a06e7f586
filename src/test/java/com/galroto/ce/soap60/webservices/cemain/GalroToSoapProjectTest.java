/*
 * Tests the project calls of GalroToSoap end to end: creating, reading and finding projects,
 * parent and subproject links, locking, templates, quota and disk usage, access level, deletion,
 * membership and project groups. In setUp an administrator session creates a project and adds a
 * member, leaving a third user outside it. Most tests then run each call as the member or the
 * admin and expect the outsider to be refused. Disk usage is fed by attaching file records
 * directly through the attachment service.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.ChangeParentNotAllowedFault;
import com.galroto.ce.soap60.fault.ChildProjectsFoundFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.ProjectAlreadyLockedFault;
import com.galroto.ce.soap60.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ProjectKey;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GalroToSoapProjectTest {
    private WebServiceSession mMember;
    private GalroToSoap mAdmin;
    private GalroToSoap mMemberSoap;
    private GalroToSoap mStranger;
    /**
     * Created by mAdmin in setUp, with mMember added to it afterwards.
     */
    private ProjectSoapDO mProject;

    @Before
    public void setUp() throws Exception {
        mAdmin = bind(new GalroToSoap(), newUser(true));
        mMember = newUser(false);
        mMemberSoap = bind(new GalroToSoap(), mMember);
        mStranger = bind(new GalroToSoap(), newUser(false));
        mProject = createProject("Garden", "Plants and trees");
        mAdmin.addProjectMember("s", mProject.getId(), userName(mMember));
    }

    private ProjectSoapDO createProject(String title, String description) throws Exception {
        // The name always comes from unique("project"), so callers choose only the title and
        // description.
        return mAdmin.createProject("s", unique("project"), title, description);
    }

    private static List<String> ids(ProjectSoapList list) {
        return ids(list.getDataRows());
    }

    /**
     * Ids in row order; this overload also serves listProjectGroups, whose rows are ProjectSoapRow
     * as well.
     */
    private static List<String> ids(ProjectSoapRow[] rows) {
        List<String> ids = new ArrayList<String>();
        for (ProjectSoapRow row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void createsAProjectAndASubprojectAndReadsThemByIdAndPath() throws Exception {
        ProjectSoapDO sub = createProject("Orchard", "Apple trees");
        ProjectSoapDO read = mMemberSoap.getProjectData("s", mProject.getId());
        assertEquals("Garden", read.getTitle());
        assertFalse(read.getLocked());
        assertEquals(mProject.getId(), mMemberSoap.getProjectByPath("s", read.getPath()).getId());
        // Once sub is a child of mProject, its hierarchy path is the parent id, a slash, and the
        // child id.
        mAdmin.setParentProject("s", sub.getId(), mProject.getId());
        assertEquals(ids(mAdmin.getSubprojectList("s", mProject.getId(), false)).toString(), "[" + sub.getId() + "]");
        assertArrayEquals(new String[] {mProject.getId() + "/" + sub.getId()},
                          mAdmin.getProjectHierarchyPaths("s", new String[] {sub.getId()}).getValues());
        // sub is left out of the member's list even though it is a child of a project the member
        // is in.
        assertTrue(ids(mMemberSoap.getProjectList("s", false)).contains(mProject.getId()));
        assertFalse(ids(mMemberSoap.getProjectList("s", false)).contains(sub.getId()));
        assertEquals(ids(mMemberSoap.getProjectListForUser("s", userName(mMember), false, false)).toString(),
                     "[" + mProject.getId() + "]");
        // When the outsider asks for the member's projects, the list comes back empty instead of
        // raising a fault.
        assertEquals(0, mStranger.getProjectListForUser("s", userName(mMember), false, false).getDataRows().length);
        try {
            mStranger.getProjectData("s", mProject.getId());
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void findsProjectsByTheWordsOfTheirTitleOrDescription() throws Exception {
        String word = unique("fern");
        ProjectSoapDO ferns = createProject("Ferns " + word, "Green and shady");
        // One query word is in the description and the other in the title, and the project still
        // matches; replacing a word with sunny, which is in neither, matches nothing, so every
        // word must be found.
        assertEquals("[" + ferns.getId() + "]", ids(mAdmin.findProjects("s", "shady " + word)).toString());
        assertEquals(0, mAdmin.findProjects("s", word + " sunny").getDataRows().length);
    }

    @Test
    public void setsAParentThatIsNeitherTheProjectNorItsChild() throws Exception {
        ProjectSoapDO sub = createProject("Orchard", "Apple trees");
        mAdmin.setParentProject("s", sub.getId(), mProject.getId());
        // Each pair is a project and its proposed parent: a project as its own parent, and a
        // parent placed beneath its own child; both are refused.
        String[][] badParents = {{sub.getId(), sub.getId()}, {mProject.getId(), sub.getId()}};
        for (String[] projectAndParent : badParents) {
            try {
                mAdmin.setParentProject("s", projectAndParent[0], projectAndParent[1]);
                fail();
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        try {
            // An unknown parent id raises NoSuchObjectFault, and the member may not set parents at
            // all.
            mAdmin.setParentProject("s", sub.getId(), "proj999999");
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mMemberSoap.setParentProject("s", mProject.getId(), sub.getId());
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        // A null parent detaches sub, leaving mProject with no subprojects.
        mAdmin.setParentProject("s", sub.getId(), null);
        assertEquals(0, mAdmin.getSubprojectList("s", mProject.getId(), false).getDataRows().length);
    }

    @Test
    public void locksAProjectWhichTheLicenceKeepsLocked() throws Exception {
        ProjectSoapDO sub = createProject("Orchard", "Apple trees");
        // The member may lock the project, and the returned data already shows it locked; a second
        // lock is refused.
        assertTrue(mMemberSoap.lockProject("s", mProject.getId()).getLocked());
        try {
            mMemberSoap.lockProject("s", mProject.getId());
            fail();
        }
        catch (ProjectAlreadyLockedFault expected) {
        }
        // Even the administrator is refused the unlock, so the project stays locked, and being
        // locked also stops it from being moved under another project.
        try {
            mAdmin.unLockProject("s", mProject.getId());
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        assertTrue(mAdmin.getProjectData("s", mProject.getId()).getLocked());
        try {
            mAdmin.setParentProject("s", mProject.getId(), sub.getId());
            fail();
        }
        catch (ChangeParentNotAllowedFault expected) {
        }
        try {
            mStranger.lockProject("s", sub.getId());
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void makesATemplateOfAProjectAndAProjectOfTheTemplate() throws Exception {
        // The array holds application names: tracker is accepted, while nothing below ends in
        // SystemFault rather than IllegalArgumentFault.
        ProjectSoapDO template = mAdmin.createOrReplaceProjectTemplate("s", mProject.getId(), "Garden template",
                                                                       "For gardens", new String[] {"tracker"}, null);
        assertTrue(ids(mAdmin.listTemplates("s")).contains(template.getId()));
        ProjectSoapDO made = mAdmin.createProjectFromTemplate("s", template.getId(), unique("project"), "Park", "");
        assertEquals("Park", mAdmin.getProjectData("s", made.getId()).getTitle());
        // Each row is a title and a description, and an empty value in either is refused.
        String[][] bad = {{"Garden template", ""}, {"", "For gardens"}};
        for (String[] arguments : bad) {
            try {
                mAdmin.createOrReplaceProjectTemplate("s", mProject.getId(), arguments[0], arguments[1],
                                                      new String[0], null);
                fail();
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        try {
            mAdmin.createOrReplaceProjectTemplate("s", mProject.getId(), "T", "D", new String[] {"nothing"}, null);
            fail();
        }
        catch (SystemFault expected) {
        }
        try {
            // The member may not make a template of the project.
            mMemberSoap.createOrReplaceProjectTemplate("s", mProject.getId(), "T", "D", new String[0], null);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void keepsAQuotaAndCountsTheAttachedFiles() throws Exception {
        // Usage starts at 0 and grows by the size recorded in each attachment, here 42.
        mMemberSoap.setProjectQuota("s", mProject.getId(), 1000);
        assertEquals(1000, mMemberSoap.getProjectQuota("s", mProject.getId()));
        assertEquals(0, mMemberSoap.getProjectDiskUsage("s", mProject.getId()));
        attach(mProject.getId(), 42);
        assertEquals(42, mMemberSoap.getProjectDiskUsage("s", mProject.getId()));
        try {
            mStranger.setProjectQuota("s", mProject.getId(), 1);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    /**
     * Records an attachment of the given size on the project through the attachment service. The
     * raw file id is a fixed GuidKey, and the disk-usage totals depend only on the recorded size.
     */
    private static void attach(String projectId, long size) {
        StoredFileDO file = new StoredFileDO();
        file.setRawFileId(new GuidKey("file"));
        file.setFileName("a.txt");
        file.setFileSize(size);
        ServiceUtil.getAttachmentService().addAttachment(new ProjectKey(projectId), file, "admin");
    }

    @Test
    public void countsTheFilesOfTheSubprojectsInTheDiskUsage() throws Exception {
        ProjectSoapDO sub = createProject("Orchard", "Apple trees");
        mAdmin.setParentProject("s", sub.getId(), mProject.getId());
        attach(mProject.getId(), 1500);
        attach(sub.getId(), 700);
        // The parent's usage includes its subprojects: 1500 on mProject plus 700 on sub gives
        // 2200.
        assertEquals(2200, mMemberSoap.getProjectDiskUsage("s", mProject.getId()));
    }

    @Test
    public void changesTheAccessLevelToAKnownOne() throws Exception {
        // A new project starts at level 4; 1 is accepted and 2 is refused.
        assertEquals(4, mMemberSoap.getProjectAccessLevel("s", mProject.getId()));
        mMemberSoap.setProjectAccessLevel("s", mProject.getId(), 1);
        assertEquals(1, mMemberSoap.getProjectAccessLevel("s", mProject.getId()));
        try {
            mMemberSoap.setProjectAccessLevel("s", mProject.getId(), 2);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            mStranger.getProjectAccessLevel("s", mProject.getId());
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void deletesAProjectWithSubprojectsOnlyWhenForced() throws Exception {
        ProjectSoapDO sub = createProject("Orchard", "Apple trees");
        mAdmin.setParentProject("s", sub.getId(), mProject.getId());
        try {
            // While subprojects exist and the fourth argument is false, deletion raises
            // ChildProjectsFoundFault; the member cannot delete the project even with both flags
            // set.
            mAdmin.deleteProject("s", mProject.getId(), true, false);
            fail();
        }
        catch (ChildProjectsFoundFault expected) {
        }
        try {
            mMemberSoap.deleteProject("s", mProject.getId(), true, true);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        mAdmin.deleteProject("s", mProject.getId(), true, true);
        try {
            mAdmin.getProjectData("s", mProject.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        // The subproject survives the forced delete, and its hierarchy path is now just its own
        // id, so it was detached rather than removed.
        assertArrayEquals(new String[] {sub.getId()},
                          mAdmin.getProjectHierarchyPaths("s", new String[] {sub.getId()}).getValues());
    }

    @Test
    public void addsListsAndRemovesMembersButNotTheLastAdmin() throws Exception {
        WebServiceSession bob = newUser(false);
        // mMember may add members, and the list keeps the order in which they joined, so bob,
        // added last, comes third.
        mMemberSoap.addProjectMember("s", mProject.getId(), userName(bob));
        ProjectMemberSoapRow[] members = mMemberSoap.getProjectMemberList("s", mProject.getId()).getDataRows();
        assertEquals(3, members.length);
        assertEquals(userName(bob), members[2].getUserName());
        // All three members are listed as project admins.
        assertEquals(3, mMemberSoap.listProjectAdmins("s", mProject.getId()).getDataRows().length);
        mMemberSoap.removeProjectMember("s", mProject.getId(), userName(bob));
        // Removing bob and then the user who created the project leaves mMember as the only admin,
        // so removing mMember is refused.
        mMemberSoap.removeProjectMember("s", mProject.getId(), mAdmin.getCurrentUserData("s").getUsername());
        try {
            mMemberSoap.removeProjectMember("s", mProject.getId(), userName(mMember));
            fail();
        }
        catch (RemoveOnlyProjectAdminFault expected) {
        }
        try {
            // Adding an unknown user name raises NoSuchObjectFault.
            mMemberSoap.addProjectMember("s", mProject.getId(), "nosuchuser");
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mStranger.getProjectMemberList("s", mProject.getId());
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void groupsProjectsInAProjectGroupWithItsAdmins() throws Exception {
        ProjectGroupSoapDO group = mAdmin.createProjectGroup("s", unique("Group "), "Green projects");
        mAdmin.addProjectsToProjectGroup("s", group.getId(), new String[] {mProject.getId()});
        assertEquals("[" + mProject.getId() + "]",
                     ids(mAdmin.getMemberProjectsForProjectGroup("s", group.getId())).toString());
        // The group comes back from both getProjectGroupsForProject and
        // getProjectGroupsForProject1, the latter called by the member.
        assertEquals(group.getId(), mAdmin.getProjectGroupsForProject("s", mProject.getId()).getDataRows()[0].getId());
        assertEquals(group.getId(), mMemberSoap.getProjectGroupsForProject1("s", mProject.getId()).getDataRows()[0].getId());
        assertTrue(ids(mAdmin.listProjectGroups("s").getDataRows()).contains(group.getId()));
        // Making mMember a group admin raises the group's member list from 1 to 2 and lets the
        // member change the group's data.
        mAdmin.addProjectGroupAdmins("s", group.getId(), new String[] {userName(mMember)});
        assertEquals(2, mMemberSoap.getProjectGroupMemberList("s", group.getId()).getDataRows().length);
        group.setDescription("Only green projects");
        mMemberSoap.setProjectGroupData("s", group);
        assertEquals("Only green projects", mMemberSoap.getProjectGroupData("s", group.getId()).getDescription());
        mAdmin.removeProjectGroupAdmins("s", group.getId(), new String[] {userName(mMember)});
        assertEquals(1, mAdmin.getProjectGroupMemberList("s", group.getId()).getDataRows().length);
        try {
            // A group that still holds a project cannot be deleted with false; once the group is
            // empty the same call succeeds.
            mAdmin.deleteProjectGroup("s", group.getId(), false);
            fail();
        }
        catch (ChildProjectsFoundFault expected) {
        }
        // removeProjectsFromProjectGroup takes the project ids before the group id, the reverse of
        // addProjectsToProjectGroup.
        mAdmin.removeProjectsFromProjectGroup("s", new String[] {mProject.getId()}, group.getId());
        assertEquals(0, mAdmin.getMemberProjectsForProjectGroup("s", group.getId()).getDataRows().length);
        mAdmin.deleteProjectGroup("s", group.getId(), false);
        try {
            mAdmin.getProjectGroupData("s", group.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void keepsProjectsAndProjectGroupsApart() throws Exception {
        ProjectGroupSoapDO group = mAdmin.createProjectGroup("s", unique("Group "), "Green projects");
        try {
            // Project group titles must be distinct.
            mAdmin.createProjectGroup("s", group.getTitle(), "again");
            fail();
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // A group id is not accepted as a project, and neither kind of id resolves through the
            // other kind's read call.
            mAdmin.addProjectsToProjectGroup("s", group.getId(), new String[] {group.getId()});
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            mAdmin.getProjectData("s", group.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mAdmin.getProjectGroupData("s", mProject.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // Before being made a group admin, the member cannot add projects to the group.
            mMemberSoap.addProjectsToProjectGroup("s", group.getId(), new String[] {mProject.getId()});
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        mAdmin.addProjectGroupAdmins("s", group.getId(), new String[] {userName(mMember)});
        // Becoming a group admin does not add the group to the member's project list.
        assertEquals("[" + mProject.getId() + "]",
                     ids(mMemberSoap.getProjectListForUser("s", userName(mMember), false, false)).toString());
    }
}
