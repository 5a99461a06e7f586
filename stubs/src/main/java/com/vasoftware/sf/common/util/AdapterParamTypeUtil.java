// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Checks the values of an integration adapter's parameters against their types.
 */
public class AdapterParamTypeUtil {
    private AdapterParamTypeUtil() {
    }

    /**
     * 1 when the value is one of the type ("string", "boolean" or "url"), else 0.
     */
    public static int validate(String type, String value) {
        if (value == null) {
            return 0;
        }
        if ("boolean".equals(type)) {
            return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false") ? 1 : 0;
        }
        if ("url".equals(type)) {
            try {
                new URL(value);
                return 1;
            } catch (MalformedURLException e) {
                return 0;
            }
        }
        return "string".equals(type) ? 1 : 0;
    }
}
