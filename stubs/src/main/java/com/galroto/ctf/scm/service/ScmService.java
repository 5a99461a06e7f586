// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.scm.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.integration.ExternalSystemDO;
import com.vasoftware.sf.server.services.integration.ScmSystemDO;
import com.vasoftware.sf.server.services.scm.CommitDO;
import com.vasoftware.sf.server.services.scm.CommitList;
import com.vasoftware.sf.server.services.scm.CommitRow;
import com.vasoftware.sf.server.services.scm.CouldNotCreateRepositoryException;
import com.vasoftware.sf.server.services.scm.IllegalRepositoryMoveException;
import com.vasoftware.sf.server.services.scm.NoSuchRepositoryException;
import com.vasoftware.sf.server.services.scm.ReplicableScmExternalSystemList;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.services.scm.RepositoryList;
import com.vasoftware.sf.server.services.scm.RepositoryParamDO;
import com.vasoftware.sf.server.services.scm.RepositoryReplicaServerList;
import com.vasoftware.sf.server.services.scm.RepositoryRow;
import com.vasoftware.sf.server.services.scm.RepositoryWithReplicasDO;
import com.vasoftware.sf.server.services.scm.ScmExternalSystemList;
import com.vasoftware.sf.server.services.scm.ScmExternalSystemRow;
import com.vasoftware.sf.server.services.scm.ScmFileList;
import com.vasoftware.sf.server.services.scm.ScmLimitationException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.CommitType;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.IntegrationType;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RepositoryType;
import com.vasoftware.sf.server.types.ScmAppFolderType;
import com.vasoftware.sf.server.types.ScmApplication;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's ScmService. It commands no SCM server: it keeps what it is told. A repository is
 * a folder of its project's SCM application folder, named after its directory; each directory of
 * an SCM server (external system) has at most one. Commits are kept in their repository as the
 * SCM server reports them (createCommit), and so are the replica servers that hold a replica of a
 * repository (addRepositoryReplica). The SCM servers whose parameter "isCSVN" is true may be
 * replicated.
 */
public class ScmService {
    /**
     * The ids of the repositories, by their system's id and directory.
     */
    private final Map<String, String> mRepositories = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final Map<String, List<ExternalSystemKey>> mReplicas = Collections.synchronizedMap(
        new HashMap<String, List<ExternalSystemKey>>());
    private final Map<String, String> mAuthorizedKeys = Collections.synchronizedMap(new HashMap<String, String>());

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static String directoryKey(ObjectKey systemKey, String repositoryDirectory) {
        return systemKey.getGuid() + "|" + repositoryDirectory;
    }

    /**
     * Whether the caller may do the operation on the path, in the path's project.
     */
    private static void checkPermission(Path path, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        try {
            ServiceUtil.getAccessControlService().checkPermission(userName(sessionKeys), path.getProjectPath(), operation,
                                                                  path, sessionKeys);
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
    }

    private static boolean exists(Path path) {
        try {
            store().getByPath(path);
            return true;
        } catch (NoSuchObjectException e) {
            return false;
        }
    }

    public RepositoryDO createRepository(ProjectPath projectPath, String repositoryDirectory, String title,
                                         String description, boolean idRequiredOnCommit, ExternalSystemKey systemKey,
                                         String comment, boolean hideMonitoringDetails, boolean isOnManagedScmServer,
                                         UserSessionKey[] sessionKeys)
            throws InvalidNameException, ScmLimitationException, ObjectAlreadyExistsException, NoSuchObjectException,
                   CouldNotCreateRepositoryException {
        return createRepository(projectPath, repositoryDirectory, title, description, idRequiredOnCommit, systemKey,
                                comment, hideMonitoringDetails, isOnManagedScmServer, null, sessionKeys);
    }

    /**
     * Creates the repository, or nothing (null) when its system asks for approval of new
     * repositories: the request is then the SCM server's to approve.
     */
    public synchronized RepositoryDO createRepository(ProjectPath projectPath, String repositoryDirectory, String title,
                                                      String description, boolean idRequiredOnCommit,
                                                      ExternalSystemKey systemKey, String comment,
                                                      boolean hideMonitoringDetails, boolean isOnManagedScmServer,
                                                      RepositoryParamDO[] params, UserSessionKey[] sessionKeys)
            throws InvalidNameException, ScmLimitationException, ObjectAlreadyExistsException, NoSuchObjectException,
                   CouldNotCreateRepositoryException {
        ExternalSystemDO system = ServiceUtil.getIntegrationService().getExternalSystemData(systemKey, sessionKeys);
        if (!(system instanceof ScmSystemDO)) {
            throw new CouldNotCreateRepositoryException(systemKey + " is no SCM server");
        }
        String name = SfNameHandler.convertToValidSfName(repositoryDirectory);
        if (name == null) {
            throw new InvalidNameException("Invalid repository directory: " + repositoryDirectory);
        }
        FolderPath applicationFolder = ScmApplication.getApplicationFolder(projectPath);
        FolderPath path = new FolderPath(applicationFolder, name);
        if (mRepositories.containsKey(directoryKey(systemKey, repositoryDirectory)) || exists(path)) {
            throw new ObjectAlreadyExistsException("Repository " + repositoryDirectory + " already exists");
        }
        ObjectStore.Entry folder = store().getByPath(applicationFolder);
        if (new ScmExternalSystemRow((ScmSystemDO) system).getRequiresApproval()) {
            return null;
        }
        RepositoryDO repository = new RepositoryDO();
        repository.setTitle(title);
        repository.setDescription(description);
        repository.setPath(path);
        repository.setParentFolderId((FolderKey) folder.key);
        repository.setProjectId((ProjectKey) store().getByPath(projectPath).key);
        repository.setRepositoryPath(repositoryDirectory);
        repository.setSystemId(systemKey);
        repository.setSystemTitle(system.getTitle());
        repository.setScmAdapterName(system.getAdapterName());
        repository.setIdRequiredOnCommit(idRequiredOnCommit);
        repository.setHideMonitoringDetails(hideMonitoringDetails);
        repository.setIsOnManagedScmServer(isOnManagedScmServer);
        if (params != null) {
            repository.setParams(params);
        }
        repository.created(new RepositoryKey(store().newId(RepositoryType.getType())), userName(sessionKeys));
        store().put(repository.getId(), folder.key.getGuid(), path, repository);
        mRepositories.put(directoryKey(systemKey, repositoryDirectory), repository.getId().getGuid());
        return (RepositoryDO) repository.copy();
    }

    public RepositoryDO getRepositoryData(RepositoryKey repositoryKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return (RepositoryDO) store().getData(repositoryKey.getGuid(), RepositoryDO.class).copy();
    }

    public RepositoryDO getRepositoryData(ExternalSystemKey systemKey, String repositoryDirectory,
                                          UserSessionKey[] sessionKeys) throws NoSuchRepositoryException {
        try {
            return getRepositoryData(new RepositoryKey(mRepositories.get(directoryKey(systemKey, repositoryDirectory))),
                                     sessionKeys);
        } catch (NoSuchObjectException e) {
            throw new NoSuchRepositoryException("No repository " + repositoryDirectory + " on " + systemKey);
        }
    }

    public FolderPath getFolderPathFromRepositoryDirectory(ExternalSystemKey systemKey, String repositoryDirectory,
                                                           UserSessionKey[] sessionKeys)
            throws NoSuchRepositoryException {
        return getRepositoryData(systemKey, repositoryDirectory, sessionKeys).getPath();
    }

    /**
     * Changes the title, description, viewer URL, flags and parameters; the SCM server's directory
     * of a repository can't change.
     */
    public synchronized void setRepositoryData(RepositoryDO repositoryData, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException, ScmLimitationException {
        RepositoryDO repository = getRepositoryData(new RepositoryKey(repositoryData.getId().getGuid()), sessionKeys);
        if (repository.getVersion() != repositoryData.getVersion()) {
            throw new VersionMismatchException("Repository " + repository.getId() + " is at version "
                                               + repository.getVersion());
        }
        if (!repository.getRepositoryPath().equals(repositoryData.getRepositoryPath())
            || !repository.getSystemId().equals(repositoryData.getSystemId())) {
            throw new ScmLimitationException("The directory of repository " + repository.getId() + " can't change");
        }
        repository.setTitle(repositoryData.getTitle());
        repository.setDescription(repositoryData.getDescription());
        repository.setScmViewerUrl(repositoryData.getScmViewerUrl());
        repository.setIdRequiredOnCommit(repositoryData.getIdRequiredOnCommit());
        repository.setHideMonitoringDetails(repositoryData.getHideMonitoringDetails());
        if (repositoryData.getParams() != null) {
            repository.setParams(repositoryData.getParams());
        }
        repository.modified(userName(sessionKeys));
        store().put(repository.getId(), repository.getParentFolderId().getGuid(), repository.getPath(), repository);
    }

    /**
     * Moves the repository, and its commits, into the SCM application folder of another project.
     */
    public synchronized void moveRepository(RepositoryKey repositoryKey, ProjectKey projectKey,
                                            UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException, IllegalRepositoryMoveException {
        RepositoryDO repository = getRepositoryData(repositoryKey, sessionKeys);
        if (repository.getProjectId().equals(projectKey)) {
            throw new IllegalRepositoryMoveException("Repository " + repositoryKey + " is in " + projectKey);
        }
        FolderPath applicationFolder = ScmApplication.getApplicationFolder(
            (ProjectPath) store().get(projectKey.getGuid()).path);
        FolderPath path = new FolderPath(applicationFolder, repository.getPath().getName());
        if (exists(path)) {
            throw new ObjectAlreadyExistsException("Repository " + path + " already exists");
        }
        ObjectStore.Entry folder = store().getByPath(applicationFolder);
        repository.setPath(path);
        repository.setParentFolderId((FolderKey) folder.key);
        repository.setProjectId(projectKey);
        repository.modified(userName(sessionKeys));
        store().put(repository.getId(), folder.key.getGuid(), path, repository);
        for (ObjectStore.Entry entry : store().children(repositoryKey.getGuid())) {
            CommitDO commit = (CommitDO) ((CommitDO) entry.data).copy();
            commit.setPath(new ItemPath(path, commit.getPath().getName()));
            commit.setProjectId(projectKey);
            store().put(commit.getId(), repositoryKey.getGuid(), commit.getPath(), commit);
        }
    }

    /**
     * Forgets the repository, its commits and its replicas; the SCM server keeps its directory.
     */
    public synchronized void deleteRepository(RepositoryKey repositoryKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ScmLimitationException {
        RepositoryDO repository = getRepositoryData(repositoryKey, sessionKeys);
        for (ObjectStore.Entry entry : store().children(repositoryKey.getGuid())) {
            store().remove(entry.key.getGuid());
        }
        store().remove(repositoryKey.getGuid());
        mRepositories.remove(directoryKey(repository.getSystemId(), repository.getRepositoryPath()));
        mReplicas.remove(repositoryKey.getGuid());
    }

    private static RepositoryList list(Collection<String> repositoryIds) {
        RepositoryList list = new RepositoryList();
        for (String id : repositoryIds) {
            ObjectStore.Entry entry = store().find(id);
            if (entry != null && entry.data instanceof RepositoryDO) {
                list.add(new RepositoryRow((RepositoryDO) entry.data));
            }
        }
        return list;
    }

    public RepositoryList listRepositories(ProjectPath projectPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        FolderPath applicationFolder = ScmApplication.getApplicationFolder(projectPath);
        checkPermission(applicationFolder, ScmAppFolderType.CATEGORY_VIEW.VIEW, sessionKeys);
        List<String> ids = new ArrayList<String>();
        try {
            for (ObjectStore.Entry entry : store().children(store().getByPath(applicationFolder).key.getGuid())) {
                ids.add(entry.key.getGuid());
            }
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        return list(ids);
    }

    /**
     * The repositories of an SCM server, in all projects, for those who may view the site's SCM
     * servers.
     */
    public RepositoryList listRepositories(ExternalSystemKey systemKey, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        checkPermission(ProjectPath.ROOT_PROJECT_PATH, IntegrationType.CATEGORY_VIEW.VIEW_SCM, sessionKeys);
        List<String> ids = new ArrayList<String>();
        synchronized (mRepositories) {
            for (Map.Entry<String, String> entry : mRepositories.entrySet()) {
                if (entry.getKey().startsWith(directoryKey(systemKey, ""))) {
                    ids.add(entry.getValue());
                }
            }
        }
        return list(ids);
    }

    /**
     * Keeps a commit that the SCM server reports in one of its repositories; the SOAP layer only
     * reads commits.
     */
    public synchronized CommitDO createCommit(ExternalSystemKey systemKey, String repositoryDirectory, String revision,
                                              String message, ScmFileList files, String userName)
            throws NoSuchRepositoryException {
        RepositoryDO repository = getRepositoryData(systemKey, repositoryDirectory, null);
        CommitDO commit = new CommitDO();
        commit.setRevision(revision);
        commit.setDescription(message);
        commit.setFiles(files);
        commit.setFolderId(repository.key());
        commit.setProjectId(repository.getProjectId());
        commit.created(new ItemKey(store().newId(CommitType.getType())), userName);
        commit.setPath(new ItemPath(repository.getPath(), commit.getId().getGuid()));
        store().put(commit.getId(), repository.getId().getGuid(), commit.getPath(), commit);
        return (CommitDO) commit.copy();
    }

    public CommitList listCommits(FolderPath repositoryPath, Filter filter, UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, RBACPermissionDeniedException {
        checkPermission(repositoryPath, RepositoryType.CATEGORY_VIEW.VIEW, sessionKeys);
        CommitList list = new CommitList();
        try {
            for (ObjectStore.Entry entry : store().children(store().getByPath(repositoryPath).key.getGuid())) {
                CommitRow row = new CommitRow((CommitDO) entry.data);
                if (filter == null || filter.accepts(row)) {
                    list.add(row);
                }
            }
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        return list;
    }

    public CommitDO getCommitData(ItemPath commitPath, UserSessionKey[] sessionKeys) {
        try {
            return (CommitDO) ((CommitDO) store().getByPath(commitPath).data).copy();
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * The id of the commit of that revision in the repository of that directory, which the caller
     * must be allowed to view.
     */
    public String getCommitID(String revision, String externalSystemId, String repositoryDirectory,
                              UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        RepositoryDO repository;
        try {
            repository = getRepositoryData(new ExternalSystemKey(externalSystemId), repositoryDirectory, sessionKeys);
        } catch (NoSuchRepositoryException e) {
            throw new NoSuchObjectException(e.getMessage());
        }
        checkPermission(repository.getPath(), RepositoryType.CATEGORY_VIEW.VIEW, sessionKeys);
        for (ObjectStore.Entry entry : store().children(repository.getId().getGuid())) {
            if (((CommitDO) entry.data).getRevision().equals(revision)) {
                return entry.key.getGuid();
            }
        }
        throw new NoSuchObjectException("No commit " + revision + " in " + repositoryDirectory);
    }

    private static <L extends ScmExternalSystemList> L scmSystems(L list, boolean replicable) {
        for (ExternalSystemDO system : ServiceUtil.getIntegrationService().listExternalSystems()) {
            if (system instanceof ScmSystemDO
                && (!replicable || "true".equalsIgnoreCase(system.getAdapterParams().get("isCSVN")))) {
                list.add(new ScmExternalSystemRow((ScmSystemDO) system));
            }
        }
        return list;
    }

    public ScmExternalSystemList getScmExternalSystemsList(UserSessionKey[] sessionKeys) {
        return scmSystems(new ScmExternalSystemList(), false);
    }

    public ReplicableScmExternalSystemList getReplicableScmExternalSystemsList(UserSessionKey[] sessionKeys) {
        return scmSystems(new ReplicableScmExternalSystemList(), true);
    }

    /**
     * Keeps a replica of the repository on a replica server (an SCM server), as that server
     * reports it.
     */
    public void addRepositoryReplica(RepositoryKey repositoryKey, ExternalSystemKey replicaServerKey)
            throws NoSuchObjectException {
        getRepositoryData(repositoryKey, null);
        if (!(ServiceUtil.getIntegrationService().getExternalSystemData(replicaServerKey, null) instanceof ScmSystemDO)) {
            throw new NoSuchObjectException("No SCM server " + replicaServerKey);
        }
        synchronized (mReplicas) {
            if (!mReplicas.containsKey(repositoryKey.getGuid())) {
                mReplicas.put(repositoryKey.getGuid(), new ArrayList<ExternalSystemKey>());
            }
            mReplicas.get(repositoryKey.getGuid()).add(replicaServerKey);
        }
    }

    public RepositoryWithReplicasDO getRepositoryReplicaMap(Collection repositoryIds, UserSessionKey[] sessionKeys) {
        Map<ObjectKey, RepositoryReplicaServerList> map = new HashMap<ObjectKey, RepositoryReplicaServerList>();
        synchronized (mReplicas) {
            for (Object id : repositoryIds) {
                RepositoryReplicaServerList servers = new RepositoryReplicaServerList();
                List<ExternalSystemKey> replicas = mReplicas.get(((ObjectKey) id).getGuid());
                for (int i = 0; replicas != null && i < replicas.size(); i++) {
                    try {
                        servers.add(new ScmExternalSystemRow((ScmSystemDO) ServiceUtil.getIntegrationService()
                            .getExternalSystemData(replicas.get(i), sessionKeys)));
                    } catch (NoSuchObjectException e) {
                        throw new SfSystemException(e);
                    }
                }
                map.put((ObjectKey) id, servers);
            }
        }
        return new RepositoryWithReplicasDO(map);
    }

    public String getAuthorizedKeys(String userName, UserSessionKey[] sessionKeys) {
        return mAuthorizedKeys.get(userName);
    }

    /**
     * Keeps the user's authorized keys (the SCM servers' authorized keys file of the user).
     */
    public void createAuthorizedKeysFile(String userName, String authorizedKeys, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException {
        if (ServiceUtil.getUserService().findUser(userName) == null) {
            throw new InvalidUsernameException("No such user: " + userName);
        }
        mAuthorizedKeys.put(userName, authorizedKeys);
    }
}
