/*
 * Checks which artifacts a set of SOAP name and value filters selects from the tracker's detailed
 * artifact list. After the base class has made the tracker, setUpArtifacts adds five flexible
 * fields of different kinds and three artifacts, A, B and C, with chosen status, priority and
 * field values. Each test turns flat name, value pairs into filters through titles and compares
 * the sorted titles that come back. Repeated values of one name widen the match, different names
 * narrow it, and a bad name or value raises InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.tracker;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * How SOAP filters become the filters of a tracker's detailed artifact list.
 */
public class TrackerFilterUtilsTest extends TrackerTestBase {
    @Before
    public void setUpArtifacts() throws Exception {
        mTrackers.addSingleSelectField("s", mTrackerId, "OS", false, false, false, new String[] {"linux", "mac"}, "",
                                       "");
        mTrackers.addMultiSelectField("s", mTrackerId, "Labels", 2, false, false, false, new String[] {"a", "b"}, null,
                                      "");
        mTrackers.addUserSelectField("s", mTrackerId, "Reviewer", 1, false, false, false, null, null, "");
        mTrackers.addDateField("s", mTrackerId, "Due", false, false, false, "");
        mTrackers.addTextField("s", mTrackerId, "Build", 1, 1, false, false, false, "", "", null);
        // Names and values below pair up by index; a multi-select field takes one entry per chosen
        // value, as B's two Labels entries show.
        String[] names = {"OS", "Labels", "Reviewer", "Due", "Build"};
        // GregorianCalendar counts months from 0, so this Due value is the day the Due filter in
        // flexFieldsAreFilteredByTheKindOfTheirMemberName names.
        newArtifact("A", "Open", 1, values(names, new Object[] {"mac", "a", userName(mMember),
                                                                new GregorianCalendar(2030, 0, 2), "42"}, null));
        newArtifact("B", "Open", 2, values(new String[] {"OS", "Labels", "Labels"}, new Object[] {"linux", "a", "b"},
                                           null));
        newArtifact("C", "Closed", 1, values(new String[] {"Labels"}, new Object[] {"b"}, null));
    }

    /**
     * Arguments alternate name, value; the integer division drops an odd trailing one.
     */
    private List<String> titles(String... nameValues) throws Exception {
        SoapFilter[] filters = new SoapFilter[nameValues.length / 2];
        for (int i = 0; i < filters.length; i++) {
            filters[i] = new SoapFilter(nameValues[2 * i], nameValues[2 * i + 1]);
        }
        List<String> titles = new ArrayList<String>();
        for (ArtifactDetail2SoapRow row : mTrackers.getArtifactDetailList2("s", mTrackerId, null, filters, null, 0,
                                                                           -1, false, true).getDataRows()) {
            titles.add(row.getTitle());
        }
        // Sorting frees the comparison from the order rows come back in.
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void valuesOfOneNameAreOrAlternativesAndNamesMustAllMatch() throws Exception {
        assertEquals(Arrays.asList("A", "B"), titles("OS", "mac", "OS", "linux"));
        // B is open and C has priority 1, but only A has both.
        assertEquals(Arrays.asList("A"), titles("status", "Open", "priority", "1"));
        // Repeating one value matches the same artifacts as giving it once.
        assertEquals(Arrays.asList("A", "C"), titles("priority", "1", "priority", "1"));
        assertEquals(Arrays.asList("A", "B", "C"), titles("modifiedAfter", "2000-01-01"));
        assertEquals(Arrays.asList(), titles("submittedBefore", "2000-01-01T00:00:00"));
        assertEquals(Arrays.asList("A", "B", "C"), titles("autosumming", "no"));
        assertEquals(Arrays.asList("C"), titles("statusClass", "Close", "title", "c"));
    }

    @Test
    public void flexFieldsAreFilteredByTheKindOfTheirMemberName() throws Exception {
        assertEquals(Arrays.asList("A", "B"), titles("Labels", "a"));
        // Unlike OS, two values of the multi-select Labels must both be chosen: only B has a and
        // b.
        assertEquals(Arrays.asList("B"), titles("Labels", "a", "Labels", "b"));
        assertEquals(Arrays.asList("A"), titles("Reviewer", userName(mMember)));
        // An unknown user name matches nothing rather than faulting.
        assertEquals(Arrays.asList(), titles("Reviewer", "nosuchuser"));
        assertEquals(Arrays.asList("A"), titles("Due", "2030-01-02"));
        assertEquals(Arrays.asList("A"), titles("Build", "42"));
    }

    @Test
    public void unknownOrMalformedFiltersAreInvalid() throws Exception {
        // With no filters marshalFilters gives null, not an empty set.
        assertNull(TrackerFilterUtils.marshalFilters(null, new SoapFilter[0]));
        // A null name, an unknown name, description (which artifacts have but filters refuse), a
        // label outside the field's options and an unparsable date must each fault.
        for (String[] wrong : new String[][] {{null, "x"}, {"colour", "red"}, {"description", "x"}, {"Labels", "c"},
                                              {"Due", "tomorrow"}}) {
            try {
                titles(wrong);
                fail(Arrays.toString(wrong));
            }
            catch (InvalidFilterFault expected) {
                assertTrue(expected.getFaultString(), expected.getFaultString().startsWith("Invalid"));
            }
        }
    }
}
