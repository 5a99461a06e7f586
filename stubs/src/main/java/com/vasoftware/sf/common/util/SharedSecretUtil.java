// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.util;

import com.vasoftware.sf.common.configuration.SfConfiguration;

/**
 * The secret shared by the SOAP layer and the application server, from the settings file.
 */
public class SharedSecretUtil {
    private SharedSecretUtil() {
    }

    public static String getSharedSecret() {
        return SfConfiguration.getConfiguration().getProperty("shared.secret");
    }

    public static char[] getSharedSecretAsCharArray() {
        return getSharedSecret().toCharArray();
    }
}
