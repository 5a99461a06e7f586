// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.taskmgr;

import com.vasoftware.sf.common.filter.Filterable;
import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The fields that a list of tasks can be filtered on.
 */
public class TaskListFilter {
    public static final StringFilterable STATUS = new StringFilterable("status");
    public static final StringFilterable ASSIGNED_TO = new StringFilterable("assignedTo");
    public static final Filterable PRIORITY = new Filterable("priority");

    private TaskListFilter() {
    }
}
