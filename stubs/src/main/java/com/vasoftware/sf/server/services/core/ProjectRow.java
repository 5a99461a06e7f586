// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectPath;

import java.util.Date;

/**
 * A project in a list.
 */
public class ProjectRow {
    private final ProjectDO mProject;

    public ProjectRow(ProjectDO project) {
        mProject = project;
    }

    public ObjectKey getId() {
        return mProject.getId();
    }

    public String getTitle() {
        return mProject.getTitle();
    }

    public String getDescription() {
        return mProject.getDescription();
    }

    public ProjectPath getPath() {
        return mProject.getPath();
    }

    public Date getCreatedDate() {
        return mProject.getCreatedDate();
    }


    public String getStatus() {
        return mProject.getStatus();
    }
}
