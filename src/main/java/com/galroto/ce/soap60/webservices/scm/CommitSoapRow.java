/*
 * Holds one commit as listed by CommitSoapListMarshaler: its id, revision, message, creator and
 * creation date. The accessors do no checking, so any field may be null. registerTypeMappings
 * registers only this class on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class CommitSoapRow {
    /**
     * Filled by CommitSoapListMarshaler with the GUID string of the server row's id.
     */
    private String id;
    private String revision;
    private String message;
    private String createdBy;
    /**
     * The setter stores the given Date reference and the getter returns it. Changing that object
     * later changes this row too.
     */
    private Date createdDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, CommitSoapRow.class);
    }
}
