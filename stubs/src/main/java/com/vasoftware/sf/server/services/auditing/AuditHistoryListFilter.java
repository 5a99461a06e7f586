// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.auditing;

import com.vasoftware.sf.common.filter.Filterable;

/**
 * The fields that an audit history can be filtered on.
 */
public class AuditHistoryListFilter {
    public static final Filterable CHANGE_STATUS = new Filterable("changeStatus");
}
