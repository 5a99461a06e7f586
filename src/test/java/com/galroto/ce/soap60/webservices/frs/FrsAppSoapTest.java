package com.galroto.ce.soap60.webservices.frs;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SoapFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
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
        mPackageId = mFrs.createPackage("s", mProjectId, "Tools", "the tools", true).getId();
        mReleaseId = mFrs.createRelease("s", mPackageId, "Tools 1.0", "first", "active", "stable").getId();
    }

    private interface Call {
        void run() throws Exception;
    }

    private static void assertFault(Class<? extends SoapFault> fault, Call call) throws Exception {
        try {
            call.run();
            fail("no " + fault.getSimpleName());
        }
        catch (SoapFault e) {
            assertEquals(fault, e.getClass());
        }
    }

    private String upload(WebServiceSession session, String text) throws Exception {
        return bind(new FileStorageAppSoap(), session).uploadFile(
            "s", new DataHandler(new ByteArrayDataSource(text.getBytes(), "text/plain")));
    }

    private static String read(DataHandler file) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = file.getInputStream();
        in.transferTo(bytes);
        return bytes.toString();
    }

    private static List<String> ids(Object[] rows) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (Object row : rows) {
            ids.add((String) row.getClass().getMethod("getId").invoke(row));
        }
        return ids;
    }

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
        assertTrue(pack.getPath().endsWith(".frs.tools"));

        pack.setTitle("Utilities");
        pack.setIsPublished(false);
        mFrs.setPackageData("s", pack);
        PackageSoapDO changed = mFrs.getPackageData("s", mPackageId);
        assertEquals("Utilities", changed.getTitle());
        assertEquals(false, changed.getIsPublished());
        assertEquals(2, changed.getVersion());

        PackageSoapRow[] rows = mFrs.getPackageList("s", mProjectId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("Utilities", rows[0].getTitle());

        mFrs.deletePackage("s", mPackageId);
        assertEquals(0, mFrs.getPackageList("s", mProjectId).getDataRows().length);
        assertFault(NoSuchObjectFault.class, () -> mFrs.getPackageData("s", mPackageId));
    }

    @Test
    public void createsReadsChangesListsAndDeletesReleases() throws Exception {
        ReleaseSoapDO release = mFrs.getReleaseData("s", mReleaseId);
        assertEquals("Tools 1.0", release.getTitle());
        assertEquals("stable", release.getMaturity());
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
        FrsFileSoapDO file = mFrs.createFrsFile("s", mReleaseId, "tools.txt", "text/plain", upload(mMember, "0123456789"));
        assertEquals("tools.txt", file.getFilename());
        assertEquals(10, file.getSize());
        assertEquals("text/plain", mFrs.getFrsFileData("s", file.getId()).getMimeType());
        assertEquals(List.of(file.getId()), ids(mFrs.getFrsFileList("s", mReleaseId).getDataRows()));

        String fileStorageId = mFrs.getFrsFileId("s", file.getId());
        assertEquals("0123456789", read(bind(new FileStorageAppSoap(), mMember).downloadFile("s", fileStorageId)));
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
        String reported = artifact("crash", mReleaseId);
        String resolved = artifact("hang", null);
        artifact("slow", mFrs.createRelease("s", mPackageId, "Tools 2.0", "", "active", "").getId());
        ArtifactSoapDO hang = mTrackers.getArtifactData("s", resolved);
        hang.setResolvedReleaseId(mReleaseId);
        mTrackers.setArtifactData("s", hang, "", null, null, null);

        assertEquals(List.of(reported), ids(mFrs.getArtifactListReportedInRelease("s", mReleaseId).getDataRows()));
        assertEquals(List.of(reported), ids(mFrs.getArtifactListReportedInRelease2("s", mReleaseId).getDataRows()));
        assertEquals(List.of(resolved), ids(mFrs.getArtifactListResolvedInRelease("s", mReleaseId).getDataRows()));
        assertEquals(List.of(resolved), ids(mFrs.getArtifactListResolvedInRelease2("s", mReleaseId).getDataRows()));
        assertEquals("hang", mFrs.getArtifactListResolvedInRelease2("s", mReleaseId).getDataRows()[0].getTitle());
    }

    @Test
    public void refusesAnEmptyTitleAndAStatusOutsideItsChoices() throws Exception {
        assertFault(IllegalArgumentFault.class, () -> mFrs.createPackage("s", mProjectId, "", "", true));
        assertFault(IllegalArgumentFault.class, () -> mFrs.createRelease("s", mPackageId, "2.0", "", "closed", ""));
        ReleaseSoapDO release = mFrs.getReleaseData("s", mReleaseId);
        release.setStatus(null);
        assertFault(IllegalArgumentFault.class, () -> mFrs.setReleaseData("s", release));
        assertEquals(1, mFrs.getReleaseList("s", mPackageId).getDataRows().length);
        assertEquals("active", mFrs.getReleaseData("s", mReleaseId).getStatus());
    }
}
