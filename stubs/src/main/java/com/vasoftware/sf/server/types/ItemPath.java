// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The path of an item: its folder's path and its own name.
 */
public class ItemPath extends Path {
    public ItemPath(String pathString) {
        super(pathString);
    }

    public ItemPath(FolderPath folderPath, String name) {
        super(folderPath.getPathString() + "." + name);
    }

    public FolderPath getFolderPath() {
        return new FolderPath(getParentPathString());
    }

    /**
     * The item's own name, the last of the path.
     */
    public String getItemName() {
        return getName();
    }
}
