/*
 * Converts an array of SOAP name/value filter entries into one tracker artifact Filter.
 * marshalFilters first groups the values by filter name in a map of sets. It then builds one OR
 * combiner per name and joins those combiners under a single AND combiner, so values that share a
 * name are alternatives while different names must all hold. Built-in names map to fixed
 * filterables on ArtifactListFilter or ArtifactDetailListFilter. Any other name is looked up among
 * the supplied tracker fields and dispatched by that field's member name, and unknown names or
 * unresolvable field values end in InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.vasoftware.sf.common.filter.ArtifactMultiselectFilter;
import com.vasoftware.sf.common.filter.BooleanFilter;
import com.vasoftware.sf.common.filter.BooleanFilterable;
import com.vasoftware.sf.common.filter.DateFilter;
import com.vasoftware.sf.common.filter.DateFilterable;
import com.vasoftware.sf.common.filter.FieldValueFilter;
import com.vasoftware.sf.common.filter.FieldValueFilterable;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.FilterableCollection;
import com.vasoftware.sf.common.filter.MultiselectFilterable;
import com.vasoftware.sf.common.filter.NoSuchFilterException;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.filter.StringFilterable;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedListFilter;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailListFilter;
import com.vasoftware.sf.server.services.tracker.ArtifactListFilter;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TrackerFilterUtils {

    /**
     * Overload for callers with no tracker fields: only the built-in filter names are accepted,
     * because any other name reaches the final else branch and fails.
     */
    public static Filter marshalFilters(UserSessionKey sessionKey, SoapFilter[] soapFilterList) throws InvalidFilterFault {
        return marshalFilters(sessionKey, soapFilterList, null);
    }

    /**
     * Example: entries status=Open, status=Closed and priority=1 give AND(OR(status Open, status
     * Closed), OR(priority 1)).
     */
    public static Filter marshalFilters(UserSessionKey sessionKey, SoapFilter[] soapFilterList,
            FieldDO[] trackerFields) throws InvalidFilterFault {
        // Null and zero-length input both return null rather than an empty combiner, so callers
        // get a null Filter when there is nothing to filter.
        if ((soapFilterList == null) || (soapFilterList.length == 0)) {
            return null;
        }

        // List of field names that can be filtered by
        Map<String, FieldDO> fieldMemberNameMap = new HashMap<String, FieldDO>();
        // Keys are the field names from getName; if two fields share a name, the later one in the
        // array replaces the earlier.
        if (trackerFields != null) {
            for (int i = 0; i < trackerFields.length; i++) {
                FieldDO fieldData = trackerFields[i];
                fieldMemberNameMap.put(fieldData.getName(), fieldData);
            }
        }

        // combine together the filters, so those with the same name will be
        // ORed together
        HashMap<String, Set<String>> combinedFilters = new HashMap<String, Set<String>>();
        // Grouping uses a Set, so a repeated name/value pair contributes one filter, not two.
        for (int i = 0; i < soapFilterList.length; i++) {
            SoapFilter soapFilter = soapFilterList[i];
            String name = soapFilter.getName();
            // A null name rejects the whole request before any filter is built, while a null value
            // is accepted.
            if (name == null) {
                throw new InvalidFilterFault(
                        "Invalid filter specification: null");
            }
            // because of how this all works, a value of null means an empty string
            String value = soapFilter.getValue();
            if (value == null) {
                value = "";
            }
            // The first occurrence of a name creates its set, and later occurrences add to it.
            if (!combinedFilters.containsKey(name)) {
                Set<String> newSet = new HashSet<String>();
                newSet.add(value);
                combinedFilters.put(name, newSet);
            } else {
                // add it to the set
                Set<String> set = combinedFilters.get(name);
                set.add(value);
                combinedFilters.put(name, set);
            }
        }
        // AND together all the different filter types, then OR inside on
        // each
        FilterAndCombiner artifactFilterAnd = new FilterAndCombiner();
        for (Iterator<String> uniqueFilterNames = combinedFilters.keySet().iterator(); uniqueFilterNames.hasNext();) {
            String name = uniqueFilterNames.next();
            // Each name's values collect here, except multiselect and user field values, which the
            // branches below add straight into the outer AND.
            FilterOrCombiner artifactFilter = new FilterOrCombiner();
            for (Iterator<String> values = (combinedFilters.get(name)).iterator(); values.hasNext();) {
                String value = values.next();
                // Names are matched case-sensitively against fixed strings before the tracker
                // field lookup, so a tracker field whose name equals one of these is handled by
                // the built-in branch.
                if ("statusClass".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactListFilter.STATUS_CLASS, value));
                } else if ("status".equals(name)) {
                    // Status, category, customer and group are field-value filterables, and the
                    // equality test is made against their string form.
                    FieldValueFilterable statusFilter = (FieldValueFilterable) ArtifactListFilter.STATUS;
                    artifactFilter.add(StringFilter.newEqualsFilter(statusFilter
                                    .getStringFilterable(), value));
                } else if ("autosumming".equals(name)) {
                    BooleanFilterable autosummingFilter = (BooleanFilterable) ArtifactListFilter.AUTOSUMMING;
                    // Boolean.valueOf yields true only for "true" in any letter case; any other
                    // text, including an empty value, filters for false.
                    Boolean autosumming = Boolean.valueOf(value);
                    artifactFilter.add(BooleanFilter.newEqualsFilter(
                            autosummingFilter, autosumming));
                } else if ("autoSummingPoints".equals(name)) {
                    BooleanFilterable autoSummingPointsFilter = (BooleanFilterable) ArtifactListFilter.AUTO_SUMMING_POINTS;
                    Boolean autoSummingPoints = Boolean.valueOf(value);
                    artifactFilter.add(BooleanFilter.newEqualsFilter(
                            autoSummingPointsFilter, autoSummingPoints));
                } else if ("points".equals(name)) {
                    // Integer.valueOf throws NumberFormatException on non-numeric text, such as
                    // the empty string that a null value becomes; that exception is not turned
                    // into InvalidFilterFault.
                    Integer points = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.POINTS, points));
                } else if ("assignedTo".equals(name)) {
                    artifactFilter
                            .add(StringFilter.newEqualsFilter(
                                    ArtifactListFilter.ASSIGNED_TO_USERNAME,
                                    value));
                } else if ("submittedBy".equals(name)) {
                    artifactFilter
                            .add(StringFilter.newEqualsFilter(
                                    ArtifactListFilter.SUBMITTED_BY_USERNAME,
                                    value));
                } else if ("category".equals(name)) {
                    FieldValueFilterable categoryFilter = (FieldValueFilterable) ArtifactListFilter.CATEGORY;
                    artifactFilter.add(StringFilter.newEqualsFilter(categoryFilter
                            .getStringFilterable(), value));
                } else if ("priority".equals(name)) {
                    Integer priority = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.PRIORITY, priority));
                } else if ("remainingEffort".equals(name)) {
                    Integer remainingEffort = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.REMAINING_EFFORT, remainingEffort));
                } else if ("actualEffort".equals(name)) {
                    Integer actualEffort = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.ACTUAL_EFFORT, actualEffort));
                } else if ("estimatedEffort".equals(name)) {
                    Integer estimatedEffort = Integer.valueOf(value);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                            ArtifactListFilter.ESTIMATED_EFFORT, estimatedEffort));
                } else if ("modifiedBefore".equals(name)) {
                    // Before and after each compare against the same date column. Because
                    // modifiedBefore and modifiedAfter are different names and are ANDed,
                    // supplying both gives a date range, while two values under one name are ORed.
                    Date filterDate = FilterUtils.processDateString(value);
                    artifactFilter.add(DateFilter.newBeforeFilter(
                                    ArtifactListFilter.LAST_MODIFIED_DATE, filterDate));
                } else if ("modifiedAfter".equals(name)) {
                    Date filterDate = FilterUtils.processDateString(value);
                    artifactFilter.add(DateFilter.newAfterFilter(
                                    ArtifactListFilter.LAST_MODIFIED_DATE, filterDate));
                } else if ("submittedBefore".equals(name)) {
                    Date filterDate = FilterUtils.processDateString(value);
                    artifactFilter.add(DateFilter.newBeforeFilter(
                                    ArtifactListFilter.SUBMITTED_DATE, filterDate));
                } else if ("submittedAfter".equals(name)) {
                    Date filterDate = FilterUtils.processDateString(value);
                    artifactFilter.add(DateFilter.newAfterFilter(
                                    ArtifactListFilter.SUBMITTED_DATE, filterDate));
                } else if ("customer".equals(name)) {
                    FieldValueFilterable customerFilter = (FieldValueFilterable) ArtifactListFilter.CUSTOMER;
                    artifactFilter.add(StringFilter.newEqualsFilter(customerFilter
                            .getStringFilterable(), value));
                } else if ("group".equals(name)) {
                    FieldValueFilterable groupFilter = (FieldValueFilterable) ArtifactListFilter.ARTIFACT_GROUP;
                    artifactFilter.add(StringFilter.newEqualsFilter(groupFilter
                            .getStringFilterable(), value));
                } else if ("title".equals(name)) {
                    // Title is the only built-in name that is matched by substring rather than by
                    // equality.
                    artifactFilter.add(StringFilter.newContainsFilter(
                            ArtifactListFilter.TITLE, value));
                } else if ("resolvedInReleaseTitle".equals(name)) {
                    // The release, planning folder and team names use filterables from
                    // ArtifactDetailListFilter and compare the value as a plain string.
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.RESOLVED_IN_RELEASE_TITLE, value));
                } else if ("reportedInReleaseTitle".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.REPORTED_IN_RELEASE_TITLE, value));
                } else if ("resolvedInReleaseId".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.RESOLVED_IN_RELEASE_ID, value));
                } else if ("reportedInReleaseId".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.REPORTED_IN_RELEASE_ID, value));
                } else if ("planningFolderId".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.PLANNING_FOLDER_ID, value));
                } else if ("teamId".equals(name)) {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                            ArtifactDetailListFilter.TEAM_ID, value));
                } else if (fieldMemberNameMap != null
                        && fieldMemberNameMap.get(name) != null) {
                    // Reached only for names found among the supplied tracker fields; a
                    // NoSuchFilterException raised anywhere in this block is reported as
                    // InvalidFilterFault naming the filter.
                    try {
                        // A fresh filterable collection is created for each value and supplies the
                        // filterable for the field's member name.
                        FilterableCollection artifactFilterables = new ArtifactDetailArrangedListFilter();
                        FieldDO fieldDO = fieldMemberNameMap.get(name);
                        String memberName = fieldDO.getMemberName();
                        // The member name decides the filter kind: exactly "multiselect", then the
                        // prefix "fv", then the prefix "d", then exactly "user", and otherwise
                        // string equality.
                        if (memberName == null) {
                            throw new InvalidFilterFault(
                                    "Invalid filter specification: could not get member name for field: "
                                            + name);
                        }
                        if (memberName.equals("multiselect")) {
                            MultiselectFilterable multiselectFilterable = artifactFilterables
                                    .getMultiselectFilterable("multiselect");

                            // we have to find the field value GUID of the value
                            // that was passed in
                            String fieldValueId = null;
                            // The passed value is display text, and this loop maps it to its field
                            // value GUID. The loop has no break, so if several field values share
                            // that text, the last one's GUID is used.
                            FieldValueDO[] fieldValues = fieldDO.getFieldValues();
                            for (int j = 0; j < fieldValues.length; j++) {
                                FieldValueDO fieldValue = fieldValues[j];
                                if (fieldValue.getValue().equals(value)) {
                                    fieldValueId = fieldValue.getId().getGuid();
                                }
                            }
                            // A value that matches no field value is rejected rather than
                            // producing an empty filter.
                            if (fieldValueId == null) {
                                throw new InvalidFilterFault(
                                        "Invalid filter specification: invalid filter value: "
                                                + value);
                            }

                            // This filter is added directly to the outer AND, not to this name's
                            // OR combiner, so two values for one multiselect field must both
                            // match.
                            Filter searchFilter = (Filter) ArtifactMultiselectFilter
                                    .newInFilter(
                                            multiselectFilterable,
                                            new String[] { fieldValueId });
                            artifactFilterAnd.add(searchFilter);

                        } else if (memberName.startsWith("fv")) {
                            // Field-value members filter with a single-element IN list that holds
                            // the raw value.
                            FieldValueFilterable fieldValueFilterable = artifactFilterables
                                    .getFieldValueFilterable(memberName);
                            Filter searchFilter = FieldValueFilter.newInFilter(fieldValueFilterable,
                                    new String[] { value });
                            artifactFilter.add(searchFilter);
                            
                        } else if (memberName.startsWith("d")) {
                            // Members starting with "d" are treated as dates: the value is parsed
                            // by FilterUtils.processDateString and matched with an on-date filter.
                            DateFilterable dateFilterable = artifactFilterables
                                    .getDateFilterable(memberName);
                            Date filterDate = FilterUtils.processDateString(value);
                            Filter searchFilter = DateFilter.newOnFilter(dateFilterable, filterDate);
                            artifactFilter.add(searchFilter);

                        } else if (memberName.equals("user")) {
                            // The value is taken as a username and replaced with that user's GUID.
                            MultiselectFilterable multiselectFilterable = artifactFilterables.getMultiselectFilterable(memberName);
                            try {
                                // If the username is unknown, InvalidUsernameException is
                                // swallowed and the original text is passed on unchanged.
                                UserKey userKey = ServiceUtil.getUserService()
                                        .getUserKey(value, new UserSessionKey[] { sessionKey });
                                value = userKey.getGuid();
                            } catch (InvalidUsernameException e) {
                            }
                            // Like multiselect, the user filter goes into the outer AND, and it
                            // carries the field's id along with the value.
                            Filter filter = ArtifactMultiselectFilter.getMultiSelectUserFieldFilter(
                                    multiselectFilterable,
                                    new String[] { value }, fieldDO.getId());
                            artifactFilterAnd.add(filter);

                        } else {
                            // Every remaining member name falls back to exact string equality.
                            StringFilterable stringFilteragle = artifactFilterables
                                    .getStringFilterable(memberName);
                            Filter searchFilter = StringFilter.newEqualsFilter(
                                    stringFilteragle, value);
                            artifactFilter.add(searchFilter);

                        }

                    } catch (NoSuchFilterException e) {
                        // The caught exception is not attached; only the filter name is reported.
                        throw new InvalidFilterFault("Invalid filter specification: "
                                + name);
                    }

                } else {
                    // Reached for a name that is neither built-in nor one of the supplied tracker
                    // fields.
                    throw new InvalidFilterFault(
                            "Invalid filter specification: " + name);
                }
            }
            // Every name adds its OR combiner, even one left with no children because all its
            // values went straight into the AND.
            artifactFilterAnd.add(artifactFilter);
        }
        // The result is an AND combiner even when only one filter name was given.
        return artifactFilterAnd;
    }

}
