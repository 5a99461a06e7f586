/*
 * Exercises the linked-application calls of GalroToSoap against live services. It covers site-wide
 * applications made by an administrator session, and project applications made by a member of a
 * freshly created project. A third user who is not in the project is used for the refusals. Each
 * test creates its applications and reads them back through getLinkedApplicationData or a list
 * call. It then checks that bad arguments, stale versions, deleted ids and users without rights
 * each end in the matching fault. setUp makes new users and a new project before every test, so no
 * test relies on data left by another.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Before;
import org.junit.Test;

public class GalroToSoapLinkedAppTest {
    private WebServiceSession mMember;
    private GalroToSoap mAdmin;
    private GalroToSoap mMemberSoap;
    private GalroToSoap mStranger;
    private String mProjectId;

    @Before
    public void setUp() throws Exception {
        // The session made with true is the one the tests expect to create and read site-wide
        // applications; the other two sessions get PermissionDeniedFault there.
        mAdmin = bind(new GalroToSoap(), newUser(true));
        mMember = newUser(false);
        mMemberSoap = bind(new GalroToSoap(), mMember);
        mStranger = bind(new GalroToSoap(), newUser(false));
        // The project is created for mMember, so mMemberSoap may manage its applications while
        // mStranger, who is not in it, is refused.
        mProjectId = newProject(mMember).getId().getGuid();
    }

    /**
     * Linear scan of the rows by id: the first match returns true, and an empty list gives false.
     */
    private static boolean contains(LinkedApplicationSoapList list, String id) {
        for (LinkedApplicationSoapRow row : list.getDataRows()) {
            if (row.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void createsReadsAndListsASiteWideApplication() throws Exception {
        // The first argument is the same string in every call; which user acts, and so which
        // faults arise, follows from the session each GalroToSoap was bound to in setUp.
        String id = mAdmin.createSiteWideLinkedApp("s", "Wiki", "http://wiki.example.com", "iframe", true);
        LinkedApplicationSoapDO read = mAdmin.getLinkedApplicationData("s", id);
        assertEquals("Wiki", read.getTitle());
        assertEquals("iframe", read.getApplicationType());
        assertTrue(read.getSingleSignOnEnabled());
        assertTrue(contains(mAdmin.listSiteWideLinkedApps("s"), id));
        // A non-admin may neither read a site-wide application nor create one.
        try {
            mMemberSoap.getLinkedApplicationData("s", id);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            mMemberSoap.createSiteWideLinkedApp("s", "Mine", "http://mine.example.com", "new", false);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void refusesAnUnknownTypeABadUrlAndNoTitle() throws Exception {
        // Each row is title, URL and type with exactly one bad value: an unknown type, an ftp URL,
        // or an empty title; each row on its own must raise IllegalArgumentFault.
        String[][] bad = {{"Wiki", "http://wiki.example.com", "popup"}, {"Wiki", "ftp://wiki.example.com", "same"},
                          {"", "http://wiki.example.com", "same"}};
        for (String[] arguments : bad) {
            try {
                mAdmin.createSiteWideLinkedApp("s", arguments[0], arguments[1], arguments[2], false);
                // The failure message carries the type argument of the row that was wrongly
                // accepted.
                fail(arguments[2]);
            }
            catch (IllegalArgumentFault expected) {
            }
        }
    }

    @Test
    public void aNewApplicationComesAfterTheLastOneLeft() throws Exception {
        // The new application below is expected at display order 3 although only one other
        // application remains, so its order follows what was handed out before the deletion rather
        // than how many applications are left.
        String first = mMemberSoap.createProjectLinkedApp("s", mProjectId, "CI", "http://ci.example.com", null, null,
                                                          null, false);
        mMemberSoap.createProjectLinkedApp("s", mProjectId, "Docs", "http://docs.example.com", null, null, null, false);
        mMemberSoap.deleteLinkedApp("s", first);
        String id = mMemberSoap.createProjectLinkedApp("s", mProjectId, "Wiki", "http://wiki.example.com", null, null,
                                                       null, false);
        assertEquals(3, mMemberSoap.getLinkedApplicationData("s", id).getDisplayOrder());
    }

    @Test
    public void createsChangesAndDeletesAProjectApplication() throws Exception {
        // The last argument asks for single sign-on, yet the read-back shows it off, so for a
        // project application the flag is not kept as given.
        String id = mMemberSoap.createProjectLinkedApp("s", mProjectId, "CI", "http://ci.example.com", null, null,
                                                       null, true);
        LinkedApplicationSoapDO read = mMemberSoap.getLinkedApplicationData("s", id);
        assertFalse(read.getSingleSignOnEnabled());
        assertEquals(mProjectId, read.getProjectId());
        assertTrue(contains(mMemberSoap.listProjectLinkedApps("s", mProjectId), id));
        read.setTitle("CI server");
        read.setApplicationType("new");
        // The three trailing nulls leave the icon as it was; after this one update the stored
        // version is expected to be 2.
        mMemberSoap.setLinkedApplicationData("s", read, null, null, null);
        LinkedApplicationSoapDO changed = mMemberSoap.getLinkedApplicationData("s", id);
        assertEquals("CI server", changed.getTitle());
        assertEquals("new", changed.getApplicationType());
        assertEquals(2, changed.getVersion());
        // read still carries the version it was fetched with, so sending it a second time is stale
        // and must raise VersionMismatchFault rather than overwrite the first change.
        try {
            mMemberSoap.setLinkedApplicationData("s", read, null, null, null);
            fail();
        }
        catch (VersionMismatchFault expected) {
        }
        // Once deleted, the id no longer resolves, which shows as NoSuchObjectFault rather than as
        // a permission fault.
        mMemberSoap.deleteLinkedApp("s", id);
        try {
            mMemberSoap.getLinkedApplicationData("s", id);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void givesAProjectApplicationAnImageIcon() throws Exception {
        // Files are uploaded through a file storage service bound to the same member, and the
        // returned id is passed to the linked application together with a file name and a MIME
        // type.
        FileStorageAppSoap files = bind(new FileStorageAppSoap(), mMember);
        // Three bytes are enough, since the test only checks that an icon id is stored, not the
        // image content.
        DataHandler icon = new DataHandler(new ByteArrayDataSource(new byte[] {1, 2, 3}, "image/png"));
        String id = mMemberSoap.createProjectLinkedApp("s", mProjectId, "CI", "http://ci.example.com",
                                                       files.uploadFile("s", icon), "ci.png", "image/png", false);
        LinkedApplicationSoapDO read = mMemberSoap.getLinkedApplicationData("s", id);
        assertNotNull(read.getIconId());
        read.setTitle("CI server");
        mMemberSoap.setLinkedApplicationData("s", read, null, null, null);
        // Updating with null icon arguments keeps the existing icon id.
        assertEquals(read.getIconId(), mMemberSoap.getLinkedApplicationData("s", id).getIconId());
        try {
            // A text/plain upload is refused as an icon with IllegalArgumentFault, so the MIME
            // type given to createProjectLinkedApp is checked.
            mMemberSoap.createProjectLinkedApp("s", mProjectId, "Docs", "http://docs.example.com",
                                               files.uploadFile("s", icon), "docs.txt", "text/plain", false);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    @Test
    public void onlyProjectMembersSeeOrChangeTheProjectsApplications() throws Exception {
        String id = mMemberSoap.createProjectLinkedApp("s", mProjectId, "CI", "http://ci.example.com", null, null,
                                                       null, false);
        // A user outside the project is refused for listing, creating and deleting its
        // applications alike, even when given a real application id.
        try {
            mStranger.listProjectLinkedApps("s", mProjectId);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            mStranger.createProjectLinkedApp("s", mProjectId, "Mine", "http://mine.example.com", null, null, null,
                                             false);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            mStranger.deleteLinkedApp("s", id);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
