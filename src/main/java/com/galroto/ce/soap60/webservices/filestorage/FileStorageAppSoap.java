package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.statistics.service.StatisticsService;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FrsFileType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.WikiPageType;

import java.io.IOException;
import java.util.Iterator;

import javax.activation.DataHandler;

public class FileStorageAppSoap extends WebService implements
        IFileStorageAppSoap {

    public FileStorageAppSoap() {
        super();
    }

    public String uploadFile(String sessionId, DataHandler file)
            throws InvalidSessionFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        RawFileStorage fileStorage = ClientSideFileStorageFactory
                .getFileStorage(getSessionKey());
        GuidKey fileKey = null;
        try {
            // The whole stream is stored in one call, so no chunked append goes through
            // FileObject.
            fileKey = fileStorage.storeTempInputStream(file.getInputStream());
        } catch (IOException e) {
            throw new SystemFault(e);
        }
        // Created directly as FILE_UPLOADED, so appendData and endUpload reject this id and
        // getSize and readData also refuse it.
        FileObject fileObject = new FileObject(fileKey, FileObject.FILE_UPLOADED);
        WebServiceSession session = getSession();
        // The returned id is only meaningful within this session, since the object lives in a
        // session attribute.
        session.setAttribute(fileObject.getId(), fileObject);
        return fileObject.getId();
    }

    /**
     * Returns the contents of a file object stored in the session, after
     * checking the view permission on the object it belongs to. Downloads of
     * FRS files and documents are counted.
     *
     * @param sessionId
     *            The session id
     * @param fileStorageId
     *            The id of the file object in the session
     * @throws InvalidSessionFault
     *             Exception if the session id is invalid
     * @throws PermissionDeniedFault
     *             Exception if the user may not view the object
     * @throws NoSuchObjectFault
     *             Exception if no file object is kept under the id in the session
     * @throws SystemFault
     *             Generic system errors
     */
    public DataHandler downloadFile(String sessionId, String fileStorageId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        WebServiceSession session = getSession();
        // An id that is not kept in this session is reported as a missing object.
        FileObject fileObject = (FileObject) session
                .getAttribute(fileStorageId);
        if (fileObject == null) {
            throw new NoSuchObjectFault(fileStorageId);
        }
        ItemPath itemPath = null;
        try {
            // A missing object behind a kept file object is reported as a SystemFault.
            itemPath = getItemPath(fileObject.getObjectId());
        } catch (NoSuchObjectFault e) {
            throw new SystemFault(e);
        }
        // Permission is checked before any file content is read.
        checkPermission(itemPath, fileObject.getViewOperation());
        DataHandler retFile = downloadFile(fileObject.getFileKey());
        // increment statistics
        ItemKey itemKey = getCoreService().getItemKey(itemPath,
                new UserSessionKey[] { getSessionKey() });
        // Counting happens after the content is fetched, so a failed fetch is never counted; other
        // item types are not counted.
        if (FrsFileType.getType().equals(itemKey.getObjectType())) {
            FrsService frs = (ServiceUtil.getFrsService());
            // The FRS file's folder is cast to ReleaseKey, which relies on FRS files always
            // sitting directly in a release.
            FolderKey releaseKey = getCoreService().getFolderKey(
                    itemPath.getFolderPath(),
                    new UserSessionKey[] { getSessionKey() });
            frs.incrementDownloadCount((ReleaseKey) releaseKey,
                    new UserSessionKey[] { getSessionKey() });
        } else if (DocumentType.getType().equals(itemKey.getObjectType())) {
            StatisticsService statistics = (ServiceUtil
                    .getStatisticsService());
            statistics.countDocumentDownload(itemPath.getProjectPath(),
                    new UserSessionKey[] { getSessionKey() });
        }
        return retFile;
    }

    public DataHandler downloadFileDirect(String sessionId, String containerId,
            String rawFileId) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault {
        checkAndSaveSessionId(sessionId);
        getSession();
        ItemPath itemPath = null;
        try {
            itemPath = getItemPath(containerId);
        } catch (NoSuchObjectFault e) {
            throw new SystemFault(e);
        }
        ItemKey itemKey = getCoreService().getItemKey(itemPath,
                new UserSessionKey[] { getSessionKey() });
        // Only artifacts and wiki pages may be read directly, each with its own view permission;
        // any other type raises a SystemFault.
        if (ArtifactType.getType().equals(itemKey.getObjectType())) {
            checkPermission(itemPath, ArtifactType.CATEGORY_VIEW.VIEW);
        } else if (WikiPageType.getType().equals(itemKey.getObjectType())) {
            checkPermission(itemPath, WikiPageType.CATEGORY_VIEW.VIEW);
        } else {
            throw new SystemFault("Unknown type for document passed: "
                    + rawFileId + " in folder: " + containerId);
        }
        // check if this raw file id belongs to the container
        AttachmentList listAttachments = getAttachment().listAttachments(
                itemKey, false, new UserSessionKey[] { getSessionKey() });
        boolean rawFileIdBelongsToItemId = false;
        for (Iterator iterator = listAttachments.iterator(); iterator.hasNext();) {
            AttachmentRow attachmentRow = (AttachmentRow) iterator.next();
            // Matching compares the guid string exactly, so a case difference counts as no match.
            if (attachmentRow.getRawFileId().getGuid().equals(rawFileId)) {
                rawFileIdBelongsToItemId = true;
                break;
            }
        }
        if (!rawFileIdBelongsToItemId) {
            throw new SystemFault("Raw file id : " + rawFileId
                    + " doesn't belong to container:  " + containerId);
        }
        DataHandler retFile = downloadFile(new GuidKey(rawFileId));
        return retFile;
    }
}
