// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import java.io.Serializable;

/**
 * A key made of a single id (guid): of an object, a stored file or a session.
 */
public class GuidKey implements Serializable {
    private final String mGuid;

    public GuidKey(String guid) {
        mGuid = guid;
    }

    public String getGuid() {
        return mGuid;
    }

    public boolean equals(Object other) {
        return other instanceof GuidKey && String.valueOf(mGuid).equals(String.valueOf(((GuidKey) other).mGuid));
    }

    public int hashCode() {
        return String.valueOf(mGuid).hashCode();
    }

    public String toString() {
        return mGuid;
    }
}
