/*
 * Runs end-to-end JUnit tests of DocumentAppSoap, with FileStorageAppSoap used to upload and
 * download document content. Before each test, setUp makes three fresh users and a project shared
 * by the owner and Ann, binds both services to the owner, and records the project's root folder.
 * Small helpers upload bytes, create folders and documents, and read downloads back as strings, so
 * each test can chain calls and compare results. The tests cover folder trees and paths, version
 * checks on updates, moves, deletes, document versions, associations, locks, search, the file size
 * limit and reviews. The expect helper asserts that a call fails with a given fault.
 */
package com.galroto.ce.soap60.webservices.docman;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidAssociationFault;
import com.galroto.ce.soap60.fault.InvalidDocumentContentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchVersionFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.ObjectKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Before;
import org.junit.Test;

public class DocumentAppSoapTest {
    /**
     * Fixed once when the class loads, one day (86,400,000 ms) ahead. Review tests use it as a due
     * date in the future, in contrast to new Date(0), which is refused.
     */
    private static final Date TOMORROW = new Date(System.currentTimeMillis() + 24 * 3600 * 1000L);

    /**
     * Creates the project, and every unqualified call through mDocs and mFiles runs as this user.
     */
    private WebServiceSession mOwner;
    /**
     * A second member of the project. Tests use her as a reviewer, a lock holder and a caller
     * without owner rights.
     */
    private WebServiceSession mAnn;
    /**
     * Never added to mProjectId. Tests bind services to this session to provoke
     * PermissionDeniedFault, and this user owns the unrelated projects that some tests create.
     */
    private WebServiceSession mStranger;
    private String mProjectId;
    /**
     * The root folder of mProjectId. A folder path is built from the root's path, and the root
     * itself cannot be deleted.
     */
    private String mRootId;
    private DocumentAppSoap mDocs;
    private FileStorageAppSoap mFiles;

    @Before
    public void setUp() throws Exception {
        mOwner = newUser(false);
        mAnn = newUser(false);
        mStranger = newUser(false);
        mProjectId = newProject(mOwner, mAnn).getId().getGuid();
        mDocs = bind(new DocumentAppSoap(), mOwner);
        mFiles = bind(new FileStorageAppSoap(), mOwner);
        // Right after project creation the non-recursive project listing holds only the root
        // folder, so row 0 is the root.
        mRootId = mDocs.getDocumentFolderList("s", mProjectId, false).getDataRows()[0].getId();
    }

    /**
     * Returns the file id that createDocument, setDocumentData and setDocumentDataWithAssociation
     * take as the content of a new version.
     */
    private String upload(byte[] content) throws Exception {
        return mFiles.uploadFile("s", new DataHandler(new ByteArrayDataSource(content, "text/plain")));
    }

    /**
     * Copies the stream one byte at a time until read returns -1. toString uses the platform
     * charset, which is enough because every test content is ASCII.
     */
    private static String read(DataHandler file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = file.getInputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            bytes.write(b);
        }
        return bytes.toString();
    }

    /**
     * Takes two steps: it resolves the file id stored for that document version, then downloads it
     * as the owner. A URL document has no file id, so it cannot be used here.
     */
    private String download(String documentId, int version) throws Exception {
        return read(mFiles.downloadFile("s", mDocs.getDocumentFileId("s", documentId, version)));
    }

    private DocumentFolderSoapDO folder(String parentId, String title) throws Exception {
        return mDocs.createDocumentFolder("s", parentId, title, "the " + title);
    }

    /**
     * Creates an unlocked document in status "draft" with file name title + ".txt" and no
     * association. The description "about <title>" is what findDocuments matches on the word
     * "about".
     */
    private DocumentSoapDO document(String folderId, String title, String content) throws Exception {
        return mDocs.createDocument("s", folderId, title, "about " + title, "first", "draft", false, title + ".txt",
                                    "text/plain", upload(content.getBytes()), null, null);
    }

    /**
     * Uses reflection because folder, document and review rows are read through one helper. Each
     * row only needs a public getId returning a String, and the list keeps row order so assertions
     * also check ordering.
     */
    private static List<String> ids(Object[] rows) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (Object row : rows) {
            ids.add((String) row.getClass().getMethod("getId").invoke(row));
        }
        return ids;
    }

    /**
     * Passes when the call throws an instance of faultClass or a subclass, and rethrows any other
     * exception. The AssertionError from fail is an Error, not an Exception, so the catch below
     * does not swallow it.
     */
    private static void expect(Class<? extends Exception> faultClass, Call call) throws Exception {
        try {
            call.run();
            fail("no " + faultClass.getSimpleName());
        }
        catch (Exception e) {
            if (!faultClass.isInstance(e)) {
                throw e;
            }
        }
    }

    /**
     * Lets the tests pass lambdas that throw checked faults, which Runnable would not allow.
     */
    private interface Call {
        void run() throws Exception;
    }

    @Test
    public void createsListsAndReadsFoldersAndSubfolders() throws Exception {
        DocumentFolderSoapDO specs = folder(mRootId, "Specs");
        DocumentFolderSoapDO drafts = folder(specs.getId(), "Early Drafts");
        DocumentFolderSoapRow[] all = mDocs.getDocumentFolderList("s", mProjectId, true).getDataRows();
        // Recursive listing by project returns the whole tree with each parent before its
        // children.
        assertEquals(List.of(mRootId, specs.getId(), drafts.getId()), ids(all));
        // Non-recursive listing by project returns the root and its direct children. Listing by a
        // folder id returns only what lies beneath it, never the folder itself.
        assertEquals(List.of(mRootId, specs.getId()), ids(mDocs.getDocumentFolderList("s", mProjectId, false).getDataRows()));
        assertEquals(List.of(specs.getId()), ids(mDocs.getDocumentFolderList("s", mRootId, false).getDataRows()));
        assertEquals(List.of(drafts.getId()), ids(mDocs.getDocumentFolderList("s", specs.getId(), true).getDataRows()));
        DocumentFolderSoapDO read = mDocs.getDocumentFolderData("s", drafts.getId());
        assertEquals("Early Drafts", read.getTitle());
        assertEquals(specs.getId(), read.getParentFolderId());
        assertEquals(all[0].getPath() + ".specs.early_drafts", read.getPath());
        assertEquals(mProjectId, read.getProjectId());
        assertEquals(userName(mOwner), read.getCreatedBy());
        // Differs from the existing "Early Drafts" only in case, so it would map to the same path
        // and is refused as a duplicate.
        expect(ObjectAlreadyExistsFault.class, () -> folder(specs.getId(), "early drafts"));
        // Every character in "!?" is refused, leaving no usable title or path segment.
        expect(IllegalArgumentFault.class, () -> folder(specs.getId(), "!?"));
        expect(PermissionDeniedFault.class, () -> bind(new DocumentAppSoap(), mStranger).getDocumentFolderList("s", mProjectId, true));
        expect(PermissionDeniedFault.class, () -> bind(new DocumentAppSoap(), mStranger).getDocumentFolderData("s", specs.getId()));
    }

    @Test
    public void changesAFolderAtItsVersion() throws Exception {
        DocumentFolderSoapDO specs = folder(mRootId, "Specs");
        specs.setTitle("Specifications");
        mDocs.setDocumentFolderData("s", specs);
        DocumentFolderSoapDO read = mDocs.getDocumentFolderData("s", specs.getId());
        assertEquals("Specifications", read.getTitle());
        assertEquals(2, read.getVersion());
        expect(VersionMismatchFault.class, () -> mDocs.setDocumentFolderData("s", specs));
    }

    @Test
    public void movesAFolderWithWhatItHolds() throws Exception {
        DocumentFolderSoapDO specs = folder(mRootId, "Specs");
        DocumentFolderSoapDO drafts = folder(specs.getId(), "Drafts");
        DocumentFolderSoapDO archive = folder(mRootId, "Archive");
        DocumentSoapDO plan = document(drafts.getId(), "Plan", "the plan");
        DocumentFolderSoapDO moved = mDocs.moveDocumentFolder("s", specs.getId(), archive.getId());
        assertEquals(specs.getId(), moved.getId());
        assertEquals(archive.getPath() + ".specs", moved.getPath());
        assertEquals(archive.getId(), moved.getParentFolderId());
        assertEquals(moved.getPath() + ".drafts", mDocs.getDocumentFolderData("s", drafts.getId()).getPath());
        assertEquals(moved.getPath() + ".drafts." + plan.getId(), mDocs.getDocumentData("s", plan.getId(), 1).getPath());
        // The full list is root, archive, specs, drafts. subList(1, 4) drops the root and shows
        // that specs now sorts after archive, its new parent.
        assertEquals(List.of(archive.getId(), specs.getId(), drafts.getId()),
                     ids(mDocs.getDocumentFolderList("s", mProjectId, true).getDataRows()).subList(1, 4));
    }

    @Test
    public void deletesAFolderWithWhatItHoldsButNeverTheRoot() throws Exception {
        DocumentFolderSoapDO specs = folder(mRootId, "Specs");
        DocumentSoapDO plan = document(folder(specs.getId(), "Drafts").getId(), "Plan", "the plan");
        mDocs.deleteDocumentFolder("s", specs.getId());
        assertEquals(List.of(mRootId), ids(mDocs.getDocumentFolderList("s", mProjectId, true).getDataRows()));
        expect(NoSuchObjectFault.class, () -> mDocs.getDocumentData("s", plan.getId(), 1));
        expect(InvalidOperationFault.class, () -> mDocs.deleteDocumentFolder("s", mRootId));
    }

    @Test
    public void createsADocumentFromAnUploadedFileAndDownloadsIt() throws Exception {
        DocumentSoapDO created = document(mRootId, "Plan", "the plan");
        DocumentSoapDO read = mDocs.getDocumentData("s", created.getId(), 1);
        assertEquals("Plan", read.getTitle());
        assertEquals("draft", read.getStatus());
        assertEquals("Plan.txt", read.getFileName());
        assertEquals("text/plain", read.getMimeType());
        assertEquals(8, read.getFileSize());
        assertEquals(mRootId, read.getFolderId());
        assertEquals(1, read.getCurrentVersion());
        assertNull(read.getLockedBy());
        assertEquals("the plan", download(created.getId(), 1));
        // Ann is a project member, yet she gets NoSuchObjectFault when she downloads, through her
        // own file storage binding, the file id that the owner resolved.
        expect(NoSuchObjectFault.class, () -> bind(new FileStorageAppSoap(), mAnn)
            .downloadFile("s", mDocs.getDocumentFileId("s", created.getId(), 1)));
    }

    @Test
    public void createsADocumentFromAUrl() throws Exception {
        DocumentSoapDO created = mDocs.createDocumentWithUrl("s", mRootId, "Site", "our site", "", "final", true,
                                                             "https://localhost/site", null, null);
        DocumentSoapDO read = mDocs.getDocumentData("s", created.getId(), 1);
        assertEquals("https://localhost/site", read.getFileUrl());
        assertEquals("final", read.getStatus());
        assertEquals(userName(mOwner), read.getLockedBy());
        // A URL document has no stored file, and asking for its file id is expected to end in
        // SystemFault.
        expect(SystemFault.class, () -> mDocs.getDocumentFileId("s", created.getId(), 1));
        // The text "no url" is not a URL, so the document content is refused.
        expect(InvalidDocumentContentFault.class, () -> mDocs.createDocumentWithUrl("s", mRootId, "Bad", "bad", "", "draft",
                                                                                    false, "no url", null, null));
    }

    @Test
    public void changesADocumentIntoANewVersionAndKeepsTheOldOnes() throws Exception {
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        plan.setTitle("Plan B");
        plan.setStatus("review");
        plan.setMimeType("text/csv");
        plan.setFileName("plan.csv");
        mDocs.setDocumentData("s", plan, upload("a;b".getBytes()));
        DocumentSoapDO second = mDocs.getDocumentData("s", plan.getId(), 2);
        assertEquals("Plan B", second.getTitle());
        assertEquals("review", second.getStatus());
        assertEquals("plan.csv", second.getFileName());
        assertEquals(3, second.getFileSize());
        DocumentSoapDO first = mDocs.getDocumentData("s", plan.getId(), 1);
        assertEquals("Plan", first.getTitle());
        // Reading an old version still reports the document's current version number, here 2.
        assertEquals(2, first.getCurrentVersion());
        assertEquals("the plan", download(plan.getId(), 1));
        assertEquals("a;b", download(plan.getId(), 2));

        // second holds version 2. Saving it with a null file id creates version 3 that reuses the
        // version 2 content and mime type.
        second.setDescription("no new file");
        mDocs.setDocumentData("s", second, null);
        assertEquals("a;b", download(plan.getId(), 3));
        assertEquals("text/csv", mDocs.getDocumentData("s", plan.getId(), 3).getMimeType());
        // second still says version 2 while the document is at 3, so the same object cannot be
        // saved twice.
        expect(VersionMismatchFault.class, () -> mDocs.setDocumentData("s", second, null));
    }

    @Test
    public void refusesAChangeThatBreaksARuleOfTheDocument() throws Exception {
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        plan.setLockedBy("nobody-like-this");
        expect(IllegalArgumentFault.class, () -> mDocs.setDocumentData("s", plan, null));
        plan.setLockedBy(null);
        plan.setTitle(String.join("", Collections.nCopies(256, "t")));
        expect(IllegalArgumentFault.class, () -> mDocs.setDocumentData("s", plan, null));
        plan.setTitle("Plan");
        plan.setFileUrl("https://localhost/plan");
        expect(InvalidDocumentContentFault.class, () -> mDocs.setDocumentData("s", plan, null));
        plan.setFileUrl(null);
        plan.setStatus("gone");
        expect(IllegalArgumentFault.class, () -> mDocs.setDocumentData("s", plan, null));
        // None of the refused changes created a version, so the document is still at version 1.
        assertEquals(1, mDocs.getDocumentData("s", plan.getId(), 1).getCurrentVersion());
    }

    @Test
    public void changesADocumentWithAnAssociationToWhatTheCallerMayView() throws Exception {
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        DocumentSoapDO budget = document(mRootId, "Budget", "the budget");
        mDocs.setDocumentDataWithAssociation("s", plan, null, budget.getId(), "see the budget");
        Map<ObjectKey, String> associations =
            ServiceUtil.getDocumentService().getAssociations(new DocumentKey(plan.getId()), null);
        assertEquals(Map.of(new ObjectKey(budget.getId()), "see the budget"), associations);
        assertEquals(2, mDocs.getDocumentData("s", plan.getId(), 2).getVersion());

        // The local plan object still says version 1. Raising it to the stored version 2 makes the
        // following calls fail on their association rule instead of on a version mismatch.
        plan.setVersion(2);
        String otherProject = newProject(mStranger).getId().getGuid();
        // The stranger's project is not visible to the owner, and "doc0" names no object, so both
        // targets fail as missing.
        expect(NoSuchObjectFault.class, () -> mDocs.setDocumentDataWithAssociation("s", plan, null, otherProject, ""));
        expect(NoSuchObjectFault.class, () -> mDocs.setDocumentDataWithAssociation("s", plan, null, "doc0", ""));
        // A document may not be associated with itself.
        expect(InvalidAssociationFault.class, () -> mDocs.setDocumentDataWithAssociation("s", plan, null, plan.getId(), ""));
        // When a document is created, the unknown id "doc0" is reported as
        // InvalidAssociationFault, while setDocumentDataWithAssociation reports it as
        // NoSuchObjectFault.
        expect(InvalidAssociationFault.class, () -> mDocs.createDocumentWithUrl("s", mRootId, "Site", "site", "", "draft",
                                                                                false, "https://localhost", "doc0", ""));
        // The project that holds the document is an accepted association target.
        DocumentSoapDO site = mDocs.createDocumentWithUrl("s", mRootId, "Site", "site", "", "draft", false,
                                                          "https://localhost", mProjectId, "our project");
        assertEquals(Map.of(new ObjectKey(mProjectId), "our project"),
                     ServiceUtil.getDocumentService().getAssociations(new DocumentKey(site.getId()), null));
    }

    @Test
    public void movesADocumentUnlessAnotherUserLockedIt() throws Exception {
        DocumentFolderSoapDO specs = folder(mRootId, "Specs");
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        DocumentSoapDO moved = mDocs.moveDocument("s", plan.getId(), specs.getId());
        assertEquals(specs.getId(), moved.getFolderId());
        assertEquals(List.of(plan.getId()), ids(mDocs.getDocumentList("s", specs.getId(), null).getDataRows()));
        assertEquals(List.of(), ids(mDocs.getDocumentList("s", mRootId, new SoapFilter[0]).getDataRows()));

        // The owner hands the lock to Ann. From then on the owner may not move the document, but
        // Ann may; her call passing without a fault is the check.
        moved.setLockedBy(userName(mAnn));
        mDocs.setDocumentData("s", moved, null);
        expect(PermissionDeniedFault.class, () -> mDocs.moveDocument("s", plan.getId(), mRootId));
        bind(new DocumentAppSoap(), mAnn).moveDocument("s", plan.getId(), mRootId);
    }

    @Test
    public void listsAndDeletesDocuments() throws Exception {
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        DocumentSoapDO budget = document(mRootId, "Budget", "the budget");
        DocumentSoapRow[] rows = mDocs.getDocumentList("s", mRootId, null).getDataRows();
        assertEquals(List.of(plan.getId(), budget.getId()), ids(rows));
        assertEquals("Plan.txt", rows[0].getFileName());
        assertEquals(1, rows[0].getVersion());
        expect(InvalidFilterFault.class, () -> mDocs.getDocumentList("s", mRootId, new SoapFilter[] {new SoapFilter("title", "Plan")}));
        expect(PermissionDeniedFault.class, () -> bind(new DocumentAppSoap(), mStranger).getDocumentList("s", mRootId, null));
        mDocs.deleteDocument("s", plan.getId());
        assertEquals(List.of(budget.getId()), ids(mDocs.getDocumentList("s", mRootId, null).getDataRows()));
        expect(NoSuchObjectFault.class, () -> mDocs.getDocumentData("s", plan.getId(), 1));
    }

    @Test
    public void findsDocumentsByTheWordsOfTheirCurrentVersion() throws Exception {
        DocumentSoapDO plan = document(mRootId, "Yearly plan", "the plan");
        DocumentSoapDO budget = document(mRootId, "Yearly budget", "the budget");
        budget.setTitle("Budget");
        budget.setDescription("money");
        mDocs.setDocumentData("s", budget, null);
        assertEquals(List.of(plan.getId()), ids(mDocs.findDocuments("s", "YEARLY about", mProjectId, false, true).getDataRows()));
        // A null project id still finds budget by its new description "money".
        assertEquals(List.of(budget.getId()), ids(mDocs.findDocuments("s", "money", null, false, true).getDataRows()));
        String otherProject = newProject(mStranger).getId().getGuid();
        // A project the caller cannot see yields no rows rather than a fault.
        assertEquals(0, mDocs.findDocuments("s", "yearly", otherProject, false, true).getDataRows().length);
        // A query of only whitespace has no words and is refused as a syntax error.
        expect(SearchQuerySyntaxFault.class, () -> mDocs.findDocuments("s", " ", mProjectId, false, true));
    }

    @Test
    public void emptyTitlesOrMimeTypesAndMissingVersionsAreRefused() throws Exception {
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        expect(IllegalArgumentFault.class, () -> document(mRootId, "", "x"));
        expect(IllegalArgumentFault.class, () -> mDocs.createDocument("s", mRootId, "Plan", "", "", "draft", false,
                                                                      "plan.txt", "", upload("x".getBytes()), null, null));
        expect(IllegalArgumentFault.class, () -> mDocs.createDocument("s", mRootId, "Plan", "", "", "review", false,
                                                                      "plan.txt", "text/plain", upload("x".getBytes()), null, null));
        expect(IllegalArgumentFault.class, () -> folder(mRootId, ""));
        // plan keeps its stale version 1 here; the test expects the empty mime type, and then the
        // empty title, to be reported as IllegalArgumentFault.
        plan.setMimeType("");
        expect(IllegalArgumentFault.class, () -> mDocs.setDocumentData("s", plan, upload("x".getBytes())));
        plan.setTitle("");
        expect(IllegalArgumentFault.class, () -> mDocs.setDocumentDataWithAssociation("s", plan, null, mProjectId, ""));
        // plan has only version 1, so version 2 is missing, and version 0 is not a valid version.
        expect(NoSuchVersionFault.class, () -> mDocs.getDocumentData("s", plan.getId(), 2));
        expect(NoSuchVersionFault.class, () -> mDocs.getDocumentFileId("s", plan.getId(), 0));
    }

    @Test
    public void refusesAFileLargerThanTheConfiguredSize() throws Exception {
        String fileId = upload(new byte[1024 * 1024 + 1]);
        expect(IllegalArgumentFault.class, () -> mDocs.createDocument("s", mRootId, "Big", "", "", "draft", false,
                                                                      "big.bin", "application/octet-stream", fileId, null, null));
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        expect(IllegalArgumentFault.class, () -> mDocs.setDocumentData("s", plan, upload(new byte[1024 * 1024 + 1])));
        expect(IllegalArgumentFault.class, () -> mDocs.setDocumentDataWithAssociation("s", plan, upload(new byte[1024 * 1024 + 1]),
                                                                                      mProjectId, ""));
        // The refused create left no document behind, so plan is the only one listed.
        assertEquals(List.of(plan.getId()), ids(mDocs.getDocumentList("s", mRootId, null).getDataRows()));
    }

    @Test
    public void createsAReviewAndListsTheReviewsOfADocument() throws Exception {
        WebServiceSession bob = newUser(false);
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        DocumentReviewSoapDO review = mDocs.createReview("s", plan.getId(), 1, "Check", "check it", TOMORROW,
                                                         new String[] {userName(mAnn)}, new String[] {userName(bob)}, true);
        assertEquals(plan.getId(), review.getDocumentId());
        assertEquals("open", review.getStatus());
        assertEquals(TOMORROW, review.getDueDate());
        assertEquals(userName(mOwner), review.getCreatedBy());
        assertEquals(1, ServiceUtil.getAttachmentService()
                                   .listAttachments(new DocumentReviewKey(review.getId()), false, null).size());
        DocumentReviewSoapRow[] rows = mDocs.getDocumentReviewList("s", plan.getId(), null).getDataRows();
        assertEquals(List.of(review.getId()), ids(rows));
        assertEquals("Check", rows[0].getTitle());
        assertEquals(1, rows[0].getVersionNumber());
        assertArrayEquals(new String[] {userName(mAnn)}, rows[0].getRequiredReviewersUsernames());
        assertArrayEquals(new String[] {userName(bob)}, rows[0].getOptionalReviewersUsernames());
        // Unlike getDocumentList, an empty filter array is refused here and only null is accepted.
        expect(InvalidFilterFault.class, () -> mDocs.getDocumentReviewList("s", plan.getId(), new SoapFilter[0]));
        expect(PermissionDeniedFault.class, () -> bind(new DocumentAppSoap(), mStranger).getDocumentReviewList("s", plan.getId(), null));
    }

    @Test
    public void listsTheReviewsAssignedToTheCallerAndThoseAUserCreated() throws Exception {
        DocumentSoapDO plan = document(mRootId, "Plan", "the plan");
        DocumentReviewSoapDO review = mDocs.createReview("s", plan.getId(), 1, "Check", "", null,
                                                         new String[] {userName(mAnn)}, null, false);
        DocumentAppSoap annDocs = bind(new DocumentAppSoap(), mAnn);
        assertEquals(List.of(review.getId()), ids(annDocs.getAssignedDocumentReviewList("s", userName(mAnn)).getDataRows()));
        assertEquals(0, mDocs.getAssignedDocumentReviewList("s", userName(mOwner)).getDataRows().length);
        expect(NoSuchObjectFault.class, () -> mDocs.getAssignedDocumentReviewList("s", "no-such-user"));

        // With a null or empty document id, the reviews are selected by filters. The test expects
        // createdBy to be accepted only together with status "open": pairing it with "closed", or
        // using it alone, is an invalid filter.
        SoapFilter[] created = {new SoapFilter("createdBy", userName(mOwner)), new SoapFilter("status", "open")};
        assertEquals(List.of(review.getId()), ids(annDocs.getDocumentReviewList("s", null, created).getDataRows()));
        assertEquals(0, annDocs.getDocumentReviewList("s", "", new SoapFilter[] {created[1],
            new SoapFilter("createdBy", userName(mAnn))}).getDataRows().length);
        expect(InvalidFilterFault.class, () -> annDocs.getDocumentReviewList("s", null, new SoapFilter[] {created[0],
            new SoapFilter("status", "closed")}));
        expect(InvalidFilterFault.class, () -> annDocs.getDocumentReviewList("s", null, new SoapFilter[] {created[0]}));
    }

    @Test
    public void refusesAReviewThatBreaksItsRules() throws Exception {
        String plan = document(mRootId, "Plan", "the plan").getId();
        String[] ann = {userName(mAnn)};
        expect(IllegalArgumentFault.class, () -> mDocs.createReview("s", plan, 1, "R", "", TOMORROW, new String[0], null, false));
        expect(IllegalArgumentFault.class, () -> mDocs.createReview("s", plan, 1, "R", "", TOMORROW, new String[] {"no-such-user"}, null, false));
        expect(IllegalArgumentFault.class, () -> mDocs.createReview("s", plan, 1, "R", "", TOMORROW, ann, ann, false));
        expect(IllegalArgumentFault.class, () -> mDocs.createReview("s", plan, 1, "R", "", new Date(0), ann, null, false));
        mDocs.createReview("s", plan, 1, "R", "", TOMORROW, ann, null, false);
        // A second review with the same title on the same version already exists.
        expect(ObjectAlreadyExistsFault.class, () -> mDocs.createReview("s", plan, 1, "R", "", TOMORROW, ann, null, false));
        // Version 2 of the document does not exist, and here this is expected to end in
        // SystemFault rather than NoSuchVersionFault.
        expect(SystemFault.class, () -> mDocs.createReview("s", plan, 2, "S", "", TOMORROW, ann, null, false));
        expect(PermissionDeniedFault.class, () -> bind(new DocumentAppSoap(), mStranger)
            .createReview("s", plan, 1, "S", "", TOMORROW, ann, null, false));
    }
}
