/*
 * Exercises the file release SOAP service as a project member. Each test starts from one package
 * holding one release, both created in setUpRelease through the member's bound service. Tests take
 * packages, releases and files through create, read, change, list and delete. They check that
 * artifacts in the base class's tracker are listed and filtered by the release they were reported
 * or resolved in, and which fault each refused call raises. The private helpers upload text, read
 * a download back, collect row ids and create artifacts; tests share only the three fields set
 * before each test.
 */
package com.galroto.ce.soap60.webservices.frs;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SoapFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapDO;
import com.galroto.ce.soap60.webservices.tracker.TrackerTestBase;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.types.ReleaseKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Before;
import org.junit.Test;

/**
 * File releases of a member's project, behind the licence; the project has a tracker for the
 * artifacts reported and resolved in a release.
 */
public class FrsAppSoapTest extends TrackerTestBase {
    private FrsAppSoap mFrs;
    private String mPackageId;
    private String mReleaseId;

    @Before
    public void setUpRelease() throws Exception {
        mFrs = bind(new FrsAppSoap(), mMember);
        // The package is created published, and its path ends in a segment derived from the title,
        // which createsReadsChangesListsAndDeletesPackages checks as ".frs.tools".
        mPackageId = mFrs.createPackage("s", mProjectId, "Tools", "the tools", true).getId();
        // The release starts with status "active" and maturity "stable"; later tests compare
        // against these values.
        mReleaseId = mFrs.createRelease("s", mPackageId, "Tools 1.0", "first", "active", "stable").getId();
    }

    private interface Call {
        void run() throws Exception;
    }

    /**
     * Passes only when the call throws a SoapFault of exactly the given class: a subclass fails
     * the assertEquals, and any other exception escapes unchanged. fail throws AssertionError,
     * which is not a SoapFault, so a call that returns normally is reported instead of caught.
     */
    private static void assertFault(Class<? extends SoapFault> fault, Call call) throws Exception {
        try {
            call.run();
            fail("no " + fault.getSimpleName());
        }
        catch (SoapFault e) {
            assertEquals(fault, e.getClass());
        }
    }

    /**
     * Encodes the text with the platform default charset, uploads it as text/plain through a file
     * storage service bound to the given session, and returns the storage id. The session matters,
     * because createFrsFile accepts only uploads made by the calling session.
     */
    private String upload(WebServiceSession session, String text) throws Exception {
        return bind(new FileStorageAppSoap(), session).uploadFile(
            "s", new DataHandler(new ByteArrayDataSource(text.getBytes(), "text/plain")));
    }

    /**
     * Copies the whole download into memory and decodes it with the platform default charset, the
     * same one upload used to encode it.
     */
    private static String read(DataHandler file) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = file.getInputStream();
        in.transferTo(bytes);
        return bytes.toString();
    }

    /**
     * Calls each row's public getId by reflection, so one helper serves the unrelated row types of
     * file and artifact lists; a row without getId throws NoSuchMethodException. Row order is
     * kept, so comparing against List.of also checks order.
     */
    private static List<String> ids(Object[] rows) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (Object row : rows) {
            ids.add((String) row.getClass().getMethod("getId").invoke(row));
        }
        return ids;
    }

    /**
     * Creates an "Open" artifact in the base class's tracker and returns its id. The given release
     * becomes its reported-in release, and null leaves it unset.
     */
    private String artifact(String title, String reportedInReleaseId) throws Exception {
        return mTrackers.createArtifact("s", mTrackerId, title, "about " + title, "", "", "Open", "", 0, 0, 0, false,
                                        0, "", reportedInReleaseId, null, null, null, null, null).getId();
    }

    @Test
    public void createsReadsChangesListsAndDeletesPackages() throws Exception {
        PackageSoapDO pack = mFrs.getPackageData("s", mPackageId);
        assertEquals("Tools", pack.getTitle());
        assertEquals("active", pack.getStatus());
        assertTrue(pack.getIsPublished());
        assertEquals(mProjectId, pack.getProjectId());
        // The title "Tools" yields the last path segment "tools".
        assertTrue(pack.getPath().endsWith(".frs.tools"));

        pack.setTitle("Utilities");
        pack.setIsPublished(false);
        mFrs.setPackageData("s", pack);
        PackageSoapDO changed = mFrs.getPackageData("s", mPackageId);
        assertEquals("Utilities", changed.getTitle());
        assertFalse(changed.getIsPublished());
        // One successful change raises the version to 2.
        assertEquals(2, changed.getVersion());

        PackageSoapRow[] rows = mFrs.getPackageList("s", mProjectId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("Utilities", rows[0].getTitle());

        mFrs.deletePackage("s", mPackageId);
        // The project had only this package, so the list is empty after deleting it.
        assertEquals(0, mFrs.getPackageList("s", mProjectId).getDataRows().length);
        assertFault(NoSuchObjectFault.class, () -> mFrs.getPackageData("s", mPackageId));
    }

    @Test
    public void createsReadsChangesListsAndDeletesReleases() throws Exception {
        ReleaseSoapDO release = mFrs.getReleaseData("s", mReleaseId);
        assertEquals("Tools 1.0", release.getTitle());
        assertEquals("stable", release.getMaturity());
        // A release's parent folder is the package it was created in.
        assertEquals(mPackageId, release.getParentFolderId());

        release.setStatus("pending");
        release.setMaturity("beta");
        mFrs.setReleaseData("s", release);
        ReleaseSoapDO changed = mFrs.getReleaseData("s", mReleaseId);
        assertEquals("pending", changed.getStatus());
        assertEquals("beta", changed.getMaturity());

        ReleaseSoapRow[] rows = mFrs.getReleaseList("s", mPackageId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("pending", rows[0].getStatus());

        mFrs.deleteRelease("s", mReleaseId);
        assertEquals(0, mFrs.getReleaseList("s", mPackageId).getDataRows().length);
        assertFault(NoSuchObjectFault.class, () -> mFrs.getReleaseData("s", mReleaseId));
    }

    @Test
    public void addsReadsListsDownloadsAndDeletesFiles() throws Exception {
        // The uploaded text has ten characters, so the recorded size is 10.
        FrsFileSoapDO file = mFrs.createFrsFile("s", mReleaseId, "tools.txt", "text/plain", upload(mMember, "0123456789"));
        assertEquals("tools.txt", file.getFilename());
        assertEquals(10, file.getSize());
        assertEquals("text/plain", mFrs.getFrsFileData("s", file.getId()).getMimeType());
        assertEquals(List.of(file.getId()), ids(mFrs.getFrsFileList("s", mReleaseId).getDataRows()));

        // getFrsFileId returns a file storage id that the member's own file storage service can
        // download.
        String fileStorageId = mFrs.getFrsFileId("s", file.getId());
        assertEquals("0123456789", read(bind(new FileStorageAppSoap(), mMember).downloadFile("s", fileStorageId)));
        // The download through file storage counts as one download of the release.
        assertEquals(1, ServiceUtil.getFrsService().getDownloadCount(new ReleaseKey(mReleaseId), null));
        // The handle lives in the session that asked for it.
        assertFault(NoSuchObjectFault.class,
                    () -> bind(new FileStorageAppSoap(), newUser(false)).downloadFile("s", fileStorageId));

        mFrs.deleteFrsFile("s", file.getId());
        assertEquals(0, mFrs.getFrsFileList("s", mReleaseId).getDataRows().length);
        assertFault(NoSuchObjectFault.class, () -> mFrs.getFrsFileData("s", file.getId()));
    }

    @Test
    public void listsTheArtifactsReportedAndResolvedInARelease() throws Exception {
        // Three artifacts are created: one reported in this release, one later marked resolved in
        // it, and one reported in a second release of the same package, which must show up in
        // neither list.
        String reported = artifact("crash", mReleaseId);
        String resolved = artifact("hang", null);
        artifact("slow", mFrs.createRelease("s", mPackageId, "Tools 2.0", "", "active", "").getId());
        ArtifactSoapDO hang = mTrackers.getArtifactData("s", resolved);
        hang.setResolvedReleaseId(mReleaseId);
        // The resolved release is stored only once the changed artifact is saved back.
        mTrackers.setArtifactData("s", hang, "", null, null, null);

        assertEquals(List.of(reported), ids(mFrs.getArtifactListReportedInRelease("s", mReleaseId).getDataRows()));
        // The plain and the "2" variants of each list must return the same single artifact.
        assertEquals(List.of(reported), ids(mFrs.getArtifactListReportedInRelease2("s", mReleaseId).getDataRows()));
        assertEquals(List.of(resolved), ids(mFrs.getArtifactListResolvedInRelease("s", mReleaseId).getDataRows()));
        assertEquals(List.of(resolved), ids(mFrs.getArtifactListResolvedInRelease2("s", mReleaseId).getDataRows()));
        // Rows of the second variant also carry the artifact's title.
        assertEquals("hang", mFrs.getArtifactListResolvedInRelease2("s", mReleaseId).getDataRows()[0].getTitle());
    }

    @Test
    public void filtersATrackersArtifactsByTheReleasesTheyAreReportedAndResolvedIn() throws Exception {
        String reported = artifact("crash", mReleaseId);
        ArtifactSoapDO resolved = mTrackers.getArtifactData("s", artifact("hang", null));
        resolved.setResolvedReleaseId(mReleaseId);
        mTrackers.setArtifactData("s", resolved, "", null, null, null);

        // Reported-in is filtered by release id. Resolved-in is filtered by release title, across
        // the whole project through getArtifactList2 rather than one tracker.
        SoapFilter[] reportedIn = {new SoapFilter("reportedInReleaseId", mReleaseId)};
        assertEquals(List.of(reported), ids(mTrackers.getArtifactList("s", mTrackerId, reportedIn).getDataRows()));
        SoapFilter[] resolvedIn = {new SoapFilter("resolvedInReleaseTitle", "Tools 1.0")};
        assertEquals(List.of(resolved.getId()),
                     ids(mTrackers.getArtifactList2("s", mProjectId, resolvedIn).getDataRows()));
    }

    @Test
    public void refusesAnEmptyTitleAndAStatusOutsideItsChoices() throws Exception {
        // An empty package title is refused.
        assertFault(IllegalArgumentFault.class, () -> mFrs.createPackage("s", mProjectId, "", "", true));
        // Status "closed" is not among the accepted values for a release.
        assertFault(IllegalArgumentFault.class, () -> mFrs.createRelease("s", mPackageId, "2.0", "", "closed", ""));
        ReleaseSoapDO release = mFrs.getReleaseData("s", mReleaseId);
        release.setStatus(null);
        // A null status is refused on update as well.
        assertFault(IllegalArgumentFault.class, () -> mFrs.setReleaseData("s", release));
        // The refused calls left the single release and its original status in place.
        assertEquals(1, mFrs.getReleaseList("s", mPackageId).getDataRows().length);
        assertEquals("active", mFrs.getReleaseData("s", mReleaseId).getStatus());
    }

    @Test
    public void namesFoldersAfterTheirTitlesOnceInTheirFolder() throws Exception {
        // A second package titled "Tools" in the same project gets "tools_1", because "tools" is
        // already taken.
        assertTrue(mFrs.createPackage("s", mProjectId, "Tools", "", false).getPath().endsWith(".frs.tools_1"));
        // A release's path nests under its package's path, and "Tools 1.0" becomes "tools_1_0",
        // with the space and the dot each turned into an underscore.
        assertTrue(mFrs.getReleaseData("s", mReleaseId).getPath().endsWith(".frs.tools.tools_1_0"));
        // Titles made only of punctuation end in SystemFault rather than IllegalArgumentFault.
        assertFault(SystemFault.class, () -> mFrs.createPackage("s", mProjectId, "!!!", "", false));
        assertFault(SystemFault.class, () -> mFrs.createRelease("s", mPackageId, "???", "", "active", ""));
    }

    @Test
    public void changesAtTheKeptVersionWithinItsPackage() throws Exception {
        PackageSoapDO pack = mFrs.getPackageData("s", mPackageId);
        mFrs.setPackageData("s", pack);
        // The first set raised the stored version, so sending the same object again carries a
        // stale version.
        assertFault(VersionMismatchFault.class, () -> mFrs.setPackageData("s", pack));
        pack.setTitle("");
        // The object is stale and its title is empty, yet IllegalArgumentFault is raised, so the
        // title is checked before the version.
        assertFault(IllegalArgumentFault.class, () -> mFrs.setPackageData("s", pack));

        ReleaseSoapDO release = mFrs.getReleaseData("s", mReleaseId);
        mFrs.setReleaseData("s", release);
        assertFault(VersionMismatchFault.class, () -> mFrs.setReleaseData("s", release));
        ReleaseSoapDO moved = mFrs.getReleaseData("s", mReleaseId);
        moved.setParentFolderId(mFrs.createPackage("s", mProjectId, "Other", "", true).getId());
        // A release cannot change its package through setReleaseData.
        assertFault(IllegalArgumentFault.class, () -> mFrs.setReleaseData("s", moved));
        // Version 2 shows that only the first set took effect.
        assertEquals(2, mFrs.getReleaseData("s", mReleaseId).getVersion());
    }

    @Test
    public void takesTheIdsOfItsOwnObjectsOnly() throws Exception {
        // A package id passed where a project id belongs is not found.
        assertFault(NoSuchObjectFault.class, () -> mFrs.getPackageList("s", mPackageId));
        assertFault(NoSuchObjectFault.class, () -> mFrs.getReleaseData("s", "rel999999"));
        // A release id is not accepted as a file id.
        assertFault(NoSuchObjectFault.class, () -> mFrs.getFrsFileData("s", mReleaseId));
        // An empty id is refused as an argument, not looked up.
        assertFault(IllegalArgumentFault.class, () -> mFrs.getFrsFileData("s", ""));
        // Folder ids are not checked for their type: the stand-in finds no package or release there.
        assertFault(SystemFault.class, () -> mFrs.getPackageData("s", mReleaseId));
        assertFault(SystemFault.class, () -> mFrs.getReleaseData("s", mPackageId));
        assertFault(SystemFault.class, () -> mFrs.createRelease("s", mReleaseId, "2.0", "", "active", ""));
    }

    @Test
    public void keepsOutWhoIsNoMemberOfTheProject() throws Exception {
        // A fresh user who is not a member of the project.
        WebServiceSession strangerSession = newUser(false);
        FrsAppSoap stranger = bind(new FrsAppSoap(), strangerSession);
        assertFault(PermissionDeniedFault.class, () -> stranger.createPackage("s", mProjectId, "Mine", "", true));
        assertFault(PermissionDeniedFault.class, () -> stranger.getPackageList("s", mProjectId));
        assertFault(PermissionDeniedFault.class, () -> stranger.getReleaseList("s", mPackageId));
        assertFault(PermissionDeniedFault.class, () -> stranger.getFrsFileList("s", mReleaseId));
        assertFault(PermissionDeniedFault.class, () -> stranger.deletePackage("s", mPackageId));
        assertFault(PermissionDeniedFault.class,
                    () -> stranger.createFrsFile("s", mReleaseId, "b.txt", "text/plain", upload(strangerSession, "b")));
        // The refused calls created no file and deleted no package.
        assertEquals(0, mFrs.getFrsFileList("s", mReleaseId).getDataRows().length);
        assertEquals(1, mFrs.getPackageList("s", mProjectId).getDataRows().length);
    }

    @Test
    public void takesEachUploadOnceFromItsOwnSessionUnderANewName() throws Exception {
        String fileId = upload(mMember, "a");
        // An empty MIME type is refused before the upload is used.
        assertFault(IllegalArgumentFault.class, () -> mFrs.createFrsFile("s", mReleaseId, "a.txt", "", fileId));
        // An upload made by another user's session is not found from this session.
        assertFault(NoSuchObjectFault.class,
                    () -> mFrs.createFrsFile("s", mReleaseId, "a.txt", "text/plain", upload(newUser(false), "a")));
        mFrs.createFrsFile("s", mReleaseId, "a.txt", "text/plain", fileId);
        // Once used, an upload id is gone and cannot back a second file.
        assertFault(NoSuchObjectFault.class, () -> mFrs.createFrsFile("s", mReleaseId, "b.txt", "text/plain", fileId));
        // A second file named "a.txt" in the same release ends in SystemFault.
        assertFault(SystemFault.class,
                    () -> mFrs.createFrsFile("s", mReleaseId, "a.txt", "text/plain", upload(mMember, "again")));
        // Only the one accepted file exists in the release.
        assertEquals(1, mFrs.getFrsFileList("s", mReleaseId).getDataRows().length);
    }

    @Test
    public void deletingAPackageDeletesItsReleasesAndTheirFiles() throws Exception {
        String fileId = mFrs.createFrsFile("s", mReleaseId, "a.txt", "text/plain", upload(mMember, "a")).getId();
        // Deleting the package also removes its release and that release's file.
        mFrs.deletePackage("s", mPackageId);
        assertFault(NoSuchObjectFault.class, () -> mFrs.getReleaseData("s", mReleaseId));
        assertFault(NoSuchObjectFault.class, () -> mFrs.getFrsFileData("s", fileId));
    }
}
