/*
 * Checks the SOAP service for role-based access. It covers project, site-wide and global roles,
 * their operation clusters, their user and group members, repository path rules, role requests and
 * permission-based project lookups. setUp creates a project owned by mOwner with mMember in it,
 * plus two service instances: mRbac bound to the owner and mSuper bound to a new site
 * administrator. Tests compare what each caller may do by making the same call through both
 * instances or through a stranger. Some helpers create folders, groups and repositories directly
 * through ServiceUtil and then pass their guids to the SOAP calls.
 */
package com.galroto.ce.soap60.webservices.rbac;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapRow;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapRow;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapRow;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.pluggable.PluggableAppSoap;
import com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO;
import com.vasoftware.sf.common.access.rbac.RBACConstants;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RepositoryType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

public class RbacAppSoapTest {
    private WebServiceSession mOwner;
    private WebServiceSession mMember;
    private ProjectDO mProject;
    private String mProjectId;
    /**
     * Bound to the project owner.
     */
    private RbacAppSoap mRbac;
    /**
     * Bound to a site administrator, who may create and change site-wide and global roles.
     */
    private RbacAppSoap mSuper;

    @Before
    public void setUp() throws Exception {
        mOwner = newUser(false);
        mMember = newUser(false);
        // mMember joins the project here; the request and member tests rely on it being a member.
        mProject = newProject(mOwner, mMember);
        mProjectId = mProject.getId().getGuid();
        mRbac = bind(new RbacAppSoap(), mOwner);
        mSuper = bind(new RbacAppSoap(), newUser(true));
    }

    private RoleSoapDO createRole(boolean requestable) throws Exception {
        // The flags keep the order preventInheritance, requestable, third flag, as in the first
        // test. The third flag is refused together with requestable false, as
        // grantsARoleAtOnceWhenItIsGrantedOnRequest shows.
        return mRbac.createRole("s", mProjectId, unique("Role"), "a role", false, requestable, false);
    }

    private static Set<String> titles(RoleSoapList list) {
        // A HashSet ignores order. Set.equals compares it with the TreeSet from set(), so equal
        // contents compare equal across the two types.
        Set<String> titles = new HashSet<String>();
        for (RoleSoapRow row : list.getDataRows()) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    private static Set<String> userNames(UserSoapList list) {
        // Sorted and without duplicates, so results compare as sets whatever order the service
        // returns.
        Set<String> names = new TreeSet<String>();
        for (UserSoapRow row : list.getDataRows()) {
            names.add(row.getUserName());
        }
        return names;
    }

    private static Set<String> set(String... values) {
        return new TreeSet<String>(Arrays.asList(values));
    }

    private String folderId(String application) {
        // Resolves the folder that an application name such as "tracker" or "docman" has under
        // this project's path, and returns its guid for cluster calls.
        return ServiceUtil.getCoreService().getFolderKey(new FolderPath(mProject.getPath(), application), null).getGuid();
    }

    private String newGroup(WebServiceSession... members) throws Exception {
        // A group created directly through the group service; with no arguments it stays empty.
        String groupId = ServiceUtil.getGroupService().createGroup(unique("Group"), "", null).getId().getGuid();
        for (WebServiceSession member : members) {
            ServiceUtil.getGroupService().addGroupMember(new GroupKey(groupId), userName(member), null);
        }
        return groupId;
    }

    /**
     * A site administrator's new integrated application, of the permission "View" and the
     * administration permission "Configure", enabled in the projects.
     */
    private static PluggableComponent2SoapDO newIntegratedApplication(String name, ProjectDO... projects)
            throws Exception {
        // Each call makes its own administrator, who creates the application from XML form 2 and
        // enables it in every project passed.
        PluggableAppSoap apps = bind(new PluggableAppSoap(), newUser(true));
        PluggableComponent2SoapDO app = apps.createIntegratedApplicationFromXMLFiles2(
            "s", ("<deployment><baseurl>http://localhost/" + name + "</baseurl></deployment>").getBytes(),
            ("<application><name>" + name + "</name><prefix>" + name.toUpperCase() + "</prefix>"
             + "<permission permission=\"View\"/><permission permission=\"Configure\" isAdminTool=\"true\"/>"
             + "</application>").getBytes(), null);
        for (ProjectDO project : projects) {
            apps.enablePluggableComponent("s", project.getId().getGuid(), app.getId(), null, null);
        }
        return app;
    }

    @Test
    public void createsReadsChangesAndDeletesAProjectRole() throws Exception {
        // Arguments: title, description, preventInheritance true, requestable true, third flag
        // false.
        RoleSoapDO role = mRbac.createRole("s", mProjectId, "Dev", "developers", true, true, false);
        assertEquals("Project", role.getRoleType());
        assertEquals(mProjectId, role.getCreatedInProjectId());
        assertTrue(role.getPreventInheritance());
        assertTrue(role.getRequestable());
        // A new role reports version 2; compare 4 after one change below.
        assertEquals(2, role.getVersion());
        RoleSoapDO read = mRbac.getRoleData("s", role.getId());
        assertEquals("developers", read.getDescription());
        assertEquals(userName(mOwner), read.getCreatedBy());

        read.setTitle("Developers");
        read.setPreventInheritance(false);
        // The owner who created the role may not save this change; the site administrator may.
        assertThrows(PermissionDeniedFault.class, () -> mRbac.setRoleData("s", read));
        mSuper.setRoleData("s", read);
        RoleSoapDO changed = mRbac.getRoleData("s", role.getId());
        assertEquals("Developers", changed.getTitle());
        assertFalse(changed.getPreventInheritance());
        // One setRoleData moves the version from 2 to 4.
        assertEquals(4, changed.getVersion());
        // read still carries version 2, so saving it again is refused as stale.
        assertThrows(VersionMismatchFault.class, () -> mSuper.setRoleData("s", read));

        mRbac.deleteRole("s", role.getId());
        assertThrows(NoSuchObjectFault.class, () -> mRbac.getRoleData("s", role.getId()));
    }

    @Test
    public void createsSiteWideAndGlobalRolesForTheSiteOnly() throws Exception {
        RoleSoapDO site = mSuper.createSiteWideRole("s", unique("Site"), "", false);
        RoleSoapDO global = mSuper.createGlobalRole("s", unique("Global"), "", true, true);
        assertEquals("Site", site.getRoleType());
        // A site-wide role belongs to no project, so it has no creating project id.
        assertNull(site.getCreatedInProjectId());
        assertEquals("Global", mSuper.getRoleData("s", global.getId()).getRoleType());
        assertTrue(global.getRequestable());
        assertThrows(PermissionDeniedFault.class, () -> mRbac.createSiteWideRole("s", unique("Site"), "", false));
        assertThrows(PermissionDeniedFault.class, () -> mRbac.createGlobalRole("s", unique("G"), "", false, false));
        // The owner may not read a global role, even though the administrator can.
        assertThrows(PermissionDeniedFault.class, () -> mRbac.getRoleData("s", global.getId()));
        assertThrows(ObjectAlreadyExistsFault.class,
                     () -> mSuper.createSiteWideRole("s", site.getTitle(), "", false));
        // A site-wide role cannot be made requestable.
        site.setRequestable(true);
        assertThrows(IllegalArgumentFault.class, () -> mSuper.setRoleData("s", site));
    }

    @Test
    public void listsTheRolesOfAProjectTheInheritedTheSiteWideAndTheGlobalOnes() throws Exception {
        RoleSoapDO role = createRole(false);
        RoleSoapDO site = mSuper.createSiteWideRole("s", unique("Site"), "", false);
        RoleSoapDO global = mSuper.createGlobalRole("s", unique("Global"), "", false, false);
        Set<String> projectRoles = titles(mRbac.getRoleList("s", mProjectId));
        // The count is five distinct titles; two of them are checked by name below.
        assertEquals(5, projectRoles.size());
        assertTrue(projectRoles.contains(role.getTitle()));
        assertTrue(projectRoles.contains("Default User Class Role For " + RBACConstants.DEFAULT_USER_CLASS_MEMBER));
        Set<String> inherited = titles(mRbac.getInheritedRoleList("s", mProjectId));
        assertTrue(inherited.contains(site.getTitle()) && inherited.contains(global.getTitle()));
        // The project's own role is not among the inherited roles.
        assertFalse(inherited.contains(role.getTitle()));
        assertTrue(titles(mSuper.getSiteWideRoleList("s")).contains(site.getTitle()));
        assertFalse(titles(mSuper.getSiteWideRoleList("s")).contains(global.getTitle()));
        assertTrue(titles(mSuper.getGlobalRoleList("s")).contains(global.getTitle()));
        // Roles that can be assigned in a project match the site's global list, though the owner
        // may not call getGlobalRoleList directly.
        assertEquals(titles(mSuper.getGlobalRoleList("s")), titles(mRbac.getGlobalRolesForAssignment("s", mProjectId)));
        assertThrows(PermissionDeniedFault.class, () -> mRbac.getGlobalRoleList("s"));
        WebServiceSession stranger = newUser(false);
        assertThrows(PermissionDeniedFault.class,
                     () -> bind(new RbacAppSoap(), stranger).getRoleList("s", mProjectId));
    }

    @Test
    public void addsListsAndRemovesTheOperationClustersOfARole() throws Exception {
        RoleSoapDO role = createRole(false);
        // An empty folder id is stored and read back as "".
        mRbac.addCluster("s", role.getId(), "project_admin", "");
        mRbac.addCluster("s", role.getId(), "tracker_view", folderId("tracker"));
        // Rows come back in the order the clusters were added.
        RoleClusterSoapRow[] rows = mRbac.listClusters("s", role.getId()).getDataRows();
        assertEquals(2, rows.length);
        assertEquals("project_admin", rows[0].getOperationClusterName());
        assertEquals("", rows[0].getFolderId());
        assertEquals("tracker_view", rows[1].getOperationClusterName());
        assertEquals(folderId("tracker"), rows[1].getFolderId());
        assertThrows(ObjectAlreadyExistsFault.class,
                     () -> mRbac.addCluster("s", role.getId(), "tracker_view", folderId("tracker")));
        // The cluster is held on the tracker folder, so removing it with an empty folder finds
        // nothing.
        assertThrows(NoSuchObjectFault.class, () -> mRbac.removeCluster("s", role.getId(), "tracker_view", ""));
        mRbac.removeCluster("s", role.getId(), "tracker_view", folderId("tracker"));
        assertEquals(1, mRbac.listClusters("s", role.getId()).getDataRows().length);
        // Removing it a second time is refused as an illegal argument, not as NoSuchObjectFault.
        assertThrows(IllegalArgumentFault.class,
                     () -> mRbac.removeCluster("s", role.getId(), "tracker_view", folderId("tracker")));
    }

    @Test
    public void refusesAnUnknownClusterAFolderForAStarStarClusterAndAFolderOutsideTheRolesProject() throws Exception {
        RoleSoapDO role = createRole(false);
        assertThrows(IllegalArgumentFault.class, () -> mRbac.addCluster("s", role.getId(), "no_such_cluster", ""));
        // project_admin takes no folder.
        assertThrows(IllegalArgumentFault.class,
                     () -> mRbac.addCluster("s", role.getId(), "project_admin", folderId("tracker")));
        // Neither refused call added a cluster.
        assertEquals(0, mRbac.listClusters("s", role.getId()).getDataRows().length);
        RoleSoapDO global = mSuper.createGlobalRole("s", unique("Global"), "", false, false);
        // The owner may not change a global role.
        assertThrows(PermissionDeniedFault.class, () -> mRbac.addCluster("s", global.getId(), "tracker_view", ""));
        assertThrows(IllegalArgumentFault.class,
                     () -> mSuper.addCluster("s", global.getId(), "tracker_view", folderId("tracker")));
    }

    @Test
    public void listsTheClustersOfTheProjectsDefaultAccess() throws Exception {
        String memberRoleId = null;
        // Finds the id of the project's default role for the member user class by its fixed title.
        for (RoleSoapRow row : mRbac.getRoleList("s", mProjectId).getDataRows()) {
            if (row.getTitle().equals("Default User Class Role For " + RBACConstants.DEFAULT_USER_CLASS_MEMBER)) {
                memberRoleId = row.getId();
            }
        }
        mRbac.addCluster("s", memberRoleId, "docman_view", folderId("docman"));
        // A cluster on an ordinary role, which the default-access listing below leaves out.
        mRbac.addCluster("s", createRole(false).getId(), "tracker_view", "");
        RoleCluster2SoapRow[] rows = mRbac.listClusterForDefaultAccessPermissions("s", mProjectId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("docman_view", rows[0].getOperationClusterName());
        assertEquals(folderId("docman"), rows[0].getFolderId());
        assertEquals(memberRoleId, rows[0].getRoleId());
        assertEquals(RBACConstants.DEFAULT_USER_CLASS_MEMBER, rows[0].getUserClass());
    }

    @Test
    public void givesARoleThePermissionOfAnIntegratedApplicationAndListsThoseOfAProject() throws Exception {
        String app = unique("App");
        PluggableComponent2SoapDO plug = newIntegratedApplication(app, mProject);
        String linkId = bind(new PluggableAppSoap(), mOwner).getLinkPlugIdByPlugId("s", mProjectId, plug.getId());
        RoleSoapDO role = createRole(false);
        mRbac.addIntegratedApplicationPermission("s", role.getId(), app, "View");
        RoleClusterSoapRow[] rows = mRbac.listClusters("s", role.getId()).getDataRows();
        assertEquals(1, rows.length);
        // An application permission is stored as a cluster named "pluggable_" plus the
        // permission's id, with the project link id in place of a folder id.
        assertEquals("pluggable_" + plug.getPermissions()[0].getId(), rows[0].getOperationClusterName());
        assertEquals(linkId, rows[0].getFolderId());
        assertThrows(NoSuchObjectFault.class,
                     () -> mRbac.addIntegratedApplicationPermission("s", role.getId(), app, "Delete"));
        // A role of another project, where the application is not enabled.
        String otherRole = mRbac.createRole("s", newProject(mOwner).getId().getGuid(), "R", "", false, false, false)
            .getId();
        assertThrows(NoSuchObjectFault.class,
                     () -> mRbac.addIntegratedApplicationPermission("s", otherRole, app, "View"));

        // Both permissions of the application, including the admin tool "Configure".
        assertEquals(set("Configure", "View"),
                     set(mRbac.getIntegratedAppPermissionsForProject("s", mProjectId, linkId)));
        // A non-member gets an empty array instead of a fault.
        assertEquals(0, bind(new RbacAppSoap(), newUser(false))
            .getIntegratedAppPermissionsForProject("s", mProjectId, linkId).length);
    }

    @Test
    public void addsAndRemovesAUserAndListsRoleMembersAndAUsersRoles() throws Exception {
        RoleSoapDO role = createRole(false);
        mRbac.addUser("s", role.getId(), userName(mMember));
        assertThrows(ObjectAlreadyExistsFault.class, () -> mRbac.addUser("s", role.getId(), userName(mMember)));
        // An unknown user name is refused as an illegal argument.
        assertThrows(IllegalArgumentFault.class, () -> mRbac.addUser("s", role.getId(), unique("nobody")));
        assertEquals(set(userName(mMember)), userNames(mRbac.getRoleMemberList("s", role.getId())));
        assertEquals(set(userName(mMember)),
                     userNames(mRbac.getProjectRoleMemberList("s", role.getId(), mProjectId)));
        assertEquals(set(role.getTitle()), titles(mRbac.getUserRoleList("s", mProjectId, userName(mMember))));
        // The member may read his own role list.
        assertEquals(set(role.getTitle()),
                     titles(bind(new RbacAppSoap(), mMember).getUserRoleList("s", mProjectId, userName(mMember))));
        mRbac.removeUser("s", role.getId(), userName(mMember));
        assertEquals(0, mRbac.getRoleMemberList("s", role.getId()).getDataRows().length);
        assertThrows(NoSuchObjectFault.class, () -> mRbac.removeUser("s", role.getId(), userName(mMember)));
    }

    @Test
    public void grantsAndRevokesRolesToMembers() throws Exception {
        RoleSoapDO dev = createRole(false);
        RoleSoapDO qa = createRole(false);
        UserRolesSoapDO grant = new UserRolesSoapDO();
        grant.setUserName(userName(mMember));
        grant.setRoleIds(new String[] {dev.getId(), qa.getId()});
        // One entry may give a user several roles at once.
        mRbac.grantRolesToMembers("s", new UserRolesSoapDO[] {grant}, mProjectId);
        assertEquals(set(dev.getTitle(), qa.getTitle()),
                     titles(mRbac.getUserRoleList("s", mProjectId, userName(mMember))));
        // Granting the same roles again is refused as already existing.
        assertThrows(ObjectAlreadyExistsFault.class,
                     () -> mRbac.grantRolesToMembers("s", new UserRolesSoapDO[] {grant}, mProjectId));
        grant.setRoleIds(new String[] {qa.getId()});
        // Revoking uses the same object, now holding only qa, so dev stays.
        mRbac.revokeRolesFromMembers("s", new UserRolesSoapDO[] {grant}, mProjectId);
        assertEquals(set(dev.getTitle()), titles(mRbac.getUserRoleList("s", mProjectId, userName(mMember))));
        assertThrows(NoSuchObjectFault.class,
                     () -> mRbac.revokeRolesFromMembers("s", new UserRolesSoapDO[] {grant}, mProjectId));
        grant.setRoleIds(new String[0]);
        // An entry with no role ids is refused.
        assertThrows(IllegalArgumentFault.class,
                     () -> mRbac.grantRolesToMembers("s", new UserRolesSoapDO[] {grant}, mProjectId));
    }

    @Test
    public void putsAUserInAGlobalRoleOfAProjectAndASiteWideRole() throws Exception {
        RoleSoapDO global = mSuper.createGlobalRole("s", unique("Global"), "", false, false);
        RoleSoapDO site = mSuper.createSiteWideRole("s", unique("Site"), "", false);
        // A global role is held per project, so the project is named on both add and remove.
        mSuper.addUserToProjectRole("s", global.getId(), userName(mMember), mProjectId);
        assertEquals(set(userName(mMember)),
                     userNames(mRbac.getProjectRoleMemberList("s", global.getId(), mProjectId)));
        assertEquals(set(global.getTitle()), titles(mRbac.getUserRoleList("s", mProjectId, userName(mMember))));
        mSuper.removeUserFromProjectRole("s", global.getId(), userName(mMember), mProjectId);
        assertEquals(0, mRbac.getProjectRoleMemberList("s", global.getId(), mProjectId).getDataRows().length);

        // A site-wide role takes a user through plain addUser.
        mSuper.addUser("s", site.getId(), userName(mMember));
        assertEquals(set(site.getTitle()), titles(mSuper.getUserSiteWideRoleList("s", userName(mMember))));
        assertThrows(PermissionDeniedFault.class, () -> mRbac.getUserSiteWideRoleList("s", userName(mMember)));
        // A site-wide role cannot be given within a project.
        assertThrows(IllegalArgumentFault.class,
                     () -> mSuper.addUserToProjectRole("s", site.getId(), userName(mMember), mProjectId));
        // A global role's membership without a project is refused in both directions, removing and
        // listing.
        assertThrows(IllegalArgumentFault.class, () -> mSuper.removeUser("s", global.getId(), userName(mMember)));
        assertThrows(IllegalArgumentFault.class, () -> mSuper.getRoleMemberList("s", global.getId()));
    }

    @Test
    public void addsAndRemovesAGroupAndListsItsRolesAndTheRolesGroupsAndTheirUsers() throws Exception {
        RoleSoapDO role = createRole(false);
        String groupId = newGroup(mMember, mOwner);
        mRbac.addGroup("s", groupId, role.getId(), mProjectId);
        assertThrows(ObjectAlreadyExistsFault.class, () -> mRbac.addGroup("s", groupId, role.getId(), mProjectId));
        assertEquals(set(role.getTitle()), titles(mRbac.getGroupRoleList("s", groupId, mProjectId)));
        UserGroupSoapRow[] groups = mRbac.getRoleGroupList("s", role.getId()).getDataRows();
        assertEquals(1, groups.length);
        assertEquals(groupId, groups[0].getId());
        // The role's group users are the group's members, here both mMember and mOwner.
        assertEquals(set(userName(mMember), userName(mOwner)),
                     userNames(mRbac.getRoleGroupUsers("s", mProjectId, role.getId())));
        RoleGroupSoapRow[] rows = mRbac.listGroupRolesByProject("s", mProjectId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals(groupId, rows[0].getGroupId());
        assertEquals(role.getTitle(), rows[0].getRoleTitle());
        mRbac.removeGroup("s", groupId, role.getId(), mProjectId);
        assertEquals(0, mRbac.getGroupRoleList("s", groupId, mProjectId).getDataRows().length);
        // After the group is removed from the role, the role has no group users.
        assertEquals(0, mRbac.getRoleGroupUsers("s", mProjectId, role.getId()).getDataRows().length);
        assertThrows(NoSuchObjectFault.class, () -> mRbac.removeGroup("s", groupId, role.getId(), mProjectId));
    }

    @Test
    public void listsAGroupOnceWhateverTheProjectsItHasTheRoleIn() throws Exception {
        RoleSoapDO global = mSuper.createGlobalRole("s", unique("Global"), "", false, false);
        String twice = newGroup();
        String once = newGroup();
        // The same group holds the role in two projects.
        mSuper.addGroup("s", twice, global.getId(), mProjectId);
        mSuper.addGroup("s", twice, global.getId(), newProject(mOwner).getId().getGuid());
        mSuper.addGroup("s", once, global.getId(), mProjectId);
        Set<String> ids = new TreeSet<String>();
        for (UserGroupSoapRow row : mSuper.getRoleGroupList("s", global.getId()).getDataRows()) {
            // add returns false on a repeated id, so this fails if a group appears twice.
            assertTrue(ids.add(row.getId()));
        }
        assertEquals(set(twice, once), ids);
    }

    @Test
    public void setsAndListsThePathsOfARoleInARepository() throws Exception {
        ObjectStore store = ServiceUtil.getObjectStore();
        // A repository made directly in the object store under this project, so it has an id the
        // path calls accept.
        RepositoryKey repository = new RepositoryKey(store.newId(RepositoryType.getType()));
        store.put(repository, mProjectId, null, new FolderDO());
        RoleSoapDO role = createRole(false);
        SoapNamedValues paths = new SoapNamedValues();
        paths.setNames(new String[] {"/trunk/**", "/branches/**"});
        paths.setValues(new String[] {"commit", "view"});
        mRbac.setRolePaths("s", role.getId(), repository.getGuid(), paths);
        SoapNamedValues read = mRbac.listRolePaths("s", role.getId(), repository.getGuid());
        assertArrayEquals(paths.getNames(), read.getNames());
        assertArrayEquals(paths.getValues(), read.getValues());
        paths.setNames(new String[] {"/tags/**"});
        paths.setValues(new String[] {"view"});
        // A second set replaces the whole list instead of adding to it.
        mRbac.setRolePaths("s", role.getId(), repository.getGuid(), paths);
        assertArrayEquals(new String[] {"/tags/**"}, mRbac.listRolePaths("s", role.getId(), repository.getGuid())
            .getNames());
        // One name with no values is refused.
        paths.setValues(new String[0]);
        assertThrows(SystemFault.class, () -> mRbac.setRolePaths("s", role.getId(), repository.getGuid(), paths));
        // A repository id that names no repository.
        assertThrows(NoSuchObjectFault.class, () -> mRbac.listRolePaths("s", role.getId(), "reps9999999"));
    }

    @Test
    public void listsTheProjectsWhereAUserMayDoAnAction() throws Exception {
        // A second project of the owner's, which mMember does not join.
        newProject(mOwner);
        ProjectSoapRow[] rows = mSuper.getProjectsForAction("s", "Project.admin.admin", userName(mMember))
            .getDataRows();
        // The member gets only mProjectId for the admin action.
        assertEquals(1, rows.length);
        assertEquals(mProjectId, rows[0].getId());
        // The owner can view both projects: mProjectId and the one from the first line of this
        // test.
        assertEquals(2, mSuper.getProjectsForAction("s", "Project.view.view", userName(mOwner)).getDataRows().length);
        assertThrows(PermissionDeniedFault.class,
                     () -> mRbac.getProjectsForAction("s", "Project.admin.admin", userName(mMember)));
        assertThrows(NoSuchObjectFault.class,
                     () -> mSuper.getProjectsForAction("s", "Project.admin.admin", unique("nobody")));
        // An action name that does not have the three dotted parts used above.
        assertThrows(IllegalArgumentFault.class, () -> mSuper.getProjectsForAction("s", "admin", userName(mMember)));
    }

    @Test
    public void listsTheProjectsByThePermissionOfAnIntegratedApplication() throws Exception {
        String app = unique("App");
        // A project with mMember but without the application.
        newProject(mOwner, mMember);
        // The application is enabled in mProjectId and in a project of a stranger, so mProjectId
        // is the only project that has both the member and the application.
        newIntegratedApplication(app, mProject, newProject(newUser(false)));
        RbacAppSoap member = bind(new RbacAppSoap(), mMember);
        assertArrayEquals(new String[] {mProjectId},
                          member.getProjectsByIntegratedAppPermission("s", "PluggableLink.View.View", app));
        assertThrows(NoSuchObjectFault.class,
                     () -> member.getProjectsByIntegratedAppPermission("s", "PluggableLink.View.View", unique("A")));
        // Only the PluggableLink action prefix is accepted here.
        assertThrows(IllegalArgumentFault.class,
                     () -> member.getProjectsByIntegratedAppPermission("s", "Basic.View.View", app));
        // A user in neither project gets an empty array.
        assertEquals(0, bind(new RbacAppSoap(), newUser(false))
            .getProjectsByIntegratedAppPermission("s", "PluggableLink.View.View", app).length);
    }

    @Test
    public void requestsARoleAndApprovesOrRejectsTheRequest() throws Exception {
        RoleSoapDO role = createRole(true);
        WebServiceSession other = newUser(false);
        // Added as a member directly through the core service, so this user may request the role.
        ServiceUtil.getCoreService().addProjectMember((ProjectKey) mProject.getId(), userName(other), null);
        bind(new RbacAppSoap(), mMember).requestRole("s", role.getId(), mProjectId);
        bind(new RbacAppSoap(), other).requestRole("s", role.getId(), mProjectId);
        // A second request while the first is pending is refused.
        assertThrows(IllegalArgumentFault.class,
                     () -> bind(new RbacAppSoap(), mMember).requestRole("s", role.getId(), mProjectId));
        RoleRequestSoapRow[] pending = mRbac.getPendingRequestedRoles("s", mProjectId).getDataRows();
        // Pending requests are listed in the order they were made.
        assertEquals(2, pending.length);
        assertEquals(userName(mMember), pending[0].getUserName());
        assertEquals(role.getTitle(), pending[0].getRoleTitle());
        mRbac.approveRoleRequest("s", pending[0].getRequestId(), mProjectId);
        mRbac.rejectRoleRequest("s", pending[1].getRequestId(), mProjectId);
        assertEquals(set(userName(mMember)), userNames(mRbac.getRoleMemberList("s", role.getId())));
        assertEquals(0, mRbac.getPendingRequestedRoles("s", mProjectId).getDataRows().length);
        // A rejected request cannot be approved afterwards.
        assertThrows(IllegalArgumentFault.class,
                     () -> mRbac.approveRoleRequest("s", pending[1].getRequestId(), mProjectId));
        assertThrows(NoSuchObjectFault.class, () -> mRbac.rejectRoleRequest("s", "rolereq0", mProjectId));
        // mMember now holds the role, so asking for it again is refused.
        assertThrows(IllegalArgumentFault.class,
                     () -> bind(new RbacAppSoap(), mMember).requestRole("s", role.getId(), mProjectId));
    }

    @Test
    public void grantsARoleAtOnceWhenItIsGrantedOnRequest() throws Exception {
        RoleSoapDO role = createRole(true);
        // Automatic granting is off for a new requestable role.
        assertFalse(mRbac.getAutomaticallyGrantOnRequest("s", role.getId(), mProjectId));
        mRbac.setAutomaticallyGrantOnRequest("s", role.getId(), mProjectId, true);
        assertTrue(mRbac.getAutomaticallyGrantOnRequest("s", role.getId(), mProjectId));
        bind(new RbacAppSoap(), mMember).requestRole("s", role.getId(), mProjectId);
        assertEquals(set(userName(mMember)), userNames(mRbac.getRoleMemberList("s", role.getId())));
        // The request was granted at once and never stayed pending.
        assertEquals(0, mRbac.getPendingRequestedRoles("s", mProjectId).getDataRows().length);

        RoleSoapDO closed = createRole(false);
        // Automatic granting needs a role that can be requested, both when set later and at
        // creation.
        assertThrows(IllegalArgumentFault.class,
                     () -> mRbac.setAutomaticallyGrantOnRequest("s", closed.getId(), mProjectId, true));
        assertThrows(IllegalArgumentFault.class,
                     () -> mRbac.createRole("s", mProjectId, unique("Role"), "", false, false, true));
    }

    @Test
    public void refusesRequestsForRolesThatCannotBeRequestedOrByNonMembers() throws Exception {
        RbacAppSoap member = bind(new RbacAppSoap(), mMember);
        RoleSoapDO closed = createRole(false);
        // Requests are refused for a role that cannot be requested, a role of another project, a
        // site-wide role, a user outside the project and an unknown role id.
        assertThrows(IllegalArgumentFault.class, () -> member.requestRole("s", closed.getId(), mProjectId));
        RoleSoapDO elsewhere = mRbac.createRole("s", newProject(mOwner).getId().getGuid(), "R", "", false, true, false);
        assertThrows(IllegalArgumentFault.class, () -> member.requestRole("s", elsewhere.getId(), mProjectId));
        RoleSoapDO site = mSuper.createSiteWideRole("s", unique("Site"), "", false);
        assertThrows(IllegalArgumentFault.class, () -> member.requestRole("s", site.getId(), mProjectId));
        RoleSoapDO open = createRole(true);
        assertThrows(IllegalArgumentFault.class,
                     () -> bind(new RbacAppSoap(), newUser(false)).requestRole("s", open.getId(), mProjectId));
        assertThrows(NoSuchObjectFault.class, () -> member.requestRole("s", "role0", mProjectId));
        RoleSoapDO global = mSuper.createGlobalRole("s", unique("Global"), "", false, true);
        // A requestable global role may be requested within the project, and it then shows as
        // pending there.
        member.requestRole("s", global.getId(), mProjectId);
        assertEquals(global.getTitle(), mRbac.getPendingRequestedRoles("s", mProjectId).getDataRows()[0].getRoleTitle());
    }

    @Test
    public void refusesAnEmptyRoleIdOrUserName() throws Exception {
        RoleSoapDO role = createRole(false);
        // Empty or null role ids and user names are refused before any lookup, as illegal
        // arguments.
        assertThrows(IllegalArgumentFault.class, () -> mRbac.addUser("s", "", userName(mMember)));
        assertThrows(IllegalArgumentFault.class, () -> mRbac.addUser("s", role.getId(), ""));
        assertThrows(IllegalArgumentFault.class, () -> mRbac.getRoleData("s", null));
        assertThrows(IllegalArgumentFault.class, () -> mRbac.getUserRoleList("s", mProjectId, ""));
    }
}
