// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class FolderKey extends ObjectKey {
    public FolderKey(String guid) {
        super(guid);
    }

    /**
     * The key of the folder of that id, of the key class of its type.
     */
    public static FolderKey createFolderKey(String guid) {
        return ObjectType.findByObjectId(guid) == TrackerType.getType() ? new TrackerKey(guid) : new FolderKey(guid);
    }
}
