/*
 * Drives DiscussionAppSoap through forums, topics, posts, attachments and post search within one
 * project. setUp makes two ordinary users and a project for both, then binds the service to
 * mOwner, so calls that pass "s" run as that owner. mMember, fresh users and other projects come
 * in where membership or scope matters. Helpers create forums with fixed settings, upload text
 * through FileStorageAppSoap, take a topic's first post and read attachments directly from the
 * attachment service. fails passes only when the call throws the named fault type and rethrows any
 * other exception, so an unexpected fault keeps its own stack.
 */
package com.galroto.ce.soap60.webservices.discussion;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static com.vasoftware.sf.server.services.discussion.DiscussionConstants.ALL_USERS;
import static com.vasoftware.sf.server.services.discussion.DiscussionConstants.ALL_WEB_USERS;
import static com.vasoftware.sf.server.services.discussion.DiscussionConstants.FORUM_ADMINS;
import static com.vasoftware.sf.server.services.discussion.DiscussionConstants.FORUM_POSTERS;
import static com.vasoftware.sf.server.services.discussion.DiscussionConstants.FORUM_VIEWERS;
import static com.vasoftware.sf.server.services.discussion.DiscussionConstants.MONITOR_ALL_USERS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidForumTypeFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileStorageAppSoap;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;
import com.vasoftware.sf.server.types.PostKey;

import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Before;
import org.junit.Test;

public class DiscussionAppSoapTest {
    private WebServiceSession mOwner;
    private WebServiceSession mMember;
    /**
     * GUID of the project the forums are created in.
     */
    private String mProjectId;
    private DiscussionAppSoap mDiscussion;

    @Before
    public void setUp() throws Exception {
        mOwner = newUser(false);
        mMember = newUser(false);
        mProjectId = newProject(mOwner, mMember).getId().getGuid();
        mDiscussion = bind(new DiscussionAppSoap(), mOwner);
    }

    /**
     * Like Runnable but allowed to throw, so the lambdas can call methods that declare checked
     * faults.
     */
    private interface Call {
        void run() throws Exception;
    }

    /**
     * fail throws AssertionError, an Error rather than an Exception, so the catch does not swallow
     * it and a call that throws nothing still fails the test.
     */
    private static void fails(Class<? extends Exception> fault, Call call) throws Exception {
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
     * The boolean argument follows whether listName is given. Email posting FORUM_POSTERS and
     * monitoring FORUM_VIEWERS are fixed here, together with type UF, REPLYTOLIST and 1000.
     */
    private Forum2SoapDO forum(String title, String listName, int webPosting, String captcha) throws Exception {
        return mDiscussion.createForum2("s", mProjectId, listName, title, "about " + title, listName != null, "[p]",
                                        "footer", "UF", null, null, "REPLYTOLIST", 1000, FORUM_POSTERS,
                                        FORUM_VIEWERS, webPosting, captcha);
    }

    private Forum2SoapDO forum(String title) throws Exception {
        // No list, web posting by forum posters and captcha AN, the same values a forum made
        // through the first-form call ends up with.
        return forum(title, null, FORUM_POSTERS, "AN");
    }

    private String upload(String text) throws Exception {
        // getBytes uses the platform charset; the texts are ASCII, so "four" is 4 bytes, which the
        // size check relies on.
        DataHandler file = new DataHandler(new ByteArrayDataSource(text.getBytes(), "text/plain"));
        return bind(new FileStorageAppSoap(), mOwner).uploadFile("s", file);
    }

    private String firstPostId(String topicId) throws Exception {
        // Row 0 of the post list is the post made along with the topic; its parent id is null.
        return mDiscussion.getPostList("s", topicId).getDataRows()[0].getId();
    }

    private List<String> titles(PostSoapList list) {
        List<String> titles = new ArrayList<String>();
        for (PostSoapRow row : list.getDataRows()) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    private AttachmentRow onlyAttachment(String postId) {
        // Asserts that the post has exactly one attachment and returns it.
        List<AttachmentRow> rows = ServiceUtil.getAttachmentService().listAttachments(new PostKey(postId), false, null);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void createsForumsInEveryFormAndListsThemInBoth() throws Exception {
        ForumSoapDO plain = mDiscussion.createForum("s", mProjectId, "plain_list", "Plain Talk", "plain", true, "[p]",
                                                    "f", "UF", null, null, "NOREPLYTO", 500);
        assertEquals("Plain Talk", plain.getTitle());
        // The path ends in the title lower-cased with the space turned into an underscore: "Plain
        // Talk" gives plain_talk.
        assertTrue(plain.getPath().endsWith(".discussion.plain_talk"));
        assertEquals("plain_list", plain.getListName());
        assertFalse(plain.getPrivateForum());
        assertEquals(userName(mOwner), plain.getCreatedBy());
        // The private variants mark the forum private; the rest of its settings is read back
        // through the row list below.
        assertTrue(mDiscussion.createPrivateForum("s", mProjectId, null, "Secret", "s", false, null, null, "UF", null,
                                                  null, "REPLYTOSENDER", 500).getPrivateForum());
        Forum2SoapDO second = forum("Second", null, ALL_WEB_USERS, "NO");
        assertEquals(ALL_WEB_USERS, second.getWebPosting());
        // An address in the reply slot is kept as the forum's replyTo.
        Forum2SoapDO private2 = mDiscussion.createPrivateForum2("s", mProjectId, null, "Secret Two", "s", false, null,
                                                                 null, "UF", null, null, "a@b.com", 500, FORUM_ADMINS,
                                                                 FORUM_ADMINS, FORUM_ADMINS, "AL");
        assertTrue(private2.getPrivateForum());
        assertEquals("a@b.com", private2.getReplyTo());

        // Forums are listed in creation order (plain, Secret, Second, Secret Two), which the row
        // indexes below rely on.
        ForumSoapRow[] rows = mDiscussion.getForumList("s", mProjectId).getDataRows();
        assertEquals(4, rows.length);
        assertEquals(plain.getId(), rows[0].getId());
        assertEquals("plain_list", rows[0].getListName());
        Forum2SoapRow[] rows2 = mDiscussion.getForumList2("s", mProjectId).getDataRows();
        assertEquals("Secret", rows2[1].getTitle());
        assertTrue(rows2[1].getPrivateForum());
        // Secret was made with the first-form call, so these are the values it was given without
        // asking: email posting by forum posters, monitoring by forum viewers and captcha AN.
        assertEquals(FORUM_POSTERS, rows2[1].getEmailPosting());
        assertEquals(FORUM_VIEWERS, rows2[1].getEmailMonitoring());
        assertEquals("AN", rows2[1].getCaptcha());
        assertEquals("AL", rows2[3].getCaptcha());
    }

    @Test
    public void createsTopicsInBothFormsListsAndDeletesThem() throws Exception {
        String forumId = forum("General").getId();
        // createTopic also makes the topic's first post from the message; the topic's parent
        // folder is the forum.
        TopicSoapDO first = mDiscussion.createTopic("s", forumId, "Hello", "first words", null, null, null, null);
        assertEquals("Hello", first.getTitle());
        assertEquals(forumId, first.getParentFolderId());
        TopicSoapDO second = mDiscussion.createTopic2("s", forumId, "Again", "more words", null, "x@y.com");
        TopicSoapRow[] rows = mDiscussion.getTopicList("s", forumId).getDataRows();
        assertEquals(2, rows.length);
        // Topics are listed in creation order.
        assertEquals("Again", rows[1].getTitle());
        assertEquals(forumId, rows[1].getForumId());
        assertEquals(userName(mOwner), rows[1].getCreatedBy());
        assertEquals("first words", mDiscussion.getPostList("s", first.getId()).getDataRows()[0].getMessage());

        // The first post id is taken before the topic goes, so a reply to it can be tried
        // afterwards.
        String postId = firstPostId(second.getId());
        mDiscussion.deleteTopic("s", second.getId());
        assertEquals(1, mDiscussion.getTopicList("s", forumId).getDataRows().length);
        // Deleting the topic also removes its posts: listing them or replying to the first post
        // gives NoSuchObjectFault.
        fails(NoSuchObjectFault.class, () -> mDiscussion.getPostList("s", second.getId()));
        fails(NoSuchObjectFault.class, () -> mDiscussion.createPost("s", postId, "Re", "m", null, null, null, null));
    }

    @Test
    public void createsPostsInBothFormsWithAnUploadedAttachment() throws Exception {
        // A file name, a mime type and the id of an uploaded file become an attachment on the
        // topic's first post.
        String topicId = mDiscussion.createTopic("s", forum("General").getId(), "Hello", "hi", "notes.txt",
                                                 "text/plain", upload("topic notes"), null).getId();
        String firstId = firstPostId(topicId);
        assertEquals("notes.txt", onlyAttachment(firstId).getFileName());

        PostSoapDO reply = mDiscussion.createPost("s", firstId, "Re: Hello", "a reply", "a.txt", "text/plain",
                                                  upload("four"), null);
        assertEquals(topicId, reply.getFolderId());
        assertEquals(firstId, reply.getParentId());
        assertEquals("a reply", reply.getMessage());
        // "four" uploads 4 bytes, so the stored size is 4.
        assertEquals(4, onlyAttachment(reply.getId()).getFileSize());

        AttachmentSoapDO attachment = new AttachmentSoapDO();
        attachment.setAttachmentFileId(upload("second file"));
        attachment.setAttachmentFileName("b.txt");
        attachment.setAttachmentMimeType("text/plain");
        // The empty AttachmentSoapDO adds nothing, so only b.txt ends up attached, as
        // onlyAttachment checks.
        PostSoapDO reply2 = mDiscussion.createPost2("s", reply.getId(), "Re: Re: Hello", "deeper",
                                                    new AttachmentSoapDO[] {new AttachmentSoapDO(), attachment}, null);
        assertEquals(reply.getId(), reply2.getParentId());
        assertEquals("b.txt", onlyAttachment(reply2.getId()).getFileName());

        // Three posts in creation order: the first has no parent, and reply2's parent is reply.
        PostSoapRow[] rows = mDiscussion.getPostList("s", topicId).getDataRows();
        assertEquals(3, rows.length);
        assertNull(rows[0].getParentId());
        assertEquals(reply.getId(), rows[2].getParentId());
        assertEquals("deeper", rows[2].getMessage());
    }

    @Test
    public void findsPostsWithTheQueryWordsInTheirTitleOrMessage() throws Exception {
        String word = unique("zebra");
        String topicId = mDiscussion.createTopic("s", forum("General").getId(), "Striped " + word, "about horses",
                                                 null, null, null, null).getId();
        // The word appears upper-cased and followed by a comma, so the match ignores case and that
        // punctuation.
        mDiscussion.createPost2("s", firstPostId(topicId), "Re", "a " + word.toUpperCase() + ", yes", null, null);
        mDiscussion.createPost2("s", firstPostId(topicId), "Re", "a donkey " + word, null, null);

        // The first post's title and both replies' messages hold the word, giving 3.
        assertEquals(3, mDiscussion.findPosts("s", word, mProjectId, false).getDataRows().length);
        // Every query word has to match: only the first post also has "striped", and only the
        // second reply has "donkey". An empty or null project id does not stop posts from being
        // found.
        assertEquals(List.of("Striped " + word), titles(mDiscussion.findPosts("s", word + " striped", "", true)));
        assertEquals(List.of("Re"), titles(mDiscussion.findPosts("s", "donkey " + word, null, false)));
        assertEquals(0, mDiscussion.findPosts("s", word + " unicorn", mProjectId, false).getDataRows().length);

        String otherProject = newProject(mMember).getId().getGuid();
        // Limited to another project, the search finds nothing.
        assertEquals(0, mDiscussion.findPosts("s", word, otherProject, false).getDataRows().length);
        // An empty query is an argument error.
        fails(IllegalArgumentFault.class, () -> mDiscussion.findPosts("s", "", null, false));
    }

    @Test
    public void deletesRepliesButNotTheFirstPostAlone() throws Exception {
        String topicId = mDiscussion.createTopic("s", forum("General").getId(), "Hello", "hi", null, null, null,
                                                 null).getId();
        String firstId = firstPostId(topicId);
        String replyId = mDiscussion.createPost("s", firstId, "Re", "reply", "a.txt", "text/plain", upload("x"),
                                                null).getId();
        // The first post cannot be deleted on its own and is refused with IllegalArgumentFault.
        fails(IllegalArgumentFault.class, () -> mDiscussion.deletePost("s", firstId));
        mDiscussion.deletePost("s", replyId);
        assertEquals(List.of("Hello"), titles(mDiscussion.getPostList("s", topicId)));
        // Deleting a reply also removes its attachment.
        assertTrue(ServiceUtil.getAttachmentService().listAttachments(new PostKey(replyId), false, null).isEmpty());
        fails(NoSuchObjectFault.class, () -> mDiscussion.deletePost("s", replyId));
        // A topic id is not taken as a post id, so deletePost reports it as missing.
        fails(NoSuchObjectFault.class, () -> mDiscussion.deletePost("s", topicId));
    }

    @Test
    public void anEmptyTitleOrMessageIsRefused() throws Exception {
        String forumId = forum("General").getId();
        // Empty strings and null are both refused for titles and messages, and a forum title is
        // refused when empty or made only of punctuation.
        fails(IllegalArgumentFault.class, () -> mDiscussion.createTopic("s", forumId, "", "m", null, null, null, null));
        fails(IllegalArgumentFault.class, () -> mDiscussion.createTopic2("s", forumId, "t", null, null, null));
        String firstId = firstPostId(mDiscussion.createTopic2("s", forumId, "t", "m", null, null).getId());
        fails(IllegalArgumentFault.class, () -> mDiscussion.createPost("s", firstId, null, "m", null, null, null, null));
        fails(IllegalArgumentFault.class, () -> mDiscussion.createPost2("s", firstId, "t", "", null, null));
        fails(IllegalArgumentFault.class, () -> forum(""));
        fails(IllegalArgumentFault.class, () -> forum("!!!"));
        // Only the one valid topic exists, so none of the refused calls left a topic behind.
        assertEquals(1, mDiscussion.getTopicList("s", forumId).getDataRows().length);
    }

    @Test
    public void aTakenListOrForumNameIsRefused() throws Exception {
        String list = unique("dev");
        forum("Development", list, FORUM_POSTERS, "AN");
        // A list name already in use gives SystemFault.
        fails(SystemFault.class, () -> forum("Other", list, FORUM_POSTERS, "AN"));
        DiscussionAppSoap elsewhere = bind(new DiscussionAppSoap(), mMember);
        String otherProject = newProject(mMember).getId().getGuid();
        // List names are taken across projects: another user in another project is refused the
        // same name.
        fails(SystemFault.class, () -> elsewhere.createForum("s", otherProject, list, "Dev", "d", true, null, null,
                                                             "UF", null, null, "REPLYTOLIST", 1));
        // "development!" differs from "Development" only in case and a trailing '!', and is
        // refused as existing.
        fails(ObjectAlreadyExistsFault.class, () -> forum("development!"));
        fails(IllegalArgumentFault.class, () -> forum("Third", "Dev List", FORUM_POSTERS, "AN"));
        // Only the first forum exists after all the refusals.
        assertEquals(1, mDiscussion.getForumList("s", mProjectId).getDataRows().length);
    }

    @Test
    public void checksTheForumSettings() throws Exception {
        // Captcha values are case-sensitive: "an" is refused.
        fails(IllegalArgumentFault.class, () -> forum("A", null, FORUM_POSTERS, "an"));
        // Web posting by FORUM_VIEWERS is refused.
        fails(IllegalArgumentFault.class, () -> forum("A", null, FORUM_VIEWERS, "AN"));
        // A private forum may not allow web posting by ALL_WEB_USERS.
        fails(IllegalArgumentFault.class,
              () -> mDiscussion.createPrivateForum2("s", mProjectId, null, "A", "d", false, null, null, "UF", null, null,
                                                    "NOREPLYTO", 1, FORUM_POSTERS, FORUM_VIEWERS, ALL_WEB_USERS, "AN"));
        // A private forum with a list may not take email posting from ALL_USERS, nor, below, email
        // monitoring by MONITOR_ALL_USERS.
        fails(IllegalArgumentFault.class,
              () -> mDiscussion.createPrivateForum2("s", mProjectId, "a", "A", "d", true, null, null, "UF", null, null,
                                                    "NOREPLYTO", 1, ALL_USERS, FORUM_VIEWERS, FORUM_POSTERS, "AN"));
        fails(IllegalArgumentFault.class,
              () -> mDiscussion.createPrivateForum2("s", mProjectId, "a", "A", "d", true, null, null, "UF", null, null,
                                                    "NOREPLYTO", 1, FORUM_POSTERS, MONITOR_ALL_USERS, FORUM_POSTERS,
                                                    "AN"));
        // An unknown reply policy is refused.
        fails(IllegalArgumentFault.class, () -> mDiscussion.createForum("s", mProjectId, null, "A", "d", false, null,
                                                                        null, "UF", null, null, "nobody", 1));
        // Forum types are case-sensitive: "mf" is no type at all and gets its own fault.
        fails(InvalidForumTypeFault.class, () -> mDiscussion.createForum("s", mProjectId, null, "A", "d", false, null,
                                                                         null, "mf", null, null, "NOREPLYTO", 1));
        // MF with an empty first member list is refused.
        fails(IllegalArgumentFault.class, () -> mDiscussion.createForum("s", mProjectId, null, "A", "d", false, null,
                                                                        null, "MF", new String[0], null, "NOREPLYTO",
                                                                        1));
        // None of the refused calls made a forum.
        assertEquals(0, mDiscussion.getForumList("s", mProjectId).getDataRows().length);

        // These values are not refused: "Not A List" with the boolean false, email posting
        // ALL_USERS and monitoring -1. The list name is dropped and the email settings fall back
        // to FORUM_POSTERS and FORUM_VIEWERS.
        Forum2SoapDO listless = mDiscussion.createForum2("s", mProjectId, "Not A List", "A", "d", false, null, null,
                                                         "UF", null, null, "NOREPLYTO", 1, ALL_USERS, -1, ALL_WEB_USERS,
                                                         "NO");
        assertNull(listless.getListName());
        assertEquals(FORUM_POSTERS, listless.getEmailPosting());
        assertEquals(FORUM_VIEWERS, listless.getEmailMonitoring());
    }

    @Test
    public void aModeratedForumTakesMembersWithoutRepeats() throws Exception {
        // Member lists take user GUIDs, not user names.
        String owner = ServiceUtil.getUserService().findUser(userName(mOwner)).getId().getGuid();
        String member = ServiceUtil.getUserService().findUser(userName(mMember)).getId().getGuid();
        // A super user who is not in the project.
        String stranger = ServiceUtil.getUserService().findUser(userName(newUser(true))).getId().getGuid();
        // A GUID repeated within the first list is refused, and below, one repeated within the
        // second list.
        fails(IllegalArgumentFault.class, () -> mDiscussion.createForum("s", mProjectId, null, "M", "d", false, null,
                null, "MF", new String[] {member, owner, member}, null, "NOREPLYTO", 1));
        fails(IllegalArgumentFault.class, () -> mDiscussion.createForum("s", mProjectId, null, "M", "d", false, null,
                null, "MF", new String[] {owner}, new String[] {member, member}, "NOREPLYTO", 1));
        // A non-member in either list gives PermissionDeniedFault, even a super user.
        fails(PermissionDeniedFault.class, () -> mDiscussion.createForum("s", mProjectId, null, "M", "d", false, null,
                null, "MF", new String[] {owner, stranger}, null, "NOREPLYTO", 1));
        fails(PermissionDeniedFault.class, () -> mDiscussion.createForum("s", mProjectId, null, "M", "d", false, null,
                null, "MF", new String[] {owner}, new String[] {stranger}, "NOREPLYTO", 1));
        // A user name where a GUID belongs is refused with PermissionDeniedFault.
        fails(PermissionDeniedFault.class, () -> mDiscussion.createForum("s", mProjectId, null, "M", "d", false, null,
                null, "MF", new String[] {userName(mOwner)}, null, "NOREPLYTO", 1));
        assertEquals(0, mDiscussion.getForumList("s", mProjectId).getDataRows().length);

        ForumSoapDO moderated = mDiscussion.createForum("s", mProjectId, null, "M", "d", false, null, null, "MF",
                                                        new String[] {owner}, new String[] {member}, "NOREPLYTO", 1);
        assertEquals("MF", moderated.getForumType());
        // For type UF the lists are not checked: a repeated non-member is accepted.
        assertEquals("UF", mDiscussion.createForum("s", mProjectId, null, "U", "d", false, null, null, "UF",
                                                   new String[] {stranger, stranger}, null, "NOREPLYTO", 1)
                                      .getForumType());
    }

    @Test
    public void onlyMembersUseTheForumsOfAProject() throws Exception {
        String forumId = forum("General").getId();
        String topicId = mDiscussion.createTopic("s", forumId, "Hello", "hi", null, null, null, null).getId();
        String firstId = firstPostId(topicId);
        DiscussionAppSoap member = bind(new DiscussionAppSoap(), mMember);
        // Project members may post, and the post is credited to them.
        assertEquals(userName(mMember), member.createPost2("s", firstId, "Re", "m", null, null).getCreatedBy());

        // A user outside the project is refused in every call, reads as well as writes.
        DiscussionAppSoap stranger = bind(new DiscussionAppSoap(), newUser(false));
        fails(PermissionDeniedFault.class, () -> stranger.getForumList2("s", mProjectId));
        fails(PermissionDeniedFault.class, () -> stranger.getTopicList("s", forumId));
        fails(PermissionDeniedFault.class, () -> stranger.getPostList("s", topicId));
        fails(PermissionDeniedFault.class, () -> stranger.createTopic2("s", forumId, "t", "m", null, null));
        fails(PermissionDeniedFault.class, () -> stranger.createPost2("s", firstId, "t", "m", null, null));
        fails(PermissionDeniedFault.class, () -> stranger.deleteTopic("s", topicId));
        fails(PermissionDeniedFault.class, () -> stranger.createForum("s", mProjectId, null, "X", "d", false, null,
                                                                      null, "UF", null, null, "NOREPLYTO", 1));
        // The refused calls left only the first post and the member's reply.
        assertEquals(List.of("Hello", "Re"), titles(mDiscussion.getPostList("s", topicId)));
    }
}
