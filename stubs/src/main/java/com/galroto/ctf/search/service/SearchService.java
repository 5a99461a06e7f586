// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.search.service;

import com.vasoftware.sf.common.filter.Filterable;
import com.vasoftware.sf.server.services.DataList;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's SearchService: a search keeps the kept objects of a type, in the given projects,
 * that lie in a project the caller may view (or in none, as users) and have all the query's words
 * in the searched fields (title and description, unless the type names others).
 * Each service makes its type searchable with register.
 */
public class SearchService {
    private static final Map<ObjectType, Object[]> smSearchables = new ConcurrentHashMap<ObjectType, Object[]>();

    /**
     * Makes the objects of the type searchable: hits become rows (made by the row class's
     * constructor that takes the kept data) of a new list of the list class.
     */
    public static void register(ObjectType type, Class<? extends DataList> listClass, Class<?> rowClass,
                                String... fields) {
        smSearchables.put(type, new Object[] {listClass, rowClass,
                                              fields.length == 0 ? new String[] {"title", "description"} : fields});
    }

    public Object findSomething(String queryString, ObjectType type, ProjectPath[] projectPaths,
                                boolean includeOpen, boolean searchAttachments, boolean includeClosed,
                                boolean sortByRelevance, UserSessionKey[] sessionKeys)
            throws SearchException, SearchQuerySyntaxException, UnsearchableObjectTypeException {
        Object[] searchable = smSearchables.get(type);
        if (searchable == null) {
            throw new UnsearchableObjectTypeException("Not searchable: " + type);
        }
        if (queryString == null || queryString.trim().length() == 0) {
            throw new SearchQuerySyntaxException("Empty query");
        }
        String[] words = queryString.toLowerCase().trim().split("\\s+");
        List<ProjectPath> projects = projectPaths == null ? null : Arrays.asList(projectPaths);
        try {
            DataList<Object> hits = (DataList<Object>) ((Class<?>) searchable[0]).newInstance();
            for (ObjectStore.Entry entry : ServiceUtil.getObjectStore().all()) {
                if (type.equals(entry.key.getObjectType())
                    && (projects == null || (entry.path != null && projects.contains(PathHelper.getProjectPath(entry.path))))
                    && (entry.path == null || ServiceUtil.getAccessControlService().hasGeneralPermission(
                            PathHelper.getProjectPath(entry.path), ProjectType.CATEGORY_VIEW.VIEW, sessionKeys))
                    && matches(entry.data, (String[]) searchable[2], words)) {
                    hits.add(newRow((Class<?>) searchable[1], entry.data instanceof ObjectDO ? ((ObjectDO) entry.data).copy() : entry.data));
                }
            }
            return hits;
        } catch (ReflectiveOperationException e) {
            throw new SearchException(e);
        }
    }

    public Object findSomething(String queryString, ObjectType type, ProjectPath[] projectPaths,
                                boolean includeOpen, boolean searchAttachments, boolean includeClosed,
                                boolean sortByRelevance, boolean includeHidden, UserSessionKey[] sessionKeys)
            throws SearchException, SearchQuerySyntaxException, UnsearchableObjectTypeException {
        return findSomething(queryString, type, projectPaths, includeOpen, searchAttachments, includeClosed,
                             sortByRelevance, sessionKeys);
    }

    private static boolean matches(Object data, String[] fields, String[] words) {
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            text.append(' ').append(new Filterable(field).valueOf(data));
        }
        String lower = text.toString().toLowerCase();
        for (String word : words) {
            if (!lower.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static Object newRow(Class<?> rowClass, Object data) throws ReflectiveOperationException {
        for (Constructor<?> constructor : rowClass.getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(data)) {
                return constructor.newInstance(data);
            }
        }
        throw new NoSuchMethodException(rowClass.getName() + "(" + data.getClass().getName() + ")");
    }

    /**
     * Nothing to do: a search reads the kept objects themselves, so there is no index.
     */
    public void indexProjectContents(ProjectKey projectKey, UserSessionKey[] sessionKeys) {
    }

    public void indexFolderContents(FolderKey folderKey, UserSessionKey[] sessionKeys) {
    }

    public void indexObject(ObjectKey objectKey, UserSessionKey[] sessionKeys) {
    }
}
