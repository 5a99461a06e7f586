/*
 * Bean that carries one tracker field as laid out for display: its place in the layout and its
 * order, its input settings and constraints, its default values, its allowed values, and a link to
 * a parent field with a map of parent-to-child values. Every member except registerTypeMappings is
 * a plain getter or setter with no checks. The boolean getters use the get prefix, which
 * java.beans introspection still reads as a property.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;

import org.apache.axis.client.Call;

public class OrderedTrackerFieldSoapRow {
    private String layoutId;
    private String label;
    private String fieldName;
    /**
     * If never set, this field reads 0, as do displayLines and displaySize, so an unset order
     * cannot be told apart from an explicit 0.
     */
    private int displayOrder;
    private String folderId;
    private String fieldId;
    private String fieldDisplayType;
    private String valueType;
    /**
     * Unset flags here and below read as false, the same as an explicit false.
     */
    private boolean required;
    private boolean disabled;
    private boolean hiddenOnCreate;
    private int displayLines;
    private int displaySize;
    private String helpText;
    private String pattern;
    private String userFilter;
    private String defaultTextValue;
    /**
     * Arrays are stored and returned as the same instance, neither copied nor checked, so changing
     * one after it is set changes the row; null means none was set.
     */
    private String[] defaultUsernames;
    /**
     * The elements are TrackerFieldValueSoapDO beans, a type that this class's own
     * registerTypeMappings does not pass.
     */
    private TrackerFieldValueSoapDO[] fieldValues;
    /**
     * This field is set independently of parentChildfieldValueMap, and the bean does not check
     * that the two agree.
     */
    private String parentFieldId;
    private SoapNamedValues parentChildfieldValueMap;

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldDisplayType() {
        return fieldDisplayType;
    }

    public void setFieldDisplayType(String fieldDisplayType) {
        this.fieldDisplayType = fieldDisplayType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean getHiddenOnCreate() {
        return hiddenOnCreate;
    }

    public void setHiddenOnCreate(boolean hiddenOnCreate) {
        this.hiddenOnCreate = hiddenOnCreate;
    }

    public int getDisplayLines() {
        return displayLines;
    }

    public void setDisplayLines(int displayLines) {
        this.displayLines = displayLines;
    }

    public int getDisplaySize() {
        return displaySize;
    }

    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getUserFilter() {
        return userFilter;
    }

    public void setUserFilter(String userFilter) {
        this.userFilter = userFilter;
    }

    public String getDefaultTextValue() {
        return defaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue) {
        this.defaultTextValue = defaultTextValue;
    }

    public String[] getDefaultUsernames() {
        return defaultUsernames;
    }

    public void setDefaultUsernames(String[] defaultUsernames) {
        this.defaultUsernames = defaultUsernames;
    }

    public TrackerFieldValueSoapDO[] getFieldValues() {
        return fieldValues;
    }

    public void setFieldValues(TrackerFieldValueSoapDO[] fieldValues) {
        this.fieldValues = fieldValues;
    }

    public String getParentFieldId() {
        return parentFieldId;
    }

    public void setParentFieldId(String parentFieldId) {
        this.parentFieldId = parentFieldId;
    }

    public SoapNamedValues getParentChildfieldValueMap() {
        return parentChildfieldValueMap;
    }

    public void setParentChildfieldValueMap(SoapNamedValues parentChildfieldValueMap) {
        this.parentChildfieldValueMap = parentChildfieldValueMap;
    }

    /**
     * Passes only this row class to SfQName.registerBeans. The nested TrackerFieldValueSoapDO and
     * SoapNamedValues types are passed by OrderedTrackerFieldSoapList.registerTypeMappings
     * instead.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, OrderedTrackerFieldSoapRow.class);
    }
}
