// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

/**
 * The status of a project: active, or deleted.
 */
public final class ProjectStatus {
    public static final ProjectStatus ACTIVE = new ProjectStatus("Active");
    public static final ProjectStatus DELETED = new ProjectStatus("Deleted");

    private final String mValue;

    private ProjectStatus(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
