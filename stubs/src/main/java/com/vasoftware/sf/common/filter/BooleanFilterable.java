// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

public class BooleanFilterable extends Filterable {
    public BooleanFilterable(String name) {
        super(name);
    }
}
