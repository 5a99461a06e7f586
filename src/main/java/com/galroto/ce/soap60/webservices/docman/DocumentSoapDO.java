/*
 * Carries one document over SOAP on top of the ObjectSoapDO fields: where it sits, its title,
 * description and status, version data, lock holder and file details. DocumentSoapDOMarshaler
 * fills every field when it sends a document out, but reads back only some of them when a SOAP
 * caller sends one in.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class DocumentSoapDO extends ObjectSoapDO {
    /**
     * The folder id and path are set from the server document only;
     * DocumentSoapDOMarshaler.soapToRmi never reads them, so a caller who changes them has no
     * effect there.
     */
    private String folderId;
    private String path;
    private String title;
    private String description;
    private String status;
    private String versionComment;
    /**
     * An int that reads 0 until set; soapToRmi passes it to the server document as it is.
     */
    private int currentVersion;
    private String lockedBy;
    private String fileName;
    private String mimeType;
    /**
     * A long, so sizes beyond the int range fit; like folderId and path, it only travels from
     * server to SOAP.
     */
    private long fileSize;
    private String fileUrl;

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getVersionComment() {
        return versionComment;
    }

    public void setVersionComment(String versionComment) {
        this.versionComment = versionComment;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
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

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, DocumentSoapDO.class);
    }
}
