// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.util;

import java.io.Serializable;

/**
 * The kind of licence a user holds.
 */
public final class LicenseType implements Serializable {
    public static final LicenseType ALM = new LicenseType("ALM");
    public static final LicenseType SCM = new LicenseType("SCM");

    private final String mName;

    private LicenseType(String name) {
        mName = name;
    }

    public static LicenseType getInstance(String name) {
        for (LicenseType type : new LicenseType[] {ALM, SCM}) {
            if (type.mName.equalsIgnoreCase(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid license type: " + name);
    }

    public String toString() {
        return mName;
    }
}
