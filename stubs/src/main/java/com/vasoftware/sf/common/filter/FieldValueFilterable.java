// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

/**
 * A select field: its value in a row is the text of the value chosen.
 */
public class FieldValueFilterable extends Filterable {
    public FieldValueFilterable(String name) {
        super(name);
    }

    /**
     * The same field, tested as text.
     */
    public StringFilterable getStringFilterable() {
        final Filterable field = this;
        return new StringFilterable(getName()) {
            public Object valueOf(Object row) {
                return field.valueOf(row);
            }
        };
    }
}
