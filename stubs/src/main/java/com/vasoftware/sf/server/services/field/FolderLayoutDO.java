// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderLayoutKey;

import java.io.Serializable;

/**
 * One place in the order of a folder's fields and separators: a field (its id, name and label) or
 * a separator (its kind as name, its label, and the type "separator").
 */
public class FolderLayoutDO implements Serializable, Cloneable {
    private final FolderLayoutKey mKey;
    private final FolderKey mFolderKey;
    private final FieldKey mFieldId;
    private String mFieldName;
    private final String mFieldLabel;
    private final String mFieldType;
    private int mDisplayOrder;

    public FolderLayoutDO(FolderLayoutKey key, FolderKey folderKey, FieldKey fieldId, String fieldName,
                          String fieldLabel, String fieldType, int displayOrder) {
        mKey = key;
        mFolderKey = folderKey;
        mFieldId = fieldId;
        mFieldName = fieldName;
        mFieldLabel = fieldLabel;
        mFieldType = fieldType;
        mDisplayOrder = displayOrder;
    }

    public FolderLayoutKey getKey() {
        return mKey;
    }

    public FolderKey getFolderKey() {
        return mFolderKey;
    }

    public FieldKey getFieldId() {
        return mFieldId;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        mFieldName = fieldName;
    }

    public String getFieldLabel() {
        return mFieldLabel;
    }

    public String getFieldType() {
        return mFieldType;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }

    public FolderLayoutDO copy() {
        try {
            return (FolderLayoutDO) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
