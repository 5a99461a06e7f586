/*
 * Exposes category management as SOAP operations by passing each call to the categorization
 * service from getCategorization, converting between SOAP and service data objects through
 * marshaler singletons. Every operation calls checkAndSaveSessionId first and only then builds a
 * one-element UserSessionKey array from getSessionKey, so the service receives the key for the
 * session checked in that call. Operations that change data, and getProjectCategories, check a
 * permission before calling the service: site-wide category permissions for creating, editing,
 * moving and deleting categories, and project-level permissions for changing or viewing a
 * project's categories. Service exceptions become the matching SOAP faults, and in every method an
 * SfSystemException raised inside the try block becomes SystemFault.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapListMarshaler;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.categorization.CategorizationServiceConstants;
import com.vasoftware.sf.server.services.categorization.CategoryDO;
import com.vasoftware.sf.server.services.categorization.CategoryList;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.types.CategoryKey;
import com.vasoftware.sf.server.types.CategoryType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Soap wrapper around the Categorization RMI API
 */
public class CategorizationAppSoap extends WebService implements
        ICategorizationAppSoap {

    /**
     * Returns the service's answer for the caller's session unchanged; the only declared failures
     * are session faults and system errors.
     */
    public boolean isCategorizationEnabled(String sessionId)
            throws InvalidSessionFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            return getCategorization().isCategorizationEnabled(
                    new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a child of parentId and returns it in SOAP form. The site-wide Create check runs
     * before the parent key is built, so a caller without that permission gets
     * PermissionDeniedFault even when the parent does not exist. The service can still refuse with
     * RBACPermissionDeniedException, which is also mapped to PermissionDeniedFault.
     */
    public CategorySoapDO createCategory(String sessionId, String parentId,
            String title, String description) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault {
        try {
            checkAndSaveSessionId(sessionId);

            if (!hasSiteWidePermission(CategoryType.CATEGORY_CREATE.CREATE)) {
                throw new PermissionDeniedFault(
                        "Only users having Create permission "
                                + "can create new category.");
            }

            CategoryKey parentKey = new CategoryKey(parentId);
            // Passes null as the second argument; title and description go to the service exactly
            // as the caller sent them.
            CategoryDO rmiDO = getCategorization().createCategory(parentKey,
                    null, title, description,
                    new UserSessionKey[] { getSessionKey() });
            // The shared CategorySoapDOMarshaler converts the service object, and the result is
            // cast to the SOAP type this operation declares.
            return (CategorySoapDO) CategorySoapDOMarshaler.getInstance()
                    .rmiToSoap(rmiDO);
        } catch (com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (InvalidNameException e) {
            // an invalid title is rethrown as an unchecked system exception
            throw new com.vasoftware.sf.common.SfSystemException(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            // An SfSystemException created in the InvalidNameException handler above is not caught
            // by this clause, because a catch clause only covers its own try block. That case
            // therefore leaves the method as SfSystemException instead of SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Looks up one category by id and has no permission check of its own. An unknown id reaches
     * the caller as NoSuchObjectFault.
     */
    public CategorySoapDO getCategoryData(String sessionId, String categoryId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            CategoryKey categoryKey = new CategoryKey(categoryId);
            CategoryDO rmiDO = getCategorization().getCategoryData(
                    categoryKey, new UserSessionKey[] { getSessionKey() });
            return (CategorySoapDO) CategorySoapDOMarshaler.getInstance()
                    .rmiToSoap(rmiDO);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    public CategorySoapDO getRootCategoryData(String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Fetches the root through the same getCategoryData service call, using the
            // ROOT_CATEGORY_ID constant, so the caller supplies no id.
            CategoryDO rmiDO = getCategorization().getCategoryData(
                    CategorizationServiceConstants.ROOT_CATEGORY_ID,
                    new UserSessionKey[] { getSessionKey() });
            return (CategorySoapDO) CategorySoapDOMarshaler.getInstance()
                    .rmiToSoap(rmiDO);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Requires site-wide Edit before doing anything with the data. The caller's SOAP object is
     * converted back to a CategoryDO and handed to the service. A VersionMismatchException from
     * the service becomes VersionMismatchFault.
     */
    public void setCategoryData(String sessionId, CategorySoapDO categoryData)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault,
            VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);

            if (!hasSiteWidePermission(CategoryType.CATEGORY_EDIT.EDIT)) {
                throw new PermissionDeniedFault(
                        "Only users having Edit permission can edit categories");
            }

            CategoryDO rmiDO = (CategoryDO) CategorySoapDOMarshaler
                    .getInstance().soapToRmi(categoryData);
            getCategorization().setCategoryData(rmiDO,
                    new UserSessionKey[] { getSessionKey() });
        } catch (com.galroto.ctf.common.exceptions.VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Deletion requires the site-wide Delete permission. It is checked before the key is built or
     * the service is called.
     */
    public void deleteCategory(String sessionId, String categoryId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            if (!hasSiteWidePermission(CategoryType.CATEGORY_DELETE.DELETE)) {
                throw new PermissionDeniedFault(
                        "Only users having Delete permission can delete categories");
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            getCategorization().deleteCategory(categoryKey,
                    new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    public CategorySoapList getAllCategories(String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Asks the service for every category available to the session.
            // CategorySoapListMarshaler converts the whole list in one call.
            CategoryList categoryList = getCategorization().listCategories(
                    new UserSessionKey[] { getSessionKey() });
            return (CategorySoapList) CategorySoapListMarshaler
                    .getInstance().rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public CategorySoapList getSubcategories(String sessionId,
            String categoryId, boolean recursive) throws InvalidSessionFault,
            NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            CategoryKey categoryKey = new CategoryKey(categoryId);
            // Forwards the recursive flag unchanged to listSubcategories, so the service decides
            // how deep to go. The returned list is converted by CategorySoapListMarshaler.
            CategoryList categoryList = getCategorization()
                    .listSubcategories(categoryKey, recursive,
                            new UserSessionKey[] { getSessionKey() });
            return (CategorySoapList) CategorySoapListMarshaler
                    .getInstance().rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    public void moveCategory(String sessionId, String categoryId,
            String dstCategoryId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Moving needs both Edit and Delete. For example, a user with Edit but not Delete
            // makes the first test false and the second true. The OR is then true, and
            // PermissionDeniedFault is thrown before either key is built.
            if (!hasSiteWidePermission(CategoryType.CATEGORY_EDIT.EDIT)
                    || !hasSiteWidePermission(CategoryType.CATEGORY_DELETE.DELETE)) {
                throw new PermissionDeniedFault(
                        "Only users having Edit and Delete permission can move categories");
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            CategoryKey dstCategoryKey = new CategoryKey(dstCategoryId);
            // Both keys are built from caller strings, and the move is done entirely by the
            // service under the caller's session key.
            getCategorization().moveCategory(categoryKey, dstCategoryKey,
                    new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    public void addProjectToCategory(String sessionId, String projectId,
            String categoryId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Super users skip the project-level check. Any other caller must hold CATEGORY_ADMIN
            // on the path resolved from projectId, and that check runs before the service is asked
            // to link the project to the category.
            if (!isSuperUser()) {
                ProjectPath projectPath = getProjectPath(projectId);
                checkPermission(projectPath,
                        ProjectType.CATEGORY_ADMIN.ADMIN);
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            ProjectKey projectKey = new ProjectKey(projectId);
            getCategorization().addProjectToCategory(projectKey, categoryKey,
                    new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException e) {
            // A project already present in the category reaches the caller as
            // ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    public void removeProjectFromCategory(String sessionId, String projectId,
            String categoryId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Uses the same super-user bypass and CATEGORY_ADMIN check as addProjectToCategory, so
            // the permission rules for adding and removing a project stay the same.
            if (!isSuperUser()) {
                ProjectPath projectPath = getProjectPath(projectId);
                checkPermission(projectPath,
                        ProjectType.CATEGORY_ADMIN.ADMIN);
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            ProjectKey projectKey = new ProjectKey(projectId);
            getCategorization().removeProjectFromCategory(projectKey,
                    categoryKey, new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    public CategorySoapList getProjectCategories(String sessionId,
            String projectId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Unlike add and remove, this CATEGORY_VIEW check runs for every caller, super users
            // included, because there is no isSuperUser test here.
            checkPermission(getProjectPath(projectId),
                    ProjectType.CATEGORY_VIEW.VIEW);

            // The same projectId string gives both the path used for the permission check and the
            // key sent to the service.
            ProjectKey projectKey = new ProjectKey(projectId);
            CategoryList categoryList = getCategorization()
                    .getProjectCategories(projectKey,
                            new UserSessionKey[] { getSessionKey() });
            return (CategorySoapList) CategorySoapListMarshaler
                    .getInstance().rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    public ProjectSoapList getCategoryProjects(String sessionId,
            String categoryId, boolean includeSubcategories)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            CategoryKey categoryKey = new CategoryKey(categoryId);
            // Forwards includeSubcategories to the service unchanged. The resulting ProjectList is
            // converted with ProjectSoapListMarshaler from the cemain package, not with the
            // category marshaler.
            ProjectList projectList = getCategorization()
                    .getCategoryProjects(categoryKey, includeSubcategories,
                            new UserSessionKey[] { getSessionKey() });
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
                    .rmiToSoap(projectList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    public ProjectSoapList getUncategorizedProjects(String sessionId)
            throws InvalidSessionFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Lists the projects the service reports as having no category for the caller's
            // session. This method applies no permission check.
            ProjectList projectList = getCategorization()
                    .getUncategorizedProjects(
                            new UserSessionKey[] { getSessionKey() });
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
                    .rmiToSoap(projectList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
}
