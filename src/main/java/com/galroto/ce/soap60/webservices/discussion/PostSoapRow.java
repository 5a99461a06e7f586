/*
 * Flat row form of a post for SOAP lists: ids are GUID strings, and besides the post's own fields
 * it carries who created it and when. PostSoapListMarshaler fills every field from a server row;
 * nothing in this class checks or converts values.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class PostSoapRow {
    private String id;
    private String folderId;
    /**
     * Null for a post with no parent; this is the only id PostSoapListMarshaler lets be null.
     */
    private String parentId;
    private String title;
    private String message;
    private String createdBy;
    /**
     * The setter keeps the Date passed in, so later changes to that object show through this row.
     */
    private Date createdDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
        SfQName.registerBeans(call, PostSoapRow.class);
    }
}
