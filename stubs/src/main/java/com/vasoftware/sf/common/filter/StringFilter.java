// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

import java.util.Arrays;

/**
 * Tests a text field: equal to a value, one of values, or containing a value.
 */
public class StringFilter implements Filter {
    private final Filterable mField;
    private final String[] mValues;
    private final boolean mContains;

    private StringFilter(Filterable field, String[] values, boolean contains) {
        mField = field;
        mValues = values;
        mContains = contains;
    }

    public static StringFilter newEqualsFilter(Filterable field, String value) {
        return new StringFilter(field, new String[] {value}, false);
    }

    public static StringFilter newInFilter(Filterable field, String[] values) {
        return new StringFilter(field, values, false);
    }

    public static StringFilter newContainsFilter(Filterable field, String value) {
        return new StringFilter(field, new String[] {value}, true);
    }

    public boolean accepts(Object row) {
        Object value = mField.valueOf(row);
        String text = value == null ? null : value.toString();
        if (mContains) {
            return text != null && text.toLowerCase().contains(mValues[0].toLowerCase());
        }
        return Arrays.asList(mValues).contains(text);
    }
}
