// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.search.service;

import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Locale;

/**
 * The stand-in's SearchService: a search finds the objects of a type that have all the words of
 * the query in their title or description.
 */
public class SearchService {
    /**
     * Whether the text has all the words, whatever their case.
     */
    public static boolean hasAllWords(String[] words, String text) {
        String lowerText = String.valueOf(text).toLowerCase(Locale.ENGLISH);
        for (String word : words) {
            if (!lowerText.contains(word.toLowerCase(Locale.ENGLISH))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The objects of the type, in the given projects (all when null), that have the query's words;
     * a query with no word is refused.
     */
    public Object findSomething(String queryString, ObjectType objectType, ProjectPath[] projectPaths,
                                boolean includeComments, boolean searchAttachments, boolean includeSubprojects,
                                boolean currentVersionsOnly, UserSessionKey[] sessionKeys)
            throws SearchException, SearchQuerySyntaxException, UnsearchableObjectTypeException {
        if (StringUtil.isEmptyContents(queryString)) {
            throw new SearchQuerySyntaxException("A query needs a word");
        }
        String[] words = queryString.trim().split("\\s+");
        if (DocumentType.getType().equals(objectType)) {
            return ServiceUtil.getDocumentService().findDocuments(words, projectPaths, currentVersionsOnly, sessionKeys);
        }
        throw new UnsearchableObjectTypeException(String.valueOf(objectType));
    }
}
