// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.util;

import com.vasoftware.sf.server.types.SfNameHandler;

public class NameUtil {
    private NameUtil() {
    }

    /**
     * Whether the name may stand in a path as it is: lower-case letters, digits and inner '_'.
     */
    public static boolean isValidSfName(String name) {
        return name != null && name.equals(SfNameHandler.convertToValidSfName(name));
    }
}
