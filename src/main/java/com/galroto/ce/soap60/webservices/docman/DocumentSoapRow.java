/*
 * Flat bean holding one document's fields for a document list, with a plain getter and setter for
 * each field and no other logic. It extends no base class, so every value it carries is declared
 * here, unlike the DO types that inherit from ObjectSoapDO or FolderSoapDO. The static
 * registerTypeMappings hands this class to SfQName.registerBeans for a given Axis Call.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class DocumentSoapRow {
    private String id;
    private String folderId;
    private String title;
    private String description;
    private String status;
    /**
     * Primitive, so an unset version reads as 0 rather than null, and a caller cannot tell "never
     * set" from version 0.
     */
    private int version;
    private String lockedBy;
    private String fileName;
    private String mimeType;
    private String fileUrl;
    private String createdBy;
    private String lastModifiedBy;
    /**
     * The getter returns this Date object itself and the setter stores the caller's object, so
     * changing a Date through either one also changes what this row holds.
     */
    private Date lastModifiedDate;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getLockedBy() {
        return lockedBy;
    }

    public void setLockedBy(String lockedBy) {
        this.lockedBy = lockedBy;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Static, so it can run before any row exists; only this class is passed, with no element
     * types.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, DocumentSoapRow.class);
    }
}
