// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.util;

import com.vasoftware.sf.server.services.ServiceUtil;

import java.util.ArrayList;

/**
 * The prefixes of the integrated applications.
 */
public class PluggablePrefixUtil {
    private static final PluggablePrefixUtil smInstance = new PluggablePrefixUtil();

    private PluggablePrefixUtil() {
    }

    public static PluggablePrefixUtil getInstance() {
        return smInstance;
    }

    public ArrayList getPluggableComponentPrefixes() {
        return new ArrayList<String>(ServiceUtil.getPluggableService().getPrefixes());
    }
}
