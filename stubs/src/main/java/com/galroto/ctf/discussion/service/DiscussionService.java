// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.discussion.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.search.service.SearchService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.discussion.CannotDeleteFirstPostException;
import com.vasoftware.sf.server.services.discussion.DuplicateListNameException;
import com.vasoftware.sf.server.services.discussion.ForumDO;
import com.vasoftware.sf.server.services.discussion.ForumList;
import com.vasoftware.sf.server.services.discussion.ForumRow;
import com.vasoftware.sf.server.services.discussion.InvalidListNameException;
import com.vasoftware.sf.server.services.discussion.InvalidMessageIdException;
import com.vasoftware.sf.server.services.discussion.PendingPostStatusException;
import com.vasoftware.sf.server.services.discussion.PostDO;
import com.vasoftware.sf.server.services.discussion.PostList;
import com.vasoftware.sf.server.services.discussion.PostRejectContentException;
import com.vasoftware.sf.server.services.discussion.PostRejectHeaderException;
import com.vasoftware.sf.server.services.discussion.PostRow;
import com.vasoftware.sf.server.services.discussion.PostRuleRejectException;
import com.vasoftware.sf.server.services.discussion.TopicDO;
import com.vasoftware.sf.server.services.discussion.TopicSummaryList;
import com.vasoftware.sf.server.services.discussion.TopicSummaryRow;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.DiscussionAppFolderType;
import com.vasoftware.sf.server.types.DiscussionApplication;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ForumType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.PostKey;
import com.vasoftware.sf.server.types.PostType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.TopicType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's DiscussionService: forums in a project's discussion folder, topics in forums and
 * posts in topics, kept in the object store. A topic is made with its first post, which can only go
 * with the topic. Posts are not mailed; the search finds them by their title and message.
 */
public class DiscussionService {
    private final Map<String, String> mForumsByListName = new ConcurrentHashMap<String, String>();
    private final Map<String, Set<String>> mModerators = new ConcurrentHashMap<String, Set<String>>();
    private final Map<String, Set<String>> mTrustedUsers = new ConcurrentHashMap<String, Set<String>>();

    public DiscussionService() {
        SearchService.register(PostType.getType(), PostList.class, PostRow.class);
    }

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static void checkView(Path path, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        try {
            ServiceUtil.getAccessControlService().checkPermission(userName(sessionKeys),
                    PathHelper.getProjectPath(path), operation, path, sessionKeys);
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
    }

    private static ObjectStore.Entry entry(Path path) {
        try {
            return store().getByPath(path);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public ForumDO createForum(ProjectPath projectPath, String forumName, String listName, String title,
                               String description, boolean listEnabled, String prefix, String footer,
                               String forumType, boolean isPrivate, String replyTo, int messageSize,
                               int emailPosting, int emailMonitoring, int webPosting, String captcha,
                               UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidNameException, ObjectAlreadyExistsException,
                   DuplicateListNameException, InvalidListNameException {
        ObjectStore.Entry project = store().getByPath(projectPath);
        ObjectStore.Entry folder = store().getByPath(DiscussionApplication.getApplicationFolder(projectPath));
        ForumDO forum = new ForumDO();
        forum.setPath(new FolderPath(folder.path, forumName));
        forum.setParentFolderId((FolderKey) folder.key);
        forum.setProjectId((ProjectKey) project.key);
        forum.setTitle(title);
        forum.setDescription(description);
        forum.setListName(listName);
        forum.setListEnabled(listEnabled);
        forum.setPrefix(prefix);
        forum.setFooter(footer);
        forum.setForumType(forumType);
        forum.setPrivateForum(isPrivate);
        forum.setReplyTo(replyTo);
        forum.setMessageSize(messageSize);
        forum.setEmailPosting(emailPosting);
        forum.setEmailMonitoring(emailMonitoring);
        forum.setWebPosting(webPosting);
        forum.setCaptcha(captcha);
        synchronized (this) {
            try {
                store().getByPath(forum.getPath());
                throw new ObjectAlreadyExistsException("Forum " + forum.getPath() + " already exists");
            } catch (NoSuchObjectException e) {
                // the name is free
            }
            if (listName != null && mForumsByListName.containsKey(listName)) {
                throw new DuplicateListNameException("Mailing list " + listName + " is taken");
            }
            forum.created(new FolderKey(store().newId(ForumType.getType())), userName(sessionKeys));
            store().put(forum.getId(), folder.key.getGuid(), forum.getPath(), forum.copy());
            if (listName != null) {
                mForumsByListName.put(listName, forum.getId().getGuid());
            }
        }
        return forum;
    }

    public void createModerator(String forumId, String userId, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        addForumUser(mModerators, forumId, userId);
    }

    public void createTrustedUser(String forumId, String userId, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        addForumUser(mTrustedUsers, forumId, userId);
    }

    private static void addForumUser(Map<String, Set<String>> users, String forumId, String userId)
            throws NoSuchObjectException {
        store().getData(forumId, ForumDO.class);
        store().getData(userId, UserDO.class);
        if (!users.containsKey(forumId)) {
            users.put(forumId, Collections.synchronizedSet(new LinkedHashSet<String>()));
        }
        users.get(forumId).add(userId);
    }

    public ForumDO getForumData(FolderPath forumPath, UserSessionKey[] sessionKeys) {
        Object data = entry(forumPath).data;
        if (!(data instanceof ForumDO)) {
            throw new SfSystemException("No forum at " + forumPath);
        }
        return (ForumDO) ((ForumDO) data).copy();
    }

    /**
     * The forums of the project that the filter accepts.
     */
    public ForumList listForumsWithReplyTo(ProjectPath projectPath, Filter filter, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        FolderPath folderPath = DiscussionApplication.getApplicationFolder(projectPath);
        checkView(folderPath, DiscussionAppFolderType.CATEGORY_VIEW.VIEW, sessionKeys);
        ForumList list = new ForumList();
        for (ObjectStore.Entry child : store().children(entry(folderPath).key.getGuid())) {
            if (child.data instanceof ForumDO) {
                list.add(new ForumRow((ForumDO) ((ForumDO) child.data).copy()));
            }
        }
        return narrow(list, filter);
    }

    private static <L extends List<?>> L narrow(L list, Filter filter) {
        if (filter != null) {
            for (Iterator<?> rows = list.iterator(); rows.hasNext();) {
                if (!filter.accepts(rows.next())) {
                    rows.remove();
                }
            }
        }
        return list;
    }

    /**
     * Makes a topic in the forum, with the first post of that title and message.
     */
    public TopicDO createTopic(FolderPath forumPath, String messageId, String title, String message,
                               StoredFileDO[] attachments, String ccRecipients, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException, InvalidMessageIdException,
                   PostRuleRejectException, PostRejectContentException, PostRejectHeaderException {
        ForumDO forum = getForumData(forumPath, sessionKeys);
        TopicDO topic = new TopicDO();
        topic.created(new FolderKey(store().newId(TopicType.getType())), userName(sessionKeys));
        topic.setPath(new FolderPath(forumPath, topic.getId().getGuid()));
        topic.setParentFolderId((FolderKey) forum.getId());
        topic.setProjectId(forum.getProjectId());
        topic.setTitle(title);
        store().put(topic.getId(), forum.getId().getGuid(), topic.getPath(), topic.copy());
        addPost(topic, title, message, null, attachments, sessionKeys);
        return topic;
    }

    public void deleteTopic(FolderPath topicPath, UserSessionKey[] sessionKeys) {
        ObjectStore.Entry topic = entry(topicPath);
        if (!(topic.data instanceof TopicDO)) {
            throw new SfSystemException("No topic at " + topicPath);
        }
        remove(topic.key.getGuid());
    }

    /**
     * Removes the object with what it holds: a topic's posts, a post's attachments.
     */
    private void remove(String id) {
        for (ObjectStore.Entry child : store().children(id)) {
            remove(child.key.getGuid());
        }
        store().remove(id);
    }

    public TopicSummaryList listTopicSummary(FolderPath forumPath, Filter filter, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        ForumDO forum = getForumData(forumPath, sessionKeys);
        checkView(forumPath, forum.getPrivateForum() ? ForumType.CATEGORY_VIEW.VIEW_PRIVATE_FORUM
                                                     : ForumType.CATEGORY_VIEW.VIEW, sessionKeys);
        TopicSummaryList list = new TopicSummaryList();
        for (ObjectStore.Entry child : store().children(forum.getId().getGuid())) {
            if (child.data instanceof TopicDO) {
                list.add(new TopicSummaryRow((TopicDO) ((TopicDO) child.data).copy()));
            }
        }
        return narrow(list, filter);
    }

    /**
     * Adds a reply to the parent post in the topic.
     */
    public PostDO createPost(FolderPath topicPath, String messageId, String title, String message, PostKey parentId,
                             StoredFileDO[] attachments, String ccRecipients, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, PendingPostStatusException, PostRuleRejectException,
                   PostRejectContentException, PostRejectHeaderException, InvalidMessageIdException {
        TopicDO topic = store().getData(store().getByPath(topicPath).key.getGuid(), TopicDO.class);
        store().getData(parentId.getGuid(), PostDO.class);
        return addPost(topic, title, message, parentId, attachments, sessionKeys);
    }

    private PostDO addPost(TopicDO topic, String title, String message, PostKey parentId,
                           StoredFileDO[] attachments, UserSessionKey[] sessionKeys) {
        PostDO post = new PostDO();
        post.created(new PostKey(store().newId(PostType.getType())), userName(sessionKeys));
        post.setPath(new ItemPath(topic.getPath(), post.getId().getGuid()));
        post.setFolderId((FolderKey) topic.getId());
        post.setProjectId(topic.getProjectId());
        post.setTitle(title);
        post.setDescription(message);
        post.setParentId(parentId);
        store().put(post.getId(), topic.getId().getGuid(), post.getPath(), post.copy());
        for (StoredFileDO attachment : attachments == null ? new StoredFileDO[0] : attachments) {
            if (attachment != null) {
                ServiceUtil.getAttachmentService().addAttachment(post.getId(), attachment, post.getCreatedBy());
            }
        }
        return post;
    }

    /**
     * Deletes a reply with its attachments; the first post goes only with its topic.
     */
    public void deletePost(ItemPath postPath, UserSessionKey[] sessionKeys) throws CannotDeleteFirstPostException {
        ObjectStore.Entry post = entry(postPath);
        if (((PostDO) post.data).getParentId() == null) {
            throw new CannotDeleteFirstPostException("The first post of a topic goes only with the topic");
        }
        remove(post.key.getGuid());
    }

    public PostList listPosts(FolderPath topicPath, Filter filter, boolean privateForum, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkView(topicPath, privateForum ? TopicType.CATEGORY_VIEW.VIEW_PRIVATE_TOPIC : TopicType.CATEGORY_VIEW.VIEW,
                  sessionKeys);
        PostList list = new PostList();
        for (ObjectStore.Entry child : store().children(entry(topicPath).key.getGuid())) {
            if (child.data instanceof PostDO) {
                list.add(new PostRow((PostDO) ((PostDO) child.data).copy()));
            }
        }
        return narrow(list, filter);
    }
}
