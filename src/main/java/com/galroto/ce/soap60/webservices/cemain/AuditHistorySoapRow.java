/*
 * One entry of an object's history: which property changed, its old and new values as strings, who
 * made the change and when. AuditHistorySoapListMarshaler also fills it from comments.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class AuditHistorySoapRow {
    private String propertyName;
    /**
     * Null in rows that the marshaler builds from comments, which have only a new value.
     */
    private String oldValue;
    private String newValue;
    private String modifiedBy;
    /**
     * The key that AuditHistorySoapListMarshaler sorts rows by; it must be set on every row of a
     * list being sorted.
     */
    private Date dateModified;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Date getDateModified() {
        return dateModified;
    }

    public void setDateModified(Date dateModified) {
        this.dateModified = dateModified;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, AuditHistorySoapRow.class);
    }
}
