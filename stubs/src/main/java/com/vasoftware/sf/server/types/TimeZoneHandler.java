// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import java.util.TimeZone;

/**
 * Converts time zones to and from their ids, e.g. "Europe/Paris".
 */
public class TimeZoneHandler {
    public Object convertFromString(String value) {
        return value == null ? null : TimeZone.getTimeZone(value);
    }

    public String convertToString(Object timeZone) {
        return timeZone == null ? null : ((TimeZone) timeZone).getID();
    }
}
