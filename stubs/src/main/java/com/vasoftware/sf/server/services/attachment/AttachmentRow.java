// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.attachment;

import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.GuidKey;

import java.util.Date;

/**
 * An attachment in a list.
 */
public class AttachmentRow {
    private final AttachmentDO mAttachment;

    public AttachmentRow(AttachmentDO attachment) {
        mAttachment = attachment;
    }

    public AttachmentKey getId() {
        return mAttachment.getId();
    }

    public GuidKey getRawFileId() {
        return mAttachment.getStoredFileId();
    }

    public String getFileName() {
        return mAttachment.getFileName();
    }

    public String getMimeType() {
        return mAttachment.getMimeType();
    }

    public long getFileSize() {
        return mAttachment.getFileSize();
    }

    public String getCreatedBy() {
        return mAttachment.getCreatedBy();
    }

    public Date getCreatedDate() {
        return mAttachment.getCreatedDate();
    }
}
