// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.ObjectKey;

/**
 * An object in a folder, with its version.
 */
public class VersionInformationRow {
    private final ObjectDO mObject;

    public VersionInformationRow(ObjectDO object) {
        mObject = object;
    }

    public ObjectKey getId() {
        return mObject.getId();
    }

    public int getVersion() {
        return mObject.getVersion();
    }
}
