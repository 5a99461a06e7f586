// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.search.service;

import com.vasoftware.sf.server.services.DataList;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.PostType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in's SearchService: it keeps the objects of a type, in the given projects, that the user
 * may view and whose title or description holds every word of the query. Neither file contents nor
 * comments are searched.
 */
public class SearchService {
    private static final String NON_WORD = "[^\\p{L}\\p{N}]+";

    public DataList findSomething(String queryString, ObjectType type, ProjectPath[] projectPaths,
                                  boolean searchText, boolean searchAttachments, boolean searchComments,
                                  boolean visibleOnly, UserSessionKey[] sessionKeys)
            throws SearchException, SearchQuerySyntaxException, UnsearchableObjectTypeException {
        if (type == PostType.getType()) {
            return ServiceUtil.getDiscussionService().findPosts(queryString, projectPaths, sessionKeys);
        }
        throw new UnsearchableObjectTypeException(String.valueOf(type));
    }

    /**
     * Whether the texts together hold every word of the query, in any case.
     */
    public static boolean matches(String queryString, String... texts) {
        Set<String> words = new HashSet<String>();
        for (String text : texts) {
            if (text != null) {
                words.addAll(Arrays.asList(text.toLowerCase(Locale.ENGLISH).split(NON_WORD)));
            }
        }
        for (String word : queryString.toLowerCase(Locale.ENGLISH).split(NON_WORD)) {
            if (word.length() > 0 && !words.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
