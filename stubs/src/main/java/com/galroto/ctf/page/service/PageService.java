// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.page.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.server.common.pce.ComponentVisibility;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.page.CannotDeleteHomePageException;
import com.vasoftware.sf.server.services.page.PageComponentDO;
import com.vasoftware.sf.server.services.page.PageComponentSettingDO;
import com.vasoftware.sf.server.services.page.PageDO;
import com.vasoftware.sf.server.services.page.PageList;
import com.vasoftware.sf.server.services.page.PageRow;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PageApplication;
import com.vasoftware.sf.server.types.PageComponentKey;
import com.vasoftware.sf.server.types.PageComponentType;
import com.vasoftware.sf.server.types.PageKey;
import com.vasoftware.sf.server.types.PageType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The stand-in's PageService. Pages are folders in the project's pages application folder or in
 * other pages; their components are items in their page; both are kept in display order. Each
 * project has a home page, made with the project, that can't be deleted. The pages' images are
 * attachments of the pages application folder.
 */
public class PageService {
    /**
     * The longest title that a component keeps.
     */
    private static final int MAX_TITLE_LENGTH = 255;

    /**
     * The setting of an HTML or lifecycle-metric component that holds the id of its content file.
     */
    private static final String HTML_FILE = "htmlFile";

    /**
     * The ids of the pages and components that each folder or page holds, in display order.
     */
    private final Map<String, List<String>> mOrder = new HashMap<String, List<String>>();
    private final Set<String> mHomePages = new HashSet<String>();

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    /**
     * Makes the project's home page; CoreService calls this when it creates the project.
     */
    public synchronized void createHomePage(ProjectKey projectKey, UserSessionKey[] sessionKeys) {
        try {
            mHomePages.add(createPage(projectKey, null, "Home", true, false, sessionKeys).getId().getGuid());
        } catch (NoSuchObjectException | ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * A new page in the given page of the project, or in its pages application folder when the
     * parent is null. The pages in one folder have different titles.
     */
    public synchronized PageDO createPage(ProjectKey projectKey, FolderPath parentPath, String title, boolean visible,
                                          boolean freeform, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        FolderPath applicationPath = applicationFolder(projectKey);
        ObjectStore.Entry parent = store().getByPath(parentPath == null ? applicationPath : parentPath);
        if (!parent.path.equals(applicationPath)
            && !(parent.data instanceof PageDO && projectKey.equals(((PageDO) parent.data).getProjectId()))) {
            throw new NoSuchObjectException("No page " + parentPath + " in project " + projectKey);
        }
        for (PageDO sibling : children(parent.key.getGuid(), PageDO.class)) {
            if (Objects.equals(title, sibling.getTitle())) {
                throw new ObjectAlreadyExistsException("Page " + title + " already exists in " + parent.path);
            }
        }
        PageDO page = new PageDO();
        page.setTitle(title);
        page.setParentFolderId((FolderKey) parent.key);
        page.setProjectId(projectKey);
        page.setVisible(visible);
        page.setFreeform(freeform);
        page.created(new PageKey(store().newId(PageType.getType())), userName(sessionKeys));
        page.setPath(new FolderPath(parent.path, page.getId().getGuid()));
        keep(page, parent.key.getGuid(), page.getPath(), false);
        return (PageDO) page.copy();
    }

    public PageDO getPageData(PageKey pageKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (PageDO) page(pageKey).copy();
    }

    public synchronized void setPageData(PageDO pageData, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException {
        PageDO page = (PageDO) page(pageData.getId()).copy();
        checkVersion(page, pageData);
        page.setTitle(pageData.getTitle());
        page.setDescription(pageData.getDescription());
        page.setVisible(pageData.isVisible());
        page.setFreeform(pageData.isFreeform());
        page.modified(userName(sessionKeys));
        replace(page);
    }

    public boolean isHomePage(PageKey pageKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        page(pageKey);
        synchronized (this) {
            return mHomePages.contains(pageKey.getGuid());
        }
    }

    /**
     * Deletes the page with its pages and components; the home page stays.
     */
    public synchronized void deletePage(PageKey pageKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, CannotDeleteHomePageException {
        page(pageKey);
        if (mHomePages.contains(pageKey.getGuid())) {
            throw new CannotDeleteHomePageException("Page " + pageKey + " is its project's home page");
        }
        remove(pageKey.getGuid());
    }

    /**
     * All pages of the project, each followed by the pages it holds.
     */
    public synchronized PageList getProjectPages(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        PageList pages = new PageList();
        addPages(pages, applicationFolderId(projectKey), true);
        return pages;
    }

    /**
     * The pages in the project's pages application folder.
     */
    public synchronized PageList getTopLevelProjectPages(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        PageList pages = new PageList();
        addPages(pages, applicationFolderId(projectKey), false);
        return pages;
    }

    private void addPages(PageList pages, String parentId, boolean recursive) {
        for (PageDO page : children(parentId, PageDO.class)) {
            pages.add(new PageRow((PageDO) page.copy()));
            if (recursive) {
                addPages(pages, page.getId().getGuid(), true);
            }
        }
    }

    /**
     * Puts the given pages of the folder first, in the given order; whether the order changed.
     */
    public synchronized boolean setPageDisplayOrder(FolderKey folderKey, PageKey[] pages,
                                                    UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        List<String> ids = new ArrayList<String>();
        for (PageKey page : pages) {
            ids.add(page.getGuid());
        }
        return reorder(folderKey.getGuid(), ids, PageDO.class);
    }

    /**
     * Moves the page, with what it holds, into another page or into the pages application folder
     * of its project.
     */
    public synchronized void movePage(FolderPath pagePath, FolderPath destinationPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        try {
            ObjectStore.Entry page = store().getByPath(pagePath);
            ObjectStore.Entry destination = store().getByPath(destinationPath);
            ProjectPath projectPath = PathHelper.getProjectPath(pagePath);
            if (!(page.data instanceof PageDO)
                || !(destination.data instanceof PageDO
                     || destinationPath.equals(PageApplication.getApplicationFolder(projectPath)))
                || !projectPath.equals(PathHelper.getProjectPath(destinationPath))
                || (destinationPath.getPathString() + ".").startsWith(pagePath.getPathString() + ".")) {
                throw new SfSystemException("Page " + pagePath + " can't move into " + destinationPath);
            }
            ServiceUtil.getAccessControlService().checkPermission(userName(sessionKeys), projectPath,
                                                                   PageType.CATEGORY_CREATE.CREATE_PAGE,
                                                                   destinationPath, sessionKeys);
            order(page.parentId).remove(page.key.getGuid());
            order(destination.key.getGuid()).add(page.key.getGuid());
            relocate(page, destination.key.getGuid(), new FolderPath(destinationPath, pagePath.getName()));
        } catch (NoSuchObjectException | InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Keeps the object, and what it holds, under its new parent and path.
     */
    private void relocate(ObjectStore.Entry entry, String parentId, Path path) {
        ObjectDO data = ((ObjectDO) entry.data).copy();
        if (data instanceof PageDO) {
            ((PageDO) data).setPath((FolderPath) path);
            ((PageDO) data).setParentFolderId((FolderKey) store().find(parentId).key);
        } else {
            ((PageComponentDO) data).setPath((ItemPath) path);
        }
        store().put(entry.key, parentId, path, data);
        for (ObjectStore.Entry child : store().children(entry.key.getGuid())) {
            String name = child.path.getName();
            relocate(child, entry.key.getGuid(),
                     child.data instanceof PageDO ? new FolderPath(path, name) : new ItemPath((FolderPath) path, name));
        }
    }

    public PageComponentDO getPageComponentData(PageComponentKey componentKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return (PageComponentDO) component(componentKey).copy();
    }

    /**
     * The components of the page, in display order.
     */
    public synchronized PageComponentDO[] getPageComponentData(PageKey pageKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        page(pageKey);
        List<PageComponentDO> components = new ArrayList<PageComponentDO>();
        for (PageComponentDO component : children(pageKey.getGuid(), PageComponentDO.class)) {
            components.add((PageComponentDO) component.copy());
        }
        return components.toArray(new PageComponentDO[components.size()]);
    }

    /**
     * Changes the component's title and visibility, and its settings unless they are null.
     */
    public synchronized void setPageComponentData(PageComponentDO componentData, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException, FieldValueLengthException {
        PageComponentDO component = (PageComponentDO) component(componentData.getId()).copy();
        checkVersion(component, componentData);
        if (componentData.getTitle() != null && componentData.getTitle().length() > MAX_TITLE_LENGTH) {
            throw new FieldValueLengthException("A component title has at most " + MAX_TITLE_LENGTH + " characters");
        }
        component.setTitle(componentData.getTitle());
        component.setVisibility(componentData.getVisibility());
        if (componentData.getSettings() != null) {
            component.setSettings(componentData.getSettings());
        }
        component.modified(userName(sessionKeys));
        replace(component.copy());
    }

    /**
     * Puts the given components of the page first, in the given order.
     */
    public synchronized void setComponentDisplayOrder(PageKey pageKey, PageComponentDO[] components,
                                                      UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        page(pageKey);
        List<String> ids = new ArrayList<String>();
        for (PageComponentDO component : components) {
            ids.add(component.getId().getGuid());
        }
        reorder(pageKey.getGuid(), ids, PageComponentDO.class);
    }

    public synchronized void deletePageComponent(PageComponentKey componentKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        component(componentKey);
        remove(componentKey.getGuid());
    }

    public PageComponentDO createDocumentsComponent(PageKey pageKey, String name, String documentFolder,
                                                    boolean topOfPage, ComponentVisibility visibility,
                                                    UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        NamedValues settings = new NamedValues();
        settings.put("documentFolder", documentFolder);
        return createComponent(pageKey, name, "documents", null, settings, topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createGraphComponent(PageKey pageKey, String name, boolean topOfPage,
                                                ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return createComponent(pageKey, name, "graphs", null, new NamedValues(), topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createHtmlComponent(PageKey pageKey, String name, String contents, boolean topOfPage,
                                               ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return createComponent(pageKey, name, "html", contents == null ? "" : contents, new NamedValues(),
                               topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createNewsComponent(PageKey pageKey, String name, boolean topOfPage,
                                               ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return createComponent(pageKey, name, "news", null, new NamedValues(), topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createTrackerComponent(PageKey pageKey, String name, String[] trackerSearchesIds,
                                                  String count, boolean topOfPage, ComponentVisibility visibility,
                                                  UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        NamedValues settings = new NamedValues();
        settings.put("trackerSearchesIds", String.join(",", trackerSearchesIds));
        settings.put("trackerSearchesCount", count);
        return createComponent(pageKey, name, "tracker", null, settings, topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createWikiComponent(PageKey pageKey, String name, String wikiTopic, boolean topOfPage,
                                               ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        NamedValues settings = new NamedValues();
        settings.put("wikiTopic", wikiTopic);
        return createComponent(pageKey, name, "wiki", null, settings, topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createSubprojectsComponent(PageKey pageKey, String name, String count, boolean topOfPage,
                                                      ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        NamedValues settings = new NamedValues();
        settings.put("subprojectsCount", count);
        return createComponent(pageKey, name, "subprojects", null, settings, topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createLifeCycleMetricComponent(PageKey pageKey, String name, String contents,
                                                          NamedValues attributes, boolean topOfPage,
                                                          ComponentVisibility visibility,
                                                          UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return createComponent(pageKey, name, "metrics", contents == null ? "" : contents, attributes, topOfPage,
                               visibility, sessionKeys);
    }

    /**
     * A new component on the page, with the given settings and, when there is content, the
     * "htmlFile" setting naming the file that holds it. The components of a page have different
     * titles.
     */
    private synchronized PageComponentDO createComponent(PageKey pageKey, String name, String type, String content,
                                                         NamedValues settings, boolean topOfPage,
                                                         ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        PageDO page = page(pageKey);
        for (PageComponentDO sibling : children(pageKey.getGuid(), PageComponentDO.class)) {
            if (Objects.equals(name, sibling.getTitle())) {
                throw new ObjectAlreadyExistsException("Component " + name + " already exists on " + pageKey);
            }
        }
        List<PageComponentSettingDO> componentSettings = new ArrayList<PageComponentSettingDO>();
        if (content != null) {
            try {
                String fileId = ClientSideFileStorageFactory.getFileStorage(null).storeTextFile(content).getGuid();
                componentSettings.add(new PageComponentSettingDO(HTML_FILE, fileId));
            } catch (IOException e) {
                throw new SfSystemException(e);
            }
        }
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            componentSettings.add(new PageComponentSettingDO(setting.getKey(), setting.getValue()));
        }
        PageComponentDO component = new PageComponentDO();
        component.setTitle(name);
        component.setFolderId((PageKey) page.getId());
        component.setProjectId(page.getProjectId());
        component.setComponentType(type);
        component.setVisibility(visibility);
        component.setSettings(componentSettings);
        component.created(new PageComponentKey(store().newId(PageComponentType.getType())), userName(sessionKeys));
        component.setPath(new ItemPath(page.getPath(), component.getId().getGuid()));
        keep(component, pageKey.getGuid(), component.getPath(), topOfPage);
        return (PageComponentDO) component.copy();
    }

    public AttachmentDO addImage(ProjectKey projectKey, StoredFileDO imageFile, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        ObjectKey folderKey = store().getByPath(applicationFolder(projectKey)).key;
        return ServiceUtil.getAttachmentService().addAttachment(folderKey, imageFile, userName(sessionKeys));
    }

    public AttachmentList listImages(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        ObjectKey folderKey = store().getByPath(applicationFolder(projectKey)).key;
        return ServiceUtil.getAttachmentService().listAttachments(folderKey, false, sessionKeys);
    }

    private static FolderPath applicationFolder(ProjectKey projectKey) throws NoSuchObjectException {
        return PageApplication.getApplicationFolder(store().getData(projectKey.getGuid(), ProjectDO.class).getPath());
    }

    private static String applicationFolderId(ProjectKey projectKey) throws NoSuchObjectException {
        return store().getByPath(applicationFolder(projectKey)).key.getGuid();
    }

    private static PageDO page(ObjectKey pageKey) throws NoSuchObjectException {
        return store().getData(pageKey.getGuid(), PageDO.class);
    }

    private static PageComponentDO component(ObjectKey componentKey) throws NoSuchObjectException {
        return store().getData(componentKey.getGuid(), PageComponentDO.class);
    }

    private static void checkVersion(ObjectDO kept, ObjectDO given) throws VersionMismatchException {
        if (kept.getVersion() != given.getVersion()) {
            throw new VersionMismatchException(kept.getId() + " is at version " + kept.getVersion());
        }
    }

    /**
     * Keeps the changed object where it was.
     */
    private static void replace(ObjectDO data) throws NoSuchObjectException {
        ObjectStore.Entry entry = store().get(data.getId().getGuid());
        store().put(entry.key, entry.parentId, entry.path, data);
    }

    private void keep(ObjectDO data, String parentId, Path path, boolean first) {
        store().put(data.getId(), parentId, path, data);
        order(parentId).add(first ? 0 : order(parentId).size(), data.getId().getGuid());
    }

    /**
     * Removes the object with what it holds.
     */
    private void remove(String id) {
        for (ObjectStore.Entry child : store().children(id)) {
            remove(child.key.getGuid());
        }
        mOrder.remove(id);
        order(store().find(id).parentId).remove(id);
        store().remove(id);
    }

    private List<String> order(String parentId) {
        List<String> order = mOrder.get(parentId);
        if (order == null) {
            order = new ArrayList<String>();
            mOrder.put(parentId, order);
        }
        return order;
    }

    /**
     * What the folder or page holds of the given class, in display order.
     */
    private <T> List<T> children(String parentId, Class<T> kind) {
        List<T> children = new ArrayList<T>();
        for (String id : order(parentId)) {
            Object data = store().find(id).data;
            if (kind.isInstance(data)) {
                children.add(kind.cast(data));
            }
        }
        return children;
    }

    /**
     * Puts the given objects of the folder or page first, in the given order, and the others after
     * them as they were; whether the order changed.
     */
    private boolean reorder(String parentId, List<String> ids, Class<?> kind) throws NoSuchObjectException {
        List<String> order = order(parentId);
        List<String> reordered = new ArrayList<String>();
        for (String id : ids) {
            ObjectStore.Entry entry = store().get(id);
            if (!parentId.equals(entry.parentId) || !kind.isInstance(entry.data)) {
                throw new NoSuchObjectException("No " + id + " in " + parentId);
            }
            if (!reordered.contains(id)) {
                reordered.add(id);
            }
        }
        for (String id : order) {
            if (!reordered.contains(id)) {
                reordered.add(id);
            }
        }
        mOrder.put(parentId, reordered);
        return !reordered.equals(order);
    }
}
