/*
 * Exposes file release operations over SOAP: packages under a project's file release folder,
 * releases under packages, files under releases, and the artifact lists tied to a release. Each
 * method follows the same path: cheap argument checks, then checkAndSaveSessionId, then turning
 * the caller's string ids into folder or item paths, then a permission check on that path where
 * one is made, then one call to the service from getFrs() carrying the session key, and last a
 * singleton marshaler that converts the returned data object. Server exceptions are caught and
 * rethrown as SOAP faults, with the general SfSystemException clause always last. getFrsFileId is
 * the one method here that writes to the web service session.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapListMarshaler;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapListMarshaler;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.frs.FrsFileDO;
import com.vasoftware.sf.server.services.frs.FrsFileList;
import com.vasoftware.sf.server.services.frs.PackageDO;
import com.vasoftware.sf.server.services.frs.PackageList;
import com.vasoftware.sf.server.services.frs.ReleaseDO;
import com.vasoftware.sf.server.services.frs.ReleaseList;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FrsAppFolderType;
import com.vasoftware.sf.server.types.FrsApplication;
import com.vasoftware.sf.server.types.FrsFileType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.PackageType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.ReleaseType;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Class to expose the FRS application as web service
 *
 */
public class FrsAppSoap extends WebService implements IFrsAppSoap {
    /**
     * {@inheritDoc}
     */
    public PackageSoapDO createPackage(String sessionId, String projectId,
            String title, String description, boolean isPublished)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // check that 'title' is valid
        validateString("title", title);

        // The title check above runs outside this try block and before the session check, so a bad
        // title is refused even for an unknown session and its fault passes through unchanged; in
        // every method the session check then comes before any lookup, permission check or service
        // call.
        try {
            checkAndSaveSessionId(sessionId);

            // The caller's project id is turned into a ProjectPath, the form both the folder
            // lookup and the service call below take.
            ProjectPath projectPath = getProjectPath(projectId);

            // No package folder exists yet, so create permission is checked on the project's file
            // release application folder; the same folder is the parent under which
            // generateFolderName derives the new package's folder name from the title.
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            
            checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_CREATE.CREATE_PACKAGE);

            // New packages are always created with status "active"; the session key goes in a
            // one-element array, the form every service call in this class uses.
            PackageDO rmiData = getFrs().createPackage(projectPath, generateFolderName(frsAppFolderPath, title),
                    title, description, "active", isPublished,
                    new UserSessionKey[] {getSessionKey()});

            return (PackageSoapDO) PackageSoapDOMarshaler.getInstance().rmiToSoap(rmiData);
        } catch (InvalidNameException ex) {
            // InvalidNameException and ObjectAlreadyExistsException are reported as a generic
            // SystemFault, not as IllegalArgumentFault, so callers see them the same way as server
            // errors.
            throw new SystemFault(ex);
        } catch (ObjectAlreadyExistsException ex) {
            throw new SystemFault(ex);
        } catch (IllegalArgumentException ex) {
            // IllegalArgumentException is unchecked, so this clause also catches argument errors
            // raised by the helpers or the marshaler anywhere in the try block, not only by the
            // service call.
            throw new IllegalArgumentFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public PackageSoapList getPackageList(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            ProjectPath projectPath = getProjectPath(projectId);

            // No explicit permission check is made before listing; a refusal comes from the
            // service as RBACPermissionDeniedException and is mapped to PermissionDeniedFault
            // below.
            PackageList rmiData =
                    getFrs().listPackages(projectPath,
                            new UserSessionKey[] {getSessionKey()});

            return (PackageSoapList) PackageSoapListMarshaler.getInstance().rmiToSoap(
                    rmiData);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public PackageSoapDO getPackageData(String sessionId, String packageId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // The expected type is passed along with the id when resolving the path; packages,
            // releases and files each use their own type in these lookups.
            FolderPath packagePath = getFolderPath(packageId, PackageType.getType());

            // Only SfSystemException is caught in this method, so faults raised by the permission
            // check or the path lookup reach the caller unchanged.
            checkPermission(packagePath, PackageType.CATEGORY_VIEW.VIEW);

            PackageDO packageDO =
                    getFrs().getPackageData(packagePath, new UserSessionKey[] { getSessionKey() });
            return (PackageSoapDO) PackageSoapDOMarshaler.getInstance().rmiToSoap(packageDO);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setPackageData(String sessionId, PackageSoapDO packageData)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, VersionMismatchFault,
                    IllegalArgumentFault, SystemFault {
        // The title is read from packageData before the try block, so a null packageData throws
        // NullPointerException here, before the session is checked.
        validateString("title", packageData.getTitle());

        try {
            checkAndSaveSessionId(sessionId);
            
            // The path comes from the id inside the submitted data, so edit permission is checked
            // on the very package that the service call below overwrites.
            FolderPath packagePath = getFolderPath(packageData.getId(),
                    PackageType.getType());

            checkPermission(packagePath, PackageType.CATEGORY_EDIT.EDIT);
            
            // The whole SOAP object is converted to a PackageDO; if the service reports that the
            // stored package has a different version, that VersionMismatchException becomes
            // VersionMismatchFault.
            PackageDO pack = (PackageDO) PackageSoapDOMarshaler.getInstance().soapToRmi(
                    packageData);
            
            getFrs().setPackageData(pack, new UserSessionKey[] {getSessionKey()});
        } catch (VersionMismatchException ex) {
            throw new VersionMismatchFault(ex);
        } catch (NoSuchObjectException ex) {
            throw new NoSuchObjectFault(ex);
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void deletePackage(String sessionId, String packageId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath packagePath = getFolderPath(packageId, PackageType.getType());
            
            // Delete permission is checked explicitly, and a RBACPermissionDeniedException from
            // the service call is still mapped to PermissionDeniedFault below.
            checkPermission(packagePath, PackageType.CATEGORY_DELETE.DELETE);

            getFrs().deletePackage(packagePath, new UserSessionKey[] {getSessionKey()});
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public ReleaseSoapList getReleaseList(String sessionId, String packageId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // As with getPackageList, no explicit permission check is made; a refusal must come
            // from listReleases.
            FolderPath packagePath = getFolderPath(packageId, PackageType.getType());

            // The two middle arguments are null and false; a SearchQuerySyntaxException from
            // listReleases is reported as a SystemFault rather than as an argument fault.
            ReleaseList rmiData =
                    getFrs().listReleases(packagePath, null, false,
                            new UserSessionKey[] {getSessionKey()});

            return (ReleaseSoapList) ReleaseSoapListMarshaler.getInstance().rmiToSoap(
                    rmiData);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (SearchQuerySyntaxException ex) {
            throw new SystemFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public ReleaseSoapDO createRelease(String sessionId, String packageId,
            String title, String description, String status, String maturity)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        validateString("title", title);
        // The status must be one of "active" or "pending": "pending" passes, while "closed" is
        // refused here, before any session, permission or service work.
        validateChoice("status", new String[] {"active", "pending"},
                status);

        try {
            checkAndSaveSessionId(sessionId);
            
            FolderPath packagePath = getFolderPath(packageId, PackageType.getType());
            
            // Create permission is checked on the parent package, and the new release's folder
            // name is generated under that package path from the title.
            checkPermission(packagePath, PackageType.CATEGORY_CREATE.CREATE_RELEASE);
            
            ReleaseDO rmiData = getFrs().createRelease(packagePath,
                    generateFolderName(packagePath, title),
                    title, description, status, maturity,
                    new UserSessionKey[] {getSessionKey()});

            return (ReleaseSoapDO) ReleaseSoapDOMarshaler.getInstance().rmiToSoap(rmiData);
        } catch (InvalidFieldValueException ex) {
            // InvalidFieldValueException maps to IllegalArgumentFault; a NoSuchObjectException
            // from the service becomes SystemFault here, whereas setReleaseData maps it to
            // NoSuchObjectFault.
            throw new IllegalArgumentFault(ex);
        } catch (ObjectAlreadyExistsException ex) {
            throw new SystemFault(ex);
        } catch (InvalidNameException ex) {
            throw new SystemFault(ex);
        } catch (NoSuchObjectException ex) {
            throw new SystemFault(ex);
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void deleteRelease(String sessionId, String releaseId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());

            // Delete permission is checked on the release folder itself; a service-side refusal is
            // also mapped to PermissionDeniedFault below.
            checkPermission(releasePath, ReleaseType.CATEGORY_DELETE.DELETE);

            getFrs().deleteRelease(releasePath,
                    new UserSessionKey[] {getSessionKey()});
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public ReleaseSoapDO getReleaseData(String sessionId, String releaseId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());

            // View permission is checked on the release folder before its data is read; a
            // NoSuchObjectException from the service is reported as SystemFault.
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            ReleaseDO releaseDO = getFrs().getReleaseData(releasePath,
                    new UserSessionKey[] {getSessionKey()});
            return (ReleaseSoapDO) ReleaseSoapDOMarshaler.getInstance().rmiToSoap(
                    releaseDO);
        } catch (NoSuchObjectException ex) {
            throw new SystemFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setReleaseData(String sessionId, ReleaseSoapDO releaseData)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, VersionMismatchFault,
                    IllegalArgumentFault, SystemFault {
        // Title and status are read from releaseData before the try block, so a null releaseData
        // throws NullPointerException here, before the session is checked.
        validateString("title", releaseData.getTitle());

        String status = releaseData.getStatus();
        // The same status rule as createRelease applies to the status inside the submitted data,
        // so "closed" is refused before any lookup.
        validateChoice("status", new String[] {"active", "pending"},
                status);

        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath = getFolderPath(releaseData.getId(),
                    ReleaseType.getType());
            
            // The path comes from the id inside releaseData, so edit permission is checked on the
            // release that the service call below overwrites.
            checkPermission(releasePath, ReleaseType.CATEGORY_EDIT.EDIT);

            ReleaseDO rel = (ReleaseDO) ReleaseSoapDOMarshaler.getInstance().soapToRmi(
                    releaseData);
            getFrs().setReleaseData(rel, new UserSessionKey[] { getSessionKey() });
        } catch (InvalidFieldValueException ex) {
            // InvalidFieldValueException is caught ahead of FieldException; both map to
            // IllegalArgumentFault, as does an unchecked IllegalArgumentException.
            throw new IllegalArgumentFault(ex);
        } catch (NoSuchObjectException ex) {
            throw new NoSuchObjectFault(ex);
        } catch (VersionMismatchException ex) {
            throw new VersionMismatchFault(ex);
        } catch (FieldException ex) {
            throw new IllegalArgumentFault(ex);
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public FrsFileSoapDO createFrsFile(String sessionId, String releaseId,
            String fileName, String mimeType, String fileId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault,
            SystemFault {
        // All three strings are checked before the session, so an empty file name fails without
        // any storage or service work.
        validateString("fileName", fileName);
        validateString("mimeType", mimeType);
        validateString("fileId", fileId);

        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            
            // Create permission is checked on the parent release before the uploaded content is
            // stored, so a refused caller triggers no storeFile call.
            checkPermission(releasePath, ReleaseType.CATEGORY_CREATE.CREATE_FRS_FILE);

            // storeFile turns the caller's fileId into a content key; getStoredFileSize then reads
            // the size back from storage, so the recorded size comes from the stored content and
            // not from the caller.
            GuidKey contentKey = storeFile(fileId);

            // fileName is passed twice, the third argument is null and the status is always
            // "active"; the content key links the new FRS file to the stored bytes.
            FrsFileDO frsFile = getFrs().createFrsFile(releasePath, fileName,
                            null,
                            mimeType,
                            fileName, getStoredFileSize(contentKey), contentKey,
                            "active",
                            new UserSessionKey[] { getSessionKey() });
            return (FrsFileSoapDO) FrsFileSoapDOMarshaler.getInstance().rmiToSoap(
                    frsFile);
        } catch (ObjectAlreadyExistsException ex) {
            // ObjectAlreadyExistsException is reported as SystemFault, while argument errors
            // become IllegalArgumentFault.
            throw new SystemFault(ex);
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        // The file id is validated before the session check; getFrsFileData is the only method
        // here that validates an FRS file id this way.
        validateString("frsFileId", frsFileId);

        try {
            checkAndSaveSessionId(sessionId);

            // Files are items rather than folders, so getItemPath is used here with FrsFileType
            // instead of getFolderPath.
            ItemPath itemPath = getItemPath(frsFileId, FrsFileType.getType());
            
            checkPermission(itemPath, FrsFileType.CATEGORY_VIEW.VIEW);

            FrsFileDO frsFile =
                    getFrs().getFrsFileData(itemPath,
                            new UserSessionKey[] {getSessionKey()});
            return (FrsFileSoapDO) FrsFileSoapDOMarshaler.getInstance().rmiToSoap(
                    frsFile);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public FrsFileSoapList getFrsFileList(String sessionId, String releaseId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // No explicit permission check is made; a refusal from listFrsFiles is mapped to
            // PermissionDeniedFault below.
            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());

            FrsFileList rmiData =
                    getFrs().listFrsFiles(releasePath,
                            new UserSessionKey[] {getSessionKey()});

            return (FrsFileSoapList) FrsFileSoapListMarshaler.getInstance().rmiToSoap(
                    rmiData);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void deleteFrsFile(String sessionId, String frsFileId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            ItemPath frsFilePath = getItemPath(frsFileId, FrsFileType.getType());
            
            // Delete permission is checked on the file item; only SfSystemException is caught, so
            // faults raised by the helpers pass through unchanged.
            checkPermission(frsFilePath, FrsFileType.CATEGORY_DELETE.DELETE);

            getFrs().deleteFrsFile(frsFilePath, new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getFrsFileId(String sessionId, String frsFileId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            ItemPath frsFilePath = getItemPath(frsFileId, FrsFileType.getType());
            
            // View permission on the file is checked before any handle to its content is created,
            // so the handle is never stored in the session for a caller who lacks it.
            checkPermission(frsFilePath, FrsFileType.CATEGORY_VIEW.VIEW);

            // Of the returned file data, only the content key is used below; the other fields are
            // dropped.
            FrsFileDO rmiData =
                    getFrs().getFrsFileData(frsFilePath,
                            new UserSessionKey[] {getSessionKey()});

            // The status passed here is used as it stands; only the content key read back from
            // the FRS file ties this handle to the stored bytes.
            FileObject fileObject = new FileObject(rmiData.getContentKey(),
                    FileObject.FILE_IN_STORAGE);
            // The handle also records the FRS file id and the view operation next to the content
            // key, so whatever reads it later has both the object and the permission it was opened
            // under.
            fileObject.setObjectId(frsFileId);
            fileObject.setViewOperation(FrsFileType.CATEGORY_VIEW.VIEW);

            WebServiceSession session = getSession();
            // The FileObject is stored in this session under its own id; the returned string names
            // that session entry, not the FRS file id passed in.
            session.setAttribute(fileObject.getId(), fileObject);

            return fileObject.getId();
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public ArtifactSoapList getArtifactListReportedInRelease(String sessionId,
            String releaseId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            
            // The release is addressed twice: its folder path gives the permission target and the
            // project path, and getObjectKey turns the same releaseId into the ReleaseKey that
            // listArtifactsFound takes.
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            ArtifactList rmiData = getFrs().listArtifactsFound(
                    releasePath.getProjectPath(),
                    (ReleaseKey) getCoreService().getObjectKey(
                            releaseId,
                            new UserSessionKey[] { getSessionKey() }),
                    new UserSessionKey[] { getSessionKey() });

            // The same artifact list is converted with the first marshaler;
            // getArtifactListReportedInRelease2 does the same work but returns it through
            // Artifact2SoapListMarshaler.
            return (ArtifactSoapList) ArtifactSoapListMarshaler.getInstance().rmiToSoap(rmiData);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (NoSuchObjectException ex) {
            throw new NoSuchObjectFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public Artifact2SoapList getArtifactListReportedInRelease2(String sessionId,
            String releaseId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            // Same lookup and permission steps as getArtifactListReportedInRelease; only the
            // marshaler below differs, giving the second list format.
            ArtifactList rmiData = getFrs().listArtifactsFound(
                    releasePath.getProjectPath(),
                    (ReleaseKey) getCoreService().getObjectKey(
                            releaseId,
                            new UserSessionKey[] { getSessionKey() }),
                    new UserSessionKey[] { getSessionKey() });

            return (Artifact2SoapList) Artifact2SoapListMarshaler.getInstance().rmiToSoap(rmiData);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (NoSuchObjectException ex) {
            throw new NoSuchObjectFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public ArtifactSoapList getArtifactListResolvedInRelease(String sessionId,
            String releaseId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());

            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            // listArtifactsResolved is used here instead of listArtifactsFound; the path, key and
            // permission steps match the reported lists.
            ArtifactList rmiData = getFrs().listArtifactsResolved(
                    releasePath.getProjectPath(),
                    (ReleaseKey) getCoreService().getObjectKey(
                            releaseId,
                            new UserSessionKey[] { getSessionKey() }),
                    new UserSessionKey[] { getSessionKey() });

            return (ArtifactSoapList) ArtifactSoapListMarshaler.getInstance().rmiToSoap(rmiData);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (NoSuchObjectException ex) {
            throw new NoSuchObjectFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public Artifact2SoapList getArtifactListResolvedInRelease2(String sessionId,
            String releaseId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());

            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            // Same as getArtifactListResolvedInRelease except that the result is converted by
            // Artifact2SoapListMarshaler.
            ArtifactList rmiData = getFrs().listArtifactsResolved(
                    releasePath.getProjectPath(),
                    (ReleaseKey) getCoreService().getObjectKey(
                            releaseId,
                            new UserSessionKey[] { getSessionKey() }),
                    new UserSessionKey[] { getSessionKey() });

            return (Artifact2SoapList) Artifact2SoapListMarshaler.getInstance().rmiToSoap(rmiData);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        } catch (NoSuchObjectException ex) {
            // NoSuchObjectException, raised by the key lookup or the listing, maps to
            // NoSuchObjectFault in all four artifact list methods.
            throw new NoSuchObjectFault(ex);
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }
}
