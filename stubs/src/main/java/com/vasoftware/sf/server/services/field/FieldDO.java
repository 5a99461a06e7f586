// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.UserKey;

/**
 * A field of a tracker's artifacts. Built-in fields have no member name; a flex field's member
 * name tells its kind and where its values are kept ("fv", "d" or "t" and the field's number, or
 * "multiselect" or "user").
 */
public class FieldDO extends ObjectDO {
    private FolderPath mFolderPath;
    private FolderKey mFolderId;
    private String mMemberName;
    private String mName;
    private String mValueType;
    private boolean mIsRequired;
    private boolean mIsDisabled;
    private boolean mIsHiddenOnCreate;
    private int mDisplayLines;
    private int mDisplaySize;
    private String mUserFilter;
    private String mHelpText;
    private String mPattern;
    private FieldDO mParentField;
    private FieldDisplayType mFieldDisplayType;
    private String mDefaultTextValue;
    private FieldValueDO[] mFieldValues = new FieldValueDO[0];
    private UserKey[] mDefaultUserKeys = new UserKey[0];

    public FieldKey key() {
        return new FieldKey(getId().getGuid());
    }

    public FolderPath getFolderPath() {
        return mFolderPath;
    }

    public void setFolderPath(FolderPath folderPath) {
        mFolderPath = folderPath;
    }

    public FolderKey getFolderId() {
        return mFolderId;
    }

    public void setFolderId(FolderKey folderId) {
        mFolderId = folderId;
    }

    public String getMemberName() {
        return mMemberName;
    }

    public void setMemberName(String memberName) {
        mMemberName = memberName;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getValueType() {
        return mValueType;
    }

    public void setValueType(String valueType) {
        mValueType = valueType;
    }

    public boolean getIsRequired() {
        return mIsRequired;
    }

    public void setIsRequired(boolean isRequired) {
        mIsRequired = isRequired;
    }

    public boolean getIsDisabled() {
        return mIsDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        mIsDisabled = isDisabled;
    }

    public boolean getIsHiddenOnCreate() {
        return mIsHiddenOnCreate;
    }

    public void setIsHiddenOnCreate(boolean isHiddenOnCreate) {
        mIsHiddenOnCreate = isHiddenOnCreate;
    }

    public int getDisplayLines() {
        return mDisplayLines;
    }

    public void setDisplayLines(int displayLines) {
        mDisplayLines = displayLines;
    }

    public int getDisplaySize() {
        return mDisplaySize;
    }

    public void setDisplaySize(int displaySize) {
        mDisplaySize = displaySize;
    }

    public String getUserFilter() {
        return mUserFilter;
    }

    public void setUserFilter(String userFilter) {
        mUserFilter = userFilter;
    }

    public String getHelpText() {
        return mHelpText;
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
    }

    public String getPattern() {
        return mPattern;
    }

    public void setPattern(String pattern) {
        mPattern = pattern;
    }

    public FieldDO getParentField() {
        return mParentField;
    }

    public void setParentField(FieldDO parentField) {
        mParentField = parentField;
    }

    public FieldDisplayType getFieldDisplayType() {
        return mFieldDisplayType;
    }

    public void setFieldDisplayType(FieldDisplayType fieldDisplayType) {
        mFieldDisplayType = fieldDisplayType;
    }

    public String getDefaultTextValue() {
        return mDefaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue) {
        mDefaultTextValue = defaultTextValue;
    }

    public FieldValueDO[] getFieldValues() {
        return mFieldValues;
    }

    public void setFieldValues(FieldValueDO[] fieldValues) {
        mFieldValues = fieldValues;
    }

    public UserKey[] getDefaultUserKeys() {
        return mDefaultUserKeys;
    }

    public void setDefaultUserKeys(UserKey[] defaultUserKeys) {
        mDefaultUserKeys = defaultUserKeys;
    }

    /**
     * A copy whose values are copies too.
     */
    public FieldDO copy() {
        FieldDO copy = (FieldDO) super.copy();
        copy.mFieldValues = new FieldValueDO[mFieldValues.length];
        for (int i = 0; i < mFieldValues.length; i++) {
            copy.mFieldValues[i] = mFieldValues[i].copy();
        }
        copy.mDefaultUserKeys = mDefaultUserKeys.clone();
        return copy;
    }
}
