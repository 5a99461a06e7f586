/*
 * Tests the GalroToSoap calls that work on any object by its id: associations between projects,
 * comments, audit history, attachments and per-folder version lists. setUp gives a member two
 * projects and writes one task straight into the object store, under the first project's task
 * folder. Comments, history entries and attachments are added directly through ServiceUtil
 * services and then read back through the SOAP calls. A second user outside the projects is
 * expected to get PermissionDeniedFault from each call.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.auditing.AuditChangeStatus;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.TaskKey;
import com.vasoftware.sf.server.types.TaskMgrApplication;
import com.vasoftware.sf.server.types.TaskType;

import java.io.FileNotFoundException;

import org.junit.Before;
import org.junit.Test;

public class GalroToSoapObjectTest {
    private WebServiceSession mMember;
    private GalroToSoap mSoap;
    private GalroToSoap mStranger;
    private ProjectDO mProject;
    private ProjectDO mOtherProject;
    private TaskKey mTask;

    @Before
    public void setUp() throws Exception {
        mMember = newUser(false);
        mSoap = bind(new GalroToSoap(), mMember);
        mStranger = bind(new GalroToSoap(), newUser(false));
        mProject = newProject(mMember);
        mOtherProject = newProject(mMember);
        mTask = newTask();
    }

    /**
     * A task in the project's task application, as the task service would keep it.
     */
    private TaskKey newTask() throws Exception {
        ObjectStore store = ServiceUtil.getObjectStore();
        FolderPath folder = TaskMgrApplication.getApplicationFolder(mProject.getPath());
        ItemDO task = new ItemDO();
        // A fresh id of the task type; its guid also forms the last part of the item's path.
        TaskKey key = new TaskKey(store.newId(TaskType.getType()));
        task.created(key, userName(mMember));
        task.setPath(new ItemPath(folder, key.getGuid()));
        // The item is stored under the guid of the task folder, looked up by path. This places it
        // in that folder, so getVersionInformationList on the folder finds it.
        store.put(key, store.getByPath(folder).key.getGuid(), task.getPath(), task);
        return key;
    }

    @Test
    public void associatesTwoObjectsOnceAndDeletesTheAssociation() throws Exception {
        String origin = mProject.getId().getGuid();
        String target = mOtherProject.getId().getGuid();
        // One association from the first project to the second; listing by the target id returns
        // it with the origin id filled in.
        mSoap.createAssociation("s", origin, target, "related");
        AssociationSoapRow[] rows = mSoap.getAssociationList("s", target).getDataRows();
        assertEquals(1, rows.length);
        assertEquals(origin, rows[0].getOriginId());
        assertEquals("related", rows[0].getDescription());
        // A second association between the same two projects is refused in either direction, and
        // so is one from a project to itself.
        String[][] bad = {{origin, target}, {target, origin}, {origin, origin}};
        for (String[] pair : bad) {
            try {
                mSoap.createAssociation("s", pair[0], pair[1], "again");
                fail();
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        try {
            mStranger.getAssociationList("s", origin);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        // After the delete the origin's list is empty; deleting a pair that has no association
        // left raises IllegalArgumentFault rather than doing nothing.
        mSoap.deleteAssociation("s", origin, target);
        assertEquals(0, mSoap.getAssociationList("s", origin).getDataRows().length);
        try {
            mSoap.deleteAssociation("s", origin, target);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    @Test
    public void listsTheCommentsAndTheHistoryOfATask() throws Exception {
        // Two history entries, one DIRECT and one DERIVED, plus a comment; the lists below show
        // which of these each call returns.
        ServiceUtil.getAuditingService().addAuditHistory(mTask, "status", "Open", "Done", AuditChangeStatus.DIRECT, "ann");
        ServiceUtil.getAuditingService().addAuditHistory(mTask, "percent", "0", "100", AuditChangeStatus.DERIVED, "ann");
        ServiceUtil.getCommentService().addComment(mTask, "finished", "ann");
        CommentSoapRow[] comments = mSoap.getCommentList("s", mTask.getGuid()).getDataRows();
        assertEquals(1, comments.length);
        assertEquals("finished", comments[0].getDescription());
        // With false the derived change is left out. The two rows are the status change and the
        // comment, which appears in the history as a property named Comment with its text as the
        // new value.
        AuditHistorySoapRow[] history = mSoap.getAuditHistoryList("s", mTask.getGuid(), false).getDataRows();
        assertEquals(2, history.length);
        assertEquals("Done", history[0].getNewValue());
        assertEquals("Comment", history[1].getPropertyName());
        assertEquals("finished", history[1].getNewValue());
        // With true the derived percent row is included, in second place.
        history = mSoap.getAuditHistoryList("s", mTask.getGuid(), true).getDataRows();
        assertEquals("percent", history[1].getPropertyName());
        try {
            // Asking for the history of a project id is refused with IllegalArgumentFault.
            mSoap.getAuditHistoryList("s", mProject.getId().getGuid(), false);
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            mStranger.getCommentList("s", mTask.getGuid());
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    @Test
    public void listsAndDeletesTheAttachmentsOfATask() throws Exception {
        StoredFileDO file = new StoredFileDO();
        // The raw file holds the text hello. The size is set by hand to 5, its number of
        // characters, and listAttachments reports that stored size.
        file.setRawFileId(ClientSideFileStorageFactory.getFileStorage(null).storeTextFile("hello"));
        file.setFileName("hello.txt");
        file.setMimeType("text/plain");
        file.setFileSize(5);
        ServiceUtil.getAttachmentService().addAttachment(mTask, file, userName(mMember));
        AttachmentSoapRow[] rows = mSoap.listAttachments("s", mTask.getGuid()).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("hello.txt", rows[0].getFileName());
        assertEquals(5, rows[0].getFileSize());
        // A non-member cannot delete the attachment.
        try {
            mStranger.deleteAttachment("s", mTask.getGuid(), rows[0].getId());
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        mSoap.deleteAttachment("s", mTask.getGuid(), rows[0].getId());
        assertEquals(0, mSoap.listAttachments("s", mTask.getGuid()).getDataRows().length);
        // Deleting the attachment also removes the raw stored file, so fetching it by its raw id
        // fails.
        try {
            ClientSideFileStorageFactory.getFileStorage(null).fetchStoredFile(file.getRawFileId());
            fail();
        }
        catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void givesTheVersionOfEachObjectInAFolder() throws Exception {
        // The folder id is found the same way newTask found it, so the list covers the folder that
        // holds the setUp task.
        String folderId = ServiceUtil.getObjectStore()
            .getByPath(TaskMgrApplication.getApplicationFolder(mProject.getPath())).key.getGuid();
        VersionInformationSoapRow[] rows = mSoap.getVersionInformationList("s", folderId).getDataRows();
        // The task is the only object in that folder, and it is still at version 1 because nothing
        // has changed it.
        assertEquals(1, rows.length);
        assertEquals(mTask.getGuid(), rows[0].getId());
        assertEquals(1, rows[0].getVersion());
        try {
            mStranger.getVersionInformationList("s", folderId);
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
