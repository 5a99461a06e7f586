// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.auditing;

import java.util.Date;

/**
 * One change of one property of an object.
 */
public class AuditHistoryRow {
    private final String mPropertyName;
    private final String mOldValue;
    private final String mNewValue;
    private final int mChangeStatus;
    private final String mModifiedBy;
    private final Date mDateModified;

    public AuditHistoryRow(String propertyName, String oldValue, String newValue, AuditChangeStatus changeStatus,
                           String modifiedBy, Date dateModified) {
        mPropertyName = propertyName;
        mOldValue = oldValue;
        mNewValue = newValue;
        mChangeStatus = changeStatus.getValue();
        mModifiedBy = modifiedBy;
        mDateModified = dateModified;
    }

    public String getPropertyName() {
        return mPropertyName;
    }

    public String getOldValue() {
        return mOldValue;
    }

    public String getNewValue() {
        return mNewValue;
    }

    public int getChangeStatus() {
        return mChangeStatus;
    }

    public String getModifiedBy() {
        return mModifiedBy;
    }

    public Date getDateModified() {
        return mDateModified;
    }
}
