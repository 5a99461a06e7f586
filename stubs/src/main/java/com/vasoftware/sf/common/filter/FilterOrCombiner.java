// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

/**
 * Accepts the rows that one of its filters accepts, or all rows when it has none.
 */
public class FilterOrCombiner extends FilterAndCombiner {
    public boolean accepts(Object row) {
        for (Filter filter : mFilters) {
            if (filter.accepts(row)) {
                return true;
            }
        }
        return mFilters.isEmpty();
    }
}
