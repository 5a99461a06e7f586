// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

public class DateFilterable extends Filterable {
    public DateFilterable(String name) {
        super(name);
    }
}
