// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.pluggable;

import java.io.Serializable;

/**
 * A configuration parameter of an integrated application and its value (in a project, the project's).
 */
public class PluggableComponentParameterDO implements Serializable {
    private String mName;
    private String mValue;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
