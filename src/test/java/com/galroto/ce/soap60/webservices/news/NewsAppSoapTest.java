/*
 * Tests the news SOAP service through one member and a project they created, with the service
 * bound to that member in setUp. Tests create, edit, list, search and delete posts, and check that
 * an empty title, a null body or a non-member is refused. The titles helper turns a list result
 * into its titles in row order, so search results can be compared by position.
 */
package com.galroto.ce.soap60.webservices.news;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;

import org.junit.Before;
import org.junit.Test;

public class NewsAppSoapTest {
    private WebServiceSession mMember;
    private String mProjectId;
    private NewsAppSoap mNews;

    @Before
    public void setUp() throws Exception {
        mMember = newUser(false);
        mProjectId = newProject(mMember).getId().getGuid();
        mNews = bind(new NewsAppSoap(), mMember);
    }

    /**
     * Keeps the row order of the list, so index 0 is the first post returned.
     */
    private static String[] titles(NewsPostSoapList list) {
        NewsPostSoapRow[] rows = list.getDataRows();
        String[] titles = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            titles[i] = rows[i].getTitle();
        }
        return titles;
    }

    @Test
    public void createsEditsAndListsThePostsOfAProject() throws Exception {
        NewsPostSoapDO first = mNews.createNewsPost("s", mProjectId, "Release out", "Version 2 is out");
        mNews.createNewsPost("s", mProjectId, "Meeting", "On Monday");
        // The creator recorded on a post is the name of the member who created it.
        assertEquals(userName(mMember), first.getCreatedBy());
        mNews.editNewsPost("s", first.getId(), "Release 2 out", "Version 2 is out now");
        NewsPostSoapRow[] rows = mNews.getNewsPostList("s", mProjectId).getDataRows();
        assertEquals(2, rows.length);
        // Rows come newest first: "Meeting", created second, is row 0, and editing the first post
        // did not move it ahead.
        assertEquals("Meeting", rows[0].getTitle());
        assertEquals("Version 2 is out now", rows[1].getBody());
    }

    @Test
    public void listsThePostsOfAllTheUsersProjects() throws Exception {
        String otherProjectId = newProject(mMember).getId().getGuid();
        mNews.createNewsPost("s", mProjectId, "One", "in one project");
        mNews.createNewsPost("s", otherProjectId, "Two", "in another");
        // Another user's project is created, but only the member's two projects supply posts.
        newProject(newUser(false));
        assertEquals(2, mNews.getAllNewsPostList("s").getDataRows().length);
    }

    @Test
    public void findsPostsByTheirWords() throws Exception {
        mNews.createNewsPost("s", mProjectId, "Release out", "Version 2 is out");
        mNews.createNewsPost("s", mProjectId, "Meeting", "On Monday, about the release");
        mNews.createNewsPost("s", mProjectId, "Party", "On Friday");
        // The search ignores case and looks at title and body: "release" matches the title
        // "Release out" and the body "about the release", but not "Party".
        assertEquals(2, mNews.findNews("s", "release", mProjectId, false).getDataRows().length);
        // "Meeting" is the only post containing both "monday" and "release", and it is listed
        // first.
        assertEquals("Meeting", titles(mNews.findNews("s", "monday RELEASE", mProjectId, false))[0]);
    }

    @Test
    public void deletesAPost() throws Exception {
        NewsPostSoapDO post = mNews.createNewsPost("s", mProjectId, "Gone", "soon");
        mNews.deleteNewsPost("s", post.getId());
        assertEquals(0, mNews.getNewsPostList("s", mProjectId).getDataRows().length);
        try {
            // Deleting the same post again finds nothing.
            mNews.deleteNewsPost("s", post.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void refusesAnEmptyTitleOrBodyAndANonMember() throws Exception {
        // One case has an empty title and the other a null body; both are refused.
        for (String[] post : new String[][] {{"", "body"}, {"title", null}}) {
            try {
                mNews.createNewsPost("s", mProjectId, post[0], post[1]);
                fail();
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        try {
            // A user outside the project may not post to it.
            bind(new NewsAppSoap(), newUser(false)).createNewsPost("s", mProjectId, "Spam", "spam");
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
