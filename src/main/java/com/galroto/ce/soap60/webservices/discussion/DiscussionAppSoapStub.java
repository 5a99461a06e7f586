/*
 * Client-side SOAP stub for forum, topic and post requests. Each public method builds a positional
 * parameter list from its arguments and gets an Axis Call from the inherited getServiceCall. It
 * then registers the type mappings for the data objects it sends or receives, invokes the call and
 * casts the result. No fields are kept here; connection state lives in ClientSoapStub, set up
 * through the constructor's server URL. Every method follows the same order (build parameters, get
 * the call, register mappings, invoke), and any RemoteException from invoke passes straight to the
 * caller.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Adds no fields to ClientSoapStub; every method builds a fresh parameter list and asks
 * getServiceCall for a Call on each request.
 */
public class DiscussionAppSoapStub extends ClientSoapStub implements IDiscussionAppSoap {

 /**
  * The URL is handed unchanged to ClientSoapStub; this class never reads it again.
  */
 public DiscussionAppSoapStub(String soapServerUrl)  {
     super(soapServerUrl);
 }
 
 /**
  * Sends the session id then the project id, in that order, because invoke passes the array
  * positionally; returns whatever ForumSoapList the server answers with.
  */
 public ForumSoapList getForumList(String sessionId, String projectId) throws RemoteException {
     List paramList = new ArrayList();
     // A null argument is added as null so that later parameters keep their positions; only
     // non-null strings are run through replaceAll. Every string argument in this class follows
     // the same rule.
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
     
     // Mappings must be registered on the Call before invoke, because invoke both writes the
     // arguments and reads the reply.
     Call call = this.getServiceCall("");
     ForumSoapList.registerTypeMappings(call);
     
     // invoke returns Object; the cast below throws ClassCastException if the reply is some other
     // type, while a null reply is simply returned as null.
     Object returnObject = call.invoke(paramList.toArray());
     return (ForumSoapList) returnObject;
 }

 /**
  * Same two-string request as getForumList; it differs only in the mapping registered and the
  * result type, Forum2SoapList.
  */
 public Forum2SoapList getForumList2(String sessionId, String projectId) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     Forum2SoapList.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (Forum2SoapList) returnObject;
 }
 
 /**
  * Eight string parameters are sent in signature order; the attachment name, MIME type and file id
  * travel as three separate strings, unlike createTopic2.
  */
 public TopicSoapDO createTopic(String sessionId, String forumId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(forumId == null ? forumId : forumId.replaceAll("", " "));
     paramList.add(title == null ? title : title.replaceAll("", " "));
     paramList.add(message == null ? message : message.replaceAll("", " "));
     paramList.add(attachmentFileName == null ? attachmentFileName : attachmentFileName.replaceAll("", " "));
     paramList.add(attachmentMimeType == null ? attachmentMimeType : attachmentMimeType.replaceAll("", " "));
     paramList.add(attachmentFileId == null ? attachmentFileId : attachmentFileId.replaceAll("", " "));
     paramList.add(ccRecipients == null ? ccRecipients : ccRecipients.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     TopicSoapDO.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (TopicSoapDO) returnObject;
 }

 /**
  * Takes an AttachmentSoapDO array instead of the three attachment strings, giving six parameters
  * in all.
  */
 public TopicSoapDO createTopic2(String sessionId, String forumId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(forumId == null ? forumId : forumId.replaceAll("", " "));
     paramList.add(title == null ? title : title.replaceAll("", " "));
     paramList.add(message == null ? message : message.replaceAll("", " "));
     // The attachments array is added as is, with no null check or string handling; a null array
     // stays null in its slot.
     paramList.add(attachments);
     paramList.add(ccRecipients == null ? ccRecipients : ccRecipients.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     // AttachmentSoapDO mappings are registered alongside TopicSoapDO because this request carries
     // AttachmentSoapDO objects in its arguments, not just in its reply.
     AttachmentSoapDO.registerTypeMappings(call);
     TopicSoapDO.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (TopicSoapDO) returnObject;
 }
 
 /**
  * Registers no type mappings, since only plain strings go out, and discards whatever invoke
  * returns.
  */
 public void deleteTopic(String sessionId, String topicId) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(topicId == null ? topicId : topicId.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     
     // A server fault shows up only as the RemoteException thrown by invoke; no other success
     // check is made here.
     call.invoke(paramList.toArray());
 }

 /**
  * Same pattern as getForumList, keyed by forum id, and returns a TopicSoapList.
  */
 public TopicSoapList getTopicList(String sessionId, String forumId) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(forumId == null ? forumId : forumId.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     TopicSoapList.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (TopicSoapList) returnObject;
 }
 
 /**
  * Mirrors createTopic, but the second slot carries parentPostId rather than a forum id.
  */
 public PostSoapDO createPost(String sessionId, String parentPostId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(parentPostId == null ? parentPostId : parentPostId.replaceAll("", " "));
     paramList.add(title == null ? title : title.replaceAll("", " "));
     paramList.add(message == null ? message : message.replaceAll("", " "));
     paramList.add(attachmentFileName == null ? attachmentFileName : attachmentFileName.replaceAll("", " "));
     paramList.add(attachmentMimeType == null ? attachmentMimeType : attachmentMimeType.replaceAll("", " "));
     paramList.add(attachmentFileId == null ? attachmentFileId : attachmentFileId.replaceAll("", " "));
     paramList.add(ccRecipients == null ? ccRecipients : ccRecipients.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     PostSoapDO.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (PostSoapDO) returnObject;
 }

 /**
  * Mirrors createTopic2 with parentPostId in the second slot; it registers both the attachment and
  * the post mappings before invoke.
  */
 public PostSoapDO createPost2(String sessionId, String parentPostId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(parentPostId == null ? parentPostId : parentPostId.replaceAll("", " "));
     paramList.add(title == null ? title : title.replaceAll("", " "));
     paramList.add(message == null ? message : message.replaceAll("", " "));
     paramList.add(attachments);
     paramList.add(ccRecipients == null ? ccRecipients : ccRecipients.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     AttachmentSoapDO.registerTypeMappings(call);
     PostSoapDO.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (PostSoapDO) returnObject;
 }
 
 /**
  * Like deleteTopic: two strings go out, no mappings are registered and the result is ignored.
  */
 public void deletePost(String sessionId, String postId) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(postId == null ? postId : postId.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     
     call.invoke(paramList.toArray());
 }
 
 /**
  * Selects posts by topic id; the result type and mappings match findPosts.
  */
 public PostSoapList getPostList(String sessionId, String topicId) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(topicId == null ? topicId : topicId.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     PostSoapList.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (PostSoapList) returnObject;
 }
 
 /**
  * Four parameters in fixed order: session, query, project, then the flag.
  */
 public PostSoapList findPosts(String sessionId, String queryString, String projectId, boolean searchAttachments) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(queryString == null ? queryString : queryString.replaceAll("", " "));
     paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
     // The boolean is autoboxed to Boolean by List.add; it is the only non-string argument in this
     // request.
     paramList.add(searchAttachments);
     
     Call call = this.getServiceCall("");
     PostSoapList.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (PostSoapList) returnObject;
 }
 
 /**
  * Thirteen parameters are sent positionally, so any reordering here has to match the order the
  * server reads them in.
  */
 public ForumSoapDO createForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
     paramList.add(listName == null ? listName : listName.replaceAll("", " "));
     paramList.add(forumName == null ? forumName : forumName.replaceAll("", " "));
     paramList.add(description == null ? description : description.replaceAll("", " "));
     // listEnabled is autoboxed to Boolean; unlike the strings it has no null case.
     paramList.add(listEnabled);
     paramList.add(prefix == null ? prefix : prefix.replaceAll("", " "));
     paramList.add(footer == null ? footer : footer.replaceAll("", " "));
     paramList.add(forumType == null ? forumType : forumType.replaceAll("", " "));
     // The moderators and trustedUsers arrays go in as given, null included, with no replaceAll
     // applied to their elements.
     paramList.add(moderators);
     paramList.add(trustedUsers);
     paramList.add(replyTo == null ? replyTo : replyTo.replaceAll("", " "));
     // messageSize is wrapped explicitly with new Integer; a primitive cannot be null, so zero or
     // negative values are sent unchanged.
     paramList.add(new Integer(messageSize));
     
     Call call = this.getServiceCall("");
     ForumSoapDO.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (ForumSoapDO) returnObject;
 }

 /**
  * Extends createForum's thirteen parameters with three ints and a captcha string, seventeen in
  * all; the first thirteen keep the same order.
  */
 public Forum2SoapDO createForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
     paramList.add(listName == null ? listName : listName.replaceAll("", " "));
     paramList.add(forumName == null ? forumName : forumName.replaceAll("", " "));
     paramList.add(description == null ? description : description.replaceAll("", " "));
     paramList.add(listEnabled);
     paramList.add(prefix == null ? prefix : prefix.replaceAll("", " "));
     paramList.add(footer == null ? footer : footer.replaceAll("", " "));
     paramList.add(forumType == null ? forumType : forumType.replaceAll("", " "));
     paramList.add(moderators);
     paramList.add(trustedUsers);
     paramList.add(replyTo == null ? replyTo : replyTo.replaceAll("", " "));
     paramList.add(new Integer(messageSize));
     // The three added ints follow messageSize in the order emailPosting, emailMonitoring,
     // webPosting; swapping two of them would still compile but would put the values in the wrong
     // slots.
     paramList.add(new Integer(emailPosting));
     paramList.add(new Integer(emailMonitoring));
     paramList.add(new Integer(webPosting));
     // captcha gets the same null-or-replaceAll handling as the other strings and goes last.
     paramList.add(captcha == null ? captcha : captcha.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     Forum2SoapDO.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (Forum2SoapDO) returnObject;
 }
 
 /**
  * Builds the same thirteen-parameter list as createForum and registers the same ForumSoapDO
  * mappings.
  */
 public ForumSoapDO createPrivateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
     paramList.add(listName == null ? listName : listName.replaceAll("", " "));
     paramList.add(forumName == null ? forumName : forumName.replaceAll("", " "));
     paramList.add(description == null ? description : description.replaceAll("", " "));
     paramList.add(listEnabled);
     paramList.add(prefix == null ? prefix : prefix.replaceAll("", " "));
     paramList.add(footer == null ? footer : footer.replaceAll("", " "));
     paramList.add(forumType == null ? forumType : forumType.replaceAll("", " "));
     paramList.add(moderators);
     paramList.add(trustedUsers);
     paramList.add(replyTo == null ? replyTo : replyTo.replaceAll("", " "));
     paramList.add(new Integer(messageSize));
     
     Call call = this.getServiceCall("");
     ForumSoapDO.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (ForumSoapDO) returnObject;
 }

 /**
  * Builds the same seventeen-parameter list as createForum2 and returns a Forum2SoapDO.
  */
 public Forum2SoapDO createPrivateForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha) throws RemoteException {
     List paramList = new ArrayList();
     paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
     paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
     paramList.add(listName == null ? listName : listName.replaceAll("", " "));
     paramList.add(forumName == null ? forumName : forumName.replaceAll("", " "));
     paramList.add(description == null ? description : description.replaceAll("", " "));
     paramList.add(listEnabled);
     paramList.add(prefix == null ? prefix : prefix.replaceAll("", " "));
     paramList.add(footer == null ? footer : footer.replaceAll("", " "));
     paramList.add(forumType == null ? forumType : forumType.replaceAll("", " "));
     paramList.add(moderators);
     paramList.add(trustedUsers);
     paramList.add(replyTo == null ? replyTo : replyTo.replaceAll("", " "));
     paramList.add(new Integer(messageSize));
     paramList.add(new Integer(emailPosting));
     paramList.add(new Integer(emailMonitoring));
     paramList.add(new Integer(webPosting));
     paramList.add(captcha == null ? captcha : captcha.replaceAll("", " "));
     
     Call call = this.getServiceCall("");
     // Only Forum2SoapDO mappings are registered; the String arrays for moderators and trusted
     // users get no mapping registered here.
     Forum2SoapDO.registerTypeMappings(call);
     
     Object returnObject = call.invoke(paramList.toArray());
     return (Forum2SoapDO) returnObject;
 }

}
