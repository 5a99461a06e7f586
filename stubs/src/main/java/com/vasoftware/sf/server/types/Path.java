// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import java.io.Serializable;

/**
 * The path of an object: the names from its branch down to it, joined by dots, e.g.
 * "projects.sample.tracker.bugs".
 */
public class Path implements Serializable {
    private final String mPathString;

    public Path(String pathString) {
        mPathString = pathString;
    }

    public String getPathString() {
        return mPathString;
    }

    /**
     * The last name of the path.
     */
    public String getName() {
        return mPathString.substring(mPathString.lastIndexOf('.') + 1);
    }

    /**
     * The path without its last name.
     */
    public String getParentPathString() {
        int dot = mPathString.lastIndexOf('.');
        return dot < 0 ? "" : mPathString.substring(0, dot);
    }

    public ProjectPath getProjectPath() {
        return PathHelper.getProjectPath(this);
    }

    public boolean equals(Object other) {
        return other instanceof Path && mPathString.equals(((Path) other).mPathString);
    }

    public int hashCode() {
        return mPathString.hashCode();
    }

    public String toString() {
        return mPathString;
    }

    /**
     * The path string of the project that holds the path.
     */
    public String getProjectPathString() {
        return getProjectPath().getPathString();
    }
}
