/*
 * One comment as SOAP carries it: its text, creator and creation date, filled by
 * CommentSoapListMarshaler from a comment row.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class CommentSoapRow {
    private String description;
    private String createdBy;
    /**
     * The setter keeps the Date it is handed, not a copy, so a later change to that Date shows in
     * this row.
     */
    private Date createdDate;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
        SfQName.registerBeans(call, CommentSoapRow.class);
    }
}
