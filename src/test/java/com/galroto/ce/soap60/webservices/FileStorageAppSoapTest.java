/*
 * Checks the file storage service against the in-process services: uploads, the one-time storing
 * of an upload, and downloads of documents, release files and attachments with their counts and
 * access checks. It also checks the state rules of a FileObject. Each test starts from a fresh
 * user who owns a fresh project. Calls go through a service bound to that user's session, so the
 * session id argument makes no difference. Files to download are first stored as text and then
 * registered in the session as FileObjects, which downloadFile looks up by id.
 */
package com.galroto.ce.soap60.webservices;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.galroto.ce.soap60.webservices.team.TeamAppSoap;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FrsFileType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.ReleaseType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Before;
import org.junit.Test;

public class FileStorageAppSoapTest {
    private WebServiceSession mMember;
    private ProjectPath mProjectPath;
    private FileStorageAppSoap mFiles;

    @Before
    public void setUp() throws Exception {
        mMember = newUser(false);
        mProjectPath = newProject(mMember).getPath();
        // bind makes every session id, here always "s", resolve to mMember's session.
        mFiles = bind(new FileStorageAppSoap(), mMember);
    }

    private static DataHandler file(String text) {
        // The text is encoded with the platform default charset, which matches the decoding in
        // read.
        return new DataHandler(new ByteArrayDataSource(text.getBytes(), "text/plain"));
    }

    private static String read(DataHandler file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = file.getInputStream();
        // Copies one byte at a time until read returns -1 at the end of the stream.
        for (int b = in.read(); b >= 0; b = in.read()) {
            bytes.write(b);
        }
        return bytes.toString();
    }

    /**
     * An item of the type in the project, kept as the other services keep theirs.
     */
    private ItemKey newItem(ObjectType type, ItemKey key, FolderPath folderPath) {
        ItemDO item = new ItemDO();
        // The item's path is the folder followed by the key's guid, so the item belongs to the
        // folder's project.
        item.setPath(new ItemPath(folderPath, key.getGuid()));
        item.created(key, ServiceTestSupport.userName(mMember));
        // The item is put straight into the object store, bypassing the document, release and
        // tracker services.
        ServiceUtil.getObjectStore().put(key, null, item.getPath(), item);
        return key;
    }

    private static GuidKey store(String text) throws IOException {
        // Returns the storage key under which the text was written.
        return ClientSideFileStorageFactory.getFileStorage(null).storeTextFile(text);
    }

    /**
     * A file object as the document and release services keep one in the session.
     */
    private String keepForDownload(GuidKey fileKey, ItemKey itemKey, ObjectType type) throws Exception {
        FileObject fileObject = new FileObject(fileKey, FileObject.FILE_IN_STORAGE);
        fileObject.setObjectId(itemKey.getGuid());
        fileObject.setViewOperation(type.findOperationByName("view.view"));
        // Stored under the file object's own id, which is what downloadFile receives; a session
        // without that attribute cannot find the file.
        mMember.setAttribute(fileObject.getId(), fileObject);
        return fileObject.getId();
    }

    @Test
    public void uploadsFilesUnderIdsOfTheSession() throws Exception {
        String first = mFiles.uploadFile("s", file("first"));
        String second = mFiles.uploadFile("s", file("second"));
        assertNotEquals(first, second);
        // The upload is kept in the session under its id with uploaded status.
        assertEquals(FileObject.FILE_UPLOADED, ((FileObject) mMember.getAttribute(first)).getStatus());
    }

    @Test
    public void anUploadIsStoredOnceThenGone() throws Exception {
        String fileId = mFiles.uploadFile("s", file("content"));
        WebService other = bind(new TeamAppSoap(), newUser(false));
        // storeFile takes no session id, so checkAndSaveSessionId must run first to set the
        // session that the helper reads.
        other.checkAndSaveSessionId("s");
        try {
            // The other user's session has no entry for this id, so the upload is reported as
            // missing.
            other.storeFile(fileId);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        mFiles.checkAndSaveSessionId("s");
        GuidKey stored = mFiles.storeFile(fileId);
        assertEquals("content", mFiles.getStoredFileText(stored));
        try {
            // The first store removed the upload, so the same id fails a second time.
            mFiles.storeFile(fileId);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void downloadsAndCountsADocument() throws Exception {
        FolderPath folder = new FolderPath(mProjectPath, "docman");
        ItemKey document = newItem(DocumentType.getType(), new DocumentKey(ServiceUtil.getObjectStore().newId(DocumentType.getType())), folder);
        String fileId = keepForDownload(store("the document"), document, DocumentType.getType());
        // Counted from the current value, so the assertion checks a rise of exactly one.
        int before = ServiceUtil.getStatisticsService().getDocumentDownloadCount(mProjectPath, null);
        assertEquals("the document", read(mFiles.downloadFile("s", fileId)));
        assertEquals(before + 1, ServiceUtil.getStatisticsService().getDocumentDownloadCount(mProjectPath, null));
        try {
            // A different user's session lacks the file object, so even the lookup fails.
            bind(new FileStorageAppSoap(), newUser(false)).downloadFile("s", fileId);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void downloadsAndCountsAReleaseFileForAMemberOnly() throws Exception {
        ObjectStore store = ServiceUtil.getObjectStore();
        FolderDO release = new FolderDO();
        release.setPath(new FolderPath(mProjectPath, "frs.release"));
        release.created(new ReleaseKey(store.newId(ReleaseType.getType())), "admin");
        store.put(release.getId(), null, release.getPath(), release);
        // The release file sits inside the release folder, so its download counts against that
        // release.
        ItemKey frsFile = newItem(FrsFileType.getType(), new ItemKey(store.newId(FrsFileType.getType())), release.getPath());
        String fileId = keepForDownload(store("the release"), frsFile, FrsFileType.getType());
        assertEquals("the release", read(mFiles.downloadFile("s", fileId)));
        // A new release starts at zero, so one download gives a count of 1.
        assertEquals(1, ServiceUtil.getFrsService().getDownloadCount((ReleaseKey) release.getId(), null));

        WebServiceSession stranger = newUser(false);
        // Copying the member's file object into the stranger's session gets past the lookup, so
        // the refusal comes from the view permission on the item.
        stranger.setAttribute(fileId, mMember.getAttribute(fileId));
        try {
            bind(new FileStorageAppSoap(), stranger).downloadFile("s", fileId);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void downloadsAnAttachmentOfItsContainerOnly() throws Exception {
        ItemKey artifact = newItem(ArtifactType.getType(),
                                   new ArtifactKey(ServiceUtil.getObjectStore().newId(ArtifactType.getType())),
                                   new FolderPath(mProjectPath, "tracker.bugs"));
        StoredFileDO file = new StoredFileDO();
        file.setRawFileId(store("the attachment"));
        ServiceUtil.getAttachmentService().addAttachment(artifact, file, "admin");
        // The raw file id comes from listing the artifact's attachments, the way a client would
        // obtain it.
        String rawFileId = bind(new GalroToSoap(), mMember).listAttachments("s", artifact.getGuid()).getDataRows()[0]
            .getRawFileId();
        assertEquals("the attachment", read(mFiles.downloadFileDirect("s", artifact.getGuid(), rawFileId)));
        try {
            // A stored file that is not attached to this artifact is refused with a system fault.
            mFiles.downloadFileDirect("s", artifact.getGuid(), store("other").getGuid());
            fail();
        }
        catch (SystemFault expected) {
        }
    }

    @Test
    public void aFileObjectReadsAndWritesOnlyInItsState() throws Exception {
        FileObject upload = new FileObject(store("abc"), FileObject.FILE_IN_UPLOAD);
        upload.appendData(mMember, "def".getBytes());
        // After endUpload the object accepts no more data, and it cannot report a size until its
        // status is set to stored.
        upload.endUpload(mMember);
        try {
            upload.appendData(mMember, "ghi".getBytes());
            fail();
        }
        catch (IOException expected) {
        }
        try {
            upload.getSize(mMember);
            fail();
        }
        catch (IOException expected) {
        }
        upload.setStatus(FileObject.FILE_IN_STORAGE);
        assertEquals(6, upload.getSize(mMember));
        // The stored text is abc plus the appended def, six bytes in all; reading three bytes from
        // offset 2 gives cde.
        assertArrayEquals("cde".getBytes(), upload.readData(mMember, 2, 3));
    }
}
