/*
 * Names one attachment by its file id, file name and MIME type, all strings, and passes this class
 * to SfQName.registerBeans for a call. Unlike CategorySoapDO, FolderSoapDO and
 * LinkedApplicationSoapDO, it does not extend ObjectSoapDO.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class AttachmentSoapDO {
    /**
     * Every field starts null until its setter runs.
     */
    private String attachmentFileId;
    private String attachmentFileName;
    private String attachmentMimeType;

    public String getAttachmentFileId() {
        return attachmentFileId;
    }

    public void setAttachmentFileId(String attachmentFileId) {
        this.attachmentFileId = attachmentFileId;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    public String getAttachmentMimeType() {
        return attachmentMimeType;
    }

    public void setAttachmentMimeType(String attachmentMimeType) {
        this.attachmentMimeType = attachmentMimeType;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, AttachmentSoapDO.class);
    }
}
