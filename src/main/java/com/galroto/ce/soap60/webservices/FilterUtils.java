package com.galroto.ce.soap60.webservices;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the values of SOAP filters.
 */
public class FilterUtils {
    /**
     * The date forms a filter value may take, tried in this order.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Only static helpers; never instantiated.
     */
    private FilterUtils() {
    }

    /**
     * The value of the first filter of that name, or null.
     */
    public static String getFilterValue(SoapFilter[] filters, String name) {
        if (filters != null) {
            for (SoapFilter filter : filters) {
                if (filter != null && name.equals(filter.getName())) {
                    return filter.getValue();
                }
            }
        }
        return null;
    }

    /**
     * The date that a filter value gives, as 2026-12-31T23:59:59+0000, 2026-12-31T23:59:59 (in the
     * server's time zone) or 2026-12-31.
     */
    public static Date processDateString(String value) throws InvalidFilterFault {
        // A null value falls through to the fault, as does a value no form matches.
        if (value != null) {
            for (String format : DATE_FORMATS) {
                // A new format on each pass because SimpleDateFormat keeps parse state and must
                // not be shared across threads.
                SimpleDateFormat dateFormat = new SimpleDateFormat(format);
                // Strict, so 2026-02-30 fails instead of rolling over to March.
                dateFormat.setLenient(false);
                ParsePosition position = new ParsePosition(0);
                Date date = dateFormat.parse(value, position);
                // The whole value must be read. "2026-12-31junk" parses as a date but leaves
                // characters over, so it is rejected here.
                if (date != null && position.getIndex() == value.length()) {
                    return date;
                }
            }
        }
        throw new InvalidFilterFault("Invalid date: " + value);
    }
}
