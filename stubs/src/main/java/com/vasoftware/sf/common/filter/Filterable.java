// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filter;

import java.lang.reflect.Method;

/**
 * A field of the rows of a list that a filter can test: the row's property of that name.
 */
public class Filterable {
    private final String mName;

    public Filterable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * The row's value of this field, read through its getter.
     */
    public Object valueOf(Object row) {
        for (Method method : row.getClass().getMethods()) {
            String name = method.getName();
            if (method.getParameterTypes().length == 0
                && (name.equalsIgnoreCase("get" + mName) || name.equalsIgnoreCase("is" + mName)
                    || name.equalsIgnoreCase("getIs" + mName))) {
                try {
                    return method.invoke(row);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No field " + mName + " in " + row.getClass().getSimpleName());
    }
}
