// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.common.filter.DateFilterable;
import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The fields that a list of commits can be filtered on.
 */
public class CommitListFilter {
    public static final DateFilterable DATE_CREATED = new DateFilterable("dateCreated");
    public static final StringFilterable CREATED_BY = new StringFilterable("createdBy");
}
