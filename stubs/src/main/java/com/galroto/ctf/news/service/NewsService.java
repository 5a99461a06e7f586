// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.news.service;

import com.galroto.ctf.search.service.SearchService;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.util.StringUtil;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.news.NewsPostDO;
import com.vasoftware.sf.server.services.news.NewsPostList;
import com.vasoftware.sf.server.services.news.NewsPostRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NewsApplication;
import com.vasoftware.sf.server.types.NewsPostType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's NewsService: the news posts of each project, kept in its news application
 * folder, newest first in lists, which leave out the projects that the caller may not view.
 */
public class NewsService {
    public NewsService() {
        SearchService.register(NewsPostType.getType(), NewsPostList.class, NewsPostRow.class, "title", "body");
    }

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    public NewsPostDO createNewsPost(ProjectPath projectPath, String title, String body, UserSessionKey[] sessionKeys) {
        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(body)) {
            throw new IllegalArgumentException("A news post needs a title and a body");
        }
        try {
            ObjectKey projectId = store().getByPath(projectPath).key;
            FolderPath folderPath = NewsApplication.getApplicationFolder(projectPath);
            NewsPostDO post = new NewsPostDO();
            post.setTitle(title);
            post.setBody(body);
            post.setProjectId(new com.vasoftware.sf.server.types.ProjectKey(projectId.getGuid()));
            post.created(new ItemKey(store().newId(NewsPostType.getType())), userName(sessionKeys));
            post.setPath(new ItemPath(folderPath, post.getId().getGuid()));
            store().put(post.getId(), projectId.getGuid(), post.getPath(), post);
            return (NewsPostDO) post.copy();
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private static NewsPostDO kept(ItemPath postPath) {
        try {
            return (NewsPostDO) store().getByPath(postPath).data;
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public void setNewsPost(ItemPath postPath, String title, String body, UserSessionKey[] sessionKeys) {
        NewsPostDO post = (NewsPostDO) kept(postPath).copy();
        post.setTitle(title);
        post.setBody(body);
        post.modified(userName(sessionKeys));
        store().put(post.getId(), post.getProjectId().getGuid(), post.getPath(), post);
    }

    public void deleteNewsPost(ItemPath postPath, UserSessionKey[] sessionKeys) {
        store().remove(kept(postPath).getId().getGuid());
    }

    public NewsPostList listNewsPosts(ProjectPath projectPath, Filter filter, boolean includeDeleted,
                                      UserSessionKey[] sessionKeys) throws SearchQuerySyntaxException {
        return listNewsPosts(new ProjectPath[] {projectPath}, filter, includeDeleted, sessionKeys);
    }

    public NewsPostList listNewsPosts(ProjectPath[] projectPaths, Filter filter, boolean includeDeleted,
                                      UserSessionKey[] sessionKeys) throws SearchQuerySyntaxException {
        List<NewsPostRow> rows = new ArrayList<NewsPostRow>();
        for (ProjectPath projectPath : projectPaths) {
            if (!ServiceUtil.getAccessControlService().hasGeneralPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW,
                                                                            sessionKeys)) {
                continue;
            }
            ObjectStore.Entry project = store().find(idOf(projectPath));
            for (ObjectStore.Entry entry : project == null ? new ArrayList<ObjectStore.Entry>()
                     : store().children(project.key.getGuid())) {
                if (entry.data instanceof NewsPostDO) {
                    rows.add(0, new NewsPostRow((NewsPostDO) ((NewsPostDO) entry.data).copy()));
                }
            }
        }
        return new NewsPostList().addAccepted(rows, filter);
    }

    private static String idOf(ProjectPath projectPath) {
        try {
            return store().getByPath(projectPath).key.getGuid();
        } catch (NoSuchObjectException e) {
            return null;
        }
    }
}
