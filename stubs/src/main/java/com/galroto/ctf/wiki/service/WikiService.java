// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.wiki.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.wiki.WikiPageDO;
import com.vasoftware.sf.server.services.wiki.WikiPageList;
import com.vasoftware.sf.server.services.wiki.WikiPageRow;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.WikiAppFolderType;
import com.vasoftware.sf.server.types.WikiApplication;
import com.vasoftware.sf.server.types.WikiPageKey;
import com.vasoftware.sf.server.types.WikiPageType;

/**
 * The stand-in's WikiService: the wiki pages of each project, kept by name in its wiki application
 * folder; the text of a page is a stored file.
 */
public class WikiService {
    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static WikiPageDO kept(WikiPageKey key) throws NoSuchObjectException {
        return store().getData(key.getGuid(), WikiPageDO.class);
    }

    public synchronized WikiPageDO createWikiPage(ProjectKey projectKey, String name, String title,
                                                  String versionComment, GuidKey fileKey, long fileSize,
                                                  String lockedBy, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        ProjectDO project = store().getData(projectKey.getGuid(), ProjectDO.class);
        ItemPath path = new ItemPath(WikiApplication.getApplicationFolder(project.getPath()), name);
        if (findPage(path) != null) {
            throw new ObjectAlreadyExistsException("Wiki page " + name + " already exists");
        }
        WikiPageDO page = new WikiPageDO();
        page.setName(name);
        page.setTitle(title);
        page.setVersionComment(versionComment);
        page.setFileKey(fileKey);
        page.setFileSize(fileSize);
        page.setProjectId(projectKey);
        page.setPath(path);
        page.created(new WikiPageKey(store().newId(WikiPageType.getType())), userName(sessionKeys));
        store().put(page.getId(), projectKey.getGuid(), path, page);
        return (WikiPageDO) page.copy();
    }

    private static ObjectStore.Entry findPage(ItemPath path) {
        try {
            return store().getByPath(path);
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    public WikiPageDO getWikiPageData(WikiPageKey key, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (WikiPageDO) kept(key).copy();
    }

    /**
     * Whether the project holds a page of that name.
     */
    public boolean hasWikiPage(ProjectPath projectPath, String name) {
        return findPage(new ItemPath(WikiApplication.getApplicationFolder(projectPath), name)) != null;
    }

    /**
     * Keeps the page's new text, a new version of it.
     */
    public synchronized void setWikiPageData(WikiPageDO data, String lockedBy, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException, InvalidUsernameException,
                   FieldValueLengthException {
        WikiPageDO page = (WikiPageDO) kept((WikiPageKey) data.getId()).copy();
        if (page.getVersion() != data.getVersion()) {
            throw new VersionMismatchException("Wiki page " + data.getId() + " is at version " + page.getVersion());
        }
        page.setFileKey(data.getFileKey());
        page.setFileSize(data.getFileSize());
        page.setVersionComment(data.getVersionComment());
        page.modified(userName(sessionKeys));
        store().put(page.getId(), page.getProjectId().getGuid(), page.getPath(), page);
    }

    public void deleteWikiPage(WikiPageKey key, UserSessionKey[] sessionKeys) {
        try {
            kept(key);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        store().remove(key.getGuid());
    }

    public WikiPageList listWikiPages(ProjectPath projectPath, Filter filter, String sortKey, boolean ascending,
                                      boolean includeContents, boolean includeAttachments,
                                      UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        ServiceUtil.getAccessControlService().checkPermission(WikiApplication.getApplicationFolder(projectPath),
                                                              WikiAppFolderType.CATEGORY_VIEW.VIEW, sessionKeys);
        WikiPageList list = new WikiPageList();
        try {
            for (ObjectStore.Entry entry : store().children(store().getByPath(projectPath).key.getGuid())) {
                if (entry.data instanceof WikiPageDO) {
                    WikiPageRow row = new WikiPageRow((WikiPageDO) ((WikiPageDO) entry.data).copy());
                    if (filter == null || filter.accepts(row)) {
                        list.add(row);
                    }
                }
            }
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        return list;
    }

    public void addAttachment(WikiPageKey key, StoredFileDO file, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        addAttachment(key, new StoredFileDO[] {file}, sessionKeys);
    }

    public void addAttachment(WikiPageKey key, StoredFileDO[] files, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        kept(key);
        if (files != null) {
            for (StoredFileDO file : files) {
                if (file != null) {
                    ServiceUtil.getAttachmentService().addAttachment(key, file, userName(sessionKeys));
                }
            }
        }
    }
}
