// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * Reads the parts of a path.
 */
public class PathHelper {
    private PathHelper() {
    }

    /**
     * The project that holds the path: its branch and first name, or the root project for a path
     * with no project name.
     */
    public static ProjectPath getProjectPath(Path path) {
        String[] names = path.getPathString().split("\\.");
        if (names.length < 2) {
            return ProjectPath.ROOT_PROJECT_PATH;
        }
        return new ProjectPath(names[0] + "." + names[1]);
    }
}
