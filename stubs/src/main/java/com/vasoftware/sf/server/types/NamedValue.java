// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import java.io.Serializable;

/**
 * A name and its value.
 */
public class NamedValue implements Serializable {
    private final String mName;
    private final String mValue;

    public NamedValue(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
