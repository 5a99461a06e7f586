// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.types.GuidKey;

import java.io.Serializable;

/**
 * A file that a commit touches: its name, its version after the commit, what the commit did to it
 * and the file it was copied from, if any.
 */
public class ScmFileRow implements Serializable {
    private final GuidKey mId;
    private final String mFilename;
    private final String mVersion;
    private final String mStatus;
    private final String mRefFilename;

    public ScmFileRow(GuidKey id, String filename, String version, String status, String refFilename) {
        mId = id;
        mFilename = filename;
        mVersion = version;
        mStatus = status;
        mRefFilename = refFilename;
    }

    public GuidKey getId() {
        return mId;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getRefFilename() {
        return mRefFilename;
    }
}
