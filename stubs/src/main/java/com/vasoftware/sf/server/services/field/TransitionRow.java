// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.NamedValue;

import java.io.Serializable;

/**
 * A transition of a status field from one value to another: the ids of the values, the roles that
 * may make it (role id and title; none means everyone who may edit) and the ids of the fields that
 * it requires.
 */
public class TransitionRow implements Serializable {
    private final String mFromValue;
    private final String mToValue;
    private final String mToValueName;
    private final int mDisplayOrder;
    private final NamedValue[] mRoles;
    private final String[] mRequiredFields;

    public TransitionRow(String fromValue, String toValue, String toValueName, int displayOrder, NamedValue[] roles,
                         String[] requiredFields) {
        mFromValue = fromValue;
        mToValue = toValue;
        mToValueName = toValueName;
        mDisplayOrder = displayOrder;
        mRoles = roles == null ? new NamedValue[0] : roles.clone();
        mRequiredFields = requiredFields == null ? new String[0] : requiredFields.clone();
    }

    public String getFromValue() {
        return mFromValue;
    }

    public String getToValue() {
        return mToValue;
    }

    public String getToValueName() {
        return mToValueName;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public NamedValue[] getRoles() {
        return mRoles.clone();
    }

    public String[] getRequiredFields() {
        return mRequiredFields.clone();
    }
}
