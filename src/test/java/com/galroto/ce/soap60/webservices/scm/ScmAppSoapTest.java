/*
 * Tests the SOAP facade for SCM external systems, repositories, commits, replicas and authorized
 * keys against a running service layer. Before each test, setUp creates a fresh admin user, a
 * regular user who owns a new project, and a Subversion system. Helper methods build named-value
 * pairs, create repositories on whichever system mSystemId currently holds, and inject commits
 * through the SCM service directly rather than through SOAP. Calls that must fail go through
 * expect, which lets only the named fault type pass.
 */
package com.galroto.ce.soap60.webservices.scm;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.scm.ScmFileList;
import com.vasoftware.sf.server.services.scm.ScmFileRow;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.RepositoryKey;

import java.rmi.RemoteException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class ScmAppSoapTest {
    /**
     * Session of the user made by newUser(true); the tests expect it to pass checks that the mAnn
     * session fails, such as listing adapters and seeing every repository of a system.
     */
    private WebServiceSession mAdmin;
    /**
     * Regular user who owns mProjectId, so it may read, move and delete that project's
     * repositories.
     */
    private WebServiceSession mAnn;
    private String mProjectId;
    /**
     * Facade bound to the admin session and used by most calls; permission tests bind a fresh
     * ScmAppSoap to another session instead.
     */
    private ScmAppSoap mScm;
    /**
     * Default system for createRepository and commit; a test may reassign it, and those helpers
     * then target the new system.
     */
    private String mSystemId;

    /**
     * Runs before every test, so no test sees another test's systems or repositories.
     */
    @Before
    public void setUp() throws Exception {
        mAdmin = newUser(true);
        mAnn = newUser(false);
        mProjectId = newProject(mAnn).getId().getGuid();
        // The facade must be bound before addSystem runs, because addSystem calls through mScm.
        mScm = bind(new ScmAppSoap(), mAdmin);
        mSystemId = addSystem("Subversion", "RepositoryRootUrl", "http://svn.localhost/repos");
    }

    /**
     * Takes alternating names and values: values("a", "1", "b", "2") gives names {a, b} and values
     * {1, 2}, and no arguments gives two empty arrays.
     */
    private static SoapNamedValues values(String... namesAndValues) {
        SoapNamedValues values = new SoapNamedValues();
        values.setNames(new String[namesAndValues.length / 2]);
        values.setValues(new String[namesAndValues.length / 2]);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            values.getNames()[i / 2] = namesAndValues[i];
            values.getValues()[i / 2] = namesAndValues[i + 1];
        }
        return values;
    }

    /**
     * Each system gets a title from unique("system"), so repeated calls within a test do not clash
     * on the title.
     */
    private String addSystem(String adapter, String... params) throws Exception {
        return mScm.addExternalSystem("s", adapter, unique("system"), "an SCM server", values(params));
    }

    /**
     * The two flags are idRequiredOnCommit and hideMonitoringDetails, judging by what the tests
     * read back: here true and false, so read.getIdRequiredOnCommit() is true.
     */
    private RepositorySoapDO createRepository(String projectId, String directory) throws Exception {
        return mScm.createRepository("s", projectId, mSystemId, directory, "Title", "desc", true, false, "please");
    }

    /**
     * Records a commit through the SCM service, as an SCM server would report it, rather than
     * through the facade under test. It always holds two files: a.txt as Modified, and b.txt as
     * Added with a.txt as its reference file. The message is "Fix " plus the revision, so revision
     * "r7" gives "Fix r7".
     */
    private void commit(String directory, String revision, String userName) throws Exception {
        ScmFileList files = new ScmFileList();
        files.add(new ScmFileRow(new GuidKey(unique("file")), "trunk/a.txt", "1.2", "Modified", null));
        files.add(new ScmFileRow(new GuidKey(unique("file")), "trunk/b.txt", "1.1", "Added", "trunk/a.txt"));
        ServiceUtil.getScmService().createCommit(new ExternalSystemKey(mSystemId), directory, revision,
                                                 "Fix " + revision, files, userName);
    }

    /**
     * The AssertionError from fail is an Error, not an Exception, so the catch block does not
     * swallow it. Any exception that is not an instance of the expected type is rethrown
     * unchanged, and subclasses count as a match.
     */
    private static <T> void expect(Class<? extends Exception> fault, Call<T> call) throws Exception {
        try {
            call.run();
            fail("expected " + fault.getSimpleName());
        }
        catch (Exception e) {
            if (!fault.isInstance(e)) {
                throw e;
            }
        }
    }

    /**
     * Returns a value so that lambdas for non-void methods fit directly; void calls are wrapped in
     * a block that returns null.
     */
    private interface Call<T> {
        T run() throws Exception;
    }

    @Test
    public void addsReadsListsAndChangesAnExternalSystem() throws Exception {
        ExternalSystemSoapDO system = mScm.getExternalSystem("s", mSystemId);
        assertEquals("Subversion", system.getAdapterName());
        assertEquals("SCM", system.getAdapterCategory());
        assertArrayEquals(new String[] {"http://svn.localhost/repos"}, system.getAdapterParams().getValues());
        // The parameter types list RequireApproval even though the system was added with
        // RepositoryRootUrl alone.
        assertArrayEquals(new String[] {"RepositoryRootUrl", "RequireApproval"}, system.getAdapterParamTypes().getNames());
        assertArrayEquals(new String[] {"url", "boolean"}, system.getAdapterParamTypes().getValues());

        system.setSystemTitle("Renamed");
        // "TRUE" in upper case is accepted as a boolean, and the list row below reports it as
        // requiresApproval.
        system.setAdapterParams(values("RepositoryRootUrl", "http://svn2.localhost", "RequireApproval", "TRUE"));
        mScm.setExternalSystemData("s", system);
        assertEquals("Renamed", mScm.getExternalSystem("s", mSystemId).getSystemTitle());
        // Picks this test's system out of all systems, since other systems may exist.
        ExternalSystemSoapRow row = Arrays.stream(mScm.getExternalSystemList("s").getDataRows())
            .filter(r -> r.getId().equals(mSystemId)).findFirst().get();
        assertEquals("Renamed", row.getTitle());
        assertTrue(row.getRequiresApproval());
    }

    @Test
    public void namesTheScmAdaptersAndTheirParameterTypes() throws Exception {
        assertArrayEquals(new String[] {"Subversion", "Git"}, mScm.getScmAdapterNames("s"));
        SoapNamedValues types = mScm.getScmAdapterParameterNamesWithType("s", "Git");
        assertArrayEquals(new String[] {"RepositoryRootUrl", "RequireApproval"}, types.getNames());
        assertArrayEquals(new String[] {"url", "boolean"}, types.getValues());
        // An unknown adapter name is reported as a missing object, not as an illegal argument.
        expect(NoSuchObjectFault.class, () -> mScm.getScmAdapterParameterNamesWithType("s", "Floppy"));
        // Only the admin session may list adapters.
        expect(PermissionDeniedFault.class, () -> bind(new ScmAppSoap(), mAnn).getScmAdapterNames("s"));
    }

    @Test
    public void theAdapterOfASystemCannotChange() throws Exception {
        ExternalSystemSoapDO system = mScm.getExternalSystem("s", mSystemId);
        // Changing the adapter name alone must fail.
        system.setAdapterName("Git");
        expect(InvalidOperationFault.class, () -> { mScm.setExternalSystemData("s", system); return null; });
        // Restores the name first, so the second check fails on the category change alone.
        system.setAdapterName("Subversion");
        system.setAdapterCategory("Tracker");
        expect(InvalidOperationFault.class, () -> { mScm.setExternalSystemData("s", system); return null; });
    }

    @Test
    public void aSystemTakesOnlyTheParametersItsAdapterDeclaresWithValuesOfTheirType() throws Exception {
        // Rejected in turn: a name the adapter does not declare, a boolean parameter with a
        // non-boolean value, isCSVN with "yes", and an unknown adapter. All of these surface as
        // NoSuchObjectFault.
        expect(NoSuchObjectFault.class, () -> addSystem("Git", "Colour", "blue"));
        expect(NoSuchObjectFault.class, () -> addSystem("Git", "RequireApproval", "maybe"));
        expect(NoSuchObjectFault.class, () -> addSystem("Git", "isCSVN", "yes"));
        expect(NoSuchObjectFault.class, () -> addSystem("Floppy", "RequireApproval", "true"));
        // With no parameters at all, the failure is a SystemFault rather than a NoSuchObjectFault.
        expect(SystemFault.class, () -> addSystem("Git"));
        expect(PermissionDeniedFault.class, () -> bind(new ScmAppSoap(), mAnn).addExternalSystem("s", "Git", "t", "d",
            values("RequireApproval", "false")));
        // isCSVN is accepted for Git once its value is "true", and it comes back as the first
        // stored value.
        assertEquals("true", mScm.getExternalSystem("s", addSystem("Git", "isCSVN", "true")).getAdapterParams()
            .getValues()[0]);
    }

    @Test
    public void createsAndReadsARepositoryByIdAndByDirectory() throws Exception {
        String directory = unique("svn/repo");
        String id = createRepository(mProjectId, directory).getId();
        RepositorySoapDO read = mScm.getRepositoryDataById("s", id);
        assertEquals(directory, read.getRepositoryDirectory());
        assertEquals(mSystemId, read.getSystemId());
        assertEquals("Subversion", read.getScmAdapterName());
        assertEquals(mProjectId, read.getProjectId());
        assertTrue(read.getIdRequiredOnCommit());
        assertEquals("Title", read.getTitle());
        assertEquals(userName(mAdmin), read.getCreatedBy());
        // A repository created without parameters reads back with an empty parameter array, not
        // null.
        assertEquals(0, mScm.getRepository2DataById("s", id).getParameters().length);
        assertEquals(id, mScm.getRepositoryData("s", mSystemId, directory).getId());
        assertEquals(directory, mScm.getRepository2Data("s", mSystemId, directory).getRepositoryDirectory());
        // Lookup by directory is exact, so a directory with no repository on this system is a
        // missing object.
        expect(NoSuchObjectFault.class, () -> mScm.getRepositoryData("s", mSystemId, "elsewhere"));
        // A second repository in the same directory on the same system fails.
        expect(SystemFault.class, () -> createRepository(mProjectId, directory));
    }

    @Test
    public void createsARepositoryWithParameters() throws Exception {
        RepositoryParameter2SoapDO param = new RepositoryParameter2SoapDO();
        param.setParamKey("branch");
        param.setParamValue("main");
        // The two flags here are false and true, which is why hideMonitoringDetails reads true
        // below.
        Repository2SoapDO created = mScm.createRepository2("s", mProjectId, mSystemId, unique("svn/repo"), "Title",
            "desc", false, true, "", new RepositoryParameter2SoapDO[] {param});
        RepositoryParameter2SoapDO[] params = mScm.getRepository2DataById("s", created.getId()).getParameters();
        assertEquals(1, params.length);
        assertEquals("branch", params[0].getParamKey());
        assertEquals("main", params[0].getParamValue());
        assertTrue(created.getHideMonitoringDetails());
    }

    @Test
    public void aSystemThatAsksForApprovalCreatesNoRepositoryYet() throws Exception {
        // Makes later createRepository calls in this test use the new Git system that requires
        // approval.
        mSystemId = addSystem("Git", "RequireApproval", "true");
        RepositorySoapDO pending = createRepository(mProjectId, unique("git/repo"));
        // The request is accepted, but no id is assigned and the project lists no repository.
        assertNull(pending.getId());
        assertEquals(0, mScm.getRepositoryList("s", mProjectId).getDataRows().length);
    }

    @Test
    public void changesARepositoryAtItsVersion() throws Exception {
        // Reads the Repository2 form, because setRepositoryData takes that form.
        Repository2SoapDO repository = mScm.getRepository2DataById("s", createRepository(mProjectId, unique("r")).getId());
        repository.setTitle("Renamed");
        repository.setScmViewerUrl("http://viewer.localhost");
        mScm.setRepositoryData("s", repository);
        RepositorySoapDO read = mScm.getRepositoryDataById("s", repository.getId());
        assertEquals("Renamed", read.getTitle());
        assertEquals("http://viewer.localhost", read.getScmViewerUrl());
        // One update brings the version to 2.
        assertEquals(2, read.getVersion());
        // Sending the same object again carries its old version, so the update is refused.
        expect(VersionMismatchFault.class, () -> { mScm.setRepositoryData("s", repository); return null; });
        repository.setVersion(2);
        // With the version now current, changing the directory still fails, so a repository cannot
        // change its directory this way.
        repository.setRepositoryDirectory("moved");
        expect(SystemFault.class, () -> { mScm.setRepositoryData("s", repository); return null; });
    }

    @Test
    public void movesARepositoryWithItsCommitsToAnotherProject() throws Exception {
        String directory = unique("svn/repo");
        String id = createRepository(mProjectId, directory).getId();
        // The commit is attached to the repository through its system and directory.
        commit(directory, "r1", userName(mAnn));
        String commitId = mScm.getCommitId("s", "r1", mSystemId, directory);
        String otherId = newProject(mAnn).getId().getGuid();

        // mAnn owns both projects, so it may move the repository between them.
        RepositorySoapDO moved = bind(new ScmAppSoap(), mAnn).moveRepository("s", id, otherId);
        assertEquals(otherId, moved.getProjectId());
        assertEquals(0, mScm.getRepositoryList("s", mProjectId).getDataRows().length);
        assertEquals(id, mScm.getRepositoryList("s", otherId).getDataRows()[0].getId());
        // The commit list and the commit's own repository id still follow the repository after the
        // move.
        assertEquals(1, mScm.getCommitList("s", id, null).getDataRows().length);
        assertEquals(id, mScm.getCommitData("s", commitId).getRepositoryId());

        // Moving again into the project it is already in fails, even for the admin.
        expect(SystemFault.class, () -> mScm.moveRepository("s", id, otherId));
        // A project created by the admin, of which mAnn is not a member, so the move below is
        // denied.
        String strangersProject = newProject(mAdmin).getId().getGuid();
        expect(PermissionDeniedFault.class, () -> bind(new ScmAppSoap(), mAnn).moveRepository("s", id,
            strangersProject));
    }

    @Test
    public void deletesARepository() throws Exception {
        String directory = unique("svn/repo");
        String id = createRepository(mProjectId, directory).getId();
        bind(new ScmAppSoap(), mAnn).deleteRepository("s", id);
        expect(NoSuchObjectFault.class, () -> mScm.getRepositoryDataById("s", id));
        expect(NoSuchObjectFault.class, () -> mScm.getRepositoryData("s", mSystemId, directory));
        // Succeeds without a fault, which shows the deleted repository's directory can be used
        // again on the same system.
        createRepository(mProjectId, directory);
    }

    @Test
    public void onlyMembersReadAndCreateTheRepositoriesOfAProject() throws Exception {
        String id = createRepository(mProjectId, unique("svn/repo")).getId();
        // A new regular user who is not a member of mProjectId.
        ScmAppSoap stranger = bind(new ScmAppSoap(), newUser(false));
        expect(PermissionDeniedFault.class, () -> stranger.getRepositoryDataById("s", id));
        expect(PermissionDeniedFault.class, () -> stranger.getRepositoryList("s", mProjectId));
        expect(PermissionDeniedFault.class, () -> stranger.createRepository("s", mProjectId, mSystemId, "x", "", "",
            false, false, ""));
        assertEquals(id, bind(new ScmAppSoap(), mAnn).getRepositoryList("s", mProjectId).getDataRows()[0].getId());
    }

    @Test
    public void listsTheRepositoriesOfASystemThatAUserMayView() throws Exception {
        String mine = createRepository(mProjectId, unique("svn/repo")).getId();
        createRepository(newProject(mAdmin).getId().getGuid(), unique("svn/repo"));
        // Lists only the repositories of the system that mAnn may view: one here, against two for
        // the admin.
        RepositorySoapRow[] rows = mScm.getRepositoryListForExternalSystem("s", mSystemId, userName(mAnn))
            .getDataRows();
        assertEquals(1, rows.length);
        assertEquals(mine, rows[0].getId());
        assertEquals(mSystemId, rows[0].getSystemId());
        assertEquals(2, mScm.getRepositoryListForExternalSystem("s", mSystemId, userName(mAdmin)).getDataRows().length);
        // Only the admin session may ask this on behalf of a user.
        expect(PermissionDeniedFault.class, () -> bind(new ScmAppSoap(), mAnn).getRepositoryListForExternalSystem("s",
            mSystemId, userName(mAnn)));
        // An unknown user name is a missing object.
        expect(NoSuchObjectFault.class, () -> mScm.getRepositoryListForExternalSystem("s", mSystemId, "nobody?"));
    }

    @Test
    public void anEmptySystemIdOrUserNameIsAnIllegalArgument() throws Exception {
        // An empty system id and a null user name are both rejected before any lookup.
        expect(IllegalArgumentFault.class, () -> mScm.getRepositoryListForExternalSystem("s", "", userName(mAnn)));
        expect(IllegalArgumentFault.class, () -> mScm.getRepositoryListForExternalSystem("s", mSystemId, null));
    }

    @Test
    public void givesTheCheckoutCommandOfARepository() throws Exception {
        String directory = unique("svn/repo");
        String id = createRepository(mProjectId, directory).getId();
        // The command joins the system's root URL, a slash and the directory, and takes the user
        // name from the argument.
        assertEquals("svn checkout --username ann http://svn.localhost/repos/" + directory,
                     bind(new ScmAppSoap(), mAnn).getSCMCheckoutCommand("s", id, "ann"));
    }

    @Test
    public void listsReplicableSystemsAndTheReplicasOfARepository() throws Exception {
        // A system with isCSVN set to true is listed as replicable, while the default system
        // without it is not.
        String replicable = addSystem("Subversion", "isCSVN", "true");
        String[] ids = Arrays.stream(mScm.getReplicableScmExternalSystemList("s").getDataRows())
            .map(ExternalSystemSoapRow::getId).toArray(String[]::new);
        assertTrue(Arrays.asList(ids).contains(replicable));
        assertFalse(Arrays.asList(ids).contains(mSystemId));

        String directory = unique("svn/repo");
        String id = createRepository(mProjectId, directory).getId();
        String replica = addSystem("Git", "RepositoryRootUrl", "http://replica.localhost");
        // The replica is registered through the SCM service, because the facade has no call for it
        // here.
        ServiceUtil.getScmService().addRepositoryReplica(new RepositoryKey(id), new ExternalSystemKey(replica));
        ReplicatedRepositorySoapRow[] rows = bind(new ScmAppSoap(), mAnn).getReplicatedRepositoryList("s", id)
            .getDataRows();
        assertEquals(1, rows.length);
        assertEquals(id, rows[0].getRepositoryId());
        assertEquals(replica, rows[0].getReplicaServerId());
        // The checkout command uses the replica's adapter and root URL: a Git replica gives "git
        // clone" on the replica host.
        assertEquals("git clone http://replica.localhost/" + directory, rows[0].getCheckoutCommand());
        String other = createRepository(mProjectId, unique("svn/repo")).getId();
        // A repository with no registered replica lists none.
        assertEquals(0, mScm.getReplicatedRepositoryList("s", other).getDataRows().length);
    }

    private static SoapFilter filter(String name, String value) {
        SoapFilter filter = new SoapFilter();
        filter.setName(name);
        filter.setValue(value);
        return filter;
    }

    @Test
    public void listsTheCommitsOfARepositoryWithFilters() throws Exception {
        String directory = unique("svn/repo");
        String id = createRepository(mProjectId, directory).getId();
        // Two commits by different users on the same repository, so the filters have something to
        // tell apart.
        commit(directory, "r1", "ann");
        commit(directory, "r2", "bob");
        ScmAppSoap scm = bind(new ScmAppSoap(), mAnn);
        CommitSoapRow[] all = scm.getCommitList("s", id, new SoapFilter[0]).getDataRows();
        assertEquals(2, all.length);
        // Commits come back oldest first, with r1 before r2.
        assertEquals("Fix r1", all[0].getMessage());
        CommitSoapRow[] anns = scm.getCommitList("s", id, new SoapFilter[] {filter("createdBy", "ann")}).getDataRows();
        assertEquals(1, anns.length);
        assertEquals("r1", anns[0].getRevision());
        // Filters with the same name widen the result (ann or bob), while a filter with a
        // different name narrows it; here the createdAfter date lets both commits through.
        assertEquals(2, scm.getCommitList("s", id, new SoapFilter[] {filter("createdBy", "ann"),
            filter("createdBy", "bob"), filter("createdAfter", "2000-01-01")}).getDataRows().length);
        // Combined with createdBefore, ann's commit is excluded, so the result is empty.
        assertEquals(0, scm.getCommitList("s", id, new SoapFilter[] {filter("createdBy", "ann"),
            filter("createdBefore", "2000-01-01")}).getDataRows().length);
        // An unsupported filter name, or a null one, fails as an invalid filter rather than being
        // ignored.
        expect(InvalidFilterFault.class, () -> scm.getCommitList("s", id, new SoapFilter[] {filter("title", "x")}));
        expect(InvalidFilterFault.class, () -> scm.getCommitList("s", id, new SoapFilter[] {filter(null, "x")}));
    }

    @Test
    public void readsACommitInBothFormsAndFindsItsId() throws Exception {
        String directory = unique("svn/repo");
        String id = createRepository(mProjectId, directory).getId();
        commit(directory, "r7", "ann");
        ScmAppSoap scm = bind(new ScmAppSoap(), mAnn);
        String commitId = scm.getCommitId("s", "r7", mSystemId, directory);
        CommitSoapDO commit = scm.getCommitData("s", commitId);
        assertEquals(id, commit.getRepositoryId());
        assertEquals("r7", commit.getRevision());
        assertEquals("ann", commit.getCreatedBy());
        assertEquals("trunk/a.txt", commit.getFiles()[0].getFilename());
        assertEquals("Added", commit.getFiles()[1].getStatus());
        Commit2SoapDO commit2 = scm.getCommitData2("s", commitId);
        assertEquals("Fix r7", commit2.getMessage());
        // The second form returns files as rows that carry the reference file, here a.txt for the
        // added b.txt.
        assertEquals("trunk/a.txt", commit2.getFiles().getDataRows()[1].getRefFilename());
        expect(NoSuchObjectFault.class, () -> scm.getCommitId("s", "r8", mSystemId, directory));
        // A repository id is not a commit id, so the lookup finds nothing.
        expect(NoSuchObjectFault.class, () -> scm.getCommitData("s", id));
        // A user who is not a project member may not read the commit.
        expect(PermissionDeniedFault.class, () -> bind(new ScmAppSoap(), newUser(false)).getCommitData("s", commitId));
    }

    @Test
    public void setsAndReadsAuthorizedKeys() throws Exception {
        ScmAppSoap ann = bind(new ScmAppSoap(), mAnn);
        // A user with no keys gets an empty string, not null.
        assertEquals("", ann.getAuthorizedKeys("s"));
        ann.setAuthorizedKeys("s", "ssh-rsa AAA ann");
        assertEquals("ssh-rsa AAA ann", ann.getAuthorizedKeys("s"));
        // The admin may set and read another user's keys by user name.
        mScm.setAuthorizedKeysForUser("s", userName(mAnn), "ssh-rsa BBB ann");
        assertEquals("ssh-rsa BBB ann", mScm.getAuthorizedKeysForUser("s", userName(mAnn)));
        // A regular user may not read someone else's keys.
        expect(PermissionDeniedFault.class, () -> ann.getAuthorizedKeysForUser("s", userName(mAdmin)));
        // Setting keys for another user or for an unknown name fails with some RemoteException;
        // the assertion does not pin down the subclass.
        expect(RemoteException.class, () -> { ann.setAuthorizedKeysForUser("s", userName(mAdmin), "x"); return null; });
        expect(RemoteException.class, () -> { mScm.setAuthorizedKeysForUser("s", "nobody?", "x"); return null; });
        // The failed call by ann left the admin's keys empty.
        assertEquals("", mScm.getAuthorizedKeysForUser("s", userName(mAdmin)));
    }
}
