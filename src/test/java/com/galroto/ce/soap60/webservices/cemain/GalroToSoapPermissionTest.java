/*
 * Tests the permission queries of GalroToSoap: whether a user holds an operation on an object,
 * which users and groups hold one in a project, and site-wide role permissions. setUp makes a
 * project with two users in it, one user outside it, and an administrator session used to create
 * groups and to check site-wide rights. Operations are strings such as Project.view.view, and the
 * tests show each must be paired with a fitting object id or with null.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GalroToSoapPermissionTest {
    /**
     * Operation on the tracker folder; the tests query it with a null object, and pairing it with
     * the project id is refused.
     */
    private static final String VIEW_TRACKERS = "TrackerAppFolder.view.view";

    private WebServiceSession mOwner;
    private WebServiceSession mMember;
    private WebServiceSession mStranger;
    private GalroToSoap mAdminSoap;
    private GalroToSoap mMemberSoap;
    private GalroToSoap mStrangerSoap;
    private String mProjectId;

    @Before
    public void setUp() throws Exception {
        mOwner = newUser(false);
        mMember = newUser(false);
        mStranger = newUser(false);
        mAdminSoap = bind(new GalroToSoap(), newUser(true));
        mMemberSoap = bind(new GalroToSoap(), mMember);
        mStrangerSoap = bind(new GalroToSoap(), mStranger);
        // Both users passed to newProject take part in the project: the owner is expected to hold
        // Project.admin.admin, and both are listed as holding VIEW_TRACKERS.
        mProjectId = newProject(mOwner, mMember).getId().getGuid();
    }

    /**
     * Collects user names in row order, so the tests can check the order the service returns.
     */
    private static List<String> names(UserSoapList users) {
        List<String> names = new ArrayList<String>();
        for (UserSoapRow row : users.getDataRows()) {
            names.add(row.getUserName());
        }
        return names;
    }

    @Test
    public void membersHoldPermissionsInTheirProjectAndOthersNone() throws Exception {
        // hasPermission asks about a named user. hasPermission2, and hasGeneralPermission with a
        // null user, ask about the caller, so the same query is true for the member and false for
        // the outsider.
        assertTrue(mMemberSoap.hasPermission("s", userName(mOwner), mProjectId, "Project.admin.admin", mProjectId));
        assertFalse(mMemberSoap.hasPermission("s", userName(mStranger), mProjectId, "Project.view.view", mProjectId));
        assertTrue(mMemberSoap.hasPermission2("s", mProjectId, VIEW_TRACKERS, null));
        assertFalse(mStrangerSoap.hasPermission2("s", mProjectId, "Project.view.view", mProjectId));
        assertTrue(mMemberSoap.hasGeneralPermission("s", null, mProjectId, VIEW_TRACKERS, null));
        assertFalse(mMemberSoap.hasGeneralPermission("s", userName(mStranger), mProjectId, VIEW_TRACKERS, null));
        assertFalse(mStrangerSoap.hasGeneralPermission("s", null, mProjectId, VIEW_TRACKERS, null));
        // The site-wide role permission holds for the administrator session, and the member gets
        // false for the same operation.
        assertTrue(mAdminSoap.hasSitewideRolePermission("s", "User.create.create"));
        assertFalse(mMemberSoap.hasSitewideRolePermission("s", "User.create.create"));
    }

    @Test
    public void anOperationMustFitItsObjectAndTheUserExist() throws Exception {
        // Two mismatches, each an IllegalArgumentFault: a tracker-folder operation on a project
        // id, and a project operation with no object.
        String[][] bad = {{VIEW_TRACKERS, mProjectId}, {"Project.view.view", null}};
        for (String[] operationAndObject : bad) {
            try {
                mMemberSoap.hasPermission2("s", mProjectId, operationAndObject[0], operationAndObject[1]);
                fail(operationAndObject[0]);
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        try {
            // An unknown user name raises NoSuchObjectFault rather than returning false.
            mMemberSoap.hasPermission("s", "nosuchuser", mProjectId, "Project.view.view", mProjectId);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // An operation string the service does not know is refused rather than answered with
            // false.
            mMemberSoap.hasSitewideRolePermission("s", "nonsense");
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    @Test
    public void listsTheUsersAndGroupsWithAPermissionToMembersOnly() throws Exception {
        // Only mMember joins the group, which is enough for the group to be listed as holding the
        // project's tracker view right.
        UserGroupSoapDO group = mAdminSoap.createUserGroup("s", unique("Group "), "the members' group");
        mAdminSoap.addUserGroupMember("s", group.getId(), userName(mMember));
        List<String> members = names(mMemberSoap.listUsersWithGeneralPermission("s", mProjectId, VIEW_TRACKERS, null));
        // The expected order is the owner first, then the member.
        assertEquals("[" + userName(mOwner) + ", " + userName(mMember) + "]", members.toString());
        UserGroupSoapRow[] groups = mMemberSoap.listGroupsWithGeneralPermission("s", mProjectId, VIEW_TRACKERS, null,
                                                                                true).getDataRows();
        assertEquals(1, groups.length);
        assertEquals(group.getId(), groups[0].getId());
        assertEquals(group.getId(), mMemberSoap.getUserGroupListForProject("s", mProjectId).getDataRows()[0].getId());
        // The last argument selects who is listed: 0 gives the same users as the
        // general-permission list, 1 also includes the user named admin, and 3 is refused.
        assertEquals(members, names(mMemberSoap.listUsersWithPermissionOnObject("s", "Project.view.view", mProjectId, 0)));
        List<String> withSuperUsers =
            names(mMemberSoap.listUsersWithPermissionOnObject("s", "Project.view.view", mProjectId, 1));
        assertTrue(withSuperUsers.containsAll(members));
        assertTrue(withSuperUsers.contains("admin"));
        try {
            mMemberSoap.listUsersWithPermissionOnObject("s", "Project.view.view", mProjectId, 3);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
        // An outsider may not list who holds a permission in the project, whether users or groups.
        try {
            mStrangerSoap.listUsersWithGeneralPermission("s", mProjectId, VIEW_TRACKERS, null);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            mStrangerSoap.listGroupsWithGeneralPermission("s", mProjectId, VIEW_TRACKERS, null, true);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
