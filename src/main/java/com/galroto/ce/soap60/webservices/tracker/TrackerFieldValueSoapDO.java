/*
 * Bean for one allowed value of a tracker field: an id string, the value text, a default flag and
 * a value class. TrackerFieldValueSoapDOMarshaler maps it to and from FieldValueDO.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TrackerFieldValueSoapDO {
    private String id;
    private String value;
    /**
     * This field is read through getIsDefault, so the bean property is named isDefault.
     */
    private boolean isDefault;
    private String valueClass;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getValueClass() {
        return valueClass;
    }

    public void setValueClass(String valueClass) {
        this.valueClass = valueClass;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TrackerFieldValueSoapDO.class);
    }
}
