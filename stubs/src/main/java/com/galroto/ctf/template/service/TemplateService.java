// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.template.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.BadParameterException;
import com.vasoftware.sf.common.ChildProjectsFoundException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.ParentRoleUsedInChildProjectsException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.application.ApplicationTemplatingException;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's TemplateService: project templates, kept as projects under "templates", made from
 * the applications of a project.
 */
public class TemplateService {
    private static final String TEMPLATES_BRANCH = "templates";

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static ProjectDO template(String templateId) throws NoSuchObjectException {
        ProjectDO template = store().getData(templateId, ProjectDO.class);
        if (!template.getPath().getPathString().startsWith(TEMPLATES_BRANCH + ".")) {
            throw new NoSuchObjectException("No template " + templateId);
        }
        return (ProjectDO) template.copy();
    }

    /**
     * A new template from the chosen applications of the project, or, when a template id is given
     * and replacing is allowed, that template made anew.
     */
    public synchronized ProjectDO createOrReplaceProjectTemplate(ProjectKey projectKey, String title,
                                                                 String description, String[] contentChoices,
                                                                 String templateId, boolean replace,
                                                                 UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, ApplicationTemplatingException,
                   NoSuchObjectException, ParentRoleUsedInChildProjectsException, ChildProjectsFoundException {
        ProjectDO project = store().getData(projectKey.getGuid(), ProjectDO.class);
        for (String application : contentChoices) {
            try {
                store().getByPath(new FolderPath(project.getPath(), application));
            } catch (NoSuchObjectException e) {
                throw new ApplicationTemplatingException("Project " + projectKey + " has no application " + application);
            }
        }
        String userName = ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
        ProjectDO template;
        if (templateId == null) {
            template = new ProjectDO();
            template.created(new ProjectKey(store().newId(ProjectType.getType())), userName);
            template.setPath(new ProjectPath(TEMPLATES_BRANCH + "." + template.getId().getGuid()));
        } else {
            template = template(templateId);
            if (!replace) {
                throw new ObjectAlreadyExistsException("Template " + templateId + " exists");
            }
            template.modified(userName);
        }
        template.setTitle(title);
        template.setDescription(description);
        store().put(template.getId(), null, template.getPath(), template.copy());
        return template;
    }

    public ProjectDO createProjectFromTemplate(ProjectKey templateKey, String name, String title,
                                               String description, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, ApplicationTemplatingException,
                   InvalidNameException {
        // The template is only looked up here and none of its content goes into the new project,
        // which createProject makes like any other; the server's own service builds the project
        // from the template's applications.
        try {
            template(templateKey.getGuid());
            return ServiceUtil.getCoreService().createProject(name, title, description, sessionKeys);
        } catch (NoSuchObjectException e) {
            throw new ApplicationTemplatingException(e);
        } catch (BadParameterException e) {
            throw new ApplicationTemplatingException(e);
        }
    }

    public ProjectList listTemplates(Filter filter, UserSessionKey[] sessionKeys) throws SearchQuerySyntaxException {
        ProjectList list = new ProjectList();
        for (ObjectStore.Entry entry : store().entries(ProjectDO.class)) {
            ProjectRow row = new ProjectRow((ProjectDO) ((ProjectDO) entry.data).copy());
            if (row.getPath().getPathString().startsWith(TEMPLATES_BRANCH + ".")
                && (filter == null || filter.accepts(row))) {
                list.add(row);
            }
        }
        return list;
    }
}
