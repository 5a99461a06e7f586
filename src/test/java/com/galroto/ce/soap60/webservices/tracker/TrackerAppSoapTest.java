/*
 * Drives the tracker SOAP service end to end through the mTrackers client inherited from
 * TrackerTestBase. Each test starts in project mProjectId, where the Bugs tracker mTrackerId is
 * the only tracker, and acts as the mMember user. The tests create and change trackers in their
 * three data forms, add, edit and delete fields and layout separators, and clone trackers. They
 * also check workflow transitions against roles a user holds directly or through a group. Each
 * test reads state back through the same service after writing it, and expects a specific fault
 * class, often with a fault string prefix, whenever a rule is broken.
 */
package com.galroto.ce.soap60.webservices.tracker;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.rbac.RbacAppSoap;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.ProjectKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.axis.AxisFault;
import org.junit.Test;

public class TrackerAppSoapTest extends TrackerTestBase {
    /**
     * Pairs names[i] with values[i] by position, so callers pass arrays of equal length, for
     * example the parent-to-child map linux to 6 and mac to 14.
     */
    private static SoapNamedValues named(String[] names, String[] values) {
        SoapNamedValues named = new SoapNamedValues();
        named.setNames(names);
        named.setValues(values);
        return named;
    }

    /**
     * Returns field names in the tracker's layout order as getOrderedTrackerFields reports it, so
     * the index and contains checks below see the layout's own order.
     */
    private List<String> fieldNames(String trackerId) throws Exception {
        List<String> names = new ArrayList<String>();
        for (OrderedTrackerFieldSoapRow row : mTrackers.getOrderedTrackerFields("s", trackerId).getDataRows()) {
            names.add(row.getFieldName());
        }
        return names;
    }

    /**
     * Covers the three tracker forms: plain, form 2 with a unit, and form 3 with a unit and an
     * autosum flag. Bugs is the project's only tracker at first, so two creations give three list
     * rows, with the new trackers at indices 1 and 2 in creation order.
     */
    @Test
    public void createsReadsAndListsTrackersInEachForm() throws Exception {
        TrackerSoapDO first = mTrackers.getTrackerData("s", mTrackerId);
        assertEquals("Bugs", first.getTitle());
        assertEquals("bug.png", first.getIcon());
        assertEquals(mProjectId, first.getProjectId());
        String unitId = mTrackers.getUnitsByProject("s", mProjectId).getDataRows()[1].getId();
        Tracker2SoapDO second = mTrackers.createTracker2("s", mProjectId, "tasks", "Tasks", "", "", unitId);
        // The unit argument is null here, so only the autosum flag is checked on the read back.
        Tracker3SoapDO third = mTrackers.createTracker3("s", mProjectId, "stories", "Stories", "", "", null, true);
        assertEquals(unitId, mTrackers.getTracker2Data("s", second.getId()).getTrackerUnitId());
        // A tracker made by createTracker2 with no auto-assign setting reports the field as the
        // string none, not null.
        assertEquals("none", second.getAutoAssignField());
        assertTrue(mTrackers.getTracker3Data("s", third.getId()).getAutosumForeignChildren());

        assertEquals(3, mTrackers.getTrackerList("s", mProjectId).getDataRows().length);
        assertEquals(unitId, mTrackers.getTracker2List("s", mProjectId).getDataRows()[1].getTrackerUnitId());
        assertTrue(mTrackers.getTracker3List("s", mProjectId).getDataRows()[2].getAutosumForeignChildren());
        // The name tasks was taken by createTracker2 above, so even the plain create with a
        // different title fails.
        try {
            mTrackers.createTracker("s", mProjectId, "tasks", "Again", "", "");
            fail();
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        // An empty title is refused although the name untitled is free.
        try {
            mTrackers.createTracker3("s", mProjectId, "untitled", "", "", "", null, false);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    /**
     * Each of the three set calls raises the version of the same tracker by one, so the read back
     * shows 1 + 3 = 4.
     */
    @Test
    public void changesATrackerAtItsVersionInEachForm() throws Exception {
        TrackerSoapDO tracker = mTrackers.getTrackerData("s", mTrackerId);
        tracker.setTitle("Defects");
        mTrackers.setTrackerData("s", tracker);
        // Read again after the previous write so tracker2 carries the new version; reusing the
        // first object fails, as the end of this test shows.
        Tracker2SoapDO tracker2 = mTrackers.getTracker2Data("s", mTrackerId);
        tracker2.setAutoAssignField("category");
        // Auto-assign by category maps the value ui to the member's user name, which reads back as
        // the values array.
        tracker2.setAssignments(named(new String[] {"ui"}, new String[] {userName(mMember)}));
        mTrackers.setTracker2Data("s", tracker2);
        Tracker3SoapDO tracker3 = mTrackers.getTracker3Data("s", mTrackerId);
        tracker3.setAutosumForeignChildren(true);
        mTrackers.setTracker3Data("s", tracker3);

        Tracker3SoapDO read = mTrackers.getTracker3Data("s", mTrackerId);
        assertEquals("Defects", read.getTitle());
        assertEquals("category", read.getAutoAssignField());
        assertArrayEquals(new String[] {userName(mMember)}, read.getAssignments().getValues());
        assertTrue(read.getAutosumForeignChildren());
        assertEquals(4, read.getVersion());
        // tracker still holds the version it was read at, three writes ago, so the service rejects
        // it with VersionMismatchFault instead of overwriting Defects.
        try {
            mTrackers.setTrackerData("s", tracker);
            fail();
        }
        catch (VersionMismatchFault expected) {
        }
    }

    /**
     * reorderTrackers accepts a partial list: the listed tracker moves to the front and the
     * unlisted Bugs tracker follows it.
     */
    @Test
    public void reordersTrackersAndListsTheProjectsUnits() throws Exception {
        String second = newTracker("Tasks");
        mTrackers.reorderTrackers("s", new String[] {second});
        TrackerSoapRow[] rows = mTrackers.getTrackerList("s", mProjectId).getDataRows();
        assertEquals(second, rows[0].getId());
        assertEquals(mTrackerId, rows[1].getId());

        // The project's first unit is Hours, and the second names it as its conversion unit with
        // multiplier 8.
        TrackerUnitSoapRow[] units = mTrackers.getUnitsByProject("s", mProjectId).getDataRows();
        assertEquals("Hours", units[0].getName());
        assertEquals(units[0].getId(), units[1].getConversionUnitId());
        assertEquals(8, units[1].getConversionUnitMultiplier());
        // A tracker id from another project in the list is refused with IllegalArgumentFault.
        try {
            mTrackers.reorderTrackers("s", new String[] {second, newProjectTracker()});
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    /**
     * Makes a new project through newProject with mMember and returns the id of a tracker created
     * in it, giving reorderTrackers a foreign id.
     */
    private String newProjectTracker() throws Exception {
        String otherProject = newProject(mMember).getId().getGuid();
        return mTrackers.createTracker("s", otherProject, "other", "Other", "", "").getId();
    }

    /**
     * Severity, with values low and high, and an Open to Closed transition requiring Severity give
     * each clone something to copy. The loop checks that both clones keep the value order, high at
     * index 1, and exactly that one transition.
     */
    @Test
    public void clonesATrackerWithItsFieldsAndWorkflowWithinAndAcrossProjects() throws Exception {
        mTrackers.addSingleSelectField("s", mTrackerId, "Severity", false, false, false, new String[] {"low", "high"},
                                       "low", "");
        addTransition(mTrackerId, "Open", "Closed", "Severity");

        Tracker2SoapDO clone = mTrackers.cloneTracker("s", mTrackerId, "Bugs Copy", "copied");
        // The clone's path is expected to follow its title: Bugs Copy gives a path ending in
        // .bugs_copy.
        assertTrue(clone.getPath().endsWith(".bugs_copy"));
        assertEquals("Bugs Copy", clone.getTitle());
        String otherProject = newProject(mMember).getId().getGuid();
        // The target project is new, so the title Bugs is accepted there.
        Tracker2SoapDO across = mTrackers.cloneTrackerAcrossProject("s", mTrackerId, otherProject, "Bugs", "");
        assertEquals(otherProject, across.getProjectId());
        for (String trackerId : new String[] {clone.getId(), across.getId()}) {
            TrackerFieldValueSoapDO[] values = field(trackerId, "Severity").getFieldValues();
            assertEquals("high", values[1].getValue());
            WorkflowTransitionSoapRow[] transitions =
                mTrackers.getAllowedWorkflowTransitionList("s", trackerId).getDataRows();
            assertEquals(1, transitions.length);
            assertArrayEquals(new String[] {"Severity"}, transitions[0].getRequiredFields());
        }
    }

    /**
     * Nine fields already precede the new ones in layout order, so the six fields added here land
     * at indices 9 to 14 in the order added.
     */
    @Test
    public void addsEachKindOfField() throws Exception {
        mTrackers.addTextField("s", mTrackerId, "Notes", 40, 2, false, false, false, "none", "help", "[a-z]*");
        // OS is added with its first flag set; its child Version below reads back as required
        // although it is added with no such flag.
        mTrackers.addSingleSelectField("s", mTrackerId, "OS", true, false, false, new String[] {"linux", "mac"},
                                       "mac", "");
        String osId = field(mTrackerId, "OS").getId();
        // Version is a child of OS, and the map pairs each parent value with the child value under
        // it: linux with 6, mac with 14.
        mTrackers.addSingleSelectChildField("s", mTrackerId, "Version", new String[] {"6", "14"}, osId,
                                            named(new String[] {"linux", "mac"}, new String[] {"6", "14"}), "");
        // Both a and b are given as defaults, so the value at index 1 reports isDefault.
        mTrackers.addMultiSelectField("s", mTrackerId, "Labels", 3, false, false, false, new String[] {"a", "b"},
                                      new String[] {"a", "b"}, "");
        // The empty entry among the default user names is dropped, and only the member's name
        // reads back.
        mTrackers.addUserSelectField("s", mTrackerId, "Reviewer", 1, false, false, false,
                                     new String[] {userName(mMember), ""}, null, "");
        mTrackers.addDateField("s", mTrackerId, "Due", false, false, false, "");

        TrackerFieldSoapDO notes = field(mTrackerId, "Notes");
        assertEquals("text", notes.getFieldType());
        assertEquals("none", notes.getDefaultTextValue());
        assertEquals("[a-z]*", notes.getPattern());
        TrackerFieldSoapDO version = field(mTrackerId, "Version");
        assertEquals(osId, version.getParentFieldId());
        assertTrue(version.getRequired());
        assertArrayEquals(new String[] {"6", "14"}, version.getParentChildFieldValueMap().getValues());
        assertTrue(field(mTrackerId, "Labels").getFieldValues()[1].getIsDefault());
        assertEquals("multi-select", field(mTrackerId, "Labels").getFieldType());
        assertArrayEquals(new String[] {userName(mMember)}, field(mTrackerId, "Reviewer").getDefaultUsernames());
        assertEquals("User", field(mTrackerId, "Reviewer").getValueType());
        assertEquals("date", field(mTrackerId, "Due").getFieldType());
        // subList(9, 15) takes six entries, indices 9 through 14, matching the six fields added
        // above.
        assertEquals(Arrays.asList("Notes", "OS", "Version", "Labels", "Reviewer", "Due"),
                     fieldNames(mTrackerId).subList(9, 15));
    }

    /**
     * A single setField call renames the field, renames a value and replaces the value list, and
     * the version goes from 1 to 2.
     */
    @Test
    public void changesAFieldAndItsValues() throws Exception {
        mTrackers.addSingleSelectField("s", mTrackerId, "OS", false, false, false, new String[] {"linux", "mac"},
                                       "", "");
        // The artifact uses mac, so renaming that value must carry over to it, while the unused
        // linux may be dropped.
        ArtifactSoapDO artifact = newArtifact("Crash", "Open", 1,
                                              values(new String[] {"OS"}, new Object[] {"mac"}, new String[] {"String"}));
        TrackerFieldSoapDO os = field(mTrackerId, "OS");
        os.setName("Platform");
        // Index 1 is mac. The existing value object is kept and only its text changes, so the
        // artifact's choice follows it.
        os.getFieldValues()[1].setValue("macOS");
        // A value object with only its text set is added as a new option.
        TrackerFieldValueSoapDO windows = new TrackerFieldValueSoapDO();
        windows.setValue("windows");
        // Leaving linux out of the list removes it, and the new order, macOS then windows, is the
        // order read back.
        os.setFieldValues(new TrackerFieldValueSoapDO[] {os.getFieldValues()[1], windows});
        mTrackers.setField("s", mTrackerId, os);

        TrackerFieldSoapDO read = field(mTrackerId, "Platform");
        assertEquals(2, read.getVersion());
        assertEquals("macOS", read.getFieldValues()[0].getValue());
        assertEquals("windows", read.getFieldValues()[1].getValue());
        // The artifact's first flex field now reads macOS, though the artifact itself was never
        // updated.
        assertEquals("macOS", mTrackers.getArtifactData("s", artifact.getId()).getFlexFields().getValues()[0]);
        assertTrue(fieldNames(mTrackerId).contains("Platform"));
    }

    /**
     * A rejected setField leaves the server unchanged but the local object modified, so the field
     * is fetched again before each case to test one rule at a time.
     */
    @Test
    public void refusesFieldChangesThatBreakItsRules() throws Exception {
        mTrackers.addSingleSelectField("s", mTrackerId, "OS", false, false, false, new String[] {"linux", "mac"},
                                       "", "");
        newArtifact("Crash", "Open", 1, values(new String[] {"OS"}, new Object[] {"mac"}, new String[] {"String"}));
        TrackerFieldSoapDO os = field(mTrackerId, "OS");
        // Keeping only linux would drop mac, which the artifact above still uses.
        os.setFieldValues(new TrackerFieldValueSoapDO[] {os.getFieldValues()[0]});
        assertFault(InvalidOperationFault.class, "INVALID_OPTION_DISABLE_IN_USE_FIELD", os);
        os = field(mTrackerId, "OS");
        // Both values would then read linux.
        os.getFieldValues()[1].setValue("linux");
        assertFault(IllegalArgumentFault.class, "DUPLICATE_FIELD_VALUE", os);
        os = field(mTrackerId, "OS");
        // status is a built-in field of the tracker, so the rename clashes with it.
        os.setName("status");
        assertFault(IllegalArgumentFault.class, "DUPLICATE_FIELD", os);
        TrackerFieldSoapDO status = field(mTrackerId, "status");
        status.setDisabled(true);
        status.setRequired(false);
        assertFault(InvalidOperationFault.class, "INVALID_OPTION_DISABLE_RESERVED_FIELD", status);
        status = field(mTrackerId, "status");
        // Renaming the built-in status field fails with a fault string starting with Can only
        // change names.
        status.setName("state");
        assertFault(InvalidOperationFault.class, "Can only change names", status);
        try {
            // The first and third flags are both true, a combination the fault names as required
            // with hidden.
            mTrackers.addTextField("s", mTrackerId, "Notes", 1, 1, true, false, true, "", "", null);
            fail();
        }
        catch (IllegalArgumentFault expected) {
            assertTrue(expected.getFaultString().startsWith("INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN"));
        }
        try {
            // xl is not among the values {s}, so it cannot be the default.
            mTrackers.addSingleSelectField("s", mTrackerId, "Size", false, false, false, new String[] {"s"}, "xl", "");
            fail();
        }
        catch (IllegalArgumentFault expected) {
            assertTrue(expected.getFaultString().startsWith("INVALID_DEFAULT_VALUE"));
        }
    }

    /**
     * Calls setField with field and requires a fault of exactly faultClass, not a subclass, whose
     * fault string starts with summary. The string also serves as the assertion message, so a
     * mismatch shows the actual text.
     */
    private void assertFault(Class<? extends AxisFault> faultClass, String summary, TrackerFieldSoapDO field)
            throws Exception {
        try {
            mTrackers.setField("s", mTrackerId, field);
            fail();
        }
        catch (AxisFault fault) {
            assertEquals(faultClass, fault.getClass());
            assertTrue(fault.getFaultString(), fault.getFaultString().startsWith(summary));
        }
    }

    /**
     * After deletion the field helper returns null for Due and the layout no longer lists it,
     * while the built-in title field cannot be deleted.
     */
    @Test
    public void deletesAFlexFieldButNoBuiltInOne() throws Exception {
        mTrackers.addDateField("s", mTrackerId, "Due", false, false, false, "");
        mTrackers.deleteField("s", mTrackerId, field(mTrackerId, "Due").getId());
        assertNull(field(mTrackerId, "Due"));
        assertTrue(!fieldNames(mTrackerId).contains("Due"));
        try {
            mTrackers.deleteField("s", mTrackerId, field(mTrackerId, "title").getId());
            fail();
        }
        catch (InvalidOperationFault expected) {
        }
    }

    /**
     * A separator lives only in the layout: its row is appended last and has a label and a layout
     * id but no field id.
     */
    @Test
    public void addsReordersAndDeletesSeparators() throws Exception {
        mTrackers.addSeparator("s", mTrackerId, "sectionSeparator", "Details");
        OrderedTrackerFieldSoapRow[] rows = mTrackers.getOrderedTrackerFields("s", mTrackerId).getDataRows();
        OrderedTrackerFieldSoapRow separator = rows[rows.length - 1];
        assertEquals("Details", separator.getLabel());
        assertNull(separator.getFieldId());
        assertEquals("text", rows[0].getFieldDisplayType());

        // Reverses the layout by moving row i to slot length - 1 - i. With rows a, b, Details the
        // list becomes Details, b, a, so the separator moves first and the first field moves last.
        String[] layoutIds = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            layoutIds[rows.length - 1 - i] = rows[i].getLayoutId();
        }
        mTrackers.reorderTrackerFields("s", mTrackerId, layoutIds);
        OrderedTrackerFieldSoapRow[] reordered = mTrackers.getOrderedTrackerFields("s", mTrackerId).getDataRows();
        assertEquals("Details", reordered[0].getLabel());
        assertEquals(rows[0].getFieldName(), reordered[rows.length - 1].getFieldName());
        // Unlike reorderTrackers, a partial list of layout ids is refused here.
        try {
            mTrackers.reorderTrackerFields("s", mTrackerId, new String[] {layoutIds[0]});
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }

        mTrackers.deleteSeparator("s", mTrackerId, separator.getLayoutId());
        assertEquals(rows.length - 1, mTrackers.getOrderedTrackerFields("s", mTrackerId).getDataRows().length);
        // rows[0] is a field's layout row, not a separator, so deleteSeparator refuses it.
        try {
            mTrackers.deleteSeparator("s", mTrackerId, rows[0].getLayoutId());
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
        // A separator of type line with an empty label is refused.
        try {
            mTrackers.addSeparator("s", mTrackerId, "line", "");
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    /**
     * A transition with a null from status is the initial one into Open. The list gives Open to
     * Closed first, with its required field, and the initial transition second, with a null from
     * name.
     */
    @Test
    public void listsTheTransitionsAUserMayMakeAndCopiesThem() throws Exception {
        addTransition(mTrackerId, null, "Open");
        addTransition(mTrackerId, "Open", "Closed", "actualHours");
        WorkflowTransitionSoapRow[] rows = mTrackers.getAllowedWorkflowTransitionList("s", mTrackerId).getDataRows();
        assertEquals(2, rows.length);
        assertEquals("Open", rows[0].getFromStatusName());
        assertEquals("Closed", rows[0].getToStatusName());
        assertArrayEquals(new String[] {"actualHours"}, rows[0].getRequiredFields());
        assertNull(rows[1].getFromStatusName());

        String other = newTracker("Tasks");
        mTrackers.copyWorkflowTransitions("s", mTrackerId, other);
        assertEquals(2, mTrackers.getAllowedWorkflowTransitionList("s", other).getDataRows().length);
        // The session string is the same literal, yet a new user made by newUser(false) and never
        // added to the project sees no transitions, so what a call returns depends on the user
        // bound to the client.
        TrackerAppSoap stranger = bind(new TrackerAppSoap(), newUser(false));
        assertEquals(0, stranger.getAllowedWorkflowTransitionList("s", mTrackerId).getDataRows().length);
    }

    /**
     * Open to Closed requires actualHours, and the fault names actualEffort. Setting the
     * artifact's actual effort to 3 then lets the same change through.
     */
    @Test
    public void aStatusChangeOutsideTheWorkflowIsAViolation() throws Exception {
        mTrackers.addDateField("s", mTrackerId, "Due", false, false, false, "");
        addTransition(mTrackerId, null, "Open");
        addTransition(mTrackerId, "Open", "Closed", "actualHours");
        ArtifactSoapDO artifact = newArtifact("Crash", "Open", 1, null);
        artifact.setStatus("Closed");
        try {
            mTrackers.setArtifactData("s", artifact, "", null, null, null);
            fail();
        }
        catch (WorkflowViolationFault expected) {
            assertTrue(expected.getFaultString(), expected.getFaultString().contains("actualEffort"));
        }
        artifact.setActualEffort(3);
        mTrackers.setArtifactData("s", artifact, "", null, null, null);
        ArtifactSoapDO closed = mTrackers.getArtifactData("s", artifact.getId());
        // Entering Closed sets the status class Close and a close date.
        assertEquals("Close", closed.getStatusClass());
        assertNotNull(closed.getCloseDate());
        // No transition leads from Closed back to Open, so reopening fails with a message
        // containing No transition.
        closed.setStatus("Open");
        try {
            mTrackers.setArtifactData("s", closed, "", null, null, null);
            fail();
        }
        catch (WorkflowViolationFault expected) {
            assertTrue(expected.getFaultString(), expected.getFaultString().contains("No transition"));
        }
        // The only initial transition goes into Open, so creating an artifact directly in Closed
        // fails, with IllegalArgumentFault rather than a workflow fault.
        try {
            newArtifact("Closed at once", "Closed", 1, null);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    /**
     * The role-limited transition is created through the field service with the role's id and name
     * and no required fields. Before anyone holds the role, mMember lists only the initial
     * transition and the grouped member cannot close. After mMember gets the role directly, and
     * grouped gets it through a group given the role in the project, both list two transitions and
     * grouped can close.
     */
    @Test
    public void aTransitionThatNamesARoleIsOpenToItsHoldersAndToTheMembersOfAGroupThatHasIt() throws Exception {
        WebServiceSession grouped = newUser(false);
        // grouped joins the project as a plain member, so only the role decides whether it may
        // close.
        ServiceUtil.getCoreService().addProjectMember(new ProjectKey(mProjectId), userName(grouped), null);
        RbacAppSoap rbac = bind(new RbacAppSoap(), mMember);
        String roleId = rbac.createRole("s", mProjectId, "Closer", "", false, false, false).getId();
        ServiceUtil.getFieldService().createTransition(new FieldKey(field(mTrackerId, "status").getId()),
                                                       statusId(mTrackerId, "Open"), statusId(mTrackerId, "Closed"),
                                                       new NamedValue[] {new NamedValue(roleId, "Closer")},
                                                       new String[0], null);
        addTransition(mTrackerId, null, "Open");
        ArtifactSoapDO artifact = newArtifact("Crash", "Open", 1, null);
        artifact.setStatus("Closed");
        TrackerAppSoap groupedTrackers = bind(new TrackerAppSoap(), grouped);
        assertEquals(1, mTrackers.getAllowedWorkflowTransitionList("s", mTrackerId).getDataRows().length);
        try {
            groupedTrackers.setArtifactData("s", artifact, "", null, null, null);
            fail();
        }
        catch (WorkflowViolationFault expected) {
        }

        rbac.addUser("s", roleId, userName(mMember));
        String groupId = ServiceUtil.getGroupService().createGroup(unique("Group"), "", null).getId().getGuid();
        ServiceUtil.getGroupService().addGroupMember(new GroupKey(groupId), userName(grouped), null);
        rbac.addGroup("s", groupId, roleId, mProjectId);
        assertEquals(2, mTrackers.getAllowedWorkflowTransitionList("s", mTrackerId).getDataRows().length);
        assertEquals(2, groupedTrackers.getAllowedWorkflowTransitionList("s", mTrackerId).getDataRows().length);
        // The same artifact object, still set to Closed, now saves.
        groupedTrackers.setArtifactData("s", artifact, "", null, null, null);
        assertEquals("Closed", mTrackers.getArtifactData("s", artifact.getId()).getStatus());
    }
}
