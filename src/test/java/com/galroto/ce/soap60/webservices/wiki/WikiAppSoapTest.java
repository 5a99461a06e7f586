/*
 * Exercises the wiki SOAP service as a fresh user in a project he creates, both set up anew before
 * each test: creating and reading pages by id and name, versioned updates, listing and deleting,
 * rendering wiki text as HTML, attaching uploaded files, and refusing bad input. Each test calls
 * the service bound to the member's session and checks what it returns, or catches the one fault
 * it expects and fails if the call returns normally. The attachment test also uploads through the
 * file storage service and counts the page's attachments with the server's attachment service.
 */
package com.galroto.ce.soap60.webservices.wiki;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.WikiPageKey;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Before;
import org.junit.Test;

public class WikiAppSoapTest {
    private WebServiceSession mMember;
    private String mProjectId;
    /**
     * The project's path string, which rendered page links embed.
     */
    private String mProjectPath;
    private WikiAppSoap mWiki;

    @Before
    public void setUp() throws Exception {
        mMember = newUser(false);
        ProjectDO project = newProject(mMember);
        mProjectId = project.getId().getGuid();
        mProjectPath = project.getPath().getPathString();
        mWiki = bind(new WikiAppSoap(), mMember);
    }

    @Test
    public void createsAndReadsAPageByIdAndName() throws Exception {
        WikiPageSoapDO created = mWiki.createWikiPage("s", mProjectId, "HomePage", "Welcome", "first");
        assertEquals("Welcome", created.getWikiText());
        WikiPageSoapDO read = mWiki.getWikiPageDataByName("s", mProjectId, "HomePage");
        // Lookup by name finds the same page as creation returned.
        assertEquals(created.getId(), read.getId());
        assertEquals("Welcome", read.getWikiText());
        assertEquals("first", mWiki.getWikiPageData("s", created.getId()).getVersionComment());
    }

    @Test
    public void changesAPageAtItsVersion() throws Exception {
        WikiPageSoapDO page = mWiki.createWikiPage("s", mProjectId, "HomePage", "Welcome", "first");
        // Saving the edited page object raises the stored version to 2.
        page.setWikiText("Welcome back");
        page.setVersionComment("second");
        mWiki.setWikiPageData("s", page);
        WikiPageSoapDO read = mWiki.getWikiPageData("s", page.getId());
        assertEquals("Welcome back", read.getWikiText());
        assertEquals(2, read.getVersion());
        // The object still holds the version it was edited from, so saving it again must fail with
        // VersionMismatchFault.
        try {
            mWiki.setWikiPageData("s", page);
            fail();
        }
        catch (VersionMismatchFault expected) {
        }
    }

    @Test
    public void listsAndDeletesPages() throws Exception {
        mWiki.createWikiPage("s", mProjectId, "HomePage", "Welcome", "");
        WikiPageSoapDO other = mWiki.createWikiPage("s", mProjectId, "Other", "More", "");
        assertEquals(2, mWiki.getWikiPageList("s", mProjectId).getDataRows().length);
        mWiki.deleteWikiPage("s", other.getId());
        WikiPageSoapRow[] rows = mWiki.getWikiPageList("s", mProjectId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("HomePage", rows[0].getName());
        // Deleting a page already gone must raise NoSuchObjectFault rather than do nothing.
        try {
            mWiki.deleteWikiPage("s", other.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void formatsAPageAsHtml() throws Exception {
        mWiki.createWikiPage("s", mProjectId, "HomePage", "x", "");
        // The text links an existing page and a missing one, names the project id, and holds an
        // ampersand and a tag.
        WikiPageSoapDO page = mWiki.createWikiPage("s", mProjectId, "Notes",
            "See [HomePage] & [Todo].\n\nAbout " + mProjectId + " <b>", "");
        String base = "/sf/wiki/do/viewPage/" + mProjectPath + "/wiki/";
        // A blank line splits two paragraphs; an existing page becomes a link under base, a
        // missing one keeps its name with a ? link that creates it, the project id links through
        // /sf/go/, and & < > are escaped.
        assertEquals("<p>See <a href=\"" + base + "HomePage\">HomePage</a> &amp; Todo<a class=\"createpage\" href=\""
                         + base + "Todo?create\">?</a>.</p>\n<p>About <a href=\"/sf/go/" + mProjectId + "\">"
                         + mProjectId + "</a> &lt;b&gt;</p>\n",
                     mWiki.getFormattedWikiPageText("s", page.getId()));
    }

    @Test
    public void addsUploadedFilesAsAttachments() throws Exception {
        WikiPageSoapDO page = mWiki.createWikiPage("s", mProjectId, "HomePage", "Welcome", "");
        FileStorageAppSoap files = bind(new FileStorageAppSoap(), mMember);
        DataHandler content = new DataHandler(new ByteArrayDataSource("picture".getBytes(), "image/png"));
        // Each attachment gets the result of its own uploadFile call, though the bytes are the
        // same.
        mWiki.addAttachment("s", page.getId(), files.uploadFile("s", content), "a.png", "image/png");
        AttachmentSoapDO[] more = new AttachmentSoapDO[2];
        for (int i = 0; i < more.length; i++) {
            more[i] = new AttachmentSoapDO();
            more[i].setAttachmentFileId(files.uploadFile("s", content));
            more[i].setAttachmentFileName("more" + i + ".png");
            more[i].setAttachmentMimeType("image/png");
        }
        mWiki.addAttachments("s", page.getId(), more);
        // One attachment added alone and two in a batch make three, counted through the attachment
        // service directly.
        assertEquals(3, ServiceUtil.getAttachmentService().listAttachments(new WikiPageKey(page.getId()), false, null)
                              .size());
    }

    @Test
    public void refusesEmptyTextBadNamesAndDuplicates() throws Exception {
        // Empty text, a name with a space and the name myPage must each be refused with
        // IllegalArgumentFault.
        String[][] pages = {{"HomePage", ""}, {"my page", "text"}, {"myPage", "text"}};
        for (String[] page : pages) {
            try {
                mWiki.createWikiPage("s", mProjectId, page[0], page[1], "");
                fail(page[0]);
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        // The refused empty HomePage created nothing, so this succeeds and the next create of the
        // same name must raise ObjectAlreadyExistsFault.
        mWiki.createWikiPage("s", mProjectId, "HomePage", "Welcome", "");
        try {
            mWiki.createWikiPage("s", mProjectId, "HomePage", "Again", "");
            fail();
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
    }
}
