/*
 * Exercises the helper methods of WebService through a TeamAppSoap bound to the owner of a fresh
 * project, and the static helpers of FilterUtils. Each test gets a new user and project, and setUp
 * saves the session once so the helpers can read it directly. The cases cover lookups of ids of
 * the wrong kind, permission checks for the owner and for a stranger, choice and locale
 * validation, and the parsing of filter values and dates.
 */
package com.galroto.ce.soap60.webservices;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.team.TeamAppSoap;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectType;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

/**
 * The helpers that every service stands on: paths and keys of ids, permissions, validation.
 */
public class WebServiceTest {
    private WebServiceSession mMember;
    private String mProjectId;
    private WebService mService;

    @Before
    public void setUp() throws Exception {
        mMember = newUser(false);
        mProjectId = newProject(mMember).getId().getGuid();
        mService = bind(new TeamAppSoap(), mMember);
        // The path and permission helpers take no session id, so the session is saved once here
        // before they are called.
        mService.checkAndSaveSessionId("s");
    }

    @Test
    public void findsThePathsAndKeysOfIds() throws Exception {
        String path = mService.getProjectPath(mProjectId).getPathString();
        // Project paths lie under the projects. prefix.
        assertTrue(path.startsWith("projects."));
        mService.assertNormalProject(mProjectId);
        assertFalse(mService.isProjectGroup(mProjectId));
        assertTrue(mService.isProjectId(mProjectId));
        // The generic object lookup resolves a project id to the same path as the project lookup.
        assertEquals(path, mService.getObjectPath(mProjectId).getPathString());
    }

    @Test
    public void reportsAnIdOfAnotherKindAsNoSuchObject() throws Exception {
        String teamId = ((TeamAppSoap) mService).createTeam("s", mProjectId, "Core", "", null, null, null).getId();
        // One id names no object at all and the other names a team, not a project; both fail the
        // same way.
        for (String id : new String[] {"proj999999", teamId}) {
            try {
                mService.getProjectPath(id);
                fail(id);
            }
            catch (NoSuchObjectFault expected) {
                String message = expected.getCause().getMessage();
                // The fault string begins with the cause's message followed by a semicolon.
                assertTrue(expected.getFaultString(), expected.getFaultString().startsWith(message + ";"));
            }
        }
        try {
            // A project id is neither a folder nor an item, so each of these lookups refuses it.
            mService.getFolderKey(mProjectId);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.getFolderPath(mProjectId);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.getItemPath(mProjectId);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void grantsMembersAndRefusesOthers() throws Exception {
        // The owner holds project admin permission and membership, so neither call may throw.
        mService.checkPermission(mService.getProjectPath(mProjectId), ProjectType.CATEGORY_ADMIN.ADMIN);
        mService.requireProjectMembership(mProjectId);
        WebService stranger = bind(new TeamAppSoap(), newUser(false));
        stranger.checkAndSaveSessionId("s");
        // A user outside the project lacks even view permission.
        assertFalse(stranger.hasPermission(new ProjectKey(mProjectId),
                                           ProjectType.CATEGORY_VIEW.VIEW, stranger.getProjectPath(mProjectId)));
        try {
            stranger.requireProjectAdminPermission(mProjectId);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            stranger.requireProjectMembership(mProjectId);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void validatesChoicesAndLocales() throws Exception {
        mService.validateChoice("priority", new int[] {1, 2, 3}, 2);
        try {
            // A null value matches none of the choices, and the fault lists the choices in their
            // given order after the field name.
            mService.validateChoice("status", new String[] {"open", "closed"}, null);
            fail();
        }
        catch (IllegalArgumentFault expected) {
            assertEquals("status: Possible values are: open, closed", expected.getFaultString());
        }
        // Underscore-separated parts give language, country and variant, so en_US_WIN gives en, US
        // and WIN; a hyphen is rejected.
        assertEquals(new Locale("en", "US", "WIN"), mService.getLocale("en_US_WIN"));
        assertEquals(Locale.GERMAN, mService.getLocale("de"));
        try {
            mService.getLocale("en-US");
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    @Test
    public void readsFilterValuesAndDates() throws Exception {
        SoapFilter[] filters = {new SoapFilter("status", "open"), new SoapFilter("createdBy", "ann")};
        assertEquals("ann", FilterUtils.getFilterValue(filters, "createdBy"));
        assertNull(FilterUtils.getFilterValue(filters, "title"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // A bare date is compared with the same pattern parsed in the default time zone.
        assertEquals(day.parse("2026-12-31"), FilterUtils.processDateString("2026-12-31"));
        // A full time stamp at the epoch with a +0000 offset gives 0 milliseconds.
        assertEquals(0L, FilterUtils.processDateString("1970-01-01T00:00:00+0000").getTime());
        try {
            // Trailing text after the date makes the value unreadable as a filter date.
            FilterUtils.processDateString("2026-12-31 soon");
            fail();
        }
        catch (InvalidFilterFault expected) {
        }
    }
}
