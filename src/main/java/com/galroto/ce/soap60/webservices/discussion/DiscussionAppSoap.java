package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidForumTypeFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.util.NameUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.discussion.CannotDeleteFirstPostException;
import com.vasoftware.sf.server.services.discussion.DiscussionConstants;
import com.vasoftware.sf.server.services.discussion.DuplicateListNameException;
import com.vasoftware.sf.server.services.discussion.ForumDO;
import com.vasoftware.sf.server.services.discussion.ForumList;
import com.vasoftware.sf.server.services.discussion.InvalidListNameException;
import com.vasoftware.sf.server.services.discussion.InvalidMessageIdException;
import com.vasoftware.sf.server.services.discussion.PendingPostStatusException;
import com.vasoftware.sf.server.services.discussion.PostDO;
import com.vasoftware.sf.server.services.discussion.PostList;
import com.vasoftware.sf.server.services.discussion.PostRejectContentException;
import com.vasoftware.sf.server.services.discussion.PostRejectHeaderException;
import com.vasoftware.sf.server.services.discussion.PostRuleRejectException;
import com.vasoftware.sf.server.services.discussion.TopicDO;
import com.vasoftware.sf.server.services.discussion.TopicSummaryList;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.DiscussionAppFolderType;
import com.vasoftware.sf.server.types.DiscussionApplication;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ForumType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.PostKey;
import com.vasoftware.sf.server.types.PostType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TopicType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Web Services class for the Discussion Application.
 * Handles core functionality - methods for
 * creating, deleting, finding,...
 */
public class DiscussionAppSoap extends WebService implements IDiscussionAppSoap {

    //
    // forum methods

    /**
     * List visible forums.
     *
     * @param sessionId       Session ID
     * @param projectId      Project
     * @return                List of forum summary information objects
     */
    public ForumSoapList getForumList(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);

            // The same forum list feeds both getForumList and getForumList2. Only the marshaler,
            // and so the returned SOAP shape, differs.
            ForumList forumList = getDiscussion().listForumsWithReplyTo(projectPath, null, new UserSessionKey[]{getSessionKey()});
            return (ForumSoapList) ForumSoapListMarshaler.getInstance().rmiToSoap(forumList);

        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e){
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * List visible forums.
     *
     * @param sessionId : Session ID
     * @param projectId : Project
     * @return List of forum summary information objects
     */
    public Forum2SoapList getForumList2(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);

            ForumList forumList = getDiscussion().listForumsWithReplyTo(projectPath, null, new UserSessionKey[]{getSessionKey()});
            return (Forum2SoapList) Forum2SoapListMarshaler.getInstance().rmiToSoap(forumList);

        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e){
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    //
    // topic methods

    /**
     * Create a new topic (message thread).
     * @param sessionId : Session ID
     * @param forumId : Forum
     * @param title : Topic Title
     * @param message : Topic Message
     * @param attachmentFileName  : Attachment File
     * @param attachmentMimeType  : MIME type of attachment
     * @param attachmentFileId    : ID of attachment content file
     * @param ccRecipients    : List of email recipients for new post (comma separated)
     * @return The new topic
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws PermissionDeniedFault
     */
    public TopicSoapDO createTopic(String sessionId,
                                   String forumId,
                                   String title,
                                   String message,
                                   String attachmentFileName,
                                   String attachmentMimeType,
                                   String attachmentFileId,
                                   String ccRecipients)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PermissionDeniedFault {
        // Arguments are validated before the session check, so bad input is reported even for an
        // invalid session.
        validateString("title", title);
        validateString("message", message);

        try {
            checkAndSaveSessionId(sessionId);
            FolderPath forumPath = getFolderPath(forumId);
            // The permission check runs before any attachment is built, so an unauthorized caller
            // fails without attachment processing.
            checkPermission(forumPath, ForumType.CATEGORY_CREATE.CREATE_TOPIC);

            StoredFileDO[] attachments = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);

            TopicDO newTopic = getDiscussion().createTopic(
                    forumPath, null, title, message, attachments, ccRecipients, new UserSessionKey[]{getSessionKey()});
            return (TopicSoapDO) TopicSoapDOMarshaler.getInstance().rmiToSoap(newTopic);
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            throw new SystemFault(e);
        } catch (InvalidMessageIdException e) {
            throw new SystemFault(e);
        } catch (PostRuleRejectException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRejectContentException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRejectHeaderException e) {
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Create a new topic (message thread).
     * @param sessionId  : Session ID
     * @param forumId    : Forum
     * @param title      : Topic Title
     * @param message    : Topic Message
     * @param attachments: The attachments of the message defined as input of an array of AttachmentSoapDO.
     * @param ccRecipients    : List of email recipients for new post (comma separated)
     * @return           The new topic
     */
    public TopicSoapDO createTopic2(String sessionId, String forumId, String title, String message,
                                   AttachmentSoapDO[] attachments, String ccRecipients)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PermissionDeniedFault {
        validateString("title", title);
        validateString("message", message);

        try {

            checkAndSaveSessionId(sessionId);
            FolderPath forumPath = getFolderPath(forumId);
            checkPermission(forumPath, ForumType.CATEGORY_CREATE.CREATE_TOPIC);


            // Same flow as createTopic, but several attachments are taken from an AttachmentSoapDO
            // array.
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);

            TopicDO newTopic = getDiscussion().createTopic(
                    forumPath, null, title, message, storedFiles, ccRecipients, new UserSessionKey[]{getSessionKey()});
            return (TopicSoapDO) TopicSoapDOMarshaler.getInstance().rmiToSoap(newTopic);
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            throw new SystemFault(e);
        } catch (InvalidMessageIdException e) {
            throw new SystemFault(e);
        } catch (PostRuleRejectException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRejectContentException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRejectHeaderException e) {
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }


    /**
     * Delete a topic (message thread).
     * @param sessionId  : Session ID
     * @param topicId    : Topic
     */
    public void deleteTopic(String sessionId, String topicId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath topicPath = getFolderPath(topicId, TopicType.getType());
            // Deleting a topic requires the delete operation on the topic folder itself.
            checkPermission(topicPath, TopicType.CATEGORY_DELETE.DELETE);

            getDiscussion().deleteTopic(topicPath, new UserSessionKey[]{getSessionKey()});
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * List the topic summaries of a forum.
     * @param sessionId  : Session ID
     * @param forumId    : ID of Forum
     * @return           List of Topic Summary objects
     */
    public TopicSoapList getTopicList(String sessionId,
                                    String forumId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath forumPath = getFolderPath(forumId);
            // No explicit permission check is made here. Visibility is left to the service, which
            // can raise RBACPermissionDeniedException.
            TopicSummaryList topicList = getDiscussion().listTopicSummary(forumPath, null, new UserSessionKey[]{getSessionKey()});
            return (TopicSoapList) TopicSoapListMarshaler.getInstance().rmiToSoap(topicList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e){
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    //
    // post methods

    /**
     * Create a new post.
     * @param sessionId : Session ID
     * @param parentPostId : Post to which the new post replies
     * @param title : Post Title
     * @param message : Post Message
     * @param attachmentFileName : Attachment File
     * @param attachmentMimeType : MIME type of attachment
     * @param attachmentFileId : ID of attachment content file
     * @param ccRecipients : List of email recipients for new post (comma separated)
     * @return The new post.
     */
    public PostSoapDO createPost(String sessionId,
                                 String parentPostId,
                                 String title,
                                 String message,
                                 String attachmentFileName,
                                 String attachmentMimeType,
                                 String attachmentFileId,
                                 String ccRecipients)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        validateString("title", title);
        validateString("message", message);
        try {
            checkAndSaveSessionId(sessionId);

            // The parent post is resolved to its item path. Its folder is the topic, which both
            // the permission check and the new post use.
            ItemPath itemPath = getItemPath(parentPostId, PostType.getType());
            checkPermission(itemPath.getFolderPath(), TopicType.CATEGORY_CREATE.CREATE_POST);

            StoredFileDO[] attachments = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);
            
            PostDO newPost = getDiscussion().createPost(itemPath.getFolderPath(),
                    null,
                    title,
                    message,
                    new PostKey(parentPostId),
                    attachments,
                    ccRecipients,
                    new UserSessionKey[]{getSessionKey()});

            return (PostSoapDO) PostSoapDOMarshaler.getInstance().rmiToSoap(newPost);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (PendingPostStatusException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRuleRejectException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRejectContentException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRejectHeaderException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidMessageIdException e) {
             throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Create a new post.
     * @param sessionId  : Session ID
     * @param parentPostId : Post to which the new post replies
     * @param title      : Post Title
     * @param message    : Post Message
     * @param ccRecipients    : List of email recipients for new post (comma separated)
     * @param attachments: An array of AttachmentSoapDO
     * @return The new post.
     */
    public PostSoapDO createPost2(String sessionId, String parentPostId, String title, String message,
                                 AttachmentSoapDO[] attachments,
                                 String ccRecipients)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        validateString("title", title);
        validateString("message", message);
        try {
            checkAndSaveSessionId(sessionId);

            ItemPath itemPath = getItemPath(parentPostId, PostType.getType());
            checkPermission(itemPath.getFolderPath(), TopicType.CATEGORY_CREATE.CREATE_POST);

            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);

            PostDO newPost = getDiscussion().createPost(itemPath.getFolderPath(),
                    null,
                    title,
                    message,
                    new PostKey(parentPostId),
                    storedFiles,
                    ccRecipients,
                    new UserSessionKey[]{getSessionKey()});

            return (PostSoapDO) PostSoapDOMarshaler.getInstance().rmiToSoap(newPost);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (PendingPostStatusException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRuleRejectException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRejectContentException e) {
            throw new IllegalArgumentFault(e);
        } catch (PostRejectHeaderException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidMessageIdException e) {
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }


    /**
     * Delete a post.  Cannot delete topic (first post).
     * @param sessionId  : Session ID
     * @param postId     : Post to delete
     */
    public void deletePost(String sessionId, String postId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath postPath = getItemPath(postId, PostType.getType());
            // Unlike creating a post, deleting one checks permission on the post itself, not on
            // its topic.
            checkPermission(postPath, PostType.CATEGORY_DELETE.DELETE);

            getDiscussion().deletePost(postPath, new UserSessionKey[]{getSessionKey()});
        } catch (CannotDeleteFirstPostException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Get list of posts in this topic.
     * @param sessionId  : Session ID
     * @param topicId    : ID of Topic
     * @return           List of Post objects
     */
    public PostSoapList getPostList(String sessionId, String topicId)
            throws  InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath topicPath = getFolderPath(topicId, TopicType.getType());
            checkPermission(topicPath, TopicType.CATEGORY_VIEW.VIEW);

            // The parent of the topic path is the forum. Its private flag decides how the posts
            // are listed, so the forum lookup must succeed before the listing.
            ForumDO forum = getDiscussion().getForumData(topicPath.getParentFolderPath(), new UserSessionKey[]{getSessionKey()});
            PostList list = getDiscussion().listPosts(topicPath, null, forum.getPrivateForum(), new UserSessionKey[]{getSessionKey()});
            return (PostSoapList) PostSoapListMarshaler.getInstance().rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e){
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    //
    // search methods

    /**
     * Free text search for posts.
     * @param sessionId         : Session ID
     * @param queryString       : Search query
     * @param projectId         : Optional project to restrict the search to
     * @param searchAttachments : Whether attachments should be searched as well
     * @return                  List of matching posts
     */
    public PostSoapList findPosts(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SearchQuerySyntaxFault, SystemFault {
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath[] projectPaths = null;
            // A null or empty projectId leaves projectPaths null, which searches without a project
            // restriction.
            if (projectId != null && !"".equals(projectId)) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] {projectPath};
            }
            PostList list = (PostList) getSearch().findSomething(
                    queryString,
                    PostType.getType(),
                    projectPaths,
                    true,
                    searchAttachments,
                    true,
                    true,
                    new UserSessionKey[]{getSessionKey()});

            return (PostSoapList) PostSoapListMarshaler.getInstance().rmiToSoap(list);
        } catch (SearchException e) {
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            // Only a syntax error in the query becomes a SearchQuerySyntaxFault. Every other
            // search failure is reported as a SystemFault.
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    //
    // forum creation

    /**
     * Create a new public forum.
     * @param sessionId  : Session ID
     * @param projectId  : Project
     * @param listName   : Mailing list name
     * @param forumName  : Forum name, also used as the forum title
     * @param description : Forum Description
     * @param listEnabled : Is mailing list enabled for this forum?
     * @param prefix : Prefix when emailing posts
     * @param footer : Footer when emailing posts
     * @param forumType : Type of forum -- MF : Moderated and UF : Unmoderated
     * @param moderators : Moderators of the forum
     * @param trustedUsers : Trusted users of the forum
     * @param replyTo : REPLYTOSENDER, REPLYTOLIST, NOREPLYTO or an email address
     * @param messageSize : maximum acceptable message size
     * @return           The new forum
     */
    public ForumSoapDO createForum(String sessionId, String projectId,
                                   String listName, String forumName,
                                   String description, boolean listEnabled, 
                                   String prefix, String footer, 
                                   String forumType, 
                                   String[] moderators,
                                   String[] trustedUsers,
                                   String replyTo, int messageSize)
            throws SystemFault, IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, InvalidForumTypeFault {
        // These are the defaults for callers of the older signature: posters can post by email and
        // on the web, viewers can monitor, and captcha is "AN".
        ForumDO forum = createForum(
                sessionId,
                projectId, 
                listName,
                forumName,
                description,
                listEnabled,
                prefix,
                footer,
                forumType, 
                false, // isPrivate
                moderators,
                trustedUsers,
                replyTo,
                messageSize,
                DiscussionConstants.FORUM_POSTERS,       //emailPosting  
                DiscussionConstants.FORUM_VIEWERS,       //emailMonitoring,  
                DiscussionConstants.FORUM_POSTERS,       //webPosting,
                "AN"               //captcha
        );
        return (ForumSoapDO) ForumSoapDOMarshaler.getInstance().rmiToSoap(forum);
    }

    /**
     * Create a new public forum.
     * @param sessionId  : Session ID
     * @param projectId  : Project
     * @param listName   : Mailing list name
     * @param forumName  : Forum name, also used as the forum title
     * @param description : Forum Description
     * @param listEnabled : Is mailing list enabled for this forum?
     * @param prefix : Prefix when emailing posts
     * @param footer : Footer when emailing posts
     * @param forumType : Type of forum -- MF : Moderated and UF : Unmoderated
     * @param moderators : Moderators of the forum
     * @param trustedUsers : Trusted users of the forum
     * @param replyTo : REPLYTOSENDER, REPLYTOLIST, NOREPLYTO or an email address
     * @param messageSize : maximum acceptable message size
     * @param emailPosting   : Who may post by email
     * @param emailMonitoring         : Who may monitor the forum by email
     * @param webPosting             : Who may post on the web
     * @param captcha : Captcha setting, one of NO, AN or AL
     * @return           The new forum
     */
    public Forum2SoapDO createForum2(String sessionId, String projectId,
                          String listName, String forumName,
                          String description, boolean listEnabled,
                          String prefix, String footer,
                          String forumType,
                          String[] moderators,
                          String[] trustedUsers,
                          String replyTo, int messageSize,
                          int emailPosting,
                          int emailMonitoring,
                          int webPosting,
                          String captcha)
            throws SystemFault, IllegalArgumentFault,
                   InvalidSessionFault, NoSuchObjectFault, 
                   PermissionDeniedFault, ObjectAlreadyExistsFault, InvalidForumTypeFault {
        // The caller's email, web and captcha settings are passed through unchanged and validated
        // in the shared createForum.
        ForumDO forum = createForum(
                sessionId,
                projectId,
                listName,
                forumName,
                description,
                listEnabled,
                prefix,
                footer,
                forumType,
                false, // isPrivate
                moderators,
                trustedUsers,
                replyTo,
                messageSize,
                emailPosting,
                emailMonitoring,
                webPosting,
                captcha
        );
        return (Forum2SoapDO) Forum2SoapDOMarshaler.getInstance().rmiToSoap(forum);
    }

    /**
     * Create a new private forum.
     * @param sessionId : Session ID     
     * @param projectId : Project
     * @param listName : Mailing list name
     * @param forumName : Forum name, also used as the forum title
     * @param description : Forum Description
     * @param listEnabled : Is mailing list enabled for this forum?
     * @param prefix : Prefix when emailing posts
     * @param footer : Footer when emailing posts
     * @param forumType : Type of forum -- MF : Moderated and UF : Unmoderated
     * @param moderators : Moderators of the forum
     * @param trustedUsers : Trusted users of the forum
     * @param replyTo : REPLYTOSENDER, REPLYTOLIST, NOREPLYTO or an email address
     * @param messageSize : maximum acceptable message size
     * @return The new forum
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws ObjectAlreadyExistsFault
     * @throws InvalidForumTypeFault
     */
    public ForumSoapDO createPrivateForum(String sessionId,
                                   String projectId,
                                   String listName,
                                   String forumName,
                                   String description,
                                   boolean listEnabled,
                                   String prefix,
                                   String footer,
                                   String forumType,
                                   String[] moderators,
                                   String[] trustedUsers,
                                   String replyTo,
                                   int messageSize)
            throws SystemFault, IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, InvalidForumTypeFault {
        // These use the same defaults as createForum, but with isPrivate true. The private-forum
        // checks still apply to the defaults, and all three defaults are allowed for private
        // forums.
        ForumDO forum = createForum(
                sessionId,
                projectId,
                listName,
                forumName,
                description,
                listEnabled,
                prefix,
                footer,
                forumType,
                true, // isPrivate
                moderators,
                trustedUsers,
                replyTo,
                messageSize,
                DiscussionConstants.FORUM_POSTERS,                 //emailPosting
                DiscussionConstants.FORUM_VIEWERS,                 //emailMonitoring,
                DiscussionConstants.FORUM_POSTERS,                 //webPosting,
                "AN"                         // captcha
        );
        return (ForumSoapDO) ForumSoapDOMarshaler.getInstance().rmiToSoap(forum);
    }
    /**
     * Create a new private forum.
     * @param sessionId  : Session ID     
     * @param projectId  : Project
     * @param listName   : Mailing list name
     * @param forumName  : Forum name, also used as the forum title
     * @param description : Forum Description
     * @param listEnabled : Is mailing list enabled for this forum?
     * @param prefix : Prefix when emailing posts
     * @param footer : Footer when emailing posts
     * @param forumType : Type of forum -- MF : Moderated and UF : Unmoderated
     * @param moderators : Moderators of the forum
     * @param trustedUsers : Trusted users of the forum
     * @param replyTo : REPLYTOSENDER, REPLYTOLIST, NOREPLYTO or an email address
     * @param messageSize : maximum acceptable message size
     * @param emailPosting  : Who may post by email
     * @param emailMonitoring            : Who may monitor the forum by email
     * @param webPosting                : Who may post on the web
     * @param captcha : Captcha setting, one of NO, AN or AL
     * @return           The new forum
     */
    public Forum2SoapDO createPrivateForum2(String sessionId,
                                   String projectId,
                                   String listName,
                                   String forumName,
                                   String description,
                                   boolean listEnabled,
                                   String prefix,
                                   String footer,
                                   String forumType,
                                   String[] moderators,
                                   String[] trustedUsers,
                                   String replyTo,
                                   int messageSize,
                                   int emailPosting,
                                   int emailMonitoring,
                                   int webPosting,
                                   String captcha)
            throws SystemFault, IllegalArgumentFault,
                   InvalidSessionFault, NoSuchObjectFault,
                   PermissionDeniedFault, ObjectAlreadyExistsFault,
                   InvalidForumTypeFault {
        ForumDO forum = createForum(
                sessionId,
                projectId,
                listName,
                forumName,
                description,
                listEnabled,
                prefix,
                footer,
                forumType, 
                true, //isPrivate,
                moderators,
                trustedUsers,
                replyTo,
                messageSize,
                emailPosting,
                emailMonitoring,
                webPosting,
                captcha
        );
        return (Forum2SoapDO) Forum2SoapDOMarshaler.getInstance().rmiToSoap(forum);
    }


    private ForumDO createForum(
            String sessionId,
            String projectId,
            String listName,
            String forumName,
            String description,
            boolean listEnabled,
            String prefix,
            String footer,
            String type, 
            boolean isPrivate,
            String[] moderators,
            String[] trustedUsers,
            String replyTo,
            int messageSize,
            int emailPosting,
            int emailMonitoring,
            int webPosting,
            String captcha
    )
            throws SystemFault, IllegalArgumentFault,
                   InvalidSessionFault, NoSuchObjectFault,
                   PermissionDeniedFault, ObjectAlreadyExistsFault,
                   InvalidForumTypeFault {
        // the given forum name is the title; the short name is derived from it
        String title = forumName;
        validateString("title", title);
        validateString("description", description);
        // The title keeps the caller's text, while the internal forum name is converted to a valid
        // name. It is validated again after conversion because the conversion could produce an
        // invalid value from otherwise acceptable input.
        forumName = SfNameHandler.convertToValidSfName(forumName);
        validateString("forumName", forumName);
        // Captcha and web-posting are checked whether or not the mailing list is enabled. The
        // email settings are checked only when it is enabled.
        validateCaptcha(captcha);
        validateWebPosting(webPosting, isPrivate);

        if (listEnabled) {
            validateString("listName", listName);
            if (!NameUtil.isValidSfName(listName)) {
                throw new IllegalArgumentFault("The mailing list name is not valid.");
            }
            validateEmailPosting(emailPosting, isPrivate);
            validateEmailMonitoring(emailMonitoring, isPrivate);

        } else {
            // With the list disabled, any caller-supplied list name and email settings are
            // discarded and replaced by the defaults. Invalid values are therefore tolerated in
            // that case.
            listName = null;
            emailPosting = DiscussionConstants.FORUM_POSTERS;
            emailMonitoring = DiscussionConstants.FORUM_VIEWERS;
        }

        // A null replyTo throws a NullPointerException here, not an IllegalArgumentFault. Any
        // value other than the three keywords must pass the email check.
        if (!replyTo.equals("REPLYTOSENDER") && 
            !replyTo.equals("REPLYTOLIST") && 
            !replyTo.equals("NOREPLYTO") && !isValidEmail(replyTo)) {
            throw new IllegalArgumentFault("Invalid reply-to value");
        }
        // A null type also throws a NullPointerException. Type values are case-sensitive, so "mf"
        // is rejected.
        if (!type.equals("MF") && !type.equals("UF")) {
            throw new InvalidForumTypeFault("Invalid Forum Type");
        }
        // This is checked before the session is validated, so an invalid session with a bad
        // moderator list reports the argument fault first.
        if (type.equals("MF") && (moderators == null || moderators.length == 0)) {
            throw new IllegalArgumentFault("Moderated Forum should have atleast 1 moderator");
        }

        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            Operation createOperation = DiscussionAppFolderType.CATEGORY_CREATE.CREATE_FORUM;
            checkPermission(DiscussionApplication.getApplicationFolder(projectPath), createOperation);

            // Moderators and trusted users are validated only for moderated forums and are
            // silently ignored for "UF". Validation happens before the forum exists, so a rejected
            // user leaves nothing behind.
            if (type.equals("MF")) {
                validatePermissions(projectPath, moderators, true, isPrivate);
                if (trustedUsers != null && trustedUsers.length > 0) {
                    validatePermissions(projectPath, trustedUsers, false, isPrivate);
                }
            }
            ForumDO forum = getDiscussion().createForum(projectPath,
                    forumName,
                    listName,
                    title,
                    description,
                    listEnabled,
                    prefix,
                    footer,      
                    type,   
                    isPrivate,   
                    replyTo,
                    messageSize,
                    emailPosting,
                    emailMonitoring,
                    webPosting,
                    captcha,
                    new UserSessionKey[]{getSessionKey()});

            // These calls run after the forum has been created. If one fails, the forum stays in
            // place with only the moderators added so far, and the error reaches the caller as a
            // fault.
            if (type.equals("MF")) {
                for (int i = 0; i < moderators.length; i++) {
                    getDiscussion().createModerator(forum.getId().getGuid(),
                            moderators[i],
                            new UserSessionKey[]{getSessionKey()});
                }
                if (trustedUsers != null && trustedUsers.length > 0) {
                    for (int i = 0; i < trustedUsers.length; i++) {
                        getDiscussion().createTrustedUser(forum.getId().getGuid(),
                                trustedUsers[i],
                                new UserSessionKey[]{getSessionKey()});
                    }
                }
            }
            return forum;
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidNameException e) {
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (DuplicateListNameException e) {
            throw new SystemFault(e);
        } catch (InvalidListNameException e) {
            throw new SystemFault(e);
        }        
    } 

    private void validatePermissions(
            ProjectPath projectPath,
            String[] moderators,
            boolean isModerator,
            boolean isPrivate)
            throws IllegalArgumentFault, PermissionDeniedFault, InvalidSessionFault {

        // Sorting first makes any duplicates adjacent, so one pass comparing each entry with its
        // predecessor finds them. The sort reorders the caller's array in place, and createForum
        // later creates moderators and trusted users in this sorted order. A null entry makes the
        // sort throw a NullPointerException, which is not mapped to a fault.
        Arrays.sort(moderators);
        // Starting at 1 means an empty or single-element array passes the duplicate check without
        // a comparison.
        for (int i = 1; i < moderators.length; i++) {
            if (moderators[i].equals(moderators[i - 1])) {
                if (isModerator) { // Moderators
                    throw new IllegalArgumentFault("Do not pass duplicate moderators");
                } else { // Trusted-users
                    throw new IllegalArgumentFault("Do not pass duplicate trusted-users");
                }
            }
        }

        // This holds user GUIDs. It is compared against the given names with contains, so callers
        // must pass the same GUID form the access control service returns, or the check fails.
        ArrayList postUsersList = new ArrayList();
        Operation permission = TopicType.CATEGORY_CREATE.CREATE_POST;
        // Private forums require the private-post permission instead of the ordinary create-post
        // permission, so a user who can post publicly may still be rejected here.
        if (isPrivate) {
            permission = TopicType.CATEGORY_CREATE.CREATE_PRIVATE_POST;
        }
        // Users who have the permission only through default access are not listed, so they are
        // rejected as moderators or trusted users.
        UserList postUsers = getAccessControlService().listUsersWithGeneralPermissionNoDefaultAccess(
                    permission, DiscussionApplication.getApplicationFolder(projectPath),new UserSessionKey[]{getSessionKey()});
        for (Iterator i = postUsers.iterator(); i.hasNext(); ) {
            UserRow user = (UserRow) i.next();
            postUsersList.add(user.getId().getGuid());
        }
        // The first name missing from the list aborts the whole call, and the fault does not say
        // which name it was.
        for (int i = 0; i < moderators.length; i++) {
            if (!postUsersList.contains(moderators[i])) {
                if (isModerator) { //Moderator
                    throw new PermissionDeniedFault("Moderator does not have required permission");
                } else { //Trusted-users
                    throw new PermissionDeniedFault("Trusted user does not have required permission");
                }
            }
        }
    }

    private void validateEmailPosting(int emailPosting, boolean isPrivate) throws IllegalArgumentFault {
        if (DiscussionConstants.FORUM_ADMINS != emailPosting
                && DiscussionConstants.FORUM_POSTERS!= emailPosting
                && DiscussionConstants.LOGGED_IN_USERS != emailPosting
                && DiscussionConstants.KNOWN_EMAILS != emailPosting
                && (isPrivate || DiscussionConstants.ALL_USERS != emailPosting)) {
            throw new IllegalArgumentFault("emailPosting");
        }
    }

    private void validateWebPosting(int webPosting, boolean isPrivate) throws IllegalArgumentFault {
        if (DiscussionConstants.FORUM_ADMINS != webPosting
                && DiscussionConstants.FORUM_POSTERS != webPosting
                && (isPrivate
                    || (DiscussionConstants.LOGGED_IN_WEB_USERS != webPosting
                        && DiscussionConstants.ALL_WEB_USERS != webPosting))) {
            throw new IllegalArgumentFault("webPosting");
        }
    }

    private void validateEmailMonitoring(int emailMonitoring, boolean isPrivate) throws IllegalArgumentFault {
        if (DiscussionConstants.FORUM_ADMINS != emailMonitoring
                && DiscussionConstants.FORUM_VIEWERS != emailMonitoring
                && DiscussionConstants.LOGGED_IN_USERS != emailMonitoring
                && (isPrivate || DiscussionConstants.MONITOR_ALL_USERS != emailMonitoring)) {
            throw new IllegalArgumentFault("emailMonitoring");
        }
    }

    private void validateCaptcha(String captcha) throws IllegalArgumentFault {
        // The comparison is exact and case-sensitive. A null captcha fails, because the literal is
        // the receiver of equals.
        if (!"NO".equals(captcha)
                && !"AN".equals(captcha)
                && !"AL".equals(captcha)) {
            throw new IllegalArgumentFault("captcha");
        }
    }

}
