// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class TaskMgrApplication extends Application {
    public static String getName() {
        return "taskmgr";
    }

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return getApplicationFolder(projectPath, getName());
    }

    /**
     * The application folder's path below the project.
     */
    public static String getApplicationFolderPathAsString() {
        return getName();
    }
}
