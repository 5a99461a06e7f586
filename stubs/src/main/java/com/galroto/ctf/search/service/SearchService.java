// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.search.service;

import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's SearchService: it keeps its objects in memory.
 */
public class SearchService {
    /**
     * The objects of the type, in the given projects (in all when none are given), that have each
     * word of the query in their title or description; the service of the type finds them. The
     * stand-in searches no attachments, and its search does not change with the other flags.
     */
    public Object findSomething(String query, ObjectType type, ProjectPath[] projectPaths, boolean flag,
                                boolean searchAttachments, boolean flag2, boolean flag3,
                                UserSessionKey[] sessionKeys)
            throws SearchException, SearchQuerySyntaxException, UnsearchableObjectTypeException {
        String[] words = query.trim().split("\\s+");
        if (type == ArtifactType.getType()) {
            return ServiceUtil.getTrackerService().findArtifacts(words, projectPaths, sessionKeys);
        }
        throw new UnsearchableObjectTypeException("Can't search " + type);
    }
}
