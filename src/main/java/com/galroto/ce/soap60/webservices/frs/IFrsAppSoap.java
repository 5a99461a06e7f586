/*
 * Declares the remote operations for file releases, which form a three-level tree: packages belong
 * to a project, releases to a package and files to a release, as the parent identifier taken by
 * each create method shows. Each method takes the session identifier first and declares
 * RemoteException. Package and release data travel as PackageSoapDO and ReleaseSoapDO, and lists
 * travel as the matching SoapList types.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList;

import java.rmi.RemoteException;

/**
 * File releases: packages, their releases and the files of a release.
 */
public interface IFrsAppSoap {
    PackageSoapDO createPackage(String sessionId, String projectId, String title, String description,
                                boolean isPublished) throws RemoteException;

    PackageSoapList getPackageList(String sessionId, String projectId) throws RemoteException;

    PackageSoapDO getPackageData(String sessionId, String packageId) throws RemoteException;

    void setPackageData(String sessionId, PackageSoapDO packageData) throws RemoteException;

    void deletePackage(String sessionId, String packageId) throws RemoteException;

    ReleaseSoapList getReleaseList(String sessionId, String packageId) throws RemoteException;

    ReleaseSoapDO createRelease(String sessionId, String packageId, String title, String description,
                                String status, String maturity) throws RemoteException;

    void deleteRelease(String sessionId, String releaseId) throws RemoteException;

    ReleaseSoapDO getReleaseData(String sessionId, String releaseId) throws RemoteException;

    void setReleaseData(String sessionId, ReleaseSoapDO releaseData) throws RemoteException;

    /**
     * The content is referred to by fileId, alongside the file name and MIME type given here.
     */
    FrsFileSoapDO createFrsFile(String sessionId, String releaseId, String fileName, String mimeType,
                                String fileId) throws RemoteException;

    FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId) throws RemoteException;

    FrsFileSoapList getFrsFileList(String sessionId, String releaseId) throws RemoteException;

    void deleteFrsFile(String sessionId, String frsFileId) throws RemoteException;

    String getFrsFileId(String sessionId, String frsFileId) throws RemoteException;

    /**
     * Each artifact query comes in two forms, one returning ArtifactSoapList and a 2-suffixed one
     * returning Artifact2SoapList, for artifacts either reported in or resolved in the given
     * release.
     */
    ArtifactSoapList getArtifactListReportedInRelease(String sessionId, String releaseId) throws RemoteException;

    Artifact2SoapList getArtifactListReportedInRelease2(String sessionId, String releaseId) throws RemoteException;

    ArtifactSoapList getArtifactListResolvedInRelease(String sessionId, String releaseId) throws RemoteException;

    Artifact2SoapList getArtifactListResolvedInRelease2(String sessionId, String releaseId) throws RemoteException;
}
