// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The path of a folder: its project's path, then the names of the application and the folders.
 */
public class FolderPath extends Path {
    public FolderPath(String pathString) {
        super(pathString);
    }

    public FolderPath(Path parentPath, String name) {
        super(parentPath.getPathString() + "." + name);
    }

    /**
     * The path below the project, e.g. "taskmgr.planning" of "projects.sample.taskmgr.planning".
     */
    public String getFolderPathString() {
        return getPathString().substring(getProjectPath().getPathString().length() + 1);
    }

    public FolderPath getParentFolderPath() {
        return new FolderPath(getParentPathString());
    }

    public String getFolderName() {
        return getName();
    }
}
