// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

/**
 * Tests a number field: equal or not equal to a number.
 */
public class NumericFilter implements Filter {
    private final Filterable mField;
    private final Number mValue;
    private final boolean mEqual;

    private NumericFilter(Filterable field, Number value, boolean equal) {
        mField = field;
        mValue = value;
        mEqual = equal;
    }

    public static NumericFilter newEqualFilter(Filterable field, Number value) {
        return new NumericFilter(field, value, true);
    }

    public static NumericFilter newNotEqualFilter(Filterable field, Number value) {
        return new NumericFilter(field, value, false);
    }

    public boolean accepts(Object row) {
        Object value = mField.valueOf(row);
        boolean equal = value instanceof Number && ((Number) value).doubleValue() == mValue.doubleValue();
        return equal == mEqual;
    }
}
