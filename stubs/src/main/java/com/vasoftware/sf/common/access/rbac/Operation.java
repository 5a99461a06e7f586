// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.access.rbac;

import com.vasoftware.sf.server.types.ObjectType;

/**
 * An operation on a type of object, named "Type.category.name", e.g. "Project.admin.admin".
 */
public class Operation {
    private final ObjectType mObjectType;
    private final String mCategory;
    private final String mName;

    public Operation(ObjectType objectType, String category, String name) {
        mObjectType = objectType;
        mCategory = category;
        mName = name;
    }

    public ObjectType getObjectType() {
        return mObjectType;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getName() {
        return mName;
    }

    public boolean equals(Object other) {
        return other instanceof Operation && toString().equals(other.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return mObjectType.getName() + "." + mCategory + "." + mName;
    }
}
