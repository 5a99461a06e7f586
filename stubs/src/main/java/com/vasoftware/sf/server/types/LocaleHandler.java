// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import java.util.Locale;

/**
 * Converts locales to and from their text form, e.g. "en_US".
 */
public class LocaleHandler {
    public Object convertFromString(String value) {
        return value == null ? null : getLocaleFromString(value);
    }

    /**
     * The locale of a language, or of a language and country ("en", "en_US").
     */
    public Locale getLocaleFromString(String value) {
        String[] parts = value == null ? new String[0] : value.split("_", -1);
        if (parts.length == 0 || parts.length > 2 || !parts[0].matches("[a-zA-Z]{2,3}")) {
            throw new IllegalArgumentException("Invalid locale: " + value);
        }
        return parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]);
    }

    public String convertToString(Object locale) {
        return locale == null ? null : locale.toString();
    }
}
