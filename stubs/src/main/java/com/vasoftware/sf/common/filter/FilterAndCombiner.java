// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Accepts the rows that all its filters accept.
 */
public class FilterAndCombiner implements Filter {
    protected final List<Filter> mFilters = new ArrayList<Filter>();

    public void add(Filter filter) {
        if (filter != null) {
            mFilters.add(filter);
        }
    }

    public boolean accepts(Object row) {
        for (Filter filter : mFilters) {
            if (!filter.accepts(row)) {
                return false;
            }
        }
        return true;
    }
}
