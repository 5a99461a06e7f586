// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

/**
 * The fields of a list's rows that filters can test, by their member names.
 */
public interface FilterableCollection {
    MultiselectFilterable getMultiselectFilterable(String name) throws NoSuchFilterException;

    FieldValueFilterable getFieldValueFilterable(String name) throws NoSuchFilterException;

    DateFilterable getDateFilterable(String name) throws NoSuchFilterException;

    StringFilterable getStringFilterable(String name) throws NoSuchFilterException;
}
