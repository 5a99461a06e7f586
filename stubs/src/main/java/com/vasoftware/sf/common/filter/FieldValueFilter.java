// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

/**
 * Tests a select field: its value is one of the given texts.
 */
public class FieldValueFilter {
    private FieldValueFilter() {
    }

    public static Filter newInFilter(FieldValueFilterable field, String[] values) {
        return StringFilter.newInFilter(field, values);
    }
}
