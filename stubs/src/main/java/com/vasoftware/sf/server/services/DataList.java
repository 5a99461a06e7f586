// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services;

import com.vasoftware.sf.common.filter.Filter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The rows of a list that a service returns.
 */
public class DataList<R> extends ArrayList<R> {
    /**
     * Adds the rows that the filter accepts; all of them when it is null.
     */
    public <L extends DataList<R>> L addAccepted(Collection<? extends R> rows, Filter filter) {
        for (R row : rows) {
            if (filter == null || filter.accepts(row)) {
                add(row);
            }
        }
        return (L) this;
    }

    public int getRowCount() {
        return size();
    }
}
