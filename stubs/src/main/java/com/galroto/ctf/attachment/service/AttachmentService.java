// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.attachment.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.AttachmentType;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's AttachmentService: stored files attached to objects, kept under the object.
 */
public class AttachmentService {
    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    /**
     * Attaches a stored file to the object; the other services call this for their attachments.
     */
    public AttachmentDO addAttachment(ObjectKey ownerId, StoredFileDO file, String userName) {
        AttachmentDO attachment = new AttachmentDO();
        attachment.setOwnerId(ownerId);
        attachment.setStoredFileId(file.getRawFileId());
        attachment.setFileName(file.getFileName());
        attachment.setMimeType(file.getMimeType());
        attachment.setFileSize(file.getFileSize());
        attachment.created(new AttachmentKey(store().newId(AttachmentType.getType())), userName);
        store().put(attachment.getId(), ownerId.getGuid(), null, attachment);
        return (AttachmentDO) attachment.copy();
    }

    public AttachmentList listAttachments(ObjectKey ownerId, boolean includeDeleted, UserSessionKey[] sessionKeys) {
        AttachmentList list = new AttachmentList();
        for (ObjectStore.Entry entry : store().children(ownerId.getGuid())) {
            if (entry.data instanceof AttachmentDO) {
                list.add(new AttachmentRow((AttachmentDO) ((AttachmentDO) entry.data).copy()));
            }
        }
        return list;
    }

    /**
     * The attachment, when it belongs to an object at or below the given path.
     */
    public AttachmentDO getAttachmentData(Path path, AttachmentKey attachmentKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        AttachmentDO attachment = store().getData(attachmentKey.getGuid(), AttachmentDO.class);
        Path ownerPath = store().get(attachment.getOwnerId().getGuid()).path;
        String under = path.getPathString();
        if (ownerPath == null || !(ownerPath.getPathString() + ".").startsWith(under + ".")) {
            throw new NoSuchObjectException("No attachment " + attachmentKey + " in " + path);
        }
        return (AttachmentDO) attachment.copy();
    }

    public void deleteAttachment(AttachmentKey attachmentKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        store().getData(attachmentKey.getGuid(), AttachmentDO.class);
        store().remove(attachmentKey.getGuid());
    }

    /**
     * Whether a file is larger than the application allows: documents up to the configured size
     * in MB; the other applications have no limit.
     */
    public boolean checkAttachSizeRule(StoredFileDO[] files, String applicationName, UserSessionKey[] sessionKeys) {
        if (!DocManApplication.getName().equals(applicationName)) {
            return false;
        }
        double maxBytes = ServiceUtil.getConfigurationService().getConfiguration(sessionKeys)
            .getDocumentMaxFileUploadSize() * 1024 * 1024;
        for (StoredFileDO file : files) {
            if (file != null && file.getFileSize() > maxBytes) {
                return true;
            }
        }
        return false;
    }
}
