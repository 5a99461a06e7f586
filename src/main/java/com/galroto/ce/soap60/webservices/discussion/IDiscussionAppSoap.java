/*
 * Each operation takes the session id first and throws RemoteException. Several come as pairs
 * where the name ending in 2 uses the second forms: Forum2SoapDO and Forum2SoapList with posting,
 * monitoring and captcha settings, or an AttachmentSoapDO array in place of one attachment's file
 * name, MIME type and file id.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;

/**
 * Discussion forums of a project: forums, their topics and the posts of a topic.
 */
public interface IDiscussionAppSoap {
    /**
     * Rows are ForumSoapRow, without the private flag or posting settings.
     */
    ForumSoapList getForumList(String sessionId, String projectId) throws RemoteException;

    /**
     * Takes the same arguments as getForumList but returns Forum2SoapRow rows, which add the
     * private flag, posting settings and captcha.
     */
    Forum2SoapList getForumList2(String sessionId, String projectId) throws RemoteException;

    /**
     * Describes at most one attachment by file name, MIME type and file id.
     */
    TopicSoapDO createTopic(String sessionId, String forumId, String title, String message,
                            String attachmentFileName, String attachmentMimeType, String attachmentFileId,
                            String ccRecipients) throws RemoteException;

    /**
     * Takes any number of attachments as an array instead.
     */
    TopicSoapDO createTopic2(String sessionId, String forumId, String title, String message,
                             AttachmentSoapDO[] attachments, String ccRecipients) throws RemoteException;

    void deleteTopic(String sessionId, String topicId) throws RemoteException;

    TopicSoapList getTopicList(String sessionId, String forumId) throws RemoteException;

    /**
     * Takes a parentPostId instead of a forum id; the attachment parameters match createTopic's.
     */
    PostSoapDO createPost(String sessionId, String parentPostId, String title, String message,
                          String attachmentFileName, String attachmentMimeType, String attachmentFileId,
                          String ccRecipients) throws RemoteException;

    /**
     * Array form of createPost's attachments.
     */
    PostSoapDO createPost2(String sessionId, String parentPostId, String title, String message,
                           AttachmentSoapDO[] attachments, String ccRecipients) throws RemoteException;

    void deletePost(String sessionId, String postId) throws RemoteException;

    PostSoapList getPostList(String sessionId, String topicId) throws RemoteException;

    PostSoapList findPosts(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws RemoteException;

    /**
     * Moderators and trusted users are passed as string arrays; the posting and captcha settings
     * exist only in createForum2.
     */
    ForumSoapDO createForum(String sessionId, String projectId, String listName, String forumName,
                            String description, boolean listEnabled, String prefix, String footer, String forumType,
                            String[] moderators, String[] trustedUsers, String replyTo, int messageSize)
            throws RemoteException;

    /**
     * Adds emailPosting, emailMonitoring, webPosting and captcha to createForum's parameters and
     * returns the second-form bean.
     */
    Forum2SoapDO createForum2(String sessionId, String projectId, String listName, String forumName,
                              String description, boolean listEnabled, String prefix, String footer, String forumType,
                              String[] moderators, String[] trustedUsers, String replyTo, int messageSize,
                              int emailPosting, int emailMonitoring, int webPosting, String captcha)
            throws RemoteException;

    /**
     * Has the same parameter list as createForum, with no private-flag parameter.
     */
    ForumSoapDO createPrivateForum(String sessionId, String projectId, String listName, String forumName,
                                   String description, boolean listEnabled, String prefix, String footer,
                                   String forumType, String[] moderators, String[] trustedUsers, String replyTo,
                                   int messageSize) throws RemoteException;

    /**
     * Same parameters as createForum2, returning the second-form bean.
     */
    Forum2SoapDO createPrivateForum2(String sessionId, String projectId, String listName, String forumName,
                                     String description, boolean listEnabled, String prefix, String footer,
                                     String forumType, String[] moderators, String[] trustedUsers, String replyTo,
                                     int messageSize, int emailPosting, int emailMonitoring, int webPosting,
                                     String captcha) throws RemoteException;
}
