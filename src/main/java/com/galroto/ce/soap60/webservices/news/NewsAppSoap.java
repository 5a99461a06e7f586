/*
 * Exposes news post operations as SOAP calls: listing posts for one project or for all projects of
 * the current user, creating, editing and deleting posts, and searching them. Each method calls
 * checkAndSaveSessionId before reaching a service and resolves project or post IDs to paths. It
 * then calls the news or search service with a one-element UserSessionKey array from getSessionKey
 * and converts results through NewsPostSoapListMarshaler or NewsPostSoapDOMarshaler. The create,
 * edit and delete methods call checkPermission with a specific Operation on the target path before
 * the service call. Checked exceptions are translated into SOAP faults, with SystemFault as the
 * usual fallback.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.news.NewsPostDO;
import com.vasoftware.sf.server.services.news.NewsPostList;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NewsAppFolderType;
import com.vasoftware.sf.server.types.NewsApplication;
import com.vasoftware.sf.server.types.NewsPostType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;

/**
 * This class implements the SOAP INewsAppSoap remote interface for 
 * all News related web service calls.
 *
 */
public class NewsAppSoap extends WebService implements INewsAppSoap {

    
     /**
      * Lists the news posts of one project after turning projectId into a ProjectPath, passing the
      * null and false arguments to listNewsPosts as given. A SearchQuerySyntaxException here is
      * reported as SystemFault, not SearchQuerySyntaxFault, because this call takes no query from
      * the caller.
      */
     public NewsPostSoapList getNewsPostList(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, 
            SystemFault {

        try {
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);

            ProjectPath projectPath = getProjectPath(projectId);
            NewsPostList newsPostList = getNews().listNewsPosts(projectPath, null,
                    false, new UserSessionKey[] {getSessionKey()});

            return (NewsPostSoapList) NewsPostSoapListMarshaler.getInstance().rmiToSoap(newsPostList);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
     }

     public NewsPostSoapList getAllNewsPostList(String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, 
            SystemFault {

        try {
            // authenticate and store the session ID
            checkAndSaveSessionId(sessionId);

            // Fetches the projects that getUserProjects returns for the current user, as given by
            // getUserName, so the listing covers only those projects.
            ProjectList myProjects = getCoreService().getUserProjects(
                    getUserName(), new UserSessionKey[] 
                          { getSessionKey() });

            // The loop fills the array in iterator order, with i tracking the next free slot. The
            // array is sized from myProjects.size(), so an empty project list yields a zero-length
            // array that is still passed to listNewsPosts.
            int i = 0;
            ProjectPath[] myProjectsArray = new ProjectPath[myProjects.size()];
            for (Iterator iterator = myProjects.iterator(); iterator.hasNext();) {
                ProjectRow projectRow = (ProjectRow) iterator.next();
                myProjectsArray[i] = projectRow.getPath();
                i++;
            }

            // Uses the listNewsPosts overload that takes an array of paths, so all of the user's
            // projects are listed in one call.
            NewsPostList newsPostList = getNews().listNewsPosts(myProjectsArray, 
                    null, false, new UserSessionKey[] {getSessionKey()});

            return (NewsPostSoapList) NewsPostSoapListMarshaler.getInstance().rmiToSoap(newsPostList);
        }
        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            // An invalid user name from getUserProjects has no fault of its own and becomes
            // SystemFault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
     }

     /**
      * Creates a post in a project and returns it in SOAP form. The title and body are validated
      * before the try block and before the session check, so missing values are rejected without
      * touching the session or the services.
      */
     public NewsPostSoapDO createNewsPost(String sessionId, String projectId, 
             String title, String body)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, 
            PermissionDeniedFault, SystemFault {

         // check that the required values are not null
         validateString("title", title);
         validateString("body", body);

         try {
             // authenticate and store the session ID
             checkAndSaveSessionId(sessionId);

             // get the path for the project and the news folder within the 
             // project
             ProjectPath projectPath = getProjectPath(projectId);
             // Permission is checked on the project's news application folder, not on the project
             // path itself, using the folder type's CREATE_POST operation.
             FolderPath newsFolderPath = NewsApplication.getApplicationFolder(projectPath);

             // check that the user has permission to create a news post.
             Operation operation = NewsAppFolderType.CATEGORY_CREATE.CREATE_POST;
             checkPermission(newsFolderPath, operation);

             // call the Business Layer
             NewsPostDO newsPostData = getNews().createNewsPost(projectPath, title, body, 
                     new UserSessionKey[] {getSessionKey()});

             // convert the resulting data object into SOAP format
             return (NewsPostSoapDO) NewsPostSoapDOMarshaler.getInstance().rmiToSoap(
                     newsPostData);

         } catch (IllegalArgumentException e) {
             // An IllegalArgumentException raised inside the try block becomes
             // IllegalArgumentFault.
             throw new IllegalArgumentFault(e);
         } catch (SfSystemException e) {
             throw new SystemFault(e);
         }
     }

     /**
      * Replaces the title and body of an existing post. The postId is resolved to an ItemPath of
      * the news post type, and the EDIT operation is checked on that path before setNewsPost runs.
      */
     public void editNewsPost(String sessionId, String postId, String title, 
             String body)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault {

         // check that the required values are not null
         validateString("title", title);
         validateString("body", body);

         try {
             // authenticate and store the session ID
             checkAndSaveSessionId(sessionId);

             // get the path for the news post
             ItemPath postPath = getItemPath(postId, NewsPostType.getType());

             // check that the user has permission to edit the news post
             Operation operation = NewsPostType.CATEGORY_EDIT.EDIT;
             checkPermission(postPath, operation);

             // call the Business Layer
             getNews().setNewsPost(postPath, title, body, new UserSessionKey[] {getSessionKey()});

         } catch (IllegalArgumentException e) {
             throw new IllegalArgumentFault(e);
         } catch (SfSystemException e) {
             throw new SystemFault(e);
         }
     }

     /**
      * Deletes a post after resolving its path and checking the DELETE operation on that path.
      */
     public void deleteNewsPost(String sessionId, String postId)
            throws InvalidSessionFault, NoSuchObjectFault, 
            PermissionDeniedFault, SystemFault {

         try {
             // authenticate and store the session ID
             checkAndSaveSessionId(sessionId);

             // get the path for the news post
             ItemPath postPath = getItemPath(postId, NewsPostType.getType());

             // check that the user has permission to delete the news post
             Operation operation = NewsPostType.CATEGORY_DELETE.DELETE;
             checkPermission(postPath, operation);

             // call the Business Layer
             getNews().deleteNewsPost(postPath, new UserSessionKey[] {getSessionKey()});

         } catch (SfSystemException e) {
             throw new SystemFault(e);
         }
     }

     /**
      * Runs a search restricted to the news post type and returns the matches in SOAP form,
      * casting the result of findSomething to NewsPostList.
      */
     public NewsPostSoapList findNews(String sessionId, String queryString, 
             String projectId, boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SearchQuerySyntaxFault, SystemFault {

         try {
             // authenticate and store the session ID
             checkAndSaveSessionId(sessionId);

             // A null projectPaths is passed when projectId is null or empty. For example,
             // projectId "" skips getProjectPath, while any other value yields a one-element array
             // holding that project's path.
             ProjectPath[] projectPaths = null;
             if ((projectId != null) && (!"".equals(projectId))) {
                 ProjectPath projectPath = getProjectPath(projectId);
                 projectPaths = new ProjectPath[] {projectPath};
             }

             // call the Business Layer
             NewsPostList newsPostList = (NewsPostList) getSearch().findSomething(
                     queryString, NewsPostType.getType(), projectPaths, true, 
                     searchAttachments, true, true, 
                     new UserSessionKey[] {getSessionKey()});

             return (NewsPostSoapList) NewsPostSoapListMarshaler.getInstance().rmiToSoap(newsPostList);
         }
         catch (SearchException e) {
             throw new SystemFault(e);
         }
         catch (SearchQuerySyntaxException e) {
             // Only a query syntax error gets its own SearchQuerySyntaxFault, so callers can tell
             // a bad query string apart from other failures; the other search exceptions become
             // SystemFault.
             throw new SearchQuerySyntaxFault(e);
         }
         catch (UnsearchableObjectTypeException e) {
             throw new SystemFault(e);
         }
         catch (SfSystemException e) {
             throw new SystemFault(e);
         }
     }
     
}
