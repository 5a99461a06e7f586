/*
 * Exercises the planning web service as a project member: creating, reading, listing, changing,
 * moving, reordering and deleting planning folders through each of the four data forms,
 * summarizing and ranking the artifacts planned in them, and editing the project's planning status
 * values. Before each test the service is bound to the member that TrackerTestBase sets up, and
 * that base also supplies the project, tracker and tracker service used here. Helpers build
 * folders, plan artifacts into them, look up tracker units and store a file release directly, so
 * each test can set up its own tree. Later tests check faults: bad arguments, folder rules,
 * version clashes and non-members.
 */
package com.galroto.ce.soap60.webservices.planning;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetail2SoapRow;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapDO;
import com.galroto.ce.soap60.webservices.tracker.TrackerTestBase;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FrsApplication;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.ReleaseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Planning folders of a member's project, with artifacts of his tracker planned in them.
 */
public class PlanningAppSoapTest extends TrackerTestBase {
    /**
     * Rebuilt before every test, so each test calls the service as mMember and with no state left
     * over from another test.
     */
    private PlanningAppSoap mPlanning;

    @Before
    public void setUpPlanning() throws Exception {
        // Every call through mPlanning runs as the project member; the non-member test binds a
        // second instance to another user instead.
        mPlanning = bind(new PlanningAppSoap(), mMember);
    }

    /**
     * Month 0 is the first month, and the calendar is lenient, so day(0) rolls back to the day
     * before day(1); the date-range test relies on that to get a start just before a parent's
     * start.
     */
    private static Date day(int day) {
        return new GregorianCalendar(2030, 0, day).getTime();
    }

    private String folder(String parentId, String title) throws Exception {
        // Empty status, no dates, no release and a capacity of -1. The tests show an empty status
        // reads back as "Open" and -1 is accepted, while -2 is refused.
        return mPlanning.createPlanningFolder("s", parentId, title, "", null, null, "", -1, null).getId();
    }

    private String plan(String folderId, String status, int priority, int estimated, int remaining, int points)
            throws Exception {
        // Creates an artifact in the base tracker with a unique title. A null folderId leaves it
        // unplanned. The arguments passed through are priority, estimated and remaining effort,
        // then story points, in that order.
        return mTrackers.createArtifact("s", mTrackerId, unique("a"), "planned", "", "", status, "", priority,
                                        estimated, remaining, false, points, "", null, folderId, null, null, null,
                                        null).getId();
    }

    /**
     * Keeps row order, so comparing against a list checks both which folders came back and their
     * order.
     */
    private static List<String> ids(ObjectSoapDO[] rows) {
        List<String> ids = new ArrayList<String>();
        for (ObjectSoapDO row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    /**
     * Same as the folder form, for artifact rows, whose type shares no common base with
     * ObjectSoapDO here.
     */
    private static List<String> ids(ArtifactDetail2SoapRow[] rows) {
        List<String> ids = new ArrayList<String>();
        for (ArtifactDetail2SoapRow row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    private String unit(int index) throws Exception {
        // Reads the project's tracker units again on each call. unit(0) is the unit a folder gets
        // when created without one, as the first test shows for the top folder.
        return mTrackers.getUnitsByProject("s", mProjectId).getDataRows()[index].getId();
    }

    /**
     * A release of the project's file releases, kept as the FRS service keeps them.
     */
    private String release() {
        // Stores a release directly in the object store rather than through a service, so the
        // planning calls have a real release id to link to and a path to report.
        FolderDO release = new FolderDO();
        release.setTitle("1.0");
        // The path sits under the project's FRS application folder with a unique last segment, so
        // several releases in one project don't collide.
        release.setPath(new FolderPath(FrsApplication.getApplicationFolder(
            ServiceUtil.getObjectStore().find(mProjectId).path.getProjectPath()), unique("rel")));
        // created() gives the release its key, so it must run before getId() is used in the put
        // below.
        release.created(new ReleaseKey(ServiceUtil.getObjectStore().newId(ReleaseType.getType())), "admin");
        ServiceUtil.getObjectStore().put(release.getId(), mProjectId, release.getPath(), release);
        return release.getId().getGuid();
    }

    @Test
    public void createsAFolderAndChildrenInEachFormAndReadsThemInEachForm() throws Exception {
        String releaseId = release();
        // The empty status falls back to "Open", and the release id and project id are reported
        // back on the created folder.
        PlanningFolderSoapDO top = mPlanning.createPlanningFolder("s", mProjectId, "Release 1", "first", day(1), day(30),
                                                                  "", 100, releaseId);
        assertEquals("Open", top.getStatus());
        assertEquals(releaseId, top.getReleaseId());
        assertEquals(mProjectId, top.getProjectId());
        PlanningFolder2SoapDO child2 = mPlanning.createPlanningFolder2("s", top.getId(), "Sprint 1", null, day(1),
                                                                       day(10), "Closed", 40, null, unit(1));
        assertEquals(top.getId(), child2.getParentFolderId());
        // The child's path is the parent's path plus a segment made from its title: "Sprint 1"
        // becomes ".sprint_1".
        assertEquals(top.getPath() + ".sprint_1", child2.getPath());
        PlanningFolder3SoapDO child3 = mPlanning.createPlanningFolder3("s", top.getId(), "Sprint 2", "", day(11),
                                                                       day(20), "", 40, 30, null, unit(1));
        PlanningFolder4SoapDO given = new PlanningFolder4SoapDO();
        given.setTitle("Sprint 3");
        given.setStartDate(day(21));
        given.setEndDate(day(30));
        // -1 is accepted for both capacities here, as in the folder() helper.
        given.setCapacity(-1);
        given.setPointsCapacity(-1);
        given.setTrackerUnitId(unit(1));
        given.setBurndownViewMode("points");
        PlanningFolder4SoapDO child4 = mPlanning.createPlanningFolder4("s", top.getId(), given);

        PlanningFolderSoapDO read1 = mPlanning.getPlanningFolderData("s", top.getId());
        assertEquals(Arrays.asList("Release 1", "first", day(30), 100, releaseId),
                     Arrays.asList(read1.getTitle(), read1.getDescription(), read1.getEndDate(), read1.getCapacity(),
                                   read1.getReleaseId()));
        // Created through the first form with no unit given, the top folder still reads back with
        // unit(0).
        assertEquals(unit(0), mPlanning.getPlanningFolder2Data("s", top.getId()).getTrackerUnitId());
        PlanningFolder2SoapDO read2 = mPlanning.getPlanningFolder2Data("s", child2.getId());
        // The status class of "Closed" is "Close", which is how the summary and filter checks tell
        // open from closed.
        assertEquals(Arrays.asList("Closed", "Close", unit(1)),
                     Arrays.asList(read2.getStatus(), read2.getStatusClass(), read2.getTrackerUnitId()));
        assertEquals(30, mPlanning.getPlanningFolder3Data("s", child3.getId()).getPointsCapacity());
        assertEquals("points", mPlanning.getPlanningFolder4Data("s", child4.getId()).getBurndownViewMode());
        // A folder created without a burndown mode reads back as "effort".
        assertEquals("effort", mPlanning.getPlanningFolder4Data("s", top.getId()).getBurndownViewMode());
    }

    @Test
    public void listsTheFoldersInAFolderOrBelowItInEachForm() throws Exception {
        String top = folder(mProjectId, "Top");
        String a = folder(top, "A");
        String a1 = folder(a, "A1");
        String b = folder(top, "B");
        String other = folder(mProjectId, "Other");
        // Without recursion only direct children come back, in creation order; with recursion the
        // tree comes back depth first, so A1 follows A before B.
        assertEquals(Arrays.asList(top, other), ids(mPlanning.getPlanningFolderList("s", mProjectId, false).getDataRows()));
        assertEquals(Arrays.asList(top, a, a1, b, other),
                     ids(mPlanning.getPlanningFolder2List("s", mProjectId, true).getDataRows()));
        assertEquals(Arrays.asList(a, b), ids(mPlanning.getPlanningFolder3List("s", top, false).getDataRows()));
        PlanningFolder4SoapRow[] rows = mPlanning.getPlanningFolder4List("s", top, true).getDataRows();
        assertEquals(Arrays.asList(a, a1, b), ids(rows));
        // A recursive row still carries its own parent id, here A rather than the folder the list
        // started from.
        assertEquals(Arrays.asList("A1", a, "effort"),
                     Arrays.asList(rows[1].getTitle(), rows[1].getParentFolderId(), rows[1].getBurndownViewMode()));
    }

    @Test
    public void changesAFolderInEachFormAtItsVersion() throws Exception {
        String id = folder(mProjectId, "Plan");
        PlanningFolderSoapDO data1 = mPlanning.getPlanningFolderData("s", id);
        data1.setTitle("Changed");
        data1.setStatus("Closed");
        data1.setCapacity(7);
        // Each form's get and set are chained so every save starts from the version the previous
        // save left.
        mPlanning.setPlanningFolderData("s", data1);
        PlanningFolder2SoapDO data2 = mPlanning.getPlanningFolder2Data("s", id);
        data2.setTrackerUnitId(unit(1));
        mPlanning.setPlanningFolder2Data("s", data2);
        PlanningFolder3SoapDO data3 = mPlanning.getPlanningFolder3Data("s", id);
        data3.setPointsCapacity(12);
        mPlanning.setPlanningFolder3Data("s", data3);
        PlanningFolder4SoapDO data4 = mPlanning.getPlanningFolder4Data("s", id);
        data4.setBurndownViewMode("points");
        mPlanning.setPlanningFolder4Data("s", data4);

        PlanningFolder4SoapDO now = mPlanning.getPlanningFolder4Data("s", id);
        // After four saves the folder's version is expected to be 5, and the status class follows
        // the new status "Closed".
        assertEquals(Arrays.asList("Changed", "Close", 7, unit(1), 12, "points", 5),
                     Arrays.asList(now.getTitle(), now.getStatusClass(), now.getCapacity(), now.getTrackerUnitId(),
                                   now.getPointsCapacity(), now.getBurndownViewMode(), now.getVersion()));
        // data1 still holds the version read before the four saves, so saving it again is refused.
        assertThrows(VersionMismatchFault.class, () -> mPlanning.setPlanningFolderData("s", data1));
        data4.setVersion(now.getVersion());
        data4.setStatus("Unknown");
        // With the current version, an unknown status value surfaces as a SystemFault rather than
        // an IllegalArgumentFault.
        assertThrows(SystemFault.class, () -> mPlanning.setPlanningFolder4Data("s", data4));
    }

    /**
     * The first two forms carry no points capacity; saving a folder through them must not reset
     * the 35 set at creation.
     */
    @Test
    public void theFormsWithoutPointsCapacityKeepTheFoldersPointsCapacity() throws Exception {
        String id = mPlanning.createPlanningFolder3("s", mProjectId, "Plan", "", null, null, "", -1, 35, null, unit(0))
            .getId();
        mPlanning.setPlanningFolderData("s", mPlanning.getPlanningFolderData("s", id));
        mPlanning.setPlanningFolder2Data("s", mPlanning.getPlanningFolder2Data("s", id));
        assertEquals(35, mPlanning.getPlanningFolder3Data("s", id).getPointsCapacity());
    }

    @Test
    public void movesAFolderWithThoseInItInEachForm() throws Exception {
        String a = folder(mProjectId, "A");
        String b = folder(mProjectId, "B");
        String a1 = folder(a, "A1");
        String a11 = folder(a1, "A11");
        // A top-level folder's parent id is not the project id but some folder between them;
        // moving to the project id later lands the folder under that same parent.
        String appFolderId = mPlanning.getPlanningFolderData("s", a).getParentFolderId();

        PlanningFolderSoapDO moved = mPlanning.movePlanningFolder("s", a1, b);
        assertEquals(b, moved.getParentFolderId());
        // Moving A1 rewrites its path under B, and the check on A11 shows the whole subtree's
        // paths follow.
        assertEquals(mPlanning.getPlanningFolderData("s", b).getPath() + ".a1", moved.getPath());
        assertEquals(moved.getPath() + ".a11", mPlanning.getPlanningFolderData("s", a11).getPath());
        assertEquals(appFolderId, mPlanning.movePlanningFolder2("s", a1, mProjectId).getParentFolderId());
        assertEquals(a, mPlanning.movePlanningFolder3("s", a1, a).getParentFolderId());
        PlanningFolder4SoapDO last = mPlanning.movePlanningFolder4("s", a1, b);
        // Four moves after creation leave the version at 5, so each move counts as a change.
        assertEquals(Arrays.asList(b, 5), Arrays.asList(last.getParentFolderId(), last.getVersion()));
        assertEquals(Arrays.asList(a1, a11), ids(mPlanning.getPlanningFolderList("s", b, true).getDataRows()));
    }

    @Test
    public void reordersAndDeletesFolders() throws Exception {
        String a = folder(mProjectId, "A");
        String b = folder(mProjectId, "B");
        String c = folder(mProjectId, "C");
        // The ids given go first in the given order; folders not named (B) keep their place after
        // them, giving C, A, B.
        mPlanning.reorderPlanningFolders("s", mProjectId, new String[] {c, a});
        assertEquals(Arrays.asList(c, a, b), ids(mPlanning.getPlanningFolderList("s", mProjectId, false).getDataRows()));
        // B is not a child of A, so reordering it under A fails.
        assertThrows(SystemFault.class, () -> mPlanning.reorderPlanningFolders("s", a, new String[] {b}));

        mPlanning.deletePlanningFolder("s", a);
        assertEquals(Arrays.asList(c, b), ids(mPlanning.getPlanningFolderList("s", mProjectId, false).getDataRows()));
        assertThrows(NoSuchObjectFault.class, () -> mPlanning.getPlanningFolderData("s", a));
    }

    /**
     * Only artifacts planned directly in the folder are summed, and sprint and unplanned artifacts
     * stay out. Top holds open p1 (est 3, rem 2, pts 5, actual 6), open p1 (4, 1, 2) and closed p2
     * (1, 0, 3). So estimated p1 = 3+4 = 7, estimated total 8, remaining 3, open 2, closed 1, open
     * points 7, closed points 3.
     */
    @Test
    public void summarizesTheArtifactsPlannedInAFolderInEachForm() throws Exception {
        String releaseId = release();
        String top = mPlanning.createPlanningFolder3("s", mProjectId, "Top", "", null, null, "", 50, 20, releaseId,
                                                     unit(0)).getId();
        String sprint = folder(top, "Sprint");
        ArtifactSoapDO worked = mTrackers.getArtifactData("s", plan(top, "Open", 1, 3, 2, 5));
        // The helper cannot set actual effort, so it is saved afterwards through the tracker
        // service.
        worked.setActualEffort(6);
        mTrackers.setArtifactData("s", worked, "", null, null, null);
        plan(top, "Open", 1, 4, 1, 2);
        plan(top, "Closed", 2, 1, 0, 3);
        plan(sprint, "Open", 3, 8, 8, 1);
        plan(null, "Open", 1, 9, 9, 9);

        PlanningFolderSummarySoapDO summary = mPlanning.getPlanningFolderSummary("s", top);
        // Actual effort counts only the one artifact that has it, so both the priority-1 and
        // overall actual sums are 6.
        assertEquals(Arrays.asList(6, 6, 7, 8, 3, 3, 5 + 2, 3, 2, 2, 1, 7, 3),
                     Arrays.asList(summary.getActualPriority1(), summary.getActualEffortSummary(),
                                   summary.getEstimatedPriority1(), summary.getEstimatedEffortSummary(),
                                   summary.getRemainingPriority1(), summary.getRemainingEffortSummary(),
                                   summary.getStoryPointsPriority1(), summary.getStoryPointsPriority2(),
                                   summary.getOpenPriority1(), summary.getTotalOpen(), summary.getTotalClosed(),
                                   summary.getOpenPoints(), summary.getClosedPoints()));
        assertEquals(Arrays.asList("Top", 50, releaseId),
                     Arrays.asList(summary.getTitle(), summary.getCapacity(), summary.getReleaseId()));
        // The summary reports the release's stored path string, not a path built by the planning
        // service.
        assertEquals(ServiceUtil.getObjectStore().find(releaseId).path.getPathString(), summary.getReleasePath());
        assertEquals(unit(0), mPlanning.getPlanningFolderSummary2("s", top).getTrackerUnitId());
        assertEquals(20, mPlanning.getPlanningFolderSummary3("s", top).getPointsCapacity());
        assertEquals("effort", mPlanning.getPlanningFolderSummary4("s", sprint).getBurndownViewMode());

        PlanningFolderSummarySoapRow[] rows = mPlanning.getPlanningFolderSummaryList("s", mProjectId, true).getDataRows();
        assertEquals(Arrays.asList(top, sprint), ids(rows));
        // Each row summarizes its own folder: top has 2 open, and sprint has 1 open whose estimate
        // of 8 falls under priority 3.
        assertEquals(Arrays.asList(2, 1, 8), Arrays.asList(rows[0].getTotalOpen(), rows[1].getTotalOpen(),
                                                           rows[1].getEstimatedPriority3()));
        assertEquals(Arrays.asList(sprint), ids(mPlanning.getPlanningFolderSummary2List("s", top, false).getDataRows()));
        assertEquals(1, mPlanning.getPlanningFolderSummary3List("s", top, false).getDataRows()[0].getOpenPriority3());
        // Non-recursive from the project returns only top-level folders, so Sprint is absent.
        assertEquals(Arrays.asList(top), ids(mPlanning.getPlanningFolderSummary4List("s", mProjectId, false)
                                                 .getDataRows()));
    }

    @Test
    public void listsTheArtifactsInAFolderOrBelowItOrInNoneInBothForms() throws Exception {
        String top = folder(mProjectId, "Top");
        String sprint = folder(top, "Sprint");
        String parent = plan(top, "Open", 1, 0, 0, 0);
        String closed = plan(top, "Closed", 1, 0, 0, 0);
        String child = plan(sprint, "Open", 1, 0, 0, 0);
        String unplanned = plan(null, "Open", 1, 0, 0, 0);
        // The dependency makes the top-folder artifact the parent of the sprint artifact; the
        // second list form reports that link both ways.
        mTrackers.createArtifactDependency("s", parent, child, "");

        // No filter and no recursion: both artifacts planned directly in top, the closed one
        // included.
        assertEquals(Arrays.asList(parent, closed),
                     ids(mPlanning.getArtifactListInPlanningFolder("s", top, null, false).getDataRows()));
        // Starting from the project id lists the artifacts planned in no folder, even with
        // recursion on.
        assertEquals(Arrays.asList(unplanned),
                     ids(mPlanning.getArtifactListInPlanningFolder("s", mProjectId, null, true).getDataRows()));
        ArtifactsInPlanningFolder2SoapRow[] rows = mPlanning.getArtifactListInPlanningFolder2(
            "s", top, new SoapFilter[] {new SoapFilter("statusClass", "Open")}, true).getDataRows();
        // The open-status filter drops the closed artifact, while recursion adds the sprint
        // artifact.
        assertEquals(Arrays.asList(parent, child), ids(rows));
        assertArrayEquals(new String[] {child}, rows[0].getChildrenIds());
        assertTrue(rows[0].getHasChildren());
        assertEquals(Arrays.asList(parent, "Sprint", false),
                     Arrays.asList(rows[1].getParentId(), rows[1].getPlanningFolderTitle(), rows[1].getHasChildren()));
    }

    @Test
    public void listsTheArtifactsOfAFolderByRankInBothForms() throws Exception {
        String id = folder(mProjectId, "Ranked");
        String[] artifacts = {plan(id, "Open", 1, 0, 0, 0), plan(id, "Open", 2, 0, 0, 0), plan(id, "Open", 3, 0, 0, 0)};
        plan(folder(id, "Below"), "Open", 1, 0, 0, 0);
        // Places the third artifact ahead of the first in this folder's ranking, giving the order
        // third, first, second.
        mTrackers.setArtifactRank("s", id, artifacts[2], null, artifacts[0]);
        List<String> ranked = Arrays.asList(artifacts[2], artifacts[0], artifacts[1]);

        // The artifact planned in the subfolder "Below" is left out, since ranking covers the
        // folder's own artifacts only.
        RankedArtifactSoapRow[] rows = mPlanning.getRankedArtifactList("s", id).getDataRows();
        assertEquals(ranked, ids(rows));
        // Ranks strictly rise down the list, so the rank values themselves define the order.
        assertTrue(rows[0].getRank() < rows[1].getRank() && rows[1].getRank() < rows[2].getRank());
        RankedArtifact2SoapRow[] rows2 = mPlanning.getRankedArtifactList2("s", id).getDataRows();
        assertEquals(ranked, ids(rows2));
        // The second form gives the same rank per artifact and adds priority; the last row is the
        // second artifact, priority 2.
        assertEquals(Arrays.asList(rows[2].getRank(), 2), Arrays.asList(rows2[2].getRank(), rows2[2].getPriority()));
    }

    @Test
    public void setsAndReadsTheStatusValuesThatTheFoldersFollow() throws Exception {
        String id = folder(mProjectId, "Plan");
        // A new project starts with "Open" then "Closed", in that order.
        PlanningStatusValueSoapDO[] values = mPlanning.getPlanningStatusValues("s", mProjectId);
        assertEquals(Arrays.asList("Open", "Closed"), Arrays.asList(values[0].getValue(), values[1].getValue()));
        values[0].setValue("Active");
        PlanningStatusValueSoapDO done = new PlanningStatusValueSoapDO();
        done.setValue("Done");
        done.setValueClass("Close");
        // The full list is sent: renamed first value, unchanged second, and a new third value
        // whose class is "Close".
        mPlanning.setPlanningStatusValues("s", mProjectId, new PlanningStatusValueSoapDO[] {values[0], values[1], done});

        PlanningStatusValueSoapDO[] now = mPlanning.getPlanningStatusValues("s", mProjectId);
        // Renaming keeps the value's id, and the list keeps the order it was sent in.
        assertEquals(Arrays.asList("Active", "Closed", "Done", "Close", values[0].getId()),
                     Arrays.asList(now[0].getValue(), now[1].getValue(), now[2].getValue(), now[2].getValueClass(),
                                   now[0].getId()));
        // The folder created with status "Open" now reads "Active", so a folder follows its status
        // value through a rename.
        assertEquals("Active", mPlanning.getPlanningFolderData("s", id).getStatus());
        // Leaving out "Active", the value the folder holds, is refused as an invalid operation.
        assertThrows(InvalidOperationFault.class, () -> mPlanning.setPlanningStatusValues(
            "s", mProjectId, new PlanningStatusValueSoapDO[] {now[1], now[2]}));
        // Sending the same value twice is refused as an illegal argument.
        assertThrows(IllegalArgumentFault.class, () -> mPlanning.setPlanningStatusValues(
            "s", mProjectId, new PlanningStatusValueSoapDO[] {now[0], now[1], now[1]}));
    }

    @Test
    public void anEmptyIdANegativeCapacityOrAnEndBeforeTheStartIsAnIllegalArgument() throws Exception {
        assertThrows(IllegalArgumentFault.class, () -> mPlanning.getPlanningFolderData("s", ""));
        assertThrows(IllegalArgumentFault.class,
                     () -> mPlanning.createPlanningFolder("s", mProjectId, "P", "", null, null, "", -2, null));
        assertThrows(IllegalArgumentFault.class,
                     () -> mPlanning.createPlanningFolder("s", mProjectId, "P", "", day(5), day(4), "", 0, null));
        // None of the refused calls left a folder behind.
        assertEquals(0, mPlanning.getPlanningFolderList("s", mProjectId, true).getDataRows().length);
    }

    @Test
    public void aChildsDatesLieWithinItsParentsAndComeInPairs() throws Exception {
        String parent = mPlanning.createPlanningFolder("s", mProjectId, "Parent", "", day(1), day(10), "", 0, null)
            .getId();
        // Each pair breaks a rule for a child of a folder dated day(1) to day(10): start without
        // end, end without start, an end past the parent's end, and a start (day(0)) before the
        // parent's start.
        Date[][] wrong = {{day(2), null}, {null, day(2)}, {day(1), day(11)}, {day(0), day(5)}};
        for (Date[] dates : wrong) {
            assertThrows(IllegalArgumentFault.class, () -> mPlanning.createPlanningFolder(
                "s", parent, unique("c"), "", dates[0], dates[1], "", 0, null));
        }
        // A single date is refused at the top level too, where there is no parent range.
        assertThrows(IllegalArgumentFault.class,
                     () -> mPlanning.createPlanningFolder("s", mProjectId, "Half", "", null, day(3), "", 0, null));
        mPlanning.createPlanningFolder("s", parent, "Undated", "", null, null, "", 0, null);
        // A child may span exactly its parent's range, so the bounds are inclusive.
        mPlanning.createPlanningFolder("s", parent, "Whole", "", day(1), day(10), "", 0, null);
        // An undated parent puts no limit on a dated child, and a start equal to the end is
        // allowed.
        mPlanning.createPlanningFolder("s", folder(mProjectId, "Undated parent"), "Dated", "", day(3), day(3), "", 0,
                                       null);
    }

    @Test
    public void capacitiesAndBurndownModesAreChecked() throws Exception {
        // A points capacity of 10000 is refused while 9999 is accepted below.
        assertThrows(IllegalArgumentFault.class, () -> mPlanning.createPlanningFolder3(
            "s", mProjectId, "P", "", null, null, "", 0, 10000, null, unit(0)));
        // The second form needs a tracker unit; null is refused.
        assertThrows(IllegalArgumentFault.class, () -> mPlanning.createPlanningFolder2(
            "s", mProjectId, "P", "", null, null, "", 0, null, null));
        PlanningFolder4SoapDO given = new PlanningFolder4SoapDO();
        given.setTitle("P");
        given.setTrackerUnitId(unit(0));
        given.setPointsCapacity(9999);
        // Burndown mode is checked case-sensitively: "EFFORT" is refused, while an empty mode
        // becomes "effort".
        given.setBurndownViewMode("EFFORT");
        assertThrows(IllegalArgumentFault.class, () -> mPlanning.createPlanningFolder4("s", mProjectId, given));
        given.setBurndownViewMode("");
        PlanningFolder4SoapDO created = mPlanning.createPlanningFolder4("s", mProjectId, given);
        assertEquals(Arrays.asList(9999, "effort"), Arrays.asList(created.getPointsCapacity(),
                                                                 created.getBurndownViewMode()));
        created.setCapacity(-2);
        // Updates run the same checks as creation: a capacity of -2 and an unknown mode are both
        // refused.
        assertThrows(IllegalArgumentFault.class, () -> mPlanning.setPlanningFolder4Data("s", created));
        created.setCapacity(0);
        created.setBurndownViewMode("bogus");
        assertThrows(IllegalArgumentFault.class, () -> mPlanning.setPlanningFolder4Data("s", created));
    }

    @Test
    public void aFolderNeedsAParentAndANameOfItsOwnThere() throws Exception {
        String top = folder(mProjectId, "Sprint 1");
        // The same title is allowed under a different parent.
        folder(top, "Sprint 1");
        // "sprint-1" clashes with "Sprint 1" at the same level, so names are compared after the
        // title is turned into a path segment, not as typed.
        assertThrows(ObjectAlreadyExistsFault.class, () -> folder(mProjectId, "sprint-1"));
        // A title with no usable characters fails as a SystemFault.
        assertThrows(SystemFault.class, () -> folder(mProjectId, "!!!"));
        assertThrows(NoSuchObjectFault.class, () -> folder("plan999999", "Lost"));
        // A tracker is not a valid parent, and the failure is a SystemFault, not a missing object.
        assertThrows(SystemFault.class, () -> folder(mTrackerId, "In a tracker"));
    }

    @Test
    public void aFolderMovesWithinItsProjectsPlanningOnly() throws Exception {
        String a = folder(mProjectId, "A");
        String a1 = folder(a, "A1");
        String b = folder(mProjectId, "B");
        folder(b, "A");
        String elsewhere = folder(newProject(mMember).getId().getGuid(), "Elsewhere");
        // Each target is refused: the folder itself, its own child, a folder that already holds a
        // child named "A", another project's folder, and a tracker.
        for (String dest : new String[] {a, a1, b, elsewhere, mTrackerId}) {
            assertThrows(PlanningFolderRuleViolationFault.class, () -> mPlanning.movePlanningFolder("s", a, dest));
        }
        // The failed moves left the tree unchanged.
        assertEquals(a, mPlanning.getPlanningFolderData("s", a1).getParentFolderId());
    }

    @Test
    public void aFolderThatHoldsFoldersOrArtifactsStays() throws Exception {
        String holder = folder(mProjectId, "Holder");
        String planned = folder(holder, "Planned");
        // Even a closed artifact planned in the folder is enough to block its deletion.
        plan(planned, "Closed", 1, 0, 0, 0);
        for (String id : new String[] {holder, planned}) {
            // Holder is blocked by its child folder, and Planned by its artifact.
            assertThrows(PlanningFolderRuleViolationFault.class, () -> mPlanning.deletePlanningFolder("s", id));
        }
        // A tracker id is not found as a planning folder, so deleting it reports a missing object.
        assertThrows(NoSuchObjectFault.class, () -> mPlanning.deletePlanningFolder("s", mTrackerId));
        assertEquals(2, mPlanning.getPlanningFolderList("s", mProjectId, true).getDataRows().length);
    }

    @Test
    public void aNonMemberMayNotPlanNorSeeThePlans() throws Exception {
        String id = folder(mProjectId, "Plan");
        // newUser(false) gives a user who is not a member of the project.
        PlanningAppSoap stranger = bind(new PlanningAppSoap(), newUser(false));
        assertThrows(PermissionDeniedFault.class,
                     () -> stranger.createPlanningFolder("s", mProjectId, "Mine", "", null, null, "", 0, null));
        assertThrows(PermissionDeniedFault.class, () -> stranger.getPlanningFolderData("s", id));
        assertThrows(PermissionDeniedFault.class, () -> stranger.getPlanningFolderList("s", mProjectId, false));
        assertThrows(PermissionDeniedFault.class, () -> stranger.getPlanningFolderSummary("s", id));
        assertThrows(PermissionDeniedFault.class, () -> stranger.getRankedArtifactList("s", id));
        assertThrows(PermissionDeniedFault.class, () -> stranger.deletePlanningFolder("s", id));
    }
}
