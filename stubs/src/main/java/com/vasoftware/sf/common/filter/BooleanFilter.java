// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

/**
 * Tests a yes/no field: equal to a value.
 */
public class BooleanFilter implements Filter {
    private final Filterable mField;
    private final Boolean mValue;

    private BooleanFilter(Filterable field, Boolean value) {
        mField = field;
        mValue = value;
    }

    public static BooleanFilter newEqualsFilter(BooleanFilterable field, Boolean value) {
        return new BooleanFilter(field, value);
    }

    public boolean accepts(Object row) {
        return mValue.equals(mField.valueOf(row));
    }
}
