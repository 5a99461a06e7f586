// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.util;

import java.net.MalformedURLException;
import java.net.URL;

public class StringUtil {
    private StringUtil() {
    }

    /**
     * Whether the string is null or has no characters.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Whether the string is null or has only white space.
     */
    public static boolean isEmptyContents(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Whether the string is an http or https URL.
     */
    public static boolean isValidURL(String value) {
        try {
            String protocol = new URL(value).getProtocol();
            return protocol.equals("http") || protocol.equals("https");
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static String join(String[] values, String separator) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                joined.append(separator);
            }
            joined.append(values[i]);
        }
        return joined.toString();
    }
}
