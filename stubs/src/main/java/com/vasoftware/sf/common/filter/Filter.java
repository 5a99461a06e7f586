// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

/**
 * A condition on the rows of a list.
 */
public interface Filter {
    boolean accepts(Object row);
}
