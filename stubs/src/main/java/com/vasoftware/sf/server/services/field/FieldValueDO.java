// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;

/**
 * A value that a select field offers: its id, text, whether it is a default, and for a status its
 * class ("Open" or "Close").
 */
public class FieldValueDO implements Serializable, Cloneable {
    private ObjectKey mId;
    private String mValue;
    private boolean mIsDefault;
    private String mValueClass;

    public ObjectKey getId() {
        return mId;
    }

    public void setId(ObjectKey id) {
        mId = id;
    }

    public ObjectKey key() {
        return mId;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public boolean getIsDefault() {
        return mIsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        mIsDefault = isDefault;
    }

    public String getValueClass() {
        return mValueClass;
    }

    public void setValueClass(String valueClass) {
        mValueClass = valueClass;
    }

    public FieldValueDO copy() {
        try {
            return (FieldValueDO) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
