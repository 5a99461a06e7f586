/*
 * Tracks one stored file for a web service session: its storage key, a status that gates which
 * operations are allowed, and the object id and view operation used for permission checks.
 * Uploading goes through appendData while the status is FILE_IN_UPLOAD, then endUpload moves it to
 * FILE_UPLOADED. getSize and readData work only when the status is FILE_IN_STORAGE, which only the
 * caller can set through setStatus. Each I/O method looks up storage by the session's key on every
 * call.
 */
package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ctf.common.util.GuidGenerator;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.server.types.GuidKey;

import java.io.IOException;

public class FileObject {
    /**
     * A fresh GUID per instance, unrelated to the file key; uploadFile stores the object as a
     * session attribute under this id.
     */
    private final String mId = GuidGenerator.newGuid();
    private GuidKey mFileKey;
    private int mStatus;
    private String mObjectId;
    private Operation mViewOperation;

    public static final int FILE_IN_UPLOAD = 1;
    public static final int FILE_UPLOADED = 2;
    public static final int FILE_IN_STORAGE = 3;

    public FileObject(GuidKey fileKey, int status) {
        mFileKey = fileKey;
        mStatus = status;
    }

    public String getId() {
        return mId;
    }

    public GuidKey getFileKey() {
        return mFileKey;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public void setObjectId(String objectId) {
        mObjectId = objectId;
    }

    public Operation getViewOperation() {
        return mViewOperation;
    }

    public void setViewOperation(Operation viewOperation) {
        mViewOperation = viewOperation;
    }

    /**
     * Data is appended to the temp file under the file key, so chunks must arrive in order.
     */
    public void appendData(WebServiceSession session, byte[] data) throws IOException {
        if (getStatus() != FILE_IN_UPLOAD)
            throw new IOException("Invalid file id: " + getId());
        RawFileStorage fileStorage = ClientSideFileStorageFactory
                .getFileStorage(session.getSessionKey());
        fileStorage.appendToTempFile(getFileKey(), data);
    }

    public void endUpload(WebServiceSession session) throws IOException {
        if (getStatus() != FILE_IN_UPLOAD)
            throw new IOException("Invalid file id: " + getId());
        // From here on, appendData and endUpload both throw, and reads still throw until the
        // status becomes FILE_IN_STORAGE.
        setStatus(FILE_UPLOADED);
    }

    public long getSize(WebServiceSession session) throws IOException {
        if (getStatus() != FILE_IN_STORAGE)
            throw new IOException("Invalid file id: " + getId());
        RawFileStorage fileStorage = ClientSideFileStorageFactory
                .getFileStorage(session.getSessionKey());
        return fileStorage.getFileSize(getFileKey());
    }

    public byte[] readData(WebServiceSession session, int offset, int length)
            throws IOException {
        if (getStatus() != FILE_IN_STORAGE)
            throw new IOException("Invalid file id: " + getId());

        RawFileStorage fileStorage = ClientSideFileStorageFactory
                .getFileStorage(session.getSessionKey());
        // The offset and length go to storage unchecked.
        return fileStorage.read(getFileKey(), offset, length);
    }
}
