// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The path of a project ("projects.name"), a project group ("projectgroups.name"), or the root
 * project that holds the site-wide settings ("projects").
 */
public class ProjectPath extends Path {
    public static final String PROJECTS_BRANCH = "projects";
    public static final String PROJECT_GROUPS_BRANCH = "projectgroups";
    public static final ProjectPath ROOT_PROJECT_PATH = new ProjectPath(PROJECTS_BRANCH);

    public ProjectPath(String pathString) {
        super(pathString);
    }

    /**
     * Whether this is the path of a project group.
     */
    public boolean isProjectGroup() {
        return getPathString().startsWith(PROJECT_GROUPS_BRANCH + ".");
    }

    public String getProjectPathString() {
        return getPathString();
    }

    /**
     * The path of the folder that holds all the project's folders: the project's own path.
     */
    public FolderPath getRootFolderPath() {
        return new FolderPath(getPathString());
    }
}
