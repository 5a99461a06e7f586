/*
 * Maps each SOAP filter by name to an equality test on status, assignee or priority. Tests are
 * grouped into one OR combiner per name, kept in the order names first appear, and all groups go
 * into a single AND combiner. An unknown name or a priority that is not a number aborts the whole
 * call with InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.services.taskmgr.TaskListFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a task filter from SOAP filters on status, assignedTo and priority: filters of one name
 * are ORed together, and those of different names ANDed.
 */
public class TaskFilterUtils {
    /**
     * The private constructor prevents instances; the class only offers a static method.
     */
    private TaskFilterUtils() {
    }

    /**
     * Returns null when no filters are given.
     */
    public static Filter marshalFilters(SoapFilter[] soapFilters) throws InvalidFilterFault {
        // Null and an empty array both give null rather than an empty combiner.
        if (soapFilters == null || soapFilters.length == 0) {
            return null;
        }
        // LinkedHashMap keeps names in first-appearance order, so the AND combiner lists its
        // groups in input order.
        Map<String, FilterOrCombiner> byName = new LinkedHashMap<String, FilterOrCombiner>();
        for (SoapFilter soapFilter : soapFilters) {
            String name = soapFilter.getName();
            // A null value becomes "". For status or assignedTo this tests for an empty string;
            // for priority it fails to parse and raises "Invalid priority: ".
            String value = soapFilter.getValue() == null ? "" : soapFilter.getValue();
            Filter filter;
            if ("status".equals(name)) {
                filter = StringFilter.newEqualsFilter(TaskListFilter.STATUS, value);
            }
            else if ("assignedTo".equals(name)) {
                filter = StringFilter.newEqualsFilter(TaskListFilter.ASSIGNED_TO, value);
            }
            else if ("priority".equals(name)) {
                try {
                    // Integer.valueOf accepts "2" and yields 2, but "2.0", " 2" or "high" throw
                    // NumberFormatException, which becomes the fault below.
                    filter = NumericFilter.newEqualFilter(TaskListFilter.PRIORITY, Integer.valueOf(value));
                }
                catch (NumberFormatException e) {
                    throw new InvalidFilterFault("Invalid priority: " + value);
                }
            }
            else {
                // This branch also catches a null name, because "status".equals(null) is false;
                // the message then reads "Invalid filter: null".
                throw new InvalidFilterFault("Invalid filter: " + name);
            }
            // Example: status=Open, status=Closed, priority=1 gives two groups, (status Open OR
            // status Closed) AND (priority 1).
            if (!byName.containsKey(name)) {
                byName.put(name, new FilterOrCombiner());
            }
            byName.get(name).add(filter);
        }
        FilterAndCombiner filters = new FilterAndCombiner();
        // With a single filter name, the result is an AND combiner holding one OR group.
        for (FilterOrCombiner sameName : byName.values()) {
            filters.add(sameName);
        }
        return filters;
    }
}
