// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

/**
 * A field of several values: its value in a row is a collection of value ids, or, for user fields,
 * a map from each field's id to the collection of its user ids.
 */
public class MultiselectFilterable extends Filterable {
    public MultiselectFilterable(String name) {
        super(name);
    }
}
