/*
 * SOAP bean for one tracker field. It describes the field's type, flags, display sizing, defaults,
 * allowed values and a link to a parent field, on top of the common object fields. The bean nests
 * other SOAP types, and registerTypeMappings registers those along with this class, so a single
 * call prepares an Axis call for the whole structure.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDO;

import org.apache.axis.client.Call;

public class TrackerFieldSoapDO extends ObjectSoapDO {
    private String name;
    /**
     * Field type and value type are free strings; this bean enforces no set of allowed values.
     */
    private String fieldType;
    private String valueType;
    /**
     * The three flags are primitives, so any flag never set reads as false rather than null.
     */
    private boolean required;
    private boolean disabled;
    private boolean hiddenOnCreate;
    /**
     * Display lines and size are primitive ints, so unset sizing reads as 0.
     */
    private int displayLines;
    private int displaySize;
    private String userFilter;
    private String helpText;
    private String pattern;
    /**
     * A text default is kept as a single string, separate from the user name defaults and the
     * value beans below.
     */
    private String defaultTextValue;
    /**
     * Nested array of value beans from the tracker package. Nothing in this class requires it to
     * be non-null or non-empty.
     */
    private TrackerFieldValueSoapDO[] fieldValues;
    /**
     * Default users are named by user name strings, not by ids.
     */
    private String[] defaultUsernames;
    /**
     * The parent field is referenced by its id string, not by a nested bean.
     */
    private String parentFieldId;
    /**
     * A nested named-values object. Its type is registered alongside this bean so it can be
     * serialized inside it.
     */
    private SoapNamedValues parentChildFieldValueMap;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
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

    public String getUserFilter() {
        return userFilter;
    }

    public void setUserFilter(String userFilter) {
        this.userFilter = userFilter;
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

    public String getDefaultTextValue() {
        return defaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue) {
        this.defaultTextValue = defaultTextValue;
    }

    public TrackerFieldValueSoapDO[] getFieldValues() {
        return fieldValues;
    }

    public void setFieldValues(TrackerFieldValueSoapDO[] fieldValues) {
        this.fieldValues = fieldValues;
    }

    public String[] getDefaultUsernames() {
        return defaultUsernames;
    }

    public void setDefaultUsernames(String[] defaultUsernames) {
        this.defaultUsernames = defaultUsernames;
    }

    public String getParentFieldId() {
        return parentFieldId;
    }

    public void setParentFieldId(String parentFieldId) {
        this.parentFieldId = parentFieldId;
    }

    public SoapNamedValues getParentChildFieldValueMap() {
        return parentChildFieldValueMap;
    }

    public void setParentChildFieldValueMap(SoapNamedValues parentChildFieldValueMap) {
        this.parentChildFieldValueMap = parentChildFieldValueMap;
    }

    /**
     * Also registers the nested TrackerFieldValueSoapDO and SoapNamedValues types, so each bean
     * type this class nests is covered by one call. The inherited ObjectSoapDO type is not
     * registered here.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TrackerFieldSoapDO.class, TrackerFieldValueSoapDO.class,
                              SoapNamedValues.class);
    }
}
