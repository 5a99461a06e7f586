package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.vasoftware.sf.common.filter.Filterable;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The result of a query for a tracker's artifacts, kept with the filters and columns it was made
 * with, so that it can be sorted and paged again without querying anew.
 */
public class SortableArtifactDetailArrangedList {
    private final Set<String> mFilters;
    private final Set mSelectedColumns;
    private final ArtifactDetailArrangedList mList;

    public SortableArtifactDetailArrangedList(SoapSortKey[] sortKeys, SoapFilter[] filters, Set selectedColumns,
                                              ArtifactDetailArrangedList list) {
        // Filters are reduced to a set of name=value texts. A null array gives an empty set, as an
        // empty array does.
        mFilters = filterSet(filters);
        mSelectedColumns = selectedColumns;
        // Collections.sort is stable. Rows tied under later keys therefore keep the order fixed
        // here.
        mList = sort(list, sortKeys);
    }

    private static Set<String> filterSet(SoapFilter[] filters) {
        Set<String> set = new HashSet<String>();
        for (int i = 0; filters != null && i < filters.length; i++) {
            // Duplicate filters collapse. So do split points in the text: name a=b with value c
            // and name a with value b=c both give a=b=c.
            set.add(filters[i].getName() + "=" + filters[i].getValue());
        }
        return set;
    }

    public int size() {
        return mList.size();
    }

    /**
     * Whether the result was made with the same filters, in any order, and the same columns.
     */
    public boolean hasExactTheseFiltersAndSelectedColumns(SoapFilter[] filters, Set selectedColumns) {
        // Set equality ignores filter order. A null column set equals only null, never an empty
        // set.
        return mFilters.equals(filterSet(filters))
               && (mSelectedColumns == null ? selectedColumns == null : mSelectedColumns.equals(selectedColumns));
    }

    /**
     * The rows sorted by the keys, the first key first; without keys, in the order kept.
     */
    public ArtifactDetailArrangedList getArtifactDetailArrangedList(SoapSortKey[] sortKeys) {
        // Sorts a copy, so mList stays in its construction order for every later call.
        return sort(mList, sortKeys);
    }

    private static ArtifactDetailArrangedList sort(ArtifactDetailArrangedList list, final SoapSortKey[] sortKeys) {
        List<ArtifactDetailRow> rows = new ArrayList<ArtifactDetailRow>(list);
        Collections.sort(rows, new Comparator<ArtifactDetailRow>() {
            public int compare(ArtifactDetailRow a, ArtifactDetailRow b) {
                for (int i = 0; sortKeys != null && i < sortKeys.length; i++) {
                    int order = compareValues(value(a, sortKeys[i].getName()), value(b, sortKeys[i].getName()));
                    if (order != 0) {
                        return sortKeys[i].getAscending() ? order : -order;
                    }
                }
                return 0;
            }
        });
        ArtifactDetailArrangedList sorted = new ArtifactDetailArrangedList();
        sorted.addAll(rows);
        // The full size is copied over, because the new list starts without it.
        sorted.setFullListSize(list.getFullListSize());
        return sorted;
    }

    /**
     * The row's value of the column: its property of that name, or else its flex field's.
     */
    private static Object value(ArtifactDetailRow row, String column) {
        try {
            // Filterable rejects an unknown column with IllegalArgumentException. That exception
            // sends the lookup to the flex fields.
            return new Filterable(column).valueOf(row);
        } catch (IllegalArgumentException e) {
            // Assumes the row is an ArtifactDetailArrangedRow. Any other row type throws
            // ClassCastException here.
            return ((ArtifactDetailArrangedRow) row).getFlexFields().get(column);
        }
    }

    /**
     * Nulls first, then in natural order, or by text for values of different kinds.
     */
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            // Null sorts first when ascending. The caller's negation puts it last when descending.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        // Values of different classes compare as text. For example, Integer 10 against Long 9
        // compares "10" with "9", so 10 sorts first.
        return a.toString().compareTo(b.toString());
    }
}
