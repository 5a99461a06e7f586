// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

import java.io.Serializable;

/**
 * What an operation cluster of a role applies to: a kind of resource ("*", "folder", ...) and its
 * value, "*" for all or a folder's path within the role's project.
 */
public class Resource implements Comparable<Resource>, Serializable {
    private final String mResourceName;
    private final String mResourceValue;

    public Resource(String resourceName, String resourceValue) {
        mResourceName = resourceName;
        mResourceValue = resourceValue;
    }

    public String getResourceName() {
        return mResourceName;
    }

    public String getResourceValue() {
        return mResourceValue;
    }

    public int compareTo(Resource other) {
        return toString().compareTo(other.toString());
    }

    public boolean equals(Object other) {
        return other instanceof Resource && toString().equals(other.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return mResourceName + ":" + mResourceValue;
    }
}
