/*
 * One attachment in a list result: two ids as strings, plus the file name, MIME type and size,
 * filled by AttachmentSoapListMarshaler.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class AttachmentSoapRow {
    private String id;
    /**
     * The getGuid string of the row's raw file key, kept apart from id, which comes from the
     * attachment's own key.
     */
    private String rawFileId;
    private String fileName;
    private String mimeType;
    /**
     * A primitive long, so it reads 0 until set and is never null on the SOAP side.
     */
    private long fileSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRawFileId() {
        return rawFileId;
    }

    public void setRawFileId(String rawFileId) {
        this.rawFileId = rawFileId;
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

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, AttachmentSoapRow.class);
    }
}
