/*
 * Stands in for the discussion SOAP client by replaying results that a test registers in advance,
 * so no server is called. Each operation comes as a pair: a prepare method hands the base class a
 * result under the operation name and an argument array, and the operation itself builds the same
 * name and array and asks simulateCall for the result. That result then becomes a return value or
 * a thrown exception. A test must call prepare before the operation, with equal arguments.
 * Operations that return nothing use the string "void" as their success marker.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.vasoftware.sf.server.services.discussion.ForumDO;
import com.vasoftware.sf.server.types.ProjectPath;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * The discussion mock stub
 */
public class DiscussionAppSoapMockStub extends ClientSoapMockStub implements IDiscussionAppSoap {

    /**
     * Only forwards the server URL to ClientSoapMockStub. This class keeps no fields of its own,
     * so every prepared result is held through the base class.
     */
    public DiscussionAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * returnValue may be a ForumSoapList for a normal reply, or an Exception to make getForumList
     * throw. The array {sessionId, projectId} has to match the one getForumList builds.
     */
    public void prepareGetForumList(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getForumList", new Object[] {sessionId, projectId}, returnValue);
    }
    
    public ForumSoapList getForumList(String sessionId, String projectId)
        throws RemoteException {
        // The array is built in the same order as in prepareGetForumList. A call with ("s1", "p1")
        // looks up whatever prepareGetForumList("s1", "p1", list) registered.
        Object result = simulateCall("getForumList", new Object[] {sessionId, projectId});

        // Prepared exceptions are sorted by type. A RemoteException or an unchecked exception is
        // rethrown as is. Any other checked exception, such as a plain IOException, is wrapped in
        // a RuntimeException, because this signature only declares RemoteException.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getForumList");
        }
        // Any other non-null value is cast. A prepared object of the wrong type fails here with
        // ClassCastException, not when it is registered.
        return (ForumSoapList)result;
    }

    /**
     * Registers under "getForumList2", a name separate from "getForumList". Results prepared for
     * one operation are never looked up by the other.
     */
    public void prepareGetForumList2(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getForumList2", new Object[] {sessionId, projectId}, returnValue);
    }
    
    public Forum2SoapList getForumList2(String sessionId, String projectId)
        throws RemoteException {
        // Uses the same lookup and exception order as getForumList. Only the operation name and
        // the Forum2SoapList cast differ.
        Object result = simulateCall("getForumList2", new Object[] {sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getForumList2");
        }
        // A ForumSoapList prepared here by mistake would fail this cast with ClassCastException.
        return (Forum2SoapList)result;
    }

    /**
     * All eight arguments go into the array in declaration order, including the three attachment
     * fields. A test that does not care about attachments must still pass the same values again
     * when it calls createTopic.
     */
    public void prepareCreateTopic(String sessionId, String forumId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients, Object returnValue) {
        addSimulatedResult("createTopic", new Object[] {sessionId, forumId, title, message, attachmentFileName, attachmentMimeType, attachmentFileId, ccRecipients}, returnValue);
    }
    
    public TopicSoapDO createTopic(String sessionId, String forumId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients)
        throws RemoteException {
        // The array must mirror prepareCreateTopic element by element. For example, swapping title
        // and message between prepare and call builds a different array.
        Object result = simulateCall("createTopic", new Object[] {sessionId, forumId, title, message, attachmentFileName, attachmentMimeType, attachmentFileId, ccRecipients});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                // A checked exception that is not a RemoteException ends up as the cause of this
                // RuntimeException, so the test can still reach it through getCause.
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createTopic");
        }
        // The prepared value must be a TopicSoapDO.
        return (TopicSoapDO)result;
    }

    /**
     * The attachments array goes into the key as a single element, so the array has six entries no
     * matter how many attachments are passed.
     */
    public void prepareCreateTopic2(String sessionId, String forumId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients, Object returnValue) {
        addSimulatedResult("createTopic2", new Object[] {sessionId, forumId, title, message, attachments, ccRecipients}, returnValue);
    }
    
    public TopicSoapDO createTopic2(String sessionId, String forumId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients)
        throws RemoteException {
        // The attachments argument is placed in the lookup array the same way prepareCreateTopic2
        // placed it, as one element in fifth position.
        Object result = simulateCall("createTopic2", new Object[] {sessionId, forumId, title, message, attachments, ccRecipients});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createTopic2");
        }
        // Shares the TopicSoapDO result type with createTopic but registers under "createTopic2",
        // so the two operations need separate preparations.
        return (TopicSoapDO)result;
    }

    /**
     * Takes no returnValue parameter. A successful delete is recorded with the "void" marker,
     * which deleteTopic later checks for.
     */
    public void prepareDeleteTopic(String sessionId, String topicId)
    {
        Object returnValue = "void";
        addSimulatedResult("deleteTopic", new Object[] { sessionId, topicId }, returnValue);
    }

    /**
     * Registers an exception instead of the marker, under the same name and argument layout as the
     * other overload. A test chooses success or failure per (sessionId, topicId) pair by picking
     * the overload.
     */
    public void prepareDeleteTopic(String sessionId, String topicId, Exception exception)
    {
        addSimulatedResult("deleteTopic", new Object[] { sessionId, topicId }, exception);
    }

    public void deleteTopic(String sessionId, String topicId)
        throws RemoteException
    {
        // Nothing is returned on success. The result only decides whether to throw.
        Object result = simulateCall("deleteTopic", new Object[] {sessionId, topicId});
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        else if (result == null)
        {
            throw new StubNotFoundException("deleteTopic");
        }
        else if (!("void".equals(result))) {
            throw new StubNotFoundException("deleteTopic");
        }
    }

    /**
     * Keyed by forumId in second position. A topic list prepared for forum "f1" is not returned
     * for "f2" unless the base class matches them.
     */
    public void prepareGetTopicList(String sessionId, String forumId, Object returnValue) {
        addSimulatedResult("getTopicList", new Object[] {sessionId, forumId}, returnValue);
    }
    
    public TopicSoapList getTopicList(String sessionId, String forumId)
        throws RemoteException {
        // The array {sessionId, forumId} is built exactly as in prepareGetTopicList.
        Object result = simulateCall("getTopicList", new Object[] {sessionId, forumId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getTopicList");
        }
        // The prepared value must be a TopicSoapList.
        return (TopicSoapList)result;
    }

    /**
     * Same eight-argument layout as prepareCreateTopic, with parentPostId in the second slot. It
     * registers under "createPost", so topic and post preparations stay apart.
     */
    public void prepareCreatePost(String sessionId, String parentPostId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients, Object returnValue) {
        addSimulatedResult("createPost", new Object[] {sessionId, parentPostId, title, message, attachmentFileName, attachmentMimeType, attachmentFileId, ccRecipients}, returnValue);
    }
    
    public PostSoapDO createPost(String sessionId, String parentPostId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients)
        throws RemoteException {
        // The order of the lookup array must match prepareCreatePost. Any difference in one of the
        // eight elements can make the lookup miss and end in StubNotFoundException.
        Object result = simulateCall("createPost", new Object[] {sessionId, parentPostId, title, message, attachmentFileName, attachmentMimeType, attachmentFileId, ccRecipients});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createPost");
        }
        // The prepared value must be a PostSoapDO.
        return (PostSoapDO)result;
    }

    /**
     * Like prepareCreateTopic2, the attachments array is a single element of a six-element key.
     */
    public void prepareCreatePost2(String sessionId, String parentPostId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients, Object returnValue) {
        addSimulatedResult("createPost2", new Object[] {sessionId, parentPostId, title, message, attachments, ccRecipients}, returnValue);
    }
    
    public PostSoapDO createPost2(String sessionId, String parentPostId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients)
        throws RemoteException {
        // Builds the six-element array in the same order as prepareCreatePost2.
        Object result = simulateCall("createPost2", new Object[] {sessionId, parentPostId, title, message, attachments, ccRecipients});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createPost2");
        }
        // Returns the same PostSoapDO type as createPost, from a separately named preparation.
        return (PostSoapDO)result;
    }

    /**
     * Records the "void" marker so that deletePost returns normally for this (sessionId, postId)
     * pair.
     */
    public void prepareDeletePost(String sessionId, String postId)
    {
        Object returnValue = "void";
        addSimulatedResult("deletePost", new Object[] { sessionId, postId }, returnValue);
    }

    /**
     * Registers an exception under the "deletePost" name so that deletePost throws it. A
     * RemoteException passes through as is, and other checked exceptions arrive wrapped.
     */
    public void prepareDeletePost(String sessionId, String postId, Exception exception)
    {
        addSimulatedResult("deletePost", new Object[] { sessionId, postId }, exception);
    }

    /**
     * Follows the same result handling as deleteTopic.
     */
    public void deletePost(String sessionId, String postId)
        throws RemoteException
    {
        // The array {sessionId, postId} must match the one given to either prepareDeletePost
        // overload.
        Object result = simulateCall("deletePost", new Object[] {sessionId, postId});
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        else if (result == null)
        {
            throw new StubNotFoundException("deletePost");
        }
        else if (!("void".equals(result))) {
            throw new StubNotFoundException("deletePost");
        }
    }

    /**
     * Keyed by topicId. Posts of different topics need separate preparations.
     */
    public void prepareGetPostList(String sessionId, String topicId, Object returnValue) {
        addSimulatedResult("getPostList", new Object[] {sessionId, topicId}, returnValue);
    }
    
    public PostSoapList getPostList(String sessionId, String topicId)
        throws RemoteException {
        // The lookup array mirrors prepareGetPostList.
        Object result = simulateCall("getPostList", new Object[] {sessionId, topicId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getPostList");
        }
        // The prepared value must be a PostSoapList.
        return (PostSoapList)result;
    }

    /**
     * searchAttachments is boxed with Boolean.valueOf, so the array holds a Boolean. For example,
     * ("s1", "bug", "p1", true) becomes {"s1", "bug", "p1", Boolean.TRUE}.
     */
    public void prepareFindPosts(String sessionId, String queryString, String projectId, boolean searchAttachments, Object returnValue) {
        addSimulatedResult("findPosts", new Object[] {sessionId, queryString, projectId, Boolean.valueOf(searchAttachments)}, returnValue);
    }
    
    public PostSoapList findPosts(String sessionId, String queryString, String projectId, boolean searchAttachments)
        throws RemoteException {
        // Boxes searchAttachments the same way as prepareFindPosts, so a search with true and one
        // with false build different arrays.
        Object result = simulateCall("findPosts", new Object[] {sessionId, queryString, projectId, Boolean.valueOf(searchAttachments)});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("findPosts");
        }
        // Shares the PostSoapList result type with getPostList but uses its own name, "findPosts".
        return (PostSoapList)result;
    }

    /**
     * Builds a 13-element array. listEnabled is boxed to Boolean and messageSize to Integer, and
     * moderators and trustedUsers go in as array references.
     */
    public void prepareCreateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, Object returnValue) {
        addSimulatedResult("createForum", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, new Integer(messageSize)}, returnValue);
    }
    
    public ForumSoapDO createForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize)
        throws RemoteException {
        // Must box listEnabled and messageSize exactly as prepareCreateForum does, and keep the
        // same 13-element order.
        Object result = simulateCall("createForum", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, new Integer(messageSize)});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createForum");
        }
        // The prepared value for this overload must be a ForumSoapDO.
        return (ForumSoapDO)result;
    }

    /**
     * Extends the createForum layout to 17 elements. emailPosting, emailMonitoring and webPosting
     * are boxed to Integer, and captcha is appended last.
     */
    public void prepareCreateForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha, Object returnValue) {
        addSimulatedResult("createForum2", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, new Integer(messageSize), new Integer(emailPosting), new Integer(emailMonitoring), new Integer(webPosting), captcha}, returnValue);
    }
    
    public Forum2SoapDO createForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha)
        throws RemoteException {
        // Builds the same 17-element array as prepareCreateForum2, in the same order.
        Object result = simulateCall("createForum2", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, new Integer(messageSize), new Integer(emailPosting), new Integer(emailMonitoring), new Integer(webPosting), captcha});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createForum2");
        }
        // The prepared value must be a Forum2SoapDO.
        return (Forum2SoapDO)result;
    }

    /**
     * Uses the same 13-element layout as prepareCreateForum under its own name,
     * "createPrivateForum". The same arguments prepared for createForum are not used here.
     */
    public void prepareCreatePrivateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, Object returnValue) {
        addSimulatedResult("createPrivateForum", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, new Integer(messageSize)}, returnValue);
    }
    
    public ForumSoapDO createPrivateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize)
        throws RemoteException {
        // Mirrors the prepareCreatePrivateForum array element by element.
        Object result = simulateCall("createPrivateForum", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, new Integer(messageSize)});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createPrivateForum");
        }
        // The prepared value must be a ForumSoapDO.
        return (ForumSoapDO)result;
    }

    /**
     * Uses the same 17-element layout as prepareCreateForum2, registered under
     * "createPrivateForum2".
     */
    public void prepareCreatePrivateForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha, Object returnValue) {
        addSimulatedResult("createPrivateForum2", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, new Integer(messageSize), new Integer(emailPosting), new Integer(emailMonitoring), new Integer(webPosting), captcha}, returnValue);
    }
    
    public Forum2SoapDO createPrivateForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha)
        throws RemoteException {
        // Builds the same boxed 17-element array as prepareCreatePrivateForum2.
        Object result = simulateCall("createPrivateForum2", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, new Integer(messageSize), new Integer(emailPosting), new Integer(emailMonitoring), new Integer(webPosting), captcha});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createPrivateForum2");
        }
        // The prepared value must be a Forum2SoapDO.
        return (Forum2SoapDO)result;
    }

    /**
     * Also registers under "createForum", like the 13-argument prepareCreateForum, but with an
     * 18-element array that adds a boxed isPrivate right after type. The name is shared, so the
     * argument array is the only thing that differs between the two registrations.
     */
    public void prepareCreateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String type, boolean isPrivate, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha, Object returnValue) {
        addSimulatedResult("createForum", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, type, Boolean.valueOf(isPrivate), moderators, trustedUsers, replyTo, new Integer(messageSize), new Integer(emailPosting), new Integer(emailMonitoring), new Integer(webPosting), captcha}, returnValue);
    }
    
    public ForumDO createForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String type, boolean isPrivate, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha)
        throws RemoteException {
        // The array order must match the 18-argument prepareCreateForum, with isPrivate in the
        // tenth slot.
        Object result = simulateCall("createForum", new Object[] {sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, type, Boolean.valueOf(isPrivate), moderators, trustedUsers, replyTo, new Integer(messageSize), new Integer(emailPosting), new Integer(emailMonitoring), new Integer(webPosting), captcha});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createForum");
        }
        // Here the prepared value must be a ForumDO, not the ForumSoapDO that the 13-argument
        // createForum casts to. A value prepared for the wrong overload fails with
        // ClassCastException.
        return (ForumDO)result;
    }

    /**
     * The ProjectPath object and the moderators array go into the key as given. The two booleans
     * are boxed, for example {path, mods, Boolean.TRUE, Boolean.FALSE}.
     */
    public void prepareValidatePermissions(ProjectPath projectPath, String[] moderators, boolean isModerator, boolean isPrivate)
    {
        Object returnValue = "void";
        addSimulatedResult("validatePermissions", new Object[] { projectPath, moderators, Boolean.valueOf(isModerator), Boolean.valueOf(isPrivate) }, returnValue);
    }
    
    /**
     * Registers an exception under the same key layout, so validatePermissions throws it for these
     * arguments.
     */
    public void prepareValidatePermissions(ProjectPath projectPath, String[] moderators, boolean isModerator, boolean isPrivate, Exception exception)
    {
        addSimulatedResult("validatePermissions", new Object[] { projectPath, moderators, Boolean.valueOf(isModerator), Boolean.valueOf(isPrivate) }, exception);
    }
    
    /**
     * Handles results like the other void operations: it returns normally only when the prepared
     * result is "void".
     */
    public void validatePermissions(ProjectPath projectPath, String[] moderators, boolean isModerator, boolean isPrivate)
        throws RemoteException
    {
        // The lookup array must be built with the same boxing as prepareValidatePermissions.
        Object result = simulateCall("validatePermissions", new Object[] { projectPath, moderators, Boolean.valueOf(isModerator), Boolean.valueOf(isPrivate) });
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        else if (result == null)
        {
            throw new StubNotFoundException("validatePermissions");
        }
        else if (!("void".equals(result))) {
            throw new StubNotFoundException("validatePermissions");
        }
    }

    /**
     * Boxes emailPosting to Integer and isPrivate to Boolean. For example, (2, true) gives
     * {Integer 2, Boolean.TRUE}.
     */
    public void prepareValidateEmailPosting(int emailPosting, boolean isPrivate)
    {
        Object returnValue = "void";
        addSimulatedResult("validateEmailPosting", new Object[] { new Integer(emailPosting), Boolean.valueOf(isPrivate) }, returnValue);
    }

    /**
     * Lets a test make validateEmailPosting fail for one particular (emailPosting, isPrivate)
     * pair.
     */
    public void prepareValidateEmailPosting(int emailPosting, boolean isPrivate, Exception exception)
    {
        addSimulatedResult("validateEmailPosting", new Object[] { new Integer(emailPosting), Boolean.valueOf(isPrivate) }, exception);
    }
    
    public void validateEmailPosting(int emailPosting, boolean isPrivate)
        throws RemoteException
    {
        // Boxes both arguments exactly as the prepare overloads do.
        Object result = simulateCall("validateEmailPosting", new Object[] { new Integer(emailPosting), Boolean.valueOf(isPrivate) });
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        else if (result == null)
        {
            throw new StubNotFoundException("validateEmailPosting");
        }
        else if (!("void".equals(result))) {
            throw new StubNotFoundException("validateEmailPosting");
        }
    }

    /**
     * Same two-element layout as prepareValidateEmailPosting, under the name "validateWebPosting".
     */
    public void prepareValidateWebPosting(int webPosting, boolean isPrivate)
    {
        Object returnValue = "void";
        addSimulatedResult("validateWebPosting", new Object[] { new Integer(webPosting), Boolean.valueOf(isPrivate) }, returnValue);
    }

    /**
     * Registers the exception that validateWebPosting will throw, or wrap if it is a checked
     * non-remote exception.
     */
    public void prepareValidateWebPosting(int webPosting, boolean isPrivate, Exception exception)
    {
        addSimulatedResult("validateWebPosting", new Object[] { new Integer(webPosting), Boolean.valueOf(isPrivate) }, exception);
    }
    
    public void validateWebPosting(int webPosting, boolean isPrivate)
        throws RemoteException
    {
        // Boxes webPosting and isPrivate to match the prepare overloads.
        Object result = simulateCall("validateWebPosting", new Object[] { new Integer(webPosting), Boolean.valueOf(isPrivate) });
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        else if (result == null)
        {
            throw new StubNotFoundException("validateWebPosting");
        }
        else if (!("void".equals(result))) {
            throw new StubNotFoundException("validateWebPosting");
        }
    }

    /**
     * Registers success with the "void" marker for one (emailMonitoring, isPrivate) pair.
     */
    public void prepareValidateEmailMonitoring(int emailMonitoring, boolean isPrivate)
    {
        Object returnValue = "void";
        addSimulatedResult("validateEmailMonitoring", new Object[] { new Integer(emailMonitoring), Boolean.valueOf(isPrivate) }, returnValue);
    }

    /**
     * The exception registered here reaches the caller through validateEmailMonitoring.
     */
    public void prepareValidateEmailMonitoring(int emailMonitoring, boolean isPrivate, Exception exception)
    {
        addSimulatedResult("validateEmailMonitoring", new Object[] { new Integer(emailMonitoring), Boolean.valueOf(isPrivate) }, exception);
    }
    
    public void validateEmailMonitoring(int emailMonitoring, boolean isPrivate)
        throws RemoteException
    {
        // The lookup array follows the same order and boxing as prepareValidateEmailMonitoring.
        Object result = simulateCall("validateEmailMonitoring", new Object[] { new Integer(emailMonitoring), Boolean.valueOf(isPrivate) });
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        else if (result == null)
        {
            throw new StubNotFoundException("validateEmailMonitoring");
        }
        else if (!("void".equals(result))) {
            throw new StubNotFoundException("validateEmailMonitoring");
        }
    }

    /**
     * The key holds only the captcha string, so each distinct captcha value needs its own
     * preparation.
     */
    public void prepareValidateCaptcha(String captcha)
    {
        Object returnValue = "void";
        addSimulatedResult("validateCaptcha", new Object[] { captcha }, returnValue);
    }

    /**
     * Lets a test reject a particular captcha value by preparing the exception to throw.
     */
    public void prepareValidateCaptcha(String captcha, Exception exception)
    {
        addSimulatedResult("validateCaptcha", new Object[] { captcha }, exception);
    }
    
    public void validateCaptcha(String captcha)
        throws RemoteException
    {
        // Builds the one-element array {captcha}, matching the prepare overloads.
        Object result = simulateCall("validateCaptcha", new Object[] { captcha });
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        else if (result == null)
        {
            throw new StubNotFoundException("validateCaptcha");
        }
        else if (!("void".equals(result))) {
            throw new StubNotFoundException("validateCaptcha");
        }
    }
}
