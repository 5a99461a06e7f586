// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.common.filter.BooleanFilterable;
import com.vasoftware.sf.common.filter.DateFilterable;
import com.vasoftware.sf.common.filter.FieldValueFilterable;
import com.vasoftware.sf.common.filter.Filterable;
import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The fields that a list of artifacts can be filtered on.
 */
public class ArtifactListFilter {
    public static final StringFilterable STATUS_CLASS = new StringFilterable("statusClass");
    public static final FieldValueFilterable STATUS = new FieldValueFilterable("status");
    public static final BooleanFilterable AUTOSUMMING = new BooleanFilterable("autosumming");
    public static final BooleanFilterable AUTO_SUMMING_POINTS = new BooleanFilterable("autoSummingPoints");
    public static final Filterable POINTS = new Filterable("points");
    public static final StringFilterable ASSIGNED_TO_USERNAME = new StringFilterable("assignedToUsername");
    public static final StringFilterable SUBMITTED_BY_USERNAME = new StringFilterable("submittedByUsername");
    public static final FieldValueFilterable CATEGORY = new FieldValueFilterable("category");
    public static final Filterable PRIORITY = new Filterable("priority");
    public static final Filterable REMAINING_EFFORT = new Filterable("remainingEffort");
    public static final Filterable ACTUAL_EFFORT = new Filterable("actualEffort");
    public static final Filterable ESTIMATED_EFFORT = new Filterable("estimatedEffort");
    public static final DateFilterable LAST_MODIFIED_DATE = new DateFilterable("lastModifiedDate");
    public static final DateFilterable SUBMITTED_DATE = new DateFilterable("submittedDate");
    public static final FieldValueFilterable CUSTOMER = new FieldValueFilterable("customer");
    public static final FieldValueFilterable ARTIFACT_GROUP = new FieldValueFilterable("artifactGroup");
    public static final StringFilterable TITLE = new StringFilterable("title");
}
