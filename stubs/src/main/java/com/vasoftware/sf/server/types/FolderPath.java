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

    public String getFolderPathString() {
        return getPathString();
    }
}
