// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.common.filter.StringFilterable;

/**
 * The fields that a list of projects can be filtered on.
 */
public class ProjectListFilter {
    public static final StringFilterable STATUS = new StringFilterable("status");
}
