/*
 * Covers the user and user-group calls of GalroToSoap: creating, reading, changing, finding and
 * listing users, and running groups and their members. setUp binds a super user to mAdmin and an
 * ordinary user to mBob, then has mAdmin create the user mAnn. That user's full name ends in the
 * word mAnnWord, so searches and filters can be checked for exactly one row. Each test uses these
 * three users: it checks the success path of a call, the fault for each kind of bad input, and the
 * PermissionDeniedFault that mBob gets where only a super user may act.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;

import org.junit.Before;
import org.junit.Test;

public class GalroToSoapUserTest {
    private GalroToSoap mAdmin;
    private GalroToSoap mBob;
    /**
     * A user name, not a session; mAnnWord, the last word of that user's full name, drives the
     * search and filter tests.
     */
    private String mAnn;
    private String mAnnWord;

    @Before
    public void setUp() throws Exception {
        mAdmin = bind(new GalroToSoap(), newUser(true));
        mBob = bind(new GalroToSoap(), newUser(false));
        mAnn = unique("ann");
        mAnnWord = unique("zq");
        // The full name becomes "Ann " followed by the word, which getUserByName, findUsers and
        // the fullName filter look for.
        createUser(mAnn, "Ann " + mAnnWord);
    }

    private UserSoapDO createUser(String userName, String fullName) throws Exception {
        return mAdmin.createUser("s", userName, userName + "@example.com", fullName, "Galroto", "en_US",
                                 "Europe/Paris", "ALM", false, false, "secret1");
    }

    /**
     * Builds a filter with one condition for getUserList and getUserList2: name picks the field,
     * value the match.
     */
    private static SoapFilter filter(String name, String value) {
        SoapFilter filter = new SoapFilter();
        filter.setName(name);
        filter.setValue(value);
        return filter;
    }

    @Test
    public void createsTwoUsersAndReadsThemByNameEmailAndFullName() throws Exception {
        String carl = unique("carl");
        UserSoapDO created = createUser(carl, "Carl " + carl);
        assertEquals(carl, created.getUsername());
        assertEquals(mAnn, mAdmin.getUserData("s", mAnn).getUsername());
        // Lookups by user name, by email and by full name each find the intended user.
        assertEquals(carl, mAdmin.getUserByEmail("s", carl + "@example.com").getUsername());
        assertEquals(mAnn, mAdmin.getUserByName("s", "Ann " + mAnnWord).getUsername());
        User2SoapDO read = mAdmin.getUserData2("s", carl);
        assertEquals("Galroto", read.getOrganization());
        assertEquals("en_US", read.getLocale());
        assertEquals("Europe/Paris", read.getTimeZone());
        assertEquals("ALM", read.getLicenseType());
        assertEquals("Active", read.getStatus());
        // A new user starts at version 1 and with status Active.
        assertEquals(1, read.getVersion());
    }

    @Test
    public void anotherUserSeesNoEmailAddressesButTheUserHisOwn() throws Exception {
        // mBob gets no email address for another user, but does get his own; the test expects it
        // to be his user name plus @localhost.
        assertNull(mBob.getUserData("s", mAnn).getEmail());
        String bob = mBob.getCurrentUserData("s").getUsername();
        assertEquals(bob + "@localhost", mBob.getUserData2("s", bob).getEmail());
        try {
            // An unknown user name gives NoSuchObjectFault.
            mBob.getUserData("s", "nosuchuser");
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void aDuplicateUserNameOrABadArgumentIsRefused() throws Exception {
        try {
            // Reusing mAnn's user name gives ObjectAlreadyExistsFault.
            createUser(mAnn, "Another Ann");
            fail();
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        // Each row is user name, email and license type, and each holds one bad value: a user name
        // with a space, an address without @, an @localhost address, and the license type NONE.
        String[][] bad = {{"Ann Lee", "a@example.com", "ALM"}, {unique("x"), "no-address", "ALM"},
                          {unique("x"), "x@localhost", "ALM"}, {unique("x"), "x@example.com", "NONE"}};
        for (String[] arguments : bad) {
            try {
                mAdmin.createUser("s", arguments[0], arguments[1], "X", null, "en", null, arguments[2], false,
                                  false, null);
                // Passing the user name to fail shows which row was wrongly accepted.
                fail(arguments[0]);
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        try {
            // mBob, lacking super-user rights, may not create users.
            mBob.createUser("s", unique("x"), "x@example.com", "X", null, "en", null, "ALM", false, false, null);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void changesTheSiteAdministrator() throws Exception {
        // Writing the admin record back unchanged still raises its version by one.
        UserSoapDO admin = mAdmin.getUserData("s", "admin");
        mAdmin.setUserData("s", admin);
        assertEquals(admin.getVersion() + 1, mAdmin.getUserData("s", "admin").getVersion());
    }

    @Test
    public void changesAUserAtItsVersion() throws Exception {
        // user stays at version 1 and is sent again below, after the stored record has moved on.
        User2SoapDO user = mAdmin.getUserData2("s", mAnn);
        user.setFullName("Ann Changed");
        user.setOrganization("Elsewhere");
        mAdmin.setUserData2("s", user);
        UserSoapDO read = mAdmin.getUserData("s", mAnn);
        assertEquals("Ann Changed", read.getFullName());
        assertEquals("Elsewhere", read.getOrganization());
        // One change moves the record from version 1 to 2.
        assertEquals(2, read.getVersion());
        read.setFullName("Ann Again");
        // read comes from getUserData at version 2, so this write is accepted and moves the record
        // past version 2.
        mAdmin.setUserData("s", read);
        assertEquals("Ann Again", mAdmin.getUserData("s", mAnn).getFullName());
        try {
            // user still carries version 1 while the record is past it, so the write gives
            // VersionMismatchFault.
            mAdmin.setUserData2("s", user);
            fail();
        }
        catch (VersionMismatchFault expected) {
        }
        read.setEmail("ann@localhost");
        try {
            // With an @localhost address the write fails with NoSuchObjectFault rather than an
            // argument fault.
            mAdmin.setUserData("s", read);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // An ordinary user may not change another user's record, even with its current
            // version.
            mBob.setUserData2("s", mAdmin.getUserData2("s", mAnn));
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void findsUsersByTheWordsOfTheirNames() throws Exception {
        // Search ignores case: the upper-cased word finds mAnn and no one else.
        UserSoapRow[] found = mAdmin.findUsers("s", mAnnWord.toUpperCase()).getDataRows();
        assertEquals(1, found.length);
        assertEquals(mAnn, found[0].getUserName());
        // Every word has to match: adding "nothing" leaves no rows.
        assertEquals(0, mAdmin.findUsers("s", mAnnWord + " nothing").getDataRows().length);
        try {
            // A query of only spaces is a syntax fault, not an empty result.
            mAdmin.findUsers("s", "   ");
            fail();
        }
        catch (SearchQuerySyntaxFault expected) {
        }
    }

    @Test
    public void listsUsersThroughAFilterForSuperUsersOnly() throws Exception {
        UserSoapRow[] rows = mAdmin.getUserList("s", filter("username", mAnn)).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("Ann " + mAnnWord, rows[0].getFullName());
        User2SoapRow[] rows2 = mAdmin.getUserList2("s", filter("fullName", "Ann " + mAnnWord)).getDataRows();
        assertEquals(1, rows2.length);
        assertEquals(mAdmin.getUserData("s", mAnn).getId(), rows2[0].getId());
        // A null filter lists all users; the users of mAdmin, mBob and mAnn exist by now, hence at
        // least 3.
        assertTrue(mAdmin.getUserList("s", null).getDataRows().length >= 3);
        try {
            // An unknown filter field gives SystemFault.
            mAdmin.getUserList("s", filter("shoeSize", "9"));
            fail();
        }
        catch (SystemFault expected) {
        }
        try {
            // Listing users is for super users only, even without a filter.
            mBob.getUserList("s", null);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void managesAGroupAndItsMembers() throws Exception {
        String name = unique("Group ");
        UserGroupSoapDO group = mAdmin.createUserGroup("s", name, "the group");
        mAdmin.addUserGroupMember("s", group.getId(), mAnn);
        // mAnn is the group's only member, so row 0 is that user, and the group is the first and
        // only one listed for mAnn.
        assertEquals(mAnn, mAdmin.getUserGroupMembers("s", group.getId()).getDataRows()[0].getUserName());
        assertEquals(group.getId(), mAdmin.getUserGroupListForUser("s", mAnn).getDataRows()[0].getId());
        group.setFullName(name + " renamed");
        mAdmin.setUserGroupData("s", group);
        UserGroupSoapDO read = mAdmin.getUserGroupData("s", group.getId());
        assertEquals(name + " renamed", read.getFullName());
        // One change moves the group from version 1 to 2.
        assertEquals(2, read.getVersion());
        mAdmin.removeUserGroupMember("s", group.getId(), mAnn);
        // After the removal the group is empty but still exists until deleteUserGroup.
        assertEquals(0, mAdmin.getUserGroupMembers("s", group.getId()).getDataRows().length);
        mAdmin.deleteUserGroup("s", group.getId());
        try {
            // A deleted group reads as NoSuchObjectFault.
            mAdmin.getUserGroupData("s", group.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void groupsKeepTheirRules() throws Exception {
        String name = unique("Group ");
        UserGroupSoapDO group = mAdmin.createUserGroup("s", name, "the group");
        try {
            // Group names are compared without case, so the upper-cased name counts as taken.
            mAdmin.createUserGroup("s", name.toUpperCase(), "again");
            fail();
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        // Renaming the group to "All Users" is refused with SystemFault.
        group.setFullName("All Users");
        try {
            mAdmin.setUserGroupData("s", group);
            fail();
        }
        catch (SystemFault expected) {
        }
        try {
            // Adding an unknown user gives NoSuchObjectFault.
            mAdmin.addUserGroupMember("s", group.getId(), "nosuchuser");
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mBob.createUserGroup("s", unique("Group "), "mine");
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            // mBob may not list another user's groups, but may list his own, of which there are
            // none.
            mBob.getUserGroupListForUser("s", mAnn);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        String bob = mBob.getCurrentUserData("s").getUsername();
        assertEquals(0, mBob.getUserGroupListForUser("s", bob).getDataRows().length);
    }
}
