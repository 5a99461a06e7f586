// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.filestorage.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.io.IOException;

/**
 * The stand-in's FileStorageService: it keeps its objects in memory.
 */
public class FileStorageService {
    public RawFileStorage getRawFileStorage(UserSessionKey[] sessionKeys) {
        return ClientSideFileStorageFactory.getFileStorage(sessionKeys[0]);
    }

    public void deleteFile(GuidKey fileKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        RawFileStorage storage = ClientSideFileStorageFactory.getFileStorage(null);
        try {
            storage.fetchStoredFile(fileKey);
            storage.deleteTempFile(fileKey);
        } catch (IOException e) {
            throw new NoSuchObjectException(e);
        }
    }

    /**
     * The bytes of the files attached to the objects of the project and of its subprojects.
     */
    public long getProjectDiskUsage(ProjectKey projectKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        ObjectStore store = ServiceUtil.getObjectStore();
        String projectPath = store.get(projectKey.getGuid()).path.getPathString();
        long usage = 0;
        for (ObjectStore.Entry entry : store.entries(AttachmentDO.class)) {
            ObjectStore.Entry owner = store.find(((AttachmentDO) entry.data).getOwnerId().getGuid());
            Path ownerPath = owner == null ? null : owner.path;
            if (ownerPath != null && (ownerPath.getPathString() + ".").startsWith(projectPath + ".")) {
                usage += ((AttachmentDO) entry.data).getFileSize();
            }
        }
        for (ObjectStore.Entry entry : store.entries(ProjectDO.class)) {
            if (projectKey.equals(((ProjectDO) entry.data).getParentProjectId())) {
                usage += getProjectDiskUsage(new ProjectKey(entry.key.getGuid()), sessionKeys);
            }
        }
        return usage;
    }
}
