// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.categorization.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.service.CoreService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.categorization.CategorizationServiceConstants;
import com.vasoftware.sf.server.services.categorization.CategoryDO;
import com.vasoftware.sf.server.services.categorization.CategoryList;
import com.vasoftware.sf.server.services.categorization.CategoryRow;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.types.CategoryKey;
import com.vasoftware.sf.server.types.CategoryType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The stand-in's CategorizationService: a tree of categories under a root, and the projects put
 * in each category. Sibling categories have different titles.
 */
public class CategorizationService {
    private final Set<String> mProjectsInCategories = Collections.synchronizedSet(new LinkedHashSet<String>());

    public CategorizationService() {
        CategoryDO root = new CategoryDO();
        root.setTitle("Root");
        root.created(CategorizationServiceConstants.ROOT_CATEGORY_ID, "admin");
        store().put(root.getId(), null, null, root);
    }

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static CategoryDO kept(CategoryKey key) throws NoSuchObjectException {
        return store().getData(key.getGuid(), CategoryDO.class);
    }

    /**
     * Whether the caller may view the project; lists of projects hold only those.
     */
    private static boolean mayView(ProjectDO project, UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAccessControlService().hasGeneralPermission(project.getPath(), ProjectType.CATEGORY_VIEW.VIEW,
                                                                          sessionKeys);
    }

    private static String link(ProjectKey projectKey, CategoryKey categoryKey) {
        return projectKey.getGuid() + "/" + categoryKey.getGuid();
    }

    public boolean isCategorizationEnabled(UserSessionKey[] sessionKeys) {
        return SfConfiguration.getConfiguration().getBoolean("categorization.enabled");
    }

    private static void checkTitle(CategoryKey parentKey, String title, CategoryKey except)
            throws ObjectAlreadyExistsException {
        for (ObjectStore.Entry sibling : store().children(parentKey.getGuid())) {
            if (!sibling.key.equals(except) && ((CategoryDO) sibling.data).getTitle().equalsIgnoreCase(title)) {
                throw new ObjectAlreadyExistsException("Category " + title + " already exists");
            }
        }
    }

    public synchronized CategoryDO createCategory(CategoryKey parentKey, String name, String title,
                                                  String description, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException,
                   RBACPermissionDeniedException {
        kept(parentKey);
        if (StringUtil.isEmptyContents(title)) {
            throw new InvalidNameException("A category needs a title");
        }
        checkTitle(parentKey, title, null);
        CategoryDO category = new CategoryDO();
        category.setParentId(parentKey);
        category.setTitle(title);
        category.setDescription(description);
        category.created(new CategoryKey(store().newId(CategoryType.getType())), userName(sessionKeys));
        store().put(category.getId(), parentKey.getGuid(), null, category);
        return (CategoryDO) category.copy();
    }

    public CategoryDO getCategoryData(CategoryKey key, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (CategoryDO) kept(key).copy();
    }

    public synchronized void setCategoryData(CategoryDO data, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException {
        CategoryDO category = (CategoryDO) kept((CategoryKey) data.getId()).copy();
        if (category.getVersion() != data.getVersion()) {
            throw new VersionMismatchException("Category " + data.getId() + " is at version " + category.getVersion());
        }
        category.setTitle(data.getTitle());
        category.setDescription(data.getDescription());
        category.modified(userName(sessionKeys));
        store().put(category.getId(), category.getParentId().getGuid(), null, category);
    }

    /**
     * Deletes the category with its subcategories, and takes their projects out of them.
     */
    public synchronized void deleteCategory(CategoryKey key, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        kept(key);
        for (CategoryRow subcategory : listSubcategories(key, true, sessionKeys)) {
            forget(subcategory.getCategory().getId().getGuid());
        }
        forget(key.getGuid());
    }

    private void forget(String categoryId) {
        store().remove(categoryId);
        synchronized (mProjectsInCategories) {
            for (Iterator<String> links = mProjectsInCategories.iterator(); links.hasNext();) {
                if (links.next().endsWith("/" + categoryId)) {
                    links.remove();
                }
            }
        }
    }

    public CategoryList listCategories(UserSessionKey[] sessionKeys) {
        try {
            return listSubcategories(CategorizationServiceConstants.ROOT_CATEGORY_ID, true, sessionKeys);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public CategoryList listSubcategories(CategoryKey key, boolean recursive, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        kept(key);
        CategoryList list = new CategoryList();
        for (ObjectStore.Entry child : store().children(key.getGuid())) {
            list.add(new CategoryRow((CategoryDO) ((CategoryDO) child.data).copy()));
            if (recursive) {
                list.addAll(listSubcategories((CategoryKey) child.key, true, sessionKeys));
            }
        }
        return list;
    }

    /**
     * Moves the category under another one, which may not be the category itself or below it.
     */
    public synchronized void moveCategory(CategoryKey key, CategoryKey destinationKey, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        try {
            CategoryDO category = (CategoryDO) kept(key).copy();
            for (CategoryKey above = destinationKey; above != null; above = kept(above).getParentId()) {
                if (above.equals(key)) {
                    throw new SfSystemException("Category " + key + " can't be moved below itself");
                }
            }
            checkTitle(destinationKey, category.getTitle(), key);
            category.setParentId(destinationKey);
            category.modified(userName(sessionKeys));
            store().put(key, destinationKey.getGuid(), null, category);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    public void addProjectToCategory(ProjectKey projectKey, CategoryKey categoryKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        store().getData(projectKey.getGuid(), ProjectDO.class);
        kept(categoryKey);
        if (!mProjectsInCategories.add(link(projectKey, categoryKey))) {
            throw new ObjectAlreadyExistsException("Project " + projectKey + " is in category " + categoryKey);
        }
    }

    public void removeProjectFromCategory(ProjectKey projectKey, CategoryKey categoryKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        if (!mProjectsInCategories.remove(link(projectKey, categoryKey))) {
            throw new NoSuchObjectException("Project " + projectKey + " is not in category " + categoryKey);
        }
    }

    public CategoryList getProjectCategories(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        store().getData(projectKey.getGuid(), ProjectDO.class);
        CategoryList list = new CategoryList();
        for (CategoryRow category : listCategories(sessionKeys)) {
            if (mProjectsInCategories.contains(link(projectKey, (CategoryKey) category.getCategory().getId()))) {
                list.add(category);
            }
        }
        return list;
    }

    public ProjectList getCategoryProjects(CategoryKey categoryKey, boolean includeSubcategories,
                                           UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        Set<String> categoryIds = new LinkedHashSet<String>();
        categoryIds.add(kept(categoryKey).getId().getGuid());
        if (includeSubcategories) {
            for (CategoryRow subcategory : listSubcategories(categoryKey, true, sessionKeys)) {
                categoryIds.add(subcategory.getCategory().getId().getGuid());
            }
        }
        ProjectList list = new ProjectList();
        for (ProjectDO project : CoreService.projects(ProjectPath.PROJECTS_BRANCH)) {
            for (String categoryId : categoryIds) {
                if (mProjectsInCategories.contains(project.getId().getGuid() + "/" + categoryId)
                    && mayView(project, sessionKeys)) {
                    list.add(new ProjectRow(project));
                    break;
                }
            }
        }
        return list;
    }

    public ProjectList getUncategorizedProjects(UserSessionKey[] sessionKeys) {
        ProjectList list = new ProjectList();
        synchronized (mProjectsInCategories) {
            for (ProjectDO project : CoreService.projects(ProjectPath.PROJECTS_BRANCH)) {
                boolean categorized = false;
                for (String link : mProjectsInCategories) {
                    categorized = categorized || link.startsWith(project.getId().getGuid() + "/");
                }
                if (!categorized && mayView(project, sessionKeys)) {
                    list.add(new ProjectRow(project));
                }
            }
        }
        return list;
    }
}
