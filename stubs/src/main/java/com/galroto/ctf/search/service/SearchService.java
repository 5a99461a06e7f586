// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.search.service;

import com.vasoftware.sf.server.services.DataList;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's SearchService: it searches the kept projects and users themselves, so there is no
 * index to keep. An object is found when each word of the query is in its title or description
 * (for a user: full name, or user name and e-mail address).
 */
public class SearchService {
    /**
     * The projects or users, under the scope path when one is given, that the caller may see and
     * that the query finds; the other flags name what else to search, which the stand-in's
     * objects don't have.
     */
    public DataList findSomething(String query, ObjectType type, Path scope, boolean searchTitle,
                                  boolean searchDescription, boolean searchComments, boolean searchAttachments,
                                  boolean searchFields, UserSessionKey[] sessionKeys)
            throws SearchException, SearchQuerySyntaxException, UnsearchableObjectTypeException {
        List<String> words = new ArrayList<String>();
        for (String word : query.toLowerCase().split("[^\\p{L}\\p{N}]+")) {
            if (word.length() > 0) {
                words.add(word);
            }
        }
        if (words.isEmpty()) {
            throw new SearchQuerySyntaxException("No word to search for in: " + query);
        }
        if (type.equals(ProjectType.getType())) {
            ProjectList found = new ProjectList();
            for (ProjectRow project : ServiceUtil.getCoreService().getProjectList(null, false, sessionKeys)) {
                if ((scope == null || (project.getPath() + ".").startsWith(scope + "."))
                    && matches(words, searchTitle ? project.getTitle() : null,
                               searchDescription ? project.getDescription() : null)) {
                    found.add(project);
                }
            }
            return found;
        }
        if (type.equals(UserType.getType())) {
            UserList found = new UserList();
            for (UserRow user : ServiceUtil.getUserService().listUsers(null, true, sessionKeys)) {
                if (matches(words, searchTitle ? user.getFullName() : null,
                            searchDescription ? user.getUsername() + " " + user.getEmail() : null)) {
                    found.add(user);
                }
            }
            return found;
        }
        throw new UnsearchableObjectTypeException("Objects of type " + type + " can't be searched");
    }

    public DataList findSomething(String query, ObjectType type, Path scope, boolean searchTitle,
                                  boolean searchDescription, boolean searchComments, boolean searchAttachments,
                                  UserSessionKey[] sessionKeys)
            throws SearchException, SearchQuerySyntaxException, UnsearchableObjectTypeException {
        return findSomething(query, type, scope, searchTitle, searchDescription, searchComments, searchAttachments,
                             false, sessionKeys);
    }

    private static boolean matches(List<String> words, String title, String description) {
        String text = ((title == null ? "" : title) + " " + (description == null ? "" : description)).toLowerCase();
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Nothing to do: the stand-in keeps no index.
     */
    public void indexProjectContents(ProjectKey projectKey, UserSessionKey[] sessionKeys) {
    }

    public void indexFolderContents(FolderKey folderKey, UserSessionKey[] sessionKeys) {
    }

    public void indexObject(ObjectKey objectKey, UserSessionKey[] sessionKeys) {
    }
}
