/*
 * Checks the SOAP service for integrated applications end to end. A site administrator's session
 * creates, reads, edits and lists applications in each numbered form of the API. A project owner's
 * session enables those applications in its project and reads the resulting links. JUnit runs
 * setUp before each test, so every test gets new sessions and a new project. Every application
 * name comes from unique(...), so no two tests trip over the rules that a name and a prefix may be
 * used only once. After a refused call, tests often read the object again to show that the refusal
 * left it unchanged.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IntegratedAppDisabledFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.galroto.ctf.auditing.service.AuditingService;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.IntegratedAppObjectKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedStatic;

public class PluggableAppSoapTest {
    private WebServiceSession mAdmin;
    /**
     * Bound to the administrator session; creating, editing and listing applications go through
     * this instance.
     */
    private PluggableAppSoap mApps;
    private WebServiceSession mOwner;
    private ProjectDO mProject;
    private String mProjectId;
    /**
     * Bound to the project owner; project-scoped calls go through this one, because the
     * administrator instance is not a member of mProject.
     */
    private PluggableAppSoap mOwnerApps;

    @Before
    public void setUp() throws Exception {
        // The true flag gives the session the rights that
        // onlyASiteAdministratorAdministersApplications shows mOwner lacks.
        mAdmin = newUser(true);
        mApps = bind(new PluggableAppSoap(), mAdmin);
        mOwner = newUser(false);
        // mOwner owns the project, which lets mOwnerApps enable applications in it and read their
        // links.
        mProject = newProject(mOwner);
        // The SOAP calls take the project as its guid string, not as the ProjectDO.
        mProjectId = mProject.getId().getGuid();
        mOwnerApps = bind(new PluggableAppSoap(), mOwner);
    }

    private static String url(String name) {
        return "http://localhost/" + name;
    }

    private static PluggableComponentParameterSoapDO parameter(String name, String value) {
        PluggableComponentParameterSoapDO parameter = new PluggableComponentParameterSoapDO();
        parameter.setName(name);
        parameter.setValue(value);
        return parameter;
    }

    /**
     * A new application, with the parameters "host" and "port" and the permission "View".
     */
    private PluggableComponent2SoapDO create(String name) throws Exception {
        // The parameters keep the order given here, so index 0 reads back as host and index 1 as
        // port. The prefix is the upper-cased name, which
        // refusesATakenOrMissingNameOrPrefixAndAnInvalidBaseUrl reuses to cause a prefix clash.
        // "Reviews" is the value that getPceTitle returns later.
        PluggablePermissionSoapDO view = new PluggablePermissionSoapDO();
        view.setPermission("View");
        return mApps.createIntegratedApplication2(
            "s", name, "the " + name, url(name), null, name.toUpperCase(), "false", "false", null, url(name) + "/soap",
            new PluggableComponentParameterSoapDO[] {parameter("host", "localhost"), parameter("port", "80")}, null,
            new PluggablePermissionSoapDO[] {view}, "true", "text", "html", "Recent", "Reviews", null, null);
    }

    /**
     * Builds the form-4 object in memory only; nothing is stored until it is passed to
     * createIntegratedApplication4 or 5. Several tests read back the category "review".
     */
    private static PluggableComponent4SoapDO newApp(String name) {
        PluggableComponent4SoapDO app = new PluggableComponent4SoapDO();
        app.setName(name);
        app.setPrefix(name.toUpperCase());
        app.setBaseurl(url(name));
        app.setCategory("review");
        return app;
    }

    /**
     * Stores size zero bytes labelled image/png through the file storage service, as the
     * administrator, and returns the id that the icon arguments take. Only the length changes
     * between calls, which is what the 10240/10241 boundary test needs.
     */
    private String upload(int size) throws Exception {
        return bind(new FileStorageAppSoap(), mAdmin).uploadFile("s", new DataHandler(new ByteArrayDataSource(new byte[size], "image/png")));
    }

    /**
     * Carries the same base URL and endpoint that create() passes by position, so applications
     * made from XML can be looked up the same way.
     */
    private static byte[] deployment(String name) {
        return ("<deployment><baseurl>" + url(name) + "</baseurl><endpoint>" + url(name) + "/soap</endpoint></deployment>").getBytes();
    }

    /**
     * Holds one configuration parameter, host, and one permission, "Admin", marked as an admin
     * tool; createsAnApplicationFromXmlFilesInEachForm asserts each of these on the result.
     */
    private static byte[] application(String name) {
        return ("<application><name>" + name + "</name><prefix>" + name.toUpperCase() + "</prefix><category>review</category>"
                + "<configParameter name=\"host\" value=\"localhost\"/><permission permission=\"Admin\" isAdminTool=\"true\"/>"
                + "</application>").getBytes();
    }

    /**
     * Keeps the rows' names in list order; callers use it only with containsAll.
     */
    private static List<String> names(PluggableComponent2SoapList list) {
        List<String> names = new ArrayList<>();
        for (PluggableComponent2SoapRow row : list.getDataRows()) {
            names.add(row.getName());
        }
        return names;
    }

    /**
     * With no parameters, the application's defaults apply. A null prefix keeps the application's
     * own prefix, as getProjectPrefix in looksUpApplicationsLinksAndPrefixes shows. Returns the id
     * of the project link, not the application id.
     */
    private String enable(PluggableComponent2SoapDO app, String prefix) throws Exception {
        mOwnerApps.enablePluggableComponent("s", mProjectId, app.getId(), null, prefix);
        return mOwnerApps.getLinkPlugIdByPlugId("s", mProjectId, app.getId());
    }

    @Test
    public void createsAnApplicationInEachForm() throws Exception {
        // One new name for each of the five create forms.
        String[] names = {unique("app"), unique("app"), unique("app"), unique("app"), unique("app")};
        // Form 1 mostly takes nulls. The new application starts at version 1 and gets an id
        // beginning with "plugin".
        PluggableComponentSoapDO first = mApps.createIntegratedApplication(
            "s", names[0], "", url(names[0]), null, names[0].toUpperCase(), "false", "false", null, null, null, null, null,
            null, null, null, "Reviews");
        assertEquals(names[0], first.getName());
        assertEquals("Reviews", first.getPceTitle());
        assertTrue(first.getId().startsWith("plugin"));
        assertEquals(1, first.getVersion());
        PluggableComponent2SoapDO second = create(names[1]);
        // Index 1 is "port", because create() passes host first and port second.
        assertEquals("80", second.getConfigParameters()[1].getValue());
        assertEquals("View", second.getPermissions()[0].getPermission());
        assertEquals("true", second.getEnabled());
        // The upper-case "IMAGE/PNG" is accepted, because an icon key comes back.
        PluggableComponent2SoapDO third = mApps.createIntegratedApplication3(
            "s", names[2], "", url(names[2]), null, names[2].toUpperCase(), "false", "false", upload(100), "icon.png",
            "IMAGE/PNG", null, null, null, null, "false", null, null, null, null, null, null);
        assertNotNull(third.getIconKey());
        // Form 4 takes the object itself plus three nulls for the icon file, name and type.
        assertEquals("review", mApps.createIntegratedApplication4("s", newApp(names[3]), null, null, null).getCategory());
        PluggableComponent4SoapDO fifth = newApp(names[4]);
        // Form 5 also stores resource bundles; the "title" entry is read back from the returned
        // object.
        IntegratedAppResourceBundleSoapDO bundle = new IntegratedAppResourceBundleSoapDO();
        bundle.setLocale("en");
        bundle.setResources(Collections.singletonMap("title", "Reviews"));
        fifth.setResourceBundles(new IntegratedAppResourceBundleSoapDO[] {bundle});
        fifth = mApps.createIntegratedApplication5("s", fifth, upload(10), "icon.gif", "image/gif");
        assertEquals("Reviews", fifth.getResourceBundles()[0].getResources().get("title"));
        assertNotNull(fifth.getIconKey());
    }

    @Test
    public void readsAnApplicationByNameInEachForm() throws Exception {
        String name = unique("app");
        PluggableComponent2SoapDO app = create(name);
        // Each getIntegratedApplicationByName form returns its own shape of object, but all of
        // them find the same application.
        assertEquals(app.getId(), mApps.getIntegratedApplicationByName("s", name).getId());
        assertEquals("Reviews", mApps.getIntegratedApplicationByName2("s", name).getPceTitle());
        assertEquals("localhost", mApps.getIntegratedApplicationByName3("s", name).getConfigParameters()[0].getValue());
        assertEquals(url(name), mApps.getIntegratedApplicationByName4("s", name).getBaseurl());
        // An unknown name raises a fault instead of returning null.
        assertThrows(NoSuchObjectFault.class, () -> mApps.getIntegratedApplicationByName2("s", unique("none")));
    }

    @Test
    public void createsAnApplicationFromXmlFilesInEachForm() throws Exception {
        String[] names = {unique("app"), unique("app"), unique("app"), unique("app"), unique("app")};
        PluggableComponentSoapDO first = mApps.createIntegratedApplicationFromXMLFiles("s", deployment(names[0]), application(names[0]), null);
        assertEquals(url(names[0]), first.getBaseurl());
        assertEquals(url(names[0]) + "/soap", first.getEndpoint());
        assertEquals(names[0].toUpperCase(), first.getPrefix());
        assertEquals("localhost", first.getConfigParameters()[0].getValue());
        assertEquals("Admin", first.getPermissions()[0].getPermission());
        assertTrue(first.getPermissions()[0].getIsAdminTool());
        assertEquals(names[1], mApps.createIntegratedApplicationFromXMLFiles2("s", deployment(names[1]), application(names[1]), "").getName());
        assertNotNull(mApps.createIntegratedApplicationFromXMLFiles3("s", deployment(names[2]), application(names[2]), upload(10), "i.png", "image/png").getIconKey());
        assertEquals("review", mApps.createIntegratedApplicationFromXMLFiles4("s", deployment(names[3]), application(names[3]), null, null, null).getCategory());
        assertEquals("review", mApps.createIntegratedApplicationFromXMLFiles5("s", deployment(names[4]), application(names[4]), null, null, null).getCategory());
    }

    @Test
    public void editsAnApplicationInEachForm() throws Exception {
        String name = unique("app");
        PluggableComponent2SoapDO app = create(name);
        // Reads the application back in form 1 so the edit goes through the form-1 edit call.
        PluggableComponentSoapDO first = mApps.getIntegratedApplicationByName("s", name);
        first.setDescription("one");
        // The four page-component fields are cleared here; the read that follows shows
        // requirePageComponent as "false".
        first.setPceInputType(null);
        first.setPceResultFormat(null);
        first.setPceDescription(null);
        first.setPceTitle(null);
        mApps.editIntegratedApplication("s", first);
        PluggableComponent2SoapDO second = mApps.getIntegratedApplicationByName2("s", name);
        assertEquals("one", second.getDescription());
        assertEquals("false", second.getRequirePageComponent());
        // Version counts edits: 1 at creation, then 2 after the form-1 edit. The later edits raise
        // it to 3, 4, 5 and 6.
        assertEquals(2, second.getVersion());
        second.setDescription("two");
        mApps.editIntegratedApplication2("s", second);
        PluggableComponent3SoapDO third = mApps.getIntegratedApplicationByName3("s", name);
        third.setCategory("tools");
        mApps.editIntegratedApplication3("s", third);
        PluggableComponent4SoapDO fourth = mApps.getIntegratedApplicationByName4("s", name);
        assertEquals("two", fourth.getDescription());
        assertEquals("tools", fourth.getCategory());
        fourth.setGourl(url("go"));
        mApps.editIntegratedApplication4("s", fourth);
        // The XML edit supplies only adminurl and description. The read that follows shows gourl
        // and baseurl from earlier steps still in place, so fields missing from the XML keep their
        // values.
        mApps.editIntegratedApplicationFromXMLFiles("s", app.getId(), "<deployment><adminurl>http://localhost/admin</adminurl></deployment>".getBytes(),
                                                     "<application><description>xml</description></application>".getBytes(), null);
        PluggableComponent4SoapDO last = mApps.getIntegratedApplicationByName4("s", name);
        assertEquals("xml", last.getDescription());
        assertEquals("http://localhost/admin", last.getAdminurl());
        assertEquals(url("go"), last.getGourl());
        assertEquals(url(name), last.getBaseurl());
        // Traced: one create plus five edits (forms 1 to 4 and XML) gives 6.
        assertEquals(6, last.getVersion());
    }

    @Test
    public void setsTheIconUpTo10KB() throws Exception {
        PluggableComponent2SoapDO app = create(unique("app"));
        // Exactly 10240 bytes is accepted; the next call shows that one byte more is refused.
        mApps.setIntegratedApplicationIcon("s", app.getId(), upload(10240), "icon.png", "image/png");
        String icon = mApps.getIntegratedApplicationByName2("s", app.getName()).getIconKey();
        assertNotNull(icon);
        assertThrows(IllegalArgumentFault.class, () -> mApps.setIntegratedApplicationIcon("s", app.getId(), upload(10241), "icon.png", "image/png"));
        // A non-image type is refused even at 10 bytes.
        assertThrows(IllegalArgumentFault.class, () -> mApps.setIntegratedApplicationIcon("s", app.getId(), upload(10), "icon.txt", "text/plain"));
        // An empty id is refused as an illegal argument, while a well-formed id that names no
        // application ("plugin1") raises NoSuchObjectFault.
        assertThrows(IllegalArgumentFault.class, () -> mApps.setIntegratedApplicationIcon("s", "", upload(10), "icon.png", "image/png"));
        assertThrows(NoSuchObjectFault.class, () -> mApps.setIntegratedApplicationIcon("s", "plugin1", upload(10), "icon.png", "image/png"));
        // None of the refused calls replaced the icon stored by the first call.
        assertEquals(icon, mApps.getIntegratedApplicationByName2("s", app.getName()).getIconKey());
    }

    @Test
    public void listsTheApplicationsAllOrByCategory() throws Exception {
        String name = unique("app");
        // A new category makes sure the category listing below holds exactly the one application
        // put into it.
        String category = unique("category");
        PluggableComponent4SoapDO app = newApp(name);
        app.setCategory(category);
        mApps.createIntegratedApplication5("s", app, null, null, null);
        String other = create(unique("app")).getName();
        PluggableComponent2SoapRow[] rows = mApps.listPluggableComponentsByCategory("s", category).getDataRows();
        assertEquals(1, rows.length);
        assertEquals(name, rows[0].getName());
        assertEquals(category, rows[0].getCategory());
        assertTrue(names(mApps.listPluggableComponents2("s")).containsAll(Arrays.asList(name, other)));
        // The form-1 list puts the application created last, other, at the end.
        PluggableComponentSoapRow[] all = mApps.listPluggableComponents("s").getDataRows();
        PluggableComponentSoapRow last = all[all.length - 1];
        assertEquals(other, last.getName());
        assertEquals(url(other), last.getBaseurl());
    }

    @Test
    public void enablesAnApplicationInAProjectAndSetsItsParameters() throws Exception {
        PluggableComponent2SoapDO app = create(unique("app"));
        PluggableComponent2SoapDO other = create(unique("app"));
        // "host" is a declared parameter and "colour" is not. The call still enables the
        // application and returns only the undeclared name.
        assertArrayEquals(new String[] {"colour"}, mOwnerApps.enablePluggableComponent(
            "s", mProjectId, app.getId(), new PluggableComponentParameterSoapDO[] {parameter("host", "example"), parameter("colour", "red")}, "PRJ").getNames());
        // With null parameters and a null prefix, the second application is enabled with its
        // defaults.
        mOwnerApps.enablePluggableComponent("s", mProjectId, other.getId(), null, null);
        LinkPluggableComponentSoapRow[] links = mOwnerApps.listPluggableComponentsForProject("s", mProjectId).getDataRows();
        // Links are listed in the order they were enabled, so index 0 belongs to app.
        assertEquals(2, links.length);
        assertEquals(app.getId(), links[0].getIntegratedAppId());
        assertEquals(mProjectId, links[0].getProjectId());
        assertEquals(mProject.getPath().getPathString(), links[0].getProjectPathString());
        assertEquals("PRJ", links[0].getPrefix());
        String linkId = links[0].getProjIntegratedAppId();
        PluggableComponentParameterSoapDO[] parameters = mOwnerApps.getProjectConfigParameterData("s", linkId);
        // host was overridden to "example", while port keeps its default "80".
        assertEquals("example", parameters[0].getValue());
        assertEquals("80", parameters[1].getValue());
        // This form has no application id. The check on links[1] below shows it changed port on
        // the other application's link too, and it again reports "colour" as unknown.
        assertArrayEquals(new String[] {"colour"}, mOwnerApps.editProjectConfigurationParameters(
            "s", mProjectId, new PluggableComponentParameterSoapDO[] {parameter("port", "8080"), parameter("colour", "red")}).getNames());
        assertEquals("8080", mOwnerApps.getProjectConfigParameterData("s", links[1].getProjIntegratedAppId())[1].getValue());
        // Form 2 names the application, so only app's link moves to 443; other's link keeps 8080.
        mOwnerApps.editProjectConfigurationParameters2("s", app.getId(), mProjectId, new PluggableComponentParameterSoapDO[] {parameter("port", "443")});
        assertEquals("443", mOwnerApps.getProjectConfigParameterData("s", linkId)[1].getValue());
        assertEquals("8080", mOwnerApps.getProjectConfigParameterData("s", links[1].getProjIntegratedAppId())[1].getValue());
        // After the link is removed, the project has one link left and the removed id no longer
        // resolves.
        mOwnerApps.removeProjectIntegratedApplication("s", linkId);
        assertEquals(1, mOwnerApps.listPluggableComponentsForProject("s", mProjectId).getDataRows().length);
        assertThrows(NoSuchObjectFault.class, () -> mOwnerApps.getProjectConfigParameterData("s", linkId));
    }

    @Test
    public void anApplicationIsEnabledOnceInAProjectAndEditedThereOnlyIfItIsThere() throws Exception {
        PluggableComponent2SoapDO app = create(unique("app"));
        enable(app, null);
        // Enabling again does not fail. It returns the application's id in the names and leaves a
        // single link.
        assertArrayEquals(new String[] {app.getId()}, mOwnerApps.enablePluggableComponent("s", mProjectId, app.getId(), null, null).getNames());
        assertEquals(1, mOwnerApps.listPluggableComponentsForProject("s", mProjectId).getDataRows().length);
        // This application exists but was never enabled in the project, so editing its project
        // parameters there finds nothing.
        String absent = create(unique("app")).getId();
        assertThrows(NoSuchObjectFault.class, () -> mOwnerApps.editProjectConfigurationParameters2(
            "s", absent, mProjectId, new PluggableComponentParameterSoapDO[] {parameter("port", "1")}));
        // A well-formed id that names no application.
        assertThrows(NoSuchObjectFault.class, () -> mOwnerApps.enablePluggableComponent("s", mProjectId, "plugin1", null, null));
    }

    @Test
    public void looksUpApplicationsLinksAndPrefixes() throws Exception {
        String name = unique("app");
        PluggableComponent2SoapDO app = create(name);
        String linkId = enable(app, null);
        // Link ids begin with "pluglink", just as application ids begin with "plugin".
        assertTrue(linkId.startsWith("pluglink"));
        String projectPath = mProject.getPath().getPathString();
        // The same link can be found by project path plus base URL, and by project plus
        // application id as in enable().
        assertEquals(linkId, mOwnerApps.getLinkPlugId("s", projectPath, url(name)));
        assertEquals(app.getId(), mOwnerApps.getPlugIdByBaseUrl("s", url(name)));
        assertEquals(projectPath, mOwnerApps.getProjectPathByIntegratedAppId("s", linkId));
        assertEquals(url(name), mOwnerApps.getBaseUrlByLinkId("s", linkId));
        // enable() passed a null prefix, so the project prefix is the application's own prefix.
        assertEquals(name.toUpperCase(), mOwnerApps.getProjectPrefix("s", linkId));
        assertTrue(Arrays.asList(mOwnerApps.getIntegratedAppPrefixes("s")).contains(name.toUpperCase()));
        // An unknown base URL gives null here, but the next lookup raises a fault for it.
        assertNull(mOwnerApps.getPlugIdByBaseUrl("s", url(unique("none"))));
        assertThrows(NoSuchObjectFault.class, () -> mOwnerApps.getLinkPlugId("s", projectPath, url(unique("none"))));
        // A path that does not lead to a project holding the link.
        assertThrows(NoSuchObjectFault.class, () -> mOwnerApps.getLinkPlugId("s", "projectgroups.group", url(name)));
        assertThrows(NoSuchObjectFault.class, () -> mOwnerApps.getProjectPrefix("s", "pluglink1"));
    }

    @Test
    public void updatesTheRecentAccessOfAnObjectOfAnApplication() throws Exception {
        // The accepted form below has five underscore-separated parts; both of these strings are
        // refused.
        assertThrows(IllegalArgumentFault.class, () -> mApps.updateRecentAccess("user1", "glpl_pluglink1_RV_42"));
        assertThrows(IllegalArgumentFault.class, () -> mApps.updateRecentAccess("user1", "proj1_a_b_c_d"));
        AuditingService auditing = mock(AuditingService.class);
        // CALLS_REAL_METHODS keeps every other ServiceUtil method real, so only getAuditingService
        // returns the mock. Closing the try block removes the static stub before other tests run.
        try (MockedStatic<ServiceUtil> util = mockStatic(ServiceUtil.class, CALLS_REAL_METHODS)) {
            util.when(ServiceUtil::getAuditingService).thenReturn(auditing);
            mApps.updateRecentAccess("user1", "glpl_pluglink1_RV_42_Title");
        }
        // The object id is split into the key "glpl_pluglink1_RV_42" and the title "Title"; the
        // user key carries the name passed in. The instance mock recorded the call, so verifying
        // after the static mock has closed still works.
        verify(auditing).updateIntAppObjectRecentAccess(argThat(user -> user.getGuid().equals("user1")),
            argThat(key -> key instanceof IntegratedAppObjectKey && key.getGuid().equals("glpl_pluglink1_RV_42")), eq("Title"), any());
    }

    @Test
    public void keepsMessageResourcesPerLocale() throws Exception {
        PluggableComponent2SoapDO app = create(unique("app"));
        mApps.setPluggableAppMessageResource("s", app.getId(), "en", "title", "Reviews");
        mApps.setPluggableAppMessageResource("s", app.getId(), "de", "title", "Reviews");
        // Setting "en" a second time replaces the value instead of adding a bundle.
        mApps.setPluggableAppMessageResource("s", app.getId(), "en", "title", "Code reviews");
        IntegratedAppResourceBundleSoapDO[] bundles = mApps.getIntegratedApplicationByName4("s", app.getName()).getResourceBundles();
        // Two locales give two bundles, in the order each locale was first set.
        assertEquals(2, bundles.length);
        assertEquals("Code reviews", bundles[0].getResources().get("title"));
        assertEquals("de", bundles[1].getLocale());
    }

    @Test
    public void onlyASiteAdministratorAdministersApplications() throws Exception {
        PluggableComponent2SoapDO app = create(unique("app"));
        String name = unique("app");
        assertThrows(PermissionDeniedFault.class, () -> mOwnerApps.createIntegratedApplication4("s", newApp(name), null, null, null));
        assertThrows(PermissionDeniedFault.class, () -> mOwnerApps.createIntegratedApplicationFromXMLFiles("s", deployment(name), application(name), null));
        assertThrows(PermissionDeniedFault.class, () -> mOwnerApps.editIntegratedApplication2("s", app));
        assertThrows(PermissionDeniedFault.class, () -> mOwnerApps.setPluggableAppMessageResource("s", app.getId(), "en", "a", "b"));
        // The form-1 read does not fault for a non-administrator; it returns an object with a null
        // id. Form 4 raises PermissionDeniedFault instead.
        assertNull(mOwnerApps.getIntegratedApplicationByName("s", app.getName()).getId());
        assertThrows(PermissionDeniedFault.class, () -> mOwnerApps.getIntegratedApplicationByName4("s", app.getName()));
        // For a non-administrator, both lists come back empty instead of faulting.
        assertEquals(0, mOwnerApps.listPluggableComponents2("s").getDataRows().length);
        assertEquals(0, mOwnerApps.listPluggableComponents("s").getDataRows().length);
    }

    @Test
    public void aProjectsApplicationsAreItsMembersOnly() throws Exception {
        PluggableComponent2SoapDO app = create(unique("app"));
        String linkId = enable(app, null);
        // A new non-administrator who is not a member of mProject.
        PluggableAppSoap stranger = bind(new PluggableAppSoap(), newUser(false));
        // The application is created through the administrator instance inside the lambda, so the
        // fault comes from the stranger's enable call.
        assertThrows(PermissionDeniedFault.class, () -> stranger.enablePluggableComponent("s", mProjectId, create(unique("app")).getId(), null, null));
        assertThrows(PermissionDeniedFault.class, () -> stranger.listPluggableComponentsForProject("s", mProjectId));
        assertThrows(PermissionDeniedFault.class, () -> stranger.getProjectConfigParameterData("s", linkId));
        assertThrows(PermissionDeniedFault.class, () -> stranger.removeProjectIntegratedApplication("s", linkId));
        assertThrows(PermissionDeniedFault.class, () -> stranger.getBaseUrlByLinkId("s", linkId));
    }

    @Test
    public void refusesATakenOrMissingNameOrPrefixAndAnInvalidBaseUrl() throws Exception {
        String name = unique("app");
        create(name);
        // The same name a second time.
        assertThrows(ObjectAlreadyExistsFault.class, () -> create(name));
        PluggableComponent4SoapDO app = newApp(unique("app"));
        // A new name with a prefix that is already taken.
        app.setPrefix(name.toUpperCase());
        assertThrows(ObjectAlreadyExistsFault.class, () -> mApps.createIntegratedApplication5("s", app, null, null, null));
        app.setPrefix(null);
        // A missing prefix is refused as an illegal argument, not as a clash.
        assertThrows(IllegalArgumentFault.class, () -> mApps.createIntegratedApplication5("s", app, null, null, null));
        PluggableComponent4SoapDO nowhere = newApp(unique("app"));
        nowhere.setBaseurl("nowhere");
        assertThrows(IllegalArgumentFault.class, () -> mApps.createIntegratedApplication5("s", nowhere, null, null, null));
        PluggableComponent2SoapDO renamed = mApps.getIntegratedApplicationByName2("s", create(unique("app")).getName());
        renamed.setName(name);
        // Renaming through an edit to a name already taken surfaces as SystemFault, unlike a clash
        // at creation.
        assertThrows(SystemFault.class, () -> mApps.editIntegratedApplication2("s", renamed));
    }

    @Test
    public void refusesABrokenXmlFileOrAnUnknownProperty() throws Exception {
        String name = unique("app");
        // An unclosed deployment document.
        assertThrows(SystemFault.class, () -> mApps.createIntegratedApplicationFromXMLFiles("s", "<deployment>".getBytes(), application(name), null));
        // An element the application document does not know.
        assertThrows(SystemFault.class, () -> mApps.createIntegratedApplicationFromXMLFiles(
            "s", deployment(name), "<application><colour>red</colour></application>".getBytes(), null));
        // Neither refused call left an application under the name.
        assertThrows(NoSuchObjectFault.class, () -> mApps.getIntegratedApplicationByName("s", name));
        String id = create(name).getId();
        // When editing, an attribute that configParameter does not know is refused as an illegal
        // argument.
        assertThrows(IllegalArgumentFault.class, () -> mApps.editIntegratedApplicationFromXMLFiles(
            "s", id, deployment(name), "<application><configParameter colour=\"red\"/></application>".getBytes(), null));
        // An empty id raises NoSuchObjectFault here, while setIntegratedApplicationIcon refuses an
        // empty id as an illegal argument.
        assertThrows(NoSuchObjectFault.class, () -> mApps.editIntegratedApplicationFromXMLFiles("s", "", deployment(name), application(name), null));
    }

    @Test
    public void aDisabledApplicationIsNeitherEnabledInAProjectNorEditedUntilEnabledAgain() throws Exception {
        PluggableComponent2SoapDO app = create(unique("app"));
        // Disabling is an ordinary form-2 edit of the enabled flag.
        app.setEnabled("false");
        mApps.editIntegratedApplication2("s", app);
        assertThrows(IntegratedAppDisabledFault.class, () -> mOwnerApps.enablePluggableComponent("s", mProjectId, app.getId(), null, null));
        PluggableComponent2SoapDO disabled = mApps.getIntegratedApplicationByName2("s", app.getName());
        disabled.setDescription("changed");
        // While the application is disabled, an edit that keeps it disabled is refused.
        assertThrows(IllegalArgumentFault.class, () -> mApps.editIntegratedApplication2("s", disabled));
        // An edit that enables it again is accepted, even though it also carries the changed
        // description.
        disabled.setEnabled("true");
        mApps.editIntegratedApplication2("s", disabled);
        assertNotNull(enable(app, null));
    }
}
