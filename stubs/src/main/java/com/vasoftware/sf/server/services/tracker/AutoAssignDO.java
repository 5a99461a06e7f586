// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.types.NamedValues;

import java.io.Serializable;

/**
 * A tracker's automatic assignment: the field it goes by, and the user name for each of its
 * values.
 */
public class AutoAssignDO implements Serializable {
    private AutoAssignField mAutoAssignField = AutoAssignField.NONE;
    private NamedValues mAssignments = new NamedValues();

    public AutoAssignField getAutoAssignField() {
        return mAutoAssignField;
    }

    public void setAutoAssignField(AutoAssignField autoAssignField) {
        mAutoAssignField = autoAssignField;
    }

    public NamedValues getAssignments() {
        return mAssignments;
    }

    public void setAssignments(NamedValues assignments) {
        mAssignments = assignments;
    }
}
