/*
 * Tests the project page SOAP service, using an owner who creates the project in setUp and so
 * holds its home page. Tests cover pages (create, change, order, move, delete) and their
 * components (create, change, order, delete, text and metric content). They also cover page
 * images, the checks on component types and settings, and what an outsider may see. The helpers
 * build and read component settings, read stored text, list titles and component ids, and wrap
 * faults. Several tests rely on the home page coming first in the page list, which holds until the
 * display order is changed.
 */
package com.galroto.ce.soap60.webservices.page;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.CannotDeleteHomePageFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidComponentTypeFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapRow;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.GuidKey;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Before;
import org.junit.Test;

public class PageAppSoapTest {
    private WebServiceSession mOwner;
    private ProjectDO mProject;
    private String mProjectId;
    private PageAppSoap mPages;

    @Before
    public void setUp() throws Exception {
        mOwner = newUser(false);
        mProject = newProject(mOwner);
        mProjectId = mProject.getId().getGuid();
        mPages = bind(new PageAppSoap(), mOwner);
    }

    /**
     * Takes alternating names and values: values("trackerId", id, "days", "30") gives names
     * [trackerId, days] and values [id, 30]. No arguments give two empty arrays, and an odd count
     * throws ArrayIndexOutOfBoundsException on the last name.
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
     * LinkedHashMap keeps the order of the returned names; if a name repeats, its last value wins.
     */
    private static Map<String, String> settings(PageComponent2SoapDO component) {
        Map<String, String> settings = new LinkedHashMap<String, String>();
        for (int i = 0; i < component.getSettings().getNames().length; i++) {
            settings.put(component.getSettings().getNames()[i], component.getSettings().getValues()[i]);
        }
        return settings;
    }

    /**
     * Reads a stored file straight from client-side file storage, decoding it as UTF-8.
     */
    private static String storedText(String fileId) throws Exception {
        return ClientSideFileStorageFactory.getFileStorage(null).getFileText(new GuidKey(fileId), "utf-8");
    }

    private String[] titles() throws Exception {
        PageSoapRow[] rows = mPages.getPageList("s", mProjectId).getDataRows();
        String[] titles = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            titles[i] = rows[i].getTitle();
        }
        return titles;
    }

    private String[] componentIds(String pageId) throws Exception {
        PageComponentSoapDO[] components = mPages.getPageComponents("s", pageId);
        String[] ids = new String[components.length];
        for (int i = 0; i < components.length; i++) {
            ids[i] = components[i].getId();
        }
        return ids;
    }

    /**
     * Only valid while the home page is listed first, which holds until setPageDisplayOrder puts
     * other pages ahead of it.
     */
    private PageSoapRow homePage() throws Exception {
        return mPages.getPageList("s", mProjectId).getDataRows()[0];
    }

    private PageSoapDO createPage(String title, String parentId) throws Exception {
        return mPages.createPage("s", mProjectId, parentId, title, true, false);
    }

    private PageComponentSoapDO createComponent(String pageId, String name, String type) throws Exception {
        // The component gets no settings and the body "<p>name</p>", which
        // readsAndSetsATextComponentsContent reads back as its content.
        return mPages.createComponent("s", pageId, name, type, false, 0, null, "<p>" + name + "</p>");
    }

    /**
     * Unlike the file release test's version, this one accepts subclasses through isInstance and
     * rethrows any other exception. It takes a Callable, so calls without a result are wrapped in
     * a lambda that returns null.
     */
    private static void assertFault(Class<? extends Exception> fault, Callable<?> call) throws Exception {
        try {
            call.call();
            fail("expected " + fault.getSimpleName());
        }
        catch (Exception e) {
            if (!fault.isInstance(e)) {
                throw e;
            }
        }
    }

    @Test
    public void createsReadsAndChangesPages() throws Exception {
        PageSoapDO top = createPage("About", "");
        PageSoapDO sub = createPage("Team", top.getId());
        PageSoapDO read = mPages.getPageData("s", sub.getId());
        assertEquals("Team", read.getTitle());
        assertEquals(top.getId(), read.getParentFolderId());
        // A page's path is its parent's path, a dot, and its own id.
        assertEquals(top.getPath() + "." + sub.getId(), read.getPath());
        assertEquals(mProjectId, read.getProjectId());
        assertEquals(userName(mOwner), read.getCreatedBy());

        read.setTitle("People");
        read.setVisible(false);
        mPages.setPageData("s", read);
        PageSoapDO changed = mPages.getPageData("s", sub.getId());
        assertEquals("People", changed.getTitle());
        assertFalse(changed.getVisible());
        assertEquals(2, changed.getVersion());
        // The first set raised the version, so the object read before it is now stale.
        assertFault(VersionMismatchFault.class, () -> {
            mPages.setPageData("s", read);
            return null;
        });
    }

    @Test
    public void listsEveryPageAfterItsParentAndOrdersTheTopLevel() throws Exception {
        PageSoapDO a = createPage("A", null);
        PageSoapDO b = createPage("B", null);
        createPage("A1", a.getId());
        // The home page comes first, then top-level pages in creation order, each followed by its
        // children ("A1" right after "A").
        assertArrayEquals(new String[] {"Home", "A", "A1", "B"}, titles());
        // The named pages move to the front in the given order, and "Home", left unnamed, follows
        // them.
        assertTrue(mPages.setPageDisplayOrder("s", mProjectId, new String[] {b.getId(), a.getId()}));
        assertArrayEquals(new String[] {"B", "A", "A1", "Home"}, titles());
        // An order naming only "B" is refused by returning false rather than by a fault.
        assertFalse(mPages.setPageDisplayOrder("s", mProjectId, new String[] {b.getId()}));
    }

    @Test
    public void movesAPageWithItsComponents() throws Exception {
        PageSoapDO a = createPage("A", null);
        PageSoapDO b = createPage("B", a.getId());
        PageComponentSoapDO news = createComponent(b.getId(), "News", "news");
        PageSoapDO c = createPage("C", null);
        mPages.movePage("s", b.getId(), c.getId());
        // After the move, the path follows the new parent, and the page's component is still
        // found.
        assertEquals(c.getPath() + "." + b.getId(), mPages.getPageData("s", b.getId()).getPath());
        assertEquals("News", mPages.getPageComponent("s", news.getId()).getTitle());
        // Moving "B" into the home page's parent folder makes it a top-level page, listed after
        // the existing ones.
        mPages.movePage("s", b.getId(), homePage().getParentFolderId());
        assertArrayEquals(new String[] {"Home", "A", "C", "B"}, titles());
        assertFault(PermissionDeniedFault.class, () -> {
            bind(new PageAppSoap(), newUser(false)).movePage("s", b.getId(), a.getId());
            return null;
        });
    }

    @Test
    public void deletesAPageButNeverTheHomePage() throws Exception {
        PageSoapDO page = createPage("Old", null);
        mPages.deletePage("s", page.getId());
        assertFault(NoSuchObjectFault.class, () -> mPages.getPageData("s", page.getId()));
        assertFault(CannotDeleteHomePageFault.class, () -> {
            mPages.deletePage("s", homePage().getId());
            return null;
        });
        // The refused delete left the home page in place.
        assertArrayEquals(new String[] {"Home"}, titles());
    }

    @Test
    public void createsListsChangesOrdersAndDeletesComponents() throws Exception {
        String pageId = homePage().getId();
        PageComponentSoapDO news = createComponent(pageId, "News", "news");
        PageComponent2SoapDO wiki = mPages.createComponent2("s", pageId, "Wiki", "wiki", true, 1,
                                                            values("wikiTopic", "HomePage"), null);
        assertEquals("HomePage", settings(mPages.getPageComponent("s", wiki.getId())).get("wikiTopic"));
        assertEquals(1, wiki.getVisibility());
        // "Wiki" is listed ahead of "News", the component created before it.
        assertArrayEquals(new String[] {wiki.getId(), news.getId()}, componentIds(pageId));

        news.setTitle("Latest news");
        mPages.setPageComponentData("s", news);
        PageComponent2SoapDO changed = mPages.getPageComponent("s", news.getId());
        assertEquals("Latest news", changed.getTitle());
        assertEquals("news", changed.getComponentType());
        // The change kept the component type and raised the version to 2.
        assertEquals(2, changed.getVersion());

        // Ordering only "News" puts it first, and the unnamed "Wiki" follows.
        mPages.setComponentDisplayOrder("s", pageId, new String[] {news.getId()});
        assertArrayEquals(new String[] {news.getId(), wiki.getId()}, componentIds(pageId));
        assertFault(NoSuchObjectFault.class, () -> {
            // An unknown component id fails the whole reorder, and the check at the next step
            // shows the order unchanged.
            mPages.setComponentDisplayOrder("s", pageId, new String[] {wiki.getId(), "pagecomp0"});
            return null;
        });
        assertArrayEquals(new String[] {news.getId(), wiki.getId()}, componentIds(pageId));

        mPages.deletePageComponent("s", news.getId());
        assertArrayEquals(new String[] {wiki.getId()}, componentIds(pageId));
    }

    @Test
    public void readsAndSetsATextComponentsContent() throws Exception {
        PageComponentSoapDO html = createComponent(homePage().getId(), "Welcome", "html");
        // An html component's text content is the body given at creation.
        assertEquals("<p>Welcome</p>", mPages.getTextComponentContent("s", html.getId()));
        mPages.setTextComponentContent("s", html.getId(), "<p>Bye</p>");
        assertEquals("<p>Bye</p>", mPages.getTextComponentContent("s", html.getId()));
        // Setting the text raises the component's version.
        assertEquals(2, mPages.getPageComponent("s", html.getId()).getVersion());
    }

    @Test
    public void setsALifecycleMetricComponentsContent() throws Exception {
        PageComponent2SoapDO metrics = mPages.createComponent2("s", homePage().getId(), "Metrics", "metrics", false, 0,
                                                               values("trackerId", mProjectId, "days", "30"), "first");
        // The content "first" is stored in a file whose id comes back in the "htmlFile" setting.
        assertEquals("first", storedText(settings(metrics).get("htmlFile")));
        mPages.setLifecycleMetricComponentContent("s", metrics, "second");
        Map<String, String> settings = settings(mPages.getPageComponent("s", metrics.getId()));
        assertEquals("second", storedText(settings.get("htmlFile")));
        // Writing new content kept the other settings, such as "days".
        assertEquals("30", settings.get("days"));
    }

    @Test
    public void addsListsLinksAndDeletesImages() throws Exception {
        DataHandler image = new DataHandler(new ByteArrayDataSource(new byte[] {1, 2, 3}, "image/png"));
        String fileId = bind(new FileStorageAppSoap(), mOwner).uploadFile("s", image);
        String imageId = mPages.addPageImage("s", mProjectId, fileId, "logo.png", "image/png");
        AttachmentSoapRow[] images = mPages.listPageImages("s", mProjectId).getDataRows();
        assertEquals(1, images.length);
        assertEquals(imageId, images[0].getId());
        assertEquals("logo.png", images[0].getFileName());
        // Three bytes were uploaded, so the size is 3.
        assertEquals(3, images[0].getFileSize());
        // The URL is built from the project's path and the image's file name.
        assertEquals("/sf/page/do/viewImage/" + mProject.getPath() + "/page/logo.png",
                     mPages.getPageImageUrl("s", mProjectId, imageId));

        String otherProjectId = newProject(mOwner).getId().getGuid();
        // The same owner cannot reach the image through another project.
        assertFault(NoSuchObjectFault.class, () -> mPages.getPageImageUrl("s", otherProjectId, imageId));
        assertFault(NoSuchObjectFault.class, () -> {
            mPages.deletePageImage("s", otherProjectId, imageId);
            return null;
        });
        mPages.deletePageImage("s", mProjectId, imageId);
        assertEquals(0, mPages.listPageImages("s", mProjectId).getDataRows().length);
    }

    @Test
    public void aComponentOfAnotherTypeHasNoTextOrMetricContent() throws Exception {
        PageComponentSoapDO news = createComponent(homePage().getId(), "News", "news");
        assertFault(InvalidComponentTypeFault.class, () -> mPages.getTextComponentContent("s", news.getId()));
        assertFault(InvalidComponentTypeFault.class, () -> {
            mPages.setTextComponentContent("s", news.getId(), "text");
            return null;
        });
        // The component is read back as a metrics object, and its type is then changed to "chart"
        // on the client copy only.
        PageComponent2SoapDO asMetrics = mPages.getPageComponent("s", news.getId());
        asMetrics.setComponentType("chart");
        assertFault(InvalidComponentTypeFault.class, () -> {
            mPages.setLifecycleMetricComponentContent("s", asMetrics, "text");
            return null;
        });
    }

    @Test
    public void aComponentNeedsAKnownTypeAndItsAttributes() throws Exception {
        String pageId = homePage().getId();
        // Each row pairs a type with settings that createComponent and createComponent2 must both
        // refuse: an unlisted or null type, missing, empty or unexpected settings, or a tracker
        // without a count.
        for (Object[] call : new Object[][] {
                {"chart", values()}, {null, values()}, {"documents", null}, {"documents", values("documentFolder", "")},
                {"tracker", values("trackerSearchesIds", "1")}, {"wiki", new SoapNamedValues()},
                {"subprojects", values("other", "1")}}) {
            assertFault(IllegalArgumentFault.class, () -> mPages.createComponent("s", pageId, "C", (String) call[0],
                                                                                 false, 0, (SoapNamedValues) call[1], ""));
            assertFault(IllegalArgumentFault.class, () -> mPages.createComponent2("s", pageId, "C", (String) call[0],
                                                                                  false, 0, (SoapNamedValues) call[1], ""));
        }
        PageComponentSoapDO tracker = mPages.createComponent("s", pageId, "Bugs", "tracker", false, 0,
                                                             values("trackerSearchesIds", "s1,s2", "trackerSearchesCount", "5"), null);
        // Both tracker settings are kept, in the order given.
        assertEquals(Arrays.asList("s1,s2", "5"),
                     Arrays.asList(mPages.getPageComponent("s", tracker.getId()).getSettings().getValues()));
        // Only the valid tracker component exists, so the refused calls created nothing.
        assertEquals(1, componentIds(pageId).length);
    }

    @Test
    public void anOutsiderSeesNoPagesAndChangesNothing() throws Exception {
        PageSoapDO page = createPage("Private", null);
        PageAppSoap outsider = bind(new PageAppSoap(), newUser(false));
        // An outsider gets an empty page list rather than a fault.
        assertEquals(0, outsider.getPageList("s", mProjectId).getDataRows().length);
        assertFault(PermissionDeniedFault.class, () -> outsider.getPageData("s", page.getId()));
        assertFault(PermissionDeniedFault.class, () -> outsider.getPageComponents("s", homePage().getId()));
        assertFault(PermissionDeniedFault.class, () -> outsider.createPage("s", mProjectId, null, "Mine", true, true));
        assertFault(PermissionDeniedFault.class, () -> outsider.addPageImage("s", mProjectId, "file", "a.png", "image/png"));
        PageComponentSoapDO html = createComponent(page.getId(), "Text", "html");
        assertFault(PermissionDeniedFault.class, () -> outsider.getTextComponentContent("s", html.getId()));
        assertFault(PermissionDeniedFault.class, () -> outsider.getPageComponent("s", html.getId()));
    }

    @Test
    public void metricSettingsMayNameOnlyObjectsTheUserMaySee() throws Exception {
        String hiddenProjectId = newProject(newUser(false)).getId().getGuid();
        String pageId = homePage().getId();
        // A metric setting naming a project hidden from the user is refused, and no component is
        // created.
        assertFault(PermissionDeniedFault.class, () -> mPages.createComponent2("s", pageId, "Metrics", "metrics", false, 0,
                                                                               values("trackerId", hiddenProjectId), ""));
        assertEquals(0, componentIds(pageId).length);
        PageComponent2SoapDO metrics = mPages.createComponent2("s", pageId, "Metrics", "metrics", false, 0,
                                                               values("trackerId", mProjectId), "");
        // The same check applies when settings are changed through
        // setLifecycleMetricComponentContent.
        metrics.setSettings(values("trackerId", hiddenProjectId));
        assertFault(PermissionDeniedFault.class, () -> {
            mPages.setLifecycleMetricComponentContent("s", metrics, "text");
            return null;
        });
    }
}
