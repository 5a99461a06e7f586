// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.linkedapplication.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationList;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationRow;
import com.vasoftware.sf.server.types.LinkedApplicationKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.StoredFileKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's LinkedApplicationService: the linked applications of each project, in the order
 * they were made; the site-wide ones belong to the root project. Titles are unique in a project.
 */
public class LinkedApplicationService {
    private static final int MAX_TITLE_LENGTH = 255;

    private final Map<String, LinkedApplicationDO> mApplications = new LinkedHashMap<String, LinkedApplicationDO>();
    private int mLastNumber = 1000;

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    public LinkedApplicationDO createSiteLinkedApplication(String title, String applicationUrl, String applicationType,
                                                           boolean singleSignonEnabled, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException {
        ProjectKey rootKey = ServiceUtil.getCoreService().getRootProjectKey(sessionKeys);
        return create(rootKey, title, applicationUrl, applicationType, null, singleSignonEnabled, sessionKeys);
    }

    public LinkedApplicationDO createLinkedApplication(ProjectKey projectKey, String title, String applicationUrl,
                                                       StoredFileDO icon, boolean singleSignonEnabled,
                                                       UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, NoSuchObjectException {
        ServiceUtil.getObjectStore().getData(projectKey.getGuid(), ProjectDO.class);
        return create(projectKey, title, applicationUrl, null, icon, singleSignonEnabled, sessionKeys);
    }

    private synchronized LinkedApplicationDO create(ProjectKey projectKey, String title, String applicationUrl,
                                                    String applicationType, StoredFileDO icon,
                                                    boolean singleSignonEnabled, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException {
        LinkedApplicationDO application = new LinkedApplicationDO();
        application.setProjectId(projectKey);
        application.setTitle(title);
        application.setApplicationUrl(applicationUrl);
        application.setApplicationType(applicationType);
        application.setIconKey(iconKey(icon));
        application.setSingleSignonEnabled(singleSignonEnabled);
        int lastOrder = 0;
        for (LinkedApplicationRow row : list(projectKey)) {
            lastOrder = Math.max(lastOrder, row.getDisplayOrder());
        }
        application.setDisplayOrder(lastOrder + 1);
        checkTitle(application);
        application.created(new LinkedApplicationKey("linkedapp" + ++mLastNumber), userName(sessionKeys));
        mApplications.put(application.getId().getGuid(), application);
        return (LinkedApplicationDO) application.copy();
    }

    private static StoredFileKey iconKey(StoredFileDO icon) {
        return icon == null ? null : new StoredFileKey(icon.getRawFileId().getGuid());
    }

    private void checkTitle(LinkedApplicationDO application) throws ObjectAlreadyExistsException {
        for (LinkedApplicationDO other : mApplications.values()) {
            if (other.getProjectId().equals(application.getProjectId()) && !other.getId().equals(application.getId())
                && other.getTitle().equals(application.getTitle())) {
                throw new ObjectAlreadyExistsException("A linked application " + application.getTitle() + " exists");
            }
        }
    }

    private LinkedApplicationDO kept(LinkedApplicationKey key) throws NoSuchObjectException {
        LinkedApplicationDO application = mApplications.get(key.getGuid());
        if (application == null) {
            throw new NoSuchObjectException("No linked application " + key);
        }
        return application;
    }

    public synchronized LinkedApplicationDO getLinkedApplicationData(LinkedApplicationKey key,
                                                                     UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return (LinkedApplicationDO) kept(key).copy();
    }

    public synchronized void setLinkedApplicationData(LinkedApplicationDO application, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, ObjectAlreadyExistsException, FieldValueLengthException,
                   NoSuchObjectException {
        kept(new LinkedApplicationKey(application.getId())).checkVersionMismatch(application);
        if (application.getTitle() != null && application.getTitle().length() > MAX_TITLE_LENGTH) {
            throw new FieldValueLengthException("A title has at most " + MAX_TITLE_LENGTH + " characters");
        }
        checkTitle(application);
        LinkedApplicationDO changed = (LinkedApplicationDO) application.copy();
        changed.modified(userName(sessionKeys));
        mApplications.put(changed.getId().getGuid(), changed);
    }

    /**
     * Changes the application and gives it the new icon.
     */
    public synchronized void editLinkedApplicationData(LinkedApplicationDO application, StoredFileDO icon,
                                                       UserSessionKey[] sessionKeys)
            throws VersionMismatchException, ObjectAlreadyExistsException, FieldValueLengthException,
                   NoSuchObjectException {
        application.setIconKey(iconKey(icon));
        setLinkedApplicationData(application, sessionKeys);
    }

    /**
     * This stub makes no permission check: the session keys serve only for the user name, and
     * RBACPermissionDeniedException, declared here and on the create and list methods, is never
     * thrown. The server throws it when the caller lacks the permission.
     */
    public synchronized void deleteLinkedApplication(LinkedApplicationKey key, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, NoSuchObjectException, VersionMismatchException {
        kept(key);
        mApplications.remove(key.getGuid());
    }

    public LinkedApplicationList listSiteLinkedApplications(UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        return listLinkedApplications(
            ServiceUtil.getCoreService().getRootProjectKey(sessionKeys), sessionKeys);
    }

    public synchronized LinkedApplicationList listLinkedApplications(ProjectKey projectKey,
                                                                     UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        return list(projectKey);
    }

    private LinkedApplicationList list(ProjectKey projectKey) {
        LinkedApplicationList list = new LinkedApplicationList();
        for (LinkedApplicationDO application : mApplications.values()) {
            if (application.getProjectId().equals(projectKey)) {
                list.add(new LinkedApplicationRow((LinkedApplicationDO) application.copy()));
            }
        }
        return list;
    }
}
