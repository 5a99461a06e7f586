// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.frs.service;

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
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.frs.FrsFileDO;
import com.vasoftware.sf.server.services.frs.FrsFileList;
import com.vasoftware.sf.server.services.frs.PackageDO;
import com.vasoftware.sf.server.services.frs.PackageList;
import com.vasoftware.sf.server.services.frs.ReleaseDO;
import com.vasoftware.sf.server.services.frs.ReleaseList;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FrsAppFolderType;
import com.vasoftware.sf.server.types.FrsApplication;
import com.vasoftware.sf.server.types.FrsFileType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.PackageType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.ReleaseType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in's FrsService: packages, releases and their files. Packages are kept in the
 * project's file release application folder, releases in their package and files in their
 * release, a file under its id. Deleting a package or release deletes what it holds.
 */
public class FrsService {
    private final Map<ReleaseKey, AtomicInteger> mDownloads = new ConcurrentHashMap<ReleaseKey, AtomicInteger>();

    public void incrementDownloadCount(ReleaseKey releaseKey, UserSessionKey[] sessionKeys) {
        mDownloads.putIfAbsent(releaseKey, new AtomicInteger());
        mDownloads.get(releaseKey).incrementAndGet();
    }

    public int getDownloadCount(ReleaseKey releaseKey, UserSessionKey[] sessionKeys) {
        AtomicInteger count = mDownloads.get(releaseKey);
        return count == null ? 0 : count.get();
    }

    /**
     * The statuses that a release may have.
     */
    private static final String[] RELEASE_STATUSES = {"active", "pending"};

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static void check(Path path, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        ServiceUtil.getAccessControlService().checkPermission(path, operation, sessionKeys);
    }

    private static ObjectStore.Entry existing(Path path, Class<?> dataClass) {
        try {
            return store().getByPath(path, dataClass);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private static ObjectDO copyOf(Path path, Class<?> dataClass) {
        return ((ObjectDO) existing(path, dataClass).data).copy();
    }

    /**
     * The kept object of the given id and class, at the version given.
     */
    private static <T extends ObjectDO> T kept(ObjectDO given, Class<T> dataClass)
            throws NoSuchObjectException, VersionMismatchException {
        T kept = store().getData(given.getId().getGuid(), dataClass);
        if (kept.getVersion() != given.getVersion()) {
            throw new VersionMismatchException(given.getId() + " is at version " + kept.getVersion());
        }
        return kept;
    }

    private static void checkStatus(String status) throws InvalidFieldValueException {
        if (!Arrays.asList(RELEASE_STATUSES).contains(status)) {
            throw new InvalidFieldValueException(status + " is not a status of a release");
        }
    }

    /**
     * Keeps a new folder of the given name in the parent folder.
     */
    private static <T extends FolderDO> T newFolder(T folder, ObjectStore.Entry parent, String name, FolderKey key,
                                                    String title, String description, UserSessionKey[] sessionKeys)
            throws InvalidNameException, ObjectAlreadyExistsException {
        if (name == null) {
            throw new InvalidNameException("No folder name can be made of " + title);
        }
        FolderPath path = new FolderPath(parent.path, name);
        if (store().find(idOfPath(path)) != null) {
            throw new ObjectAlreadyExistsException(path + " already exists");
        }
        folder.setTitle(title);
        folder.setDescription(description);
        folder.setPath(path);
        folder.setParentFolderId((FolderKey) parent.key);
        folder.setProjectId(((FolderDO) parent.data).getProjectId());
        folder.created(key, userName(sessionKeys));
        store().put(key, parent.key.getGuid(), path, folder);
        return folder;
    }

    private static String idOfPath(Path path) {
        try {
            return store().getByPath(path).key.getGuid();
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    /**
     * Removes the kept object and all that it holds.
     */
    private static void remove(String id) {
        for (ObjectStore.Entry child : store().children(id)) {
            remove(child.key.getGuid());
        }
        store().remove(id);
    }

    public synchronized PackageDO createPackage(ProjectPath projectPath, String name, String title, String description,
                                                String status, boolean isPublished, UserSessionKey[] sessionKeys)
            throws InvalidNameException, ObjectAlreadyExistsException {
        PackageDO pack = new PackageDO();
        pack.setStatus(status);
        pack.setIsPublished(isPublished);
        ObjectStore.Entry frs = existing(FrsApplication.getApplicationFolder(projectPath), FolderDO.class);
        return (PackageDO) newFolder(pack, frs, name, new FolderKey(store().newId(PackageType.getType())), title,
                                     description, sessionKeys).copy();
    }

    public PackageList listPackages(ProjectPath projectPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        check(projectPath, FrsAppFolderType.CATEGORY_VIEW.VIEW, sessionKeys);
        PackageList list = new PackageList();
        ObjectStore.Entry frs = existing(FrsApplication.getApplicationFolder(projectPath), FolderDO.class);
        for (ObjectStore.Entry entry : store().children(frs.key.getGuid())) {
            if (entry.data instanceof PackageDO) {
                list.add((PackageDO) ((PackageDO) entry.data).copy());
            }
        }
        return list;
    }

    public PackageDO getPackageData(FolderPath packagePath, UserSessionKey[] sessionKeys) {
        return (PackageDO) copyOf(packagePath, PackageDO.class);
    }

    /**
     * Changes the title, description, status and publication of the package, at its version.
     */
    public synchronized void setPackageData(PackageDO pack, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException {
        PackageDO changed = (PackageDO) kept(pack, PackageDO.class).copy();
        changed.setTitle(pack.getTitle());
        changed.setDescription(pack.getDescription());
        changed.setStatus(pack.getStatus());
        changed.setIsPublished(pack.getIsPublished());
        changed.modified(userName(sessionKeys));
        ObjectStore.Entry entry = store().get(changed.getId().getGuid());
        store().put(entry.key, entry.parentId, entry.path, changed);
    }

    public synchronized void deletePackage(FolderPath packagePath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        check(packagePath, PackageType.CATEGORY_DELETE.DELETE, sessionKeys);
        remove(existing(packagePath, PackageDO.class).key.getGuid());
    }

    /**
     * The releases of the package that the filter accepts, only the active ones if asked.
     */
    public ReleaseList listReleases(FolderPath packagePath, Filter filter, boolean activeOnly,
                                    UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        check(packagePath, PackageType.CATEGORY_VIEW.VIEW, sessionKeys);
        ReleaseList list = new ReleaseList();
        for (ObjectStore.Entry entry : store().children(existing(packagePath, PackageDO.class).key.getGuid())) {
            ReleaseDO release = (ReleaseDO) entry.data;
            if ((filter == null || filter.accepts(release)) && (!activeOnly || "active".equals(release.getStatus()))) {
                list.add((ReleaseDO) release.copy());
            }
        }
        return list;
    }

    public synchronized ReleaseDO createRelease(FolderPath packagePath, String name, String title, String description,
                                                String status, String maturity, UserSessionKey[] sessionKeys)
            throws InvalidFieldValueException, ObjectAlreadyExistsException, InvalidNameException,
                   NoSuchObjectException {
        checkStatus(status);
        ReleaseDO release = new ReleaseDO();
        release.setStatus(status);
        release.setMaturity(maturity);
        return (ReleaseDO) newFolder(release, store().getByPath(packagePath, PackageDO.class), name,
                                     new ReleaseKey(store().newId(ReleaseType.getType())), title, description,
                                     sessionKeys).copy();
    }

    public synchronized void deleteRelease(FolderPath releasePath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        check(releasePath, ReleaseType.CATEGORY_DELETE.DELETE, sessionKeys);
        remove(existing(releasePath, ReleaseDO.class).key.getGuid());
    }

    public ReleaseDO getReleaseData(FolderPath releasePath, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (ReleaseDO) ((ReleaseDO) store().getByPath(releasePath, ReleaseDO.class).data).copy();
    }

    /**
     * Changes the title, description, status and maturity of the release, at its version; a
     * release stays in its package.
     */
    public synchronized void setReleaseData(ReleaseDO release, UserSessionKey[] sessionKeys)
            throws InvalidFieldValueException, NoSuchObjectException, VersionMismatchException, FieldException {
        ReleaseDO changed = (ReleaseDO) kept(release, ReleaseDO.class).copy();
        if (release.getParentFolderId() != null && !release.getParentFolderId().equals(changed.getParentFolderId())) {
            throw new FieldException("Release " + release.getId() + " can't move to " + release.getParentFolderId());
        }
        checkStatus(release.getStatus());
        changed.setTitle(release.getTitle());
        changed.setDescription(release.getDescription());
        changed.setStatus(release.getStatus());
        changed.setMaturity(release.getMaturity());
        changed.modified(userName(sessionKeys));
        ObjectStore.Entry entry = store().get(changed.getId().getGuid());
        store().put(entry.key, entry.parentId, entry.path, changed);
    }

    /**
     * Keeps a file of the release with the stored content; a release holds one file of a name.
     */
    public synchronized FrsFileDO createFrsFile(FolderPath releasePath, String title, String description,
                                                String mimeType, String filename, long size, GuidKey contentKey,
                                                String status, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException {
        ObjectStore.Entry release = existing(releasePath, ReleaseDO.class);
        for (FrsFileDO file : files(release)) {
            if (file.getFilename().equals(filename)) {
                throw new ObjectAlreadyExistsException("File " + filename + " already exists in " + releasePath);
            }
        }
        ItemKey key = new ItemKey(store().newId(FrsFileType.getType()));
        FrsFileDO file = new FrsFileDO();
        file.setTitle(title);
        file.setDescription(description);
        file.setPath(new ItemPath(releasePath, key.getGuid()));
        file.setFolderId((FolderKey) release.key);
        file.setProjectId(((ReleaseDO) release.data).getProjectId());
        file.setMimeType(mimeType);
        file.setFilename(filename);
        file.setSize(size);
        file.setContentKey(contentKey);
        file.setStatus(status);
        file.created(key, userName(sessionKeys));
        store().put(key, release.key.getGuid(), file.getPath(), file);
        return (FrsFileDO) file.copy();
    }

    private static FrsFileList files(ObjectStore.Entry release) {
        FrsFileList list = new FrsFileList();
        for (ObjectStore.Entry entry : store().children(release.key.getGuid())) {
            list.add((FrsFileDO) ((FrsFileDO) entry.data).copy());
        }
        return list;
    }

    public FrsFileDO getFrsFileData(ItemPath frsFilePath, UserSessionKey[] sessionKeys) {
        return (FrsFileDO) copyOf(frsFilePath, FrsFileDO.class);
    }

    public FrsFileList listFrsFiles(FolderPath releasePath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        check(releasePath, ReleaseType.CATEGORY_VIEW.VIEW, sessionKeys);
        return files(existing(releasePath, ReleaseDO.class));
    }

    public synchronized void deleteFrsFile(ItemPath frsFilePath, UserSessionKey[] sessionKeys) {
        store().remove(existing(frsFilePath, FrsFileDO.class).key.getGuid());
    }

    /**
     * The artifacts of the project reported in the release.
     */
    public ArtifactList listArtifactsFound(ProjectPath projectPath, ReleaseKey releaseKey,
                                           UserSessionKey[] sessionKeys) throws RBACPermissionDeniedException {
        return artifacts(projectPath, releaseKey, false, sessionKeys);
    }

    /**
     * The artifacts of the project resolved in the release.
     */
    public ArtifactList listArtifactsResolved(ProjectPath projectPath, ReleaseKey releaseKey,
                                              UserSessionKey[] sessionKeys) throws RBACPermissionDeniedException {
        return artifacts(projectPath, releaseKey, true, sessionKeys);
    }

    private static ArtifactList artifacts(ProjectPath projectPath, ReleaseKey releaseKey, boolean resolved,
                                          UserSessionKey[] sessionKeys) throws RBACPermissionDeniedException {
        check(projectPath, ArtifactType.CATEGORY_VIEW.VIEW, sessionKeys);
        ArtifactList list = new ArtifactList();
        for (ObjectStore.Entry entry : store().all()) {
            if (entry.data instanceof ArtifactDO
                && entry.path.getPathString().startsWith(projectPath.getPathString() + ".")) {
                ArtifactDO artifact = (ArtifactDO) entry.data;
                if (releaseKey.equals(resolved ? artifact.getResolvedReleaseId() : artifact.getReportedReleaseId())) {
                    list.add(new ArtifactRow((ArtifactDO) artifact.copy()));
                }
            }
        }
        return list;
    }
}
