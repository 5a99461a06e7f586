/*
 * Exercises the tracker service's artifact calls: creating through three signatures with flex
 * values and attachments, reading, changing at a version with history, moving, deleting, listing
 * with filters, sorting and paging, searching, field value checks, dependencies and ranks in a
 * planning folder. Files are uploaded through the file storage service, and the returned id is
 * passed to artifact calls. attachedFiles and rank read through the server services directly
 * rather than through SOAP. ids reads getId by reflection, so it serves any row type. Failure
 * cases use try, fail and catch so only the named fault passes.
 */
package com.galroto.ce.soap60.webservices.tracker;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.history;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InconsistentFieldValueFault;
import com.galroto.ce.soap60.fault.InvalidRankFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.galroto.ce.soap60.webservices.planning.PlanningAppSoap;
import com.galroto.ce.soap60.webservices.team.TeamAppSoap;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;
import com.vasoftware.sf.server.types.ArtifactKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeSet;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Test;

public class TrackerAppSoapArtifactTest extends TrackerTestBase {
    /**
     * Stores the text as a plain-text upload and returns its file id, which createArtifact,
     * setArtifactData and attachments take.
     */
    private String upload(String text) throws Exception {
        return bind(new FileStorageAppSoap(), mMember).uploadFile(
            "s", new DataHandler(new ByteArrayDataSource(text.getBytes(), "text/plain")));
    }

    /**
     * Wraps one uploaded file id as a single attachment always named "log.txt", the form taken by
     * the 2 and 3 signatures. Reads therefore show "log.txt" whatever was uploaded.
     */
    private static AttachmentSoapDO[] attachments(String fileId) {
        AttachmentSoapDO attachment = new AttachmentSoapDO();
        attachment.setAttachmentFileId(fileId);
        attachment.setAttachmentFileName("log.txt");
        attachment.setAttachmentMimeType("text/plain");
        return new AttachmentSoapDO[] {attachment};
    }

    /**
     * Lists the attached file names through the attachment service, keyed by an ArtifactKey built
     * from the SOAP id, in the order the service returns them.
     */
    private static List<String> attachedFiles(String artifactId) {
        List<String> names = new ArrayList<String>();
        for (AttachmentRow row : ServiceUtil.getAttachmentService().listAttachments(new ArtifactKey(artifactId), false,
                                                                                   null)) {
            names.add(row.getFileName());
        }
        return names;
    }

    /**
     * Builds a one-field value set of type "String". Tests also use it for select and user fields.
     */
    private static SoapFieldValues text(String name, Object value) {
        return values(new String[] {name}, new Object[] {value}, new String[] {"String"});
    }

    /**
     * Calls the public getId of each row by reflection and fails if a row has none. Ids keep row
     * order, so list equality also checks sorting.
     */
    private static List<String> ids(Object[] rows) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (Object row : rows) {
            ids.add((String) row.getClass().getMethod("getId").invoke(row));
        }
        return ids;
    }

    @Test
    public void createsArtifactsWithAttachmentsAndReadsThem() throws Exception {
        // The "Due" field must exist before an artifact can carry a value for it.
        mTrackers.addDateField("s", mTrackerId, "Due", false, false, false, "");
        SoapFieldValues due = values(new String[] {"Due"}, new Object[] {new GregorianCalendar(2030, 0, 2)},
                                     new String[] {"Date"});
        // Passing a file name, mime type and uploaded id attaches one file named "trace.txt".
        ArtifactSoapDO first = mTrackers.createArtifact("s", mTrackerId, "Crash", "On start", "", "ui", "Open", "",
                                                        2, 5, 3, false, 8, userName(mMember), null, null, due,
                                                        "trace.txt", "text/plain", upload("trace"));
        ArtifactSoapDO read = mTrackers.getArtifactData("s", first.getId());
        assertEquals("Crash", read.getTitle());
        assertEquals("ui", read.getCategory());
        assertEquals("Open", read.getStatusClass());
        assertEquals(userName(mMember), read.getAssignedTo());
        assertEquals(mTrackerId, read.getFolderId());
        assertEquals("Due", read.getFlexFields().getNames()[0]);
        // The Calendar given as the value is read back as the equal Date.
        assertEquals(new GregorianCalendar(2030, 0, 2).getTime(), read.getFlexFields().getValues()[0]);
        assertEquals(Arrays.asList("trace.txt"), attachedFiles(first.getId()));

        // With an empty assignee, the created artifact reports "nobody" as assignee.
        ArtifactSoapDO second = mTrackers.createArtifact2("s", mTrackerId, "Hang", "On exit", "", "", "Open", "", 1,
                                                          0, 0, false, 0, "", null, null, null,
                                                          attachments(upload("hang")));
        assertEquals(Arrays.asList("log.txt"), attachedFiles(second.getId()));
        assertEquals("nobody", second.getAssignedTo());

        String teamId = bind(new TeamAppSoap(), mMember).createTeam("s", mProjectId, "Core", "", null, null, null)
            .getId();
        // Reading back gives zero estimated effort and zero points while auto-summing points is
        // on, even though nonzero numbers were passed.
        Artifact2SoapDO third = mTrackers.createArtifact3("s", mTrackerId, "Slow", "Always", "", "", "Open", "", 3,
                                                          5, 4, true, 8, true, "", null, null, teamId, null, null);
        Artifact2SoapDO read3 = mTrackers.getArtifactData2("s", third.getId());
        assertEquals(teamId, read3.getTeamId());
        assertEquals(0, read3.getEstimatedEffort());
        assertEquals(0, read3.getPoints());
        assertTrue(read3.getAutoSummingPoints());
        // A team from another project cannot be set on an artifact and raises
        // IllegalArgumentFault.
        String otherTeam = bind(new TeamAppSoap(), mMember).createTeam("s", newProject(mMember).getId().getGuid(),
                                                                       "Far", "", null, null, null).getId();
        try {
            mTrackers.createArtifact3("s", mTrackerId, "Far", "away", "", "", "Open", "", 3, 0, 0, false, 0, false,
                                      "", null, null, otherTeam, null, null);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    @Test
    public void anEmptyTitleOrAPriorityOutsideItsChoicesIsIllegal() throws Exception {
        // Each row is a title and priority: an empty title, or priority 7, which is not among the
        // choices.
        for (Object[] wrong : new Object[][] {{"", 1}, {"Crash", 7}}) {
            try {
                newArtifact((String) wrong[0], "Open", (Integer) wrong[1], null);
                fail();
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        ArtifactSoapDO artifact = newArtifact("Crash", "Open", 1, null);
        artifact.setPriority(-1);
        try {
            mTrackers.setArtifactData("s", artifact, "", null, null, null);
            fail();
        }
        catch (IllegalArgumentFault expected) {
            // The fault text lists the allowed priorities in the order shown, which is how -1 is
            // reported.
            assertTrue(expected.getFaultString().contains("Possible values are: 0, 5, 4, 3, 2, 1"));
        }
    }

    @Test
    public void changesAnArtifactInEachFormAtItsVersionAndKeepsItsHistory() throws Exception {
        ArtifactSoapDO artifact = newArtifact("Crash", "Open", 1, null);
        artifact.setTitle("Crash on start");
        // Each of the three set forms raises the version by one, from 1 to 4. This first form also
        // adds a comment and the "trace.txt" file.
        mTrackers.setArtifactData("s", artifact, "seen twice", "trace.txt", "text/plain", upload("trace"));
        ArtifactSoapDO second = mTrackers.getArtifactData("s", artifact.getId());
        second.setStatus("Closed");
        // second was read after the first update, so it carries version 2 and adds "log.txt".
        mTrackers.setArtifactData2("s", second, "", attachments(upload("log")));
        Artifact2SoapDO third = mTrackers.getArtifactData2("s", artifact.getId());
        third.setAutoSummingPoints(true);
        third.setAssignedTo(userName(mMember));
        mTrackers.setArtifactData3("s", third, "", null);

        Artifact2SoapDO read = mTrackers.getArtifactData2("s", artifact.getId());
        assertEquals("Crash on start", read.getTitle());
        assertEquals("Closed", read.getStatus());
        assertTrue(read.getAutoSummingPoints());
        assertEquals(userName(mMember), read.getAssignedTo());
        assertEquals(4, read.getVersion());
        assertEquals(Arrays.asList("trace.txt", "log.txt"), attachedFiles(artifact.getId()));
        assertEquals(new TreeSet<String>(Arrays.asList(
            "title: Crash -> Crash on start", "Comment: null -> seen twice", "status: Open -> Closed",
            "autoSummingPoints: false -> true", "assignedTo: nobody -> " + userName(mMember))),
                     history(mMember, artifact.getId(), false));
        // The extended history (true) also records the statusClass change that follows from
        // setting the status to Closed.
        assertTrue(history(mMember, artifact.getId(), true).contains("statusClass: Open -> Close"));
        try {
            // second still holds version 2 while the artifact is at 4, so the write is stale.
            mTrackers.setArtifactData("s", second, "", null, null, null);
            fail();
        }
        catch (VersionMismatchFault expected) {
        }
    }

    @Test
    public void movesAnArtifactToAnotherTrackerAndDeletesIt() throws Exception {
        mTrackers.addTextField("s", mTrackerId, "Notes", 1, 1, false, false, false, "", "", null);
        ArtifactSoapDO artifact = newArtifact("Crash", "Open", 1, text("Notes", "seen"));
        String other = newTracker("Tasks");
        // The target tracker has no "Notes" field, so the moved artifact carries no flex values,
        // and history records Notes as cleared.
        ArtifactSoapDO moved = mTrackers.moveArtifact("s", artifact.getId(), other, userName(mMember));
        assertEquals(other, moved.getFolderId());
        assertEquals(userName(mMember), moved.getAssignedTo());
        assertEquals(0, moved.getFlexFields().getNames().length);
        // The path is rebuilt as the target tracker's path, a dot and the artifact id.
        assertEquals(mTrackers.getTrackerData("s", other).getPath() + "." + artifact.getId(), moved.getPath());
        assertTrue(history(mMember, artifact.getId(), false).contains("Notes: seen -> null"));
        // moveArtifact2 with an empty assignee moves the artifact back to the first tracker.
        assertEquals(mTrackerId, mTrackers.moveArtifact2("s", artifact.getId(), mTrackerId, "").getFolderId());
        try {
            // The artifact is already in mTrackerId, and moving it there again raises
            // PermissionDeniedFault.
            mTrackers.moveArtifact("s", artifact.getId(), mTrackerId, "");
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            // An assignee that is not a known user raises IllegalArgumentFault.
            mTrackers.moveArtifact("s", artifact.getId(), other, "nosuchuser");
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }

        mTrackers.deleteArtifact("s", artifact.getId());
        try {
            mTrackers.getArtifactData("s", artifact.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void listsArtifactsOfATrackerOrProjectWithFilters() throws Exception {
        ArtifactSoapDO crash = newArtifact("Crash", "Open", 1, null);
        ArtifactSoapDO hang = newArtifact("Hang", "Open", 2, null);
        hang.setStatus("Closed");
        mTrackers.setArtifactData("s", hang, "", null, null, null);
        String other = newTracker("Tasks");
        // Crash is open with priority 1, Hang is closed with priority 2, and Task is open with
        // priority 3 in a second tracker.
        String task = mTrackers.createArtifact("s", other, "Task", "todo", "", "", "Open", "", 3, 0, 0, false, 0, "",
                                               null, null, null, null, null, null).getId();

        SoapFilter[] open = {new SoapFilter("statusClass", "Open")};
        // Only Crash is open in this tracker. The project-wide list adds Task, and an empty
        // tracker id returns at least both.
        assertEquals(Arrays.asList(crash.getId()), ids(mTrackers.getArtifactList("s", mTrackerId, open).getDataRows()));
        assertEquals(Arrays.asList(crash.getId(), task),
                     ids(mTrackers.getArtifactList2("s", mProjectId, open).getDataRows()));
        assertTrue(ids(mTrackers.getArtifactList("s", "", open).getDataRows()).containsAll(Arrays.asList(crash.getId(), task)));
        // Two values of one field are alternatives, so priority 2 or 3 gives Hang and Task across
        // both trackers.
        SoapFilter[] either = {new SoapFilter("priority", "2"), new SoapFilter("priority", "3")};
        assertEquals(Arrays.asList(hang.getId(), task),
                     ids(mTrackers.getCrossTrackerArtifactList("s", mProjectId, either, null).getDataRows()));
        // "ASK" matches only "Task", so title filtering is a case-insensitive substring match. The
        // row carries its tracker's title.
        ArtifactDetail2SoapRow[] rows = mTrackers.getCrossTrackerArtifactList2(
            "s", mProjectId, new SoapFilter[] {new SoapFilter("title", "ASK")}, null).getDataRows();
        assertEquals("Tasks", rows[0].getFolderTitle());
        assertEquals(1, rows.length);
        try {
            // An unknown field name in a filter raises InvalidFilterFault.
            mTrackers.getArtifactList("s", mTrackerId, new SoapFilter[] {new SoapFilter("colour", "red")});
            fail();
        }
        catch (com.galroto.ce.soap60.fault.InvalidFilterFault expected) {
        }
    }

    @Test
    public void sortsPagesAndFiltersATrackersArtifactsByTheirFlexFields() throws Exception {
        mTrackers.addSingleSelectField("s", mTrackerId, "OS", false, false, false, new String[] {"linux", "mac"}, "",
                                       "");
        String a = newArtifact("A", "Open", 3, text("OS", "mac")).getId();
        String b = newArtifact("B", "Open", 1, text("OS", "mac")).getId();
        String c = newArtifact("C", "Open", 2, text("OS", "mac")).getId();
        // A, B and C are "mac" with priorities 3, 1 and 2, and D is "linux", so the mac filter
        // matches three.
        newArtifact("D", "Open", 4, text("OS", "linux"));
        String[] columns = {"id", "title", "priority", "OS"};
        SoapFilter[] mac = {new SoapFilter("OS", "mac")};
        SoapSortKey byPriority = new SoapSortKey();
        byPriority.setName("priority");
        byPriority.setAscending(false);

        // Sorted by priority descending, the matches are A(3), C(2) and B(1). Start index 1 and
        // page size 2 give C and B, while getFullListSize still counts all 3.
        ArtifactDetail2SoapList page = mTrackers.getArtifactDetailList2("s", mTrackerId, columns, mac,
                                                                        new SoapSortKey[] {byPriority}, 1, 2, false,
                                                                        true);
        assertEquals(3, page.getFullListSize());
        assertEquals(Arrays.asList(c, b), ids(page.getDataRows()));
        // OS is among the requested columns, so each row's flex values carry it.
        assertEquals("mac", page.getDataRows()[0].getFlexFields().getValues()[0]);
        byPriority.setAscending(true);
        // Ascending, with start 0 and size -1, returns every match: B, C and A.
        ArtifactDetailSoapList cached = mTrackers.getArtifactDetailList("s", mTrackerId, columns, mac,
                                                                        new SoapSortKey[] {byPriority}, 0, -1, true,
                                                                        false);
        assertEquals(Arrays.asList(b, c, a), ids(cached.getDataRows()));
        try {
            SoapSortKey byStatus = new SoapSortKey();
            // Sorting by "status" with these columns raises SystemFault.
            byStatus.setName("status");
            mTrackers.getArtifactDetailList2("s", mTrackerId, columns, mac, new SoapSortKey[] {byStatus}, 0, -1,
                                             false, true);
            fail();
        }
        catch (com.galroto.ce.soap60.fault.SystemFault expected) {
        }
    }

    @Test
    public void findsArtifactsByTheWordsOfTheirTitleOrDescription() throws Exception {
        ArtifactSoapDO crash = newArtifact("Crash on start", "Open", 1, null);
        newArtifact("Hang", "Open", 1, null);
        // Words match regardless of case and order, so "START crash" finds "Crash on start" but
        // not "Hang".
        assertEquals(Arrays.asList(crash.getId()),
                     ids(mTrackers.findArtifacts("s", "START crash", mProjectId, false).getDataRows()));
        assertEquals(Arrays.asList(crash.getId()),
                     ids(mTrackers.findArtifacts2("s", "about Crash", null, false).getDataRows()));
        try {
            // An empty search string raises IllegalArgumentFault.
            mTrackers.findArtifacts("s", "", mProjectId, false);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    @Test
    public void checksTheValuesThatAnArtifactGivesItsFields() throws Exception {
        mTrackers.addSingleSelectField("s", mTrackerId, "OS", false, false, false, new String[] {"linux", "mac"}, "",
                                       "");
        // Maps each OS choice to its allowed Version value: linux to 6 and mac to 14.
        SoapNamedValues versions = new SoapNamedValues();
        versions.setNames(new String[] {"linux", "mac"});
        versions.setValues(new String[] {"6", "14"});
        mTrackers.addSingleSelectChildField("s", mTrackerId, "Version", new String[] {"6", "14"},
                                            field(mTrackerId, "OS").getId(), versions, "");
        // "Build" accepts only text matching the digit pattern, and "Reviewer" takes a user.
        mTrackers.addTextField("s", mTrackerId, "Build", 1, 1, false, false, false, "", "", "[0-9]+");
        mTrackers.addUserSelectField("s", mTrackerId, "Reviewer", 1, false, false, false, null, null, "");
        newArtifact("Fits", "Open", 1, values(new String[] {"OS", "Version", "Build", "Reviewer"},
                                             new Object[] {"mac", "14", "42", userName(mMember)}, null));
        try {
            // mac allows only version 14, so version 6 raises InconsistentFieldValueFault.
            newArtifact("Mismatch", "Open", 1, values(new String[] {"OS", "Version"}, new Object[] {"mac", "6"}, null));
            fail();
        }
        catch (InconsistentFieldValueFault expected) {
        }
        // The cases are a choice not offered, "4.2" failing the digits-only pattern, an unknown
        // user, and a field the tracker lacks.
        for (SoapFieldValues wrong : new SoapFieldValues[] {text("OS", "windows"), text("Build", "4.2"),
                                                           text("Reviewer", "nosuchuser"), text("Colour", "red")}) {
            try {
                newArtifact("Wrong", "Open", 1, wrong);
                fail(wrong.getNames()[0]);
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        mTrackers.addDateField("s", mTrackerId, "Due", false, false, false, "");
        com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO dueField = field(mTrackerId, "Due");
        dueField.setRequired(true);
        // Making "Due" required after the field exists means a new artifact without a Due value is
        // refused.
        mTrackers.setField("s", mTrackerId, dueField);
        try {
            newArtifact("Undated", "Open", 1, null);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    @Test
    public void createsListsAndRemovesDependencies() throws Exception {
        String parent = newArtifact("Parent", "Open", 1, null).getId();
        String child = newArtifact("Child", "Open", 1, null).getId();
        // Creates the link parent to child with the description "blocks", which both lists return.
        mTrackers.createArtifactDependency("s", parent, child, "blocks");
        ArtifactDependencySoapRow[] children = mTrackers.getChildDependencyList("s", parent).getDataRows();
        assertEquals(child, children[0].getTargetId());
        assertEquals("blocks", children[0].getDescription());
        assertEquals("Parent", mTrackers.getParentDependencyList("s", child).getDataRows()[0].getOriginTitle());
        try {
            // The reverse link would close a cycle and raises DependencyViolationFault.
            mTrackers.createArtifactDependency("s", child, parent, "");
            fail();
        }
        catch (DependencyViolationFault expected) {
        }

        mTrackers.removeArtifactDependency("s", parent, child);
        // With no dependencies left, the list returns null rows rather than an empty array.
        assertNull(mTrackers.getChildDependencyList("s", parent).getDataRows());
        try {
            // The link is already gone, so a second removal raises NoSuchRelationshipFault.
            mTrackers.removeArtifactDependency("s", parent, child);
            fail();
        }
        catch (NoSuchRelationshipFault expected) {
        }
    }

    private String newPlanningFolder() throws Exception {
        // A unique title lets each test create its own planning folder in the shared project.
        return bind(new PlanningAppSoap(), mMember).createPlanningFolder("s", mProjectId, unique("pf"), "", null, null,
                                                                         "", -1, null).getId();
    }

    private int rank(String artifactId) throws Exception {
        // Reads the stored rank through the tracker service rather than through SOAP.
        return ServiceUtil.getTrackerService().getArtifactData(new ArtifactKey(artifactId), null).getRank();
    }

    @Test
    public void ranksAnArtifactAmongThoseOfItsPlanningFolder() throws Exception {
        String folderId = newPlanningFolder();
        String[] ids = new String[3];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = mTrackers.createArtifact("s", mTrackerId, "A" + i, "planned", "", "", "Open", "", 1, 0, 0, false,
                                              0, "", null, folderId, null, null, null, null).getId();
        }
        // Placing A2 before A0 gives ranks A0 = 2, A1 = 3 and A2 = 1. Placing A2 after A1 then
        // restores 1, 2 and 3, so the fourth argument is the artifact to follow and the fifth the
        // one to precede.
        mTrackers.setArtifactRank("s", folderId, ids[2], null, ids[0]);
        assertArrayEquals(new int[] {2, 3, 1}, new int[] {rank(ids[0]), rank(ids[1]), rank(ids[2])});
        mTrackers.setArtifactRank("s", folderId, ids[2], ids[1], null);
        assertArrayEquals(new int[] {1, 2, 3}, new int[] {rank(ids[0]), rank(ids[1]), rank(ids[2])});

        String unplanned = newArtifact("Unplanned", "Open", 1, null).getId();
        // The first case names no neighbour. In the second, the artifact is outside the folder.
        // Both raise InvalidRankFault.
        for (String[] wrong : new String[][] {{ids[0], null, null}, {unplanned, ids[0], null}}) {
            try {
                mTrackers.setArtifactRank("s", folderId, wrong[0], wrong[1], wrong[2]);
                fail();
            }
            catch (InvalidRankFault expected) {
            }
        }
    }
}
