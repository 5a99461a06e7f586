/*
 * Client-side proxy for file-release operations on packages, releases, files and the artifacts
 * linked to a release. Each method packs its arguments into a positional list, asks the inherited
 * ClientSoapStub for an Axis Call, registers the type mappings for the custom type it sends or
 * expects, invokes the remote operation and casts the reply. The class keeps no fields of its own,
 * and every method builds a new parameter list. Non-null String arguments go through the same
 * replaceAll step before they are sent, while object arguments are passed as given. Remote
 * failures reach the caller as the RemoteException thrown by invoke.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Implements IFrsAppSoap, so callers can hold the interface type and never touch Axis directly.
 */
public class FrsAppSoapStub extends ClientSoapStub implements IFrsAppSoap {
    /**
     * The server URL goes to ClientSoapStub unchanged; this class never reads it again.
     */
    public FrsAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public PackageSoapDO createPackage(String sessionId, String projectId, String title, String description,
            boolean isPublished) throws RemoteException {
        // The order of add calls is the order of the remote operation's parameters, so inserting
        // or swapping entries changes which argument the server sees in each position.
        List paramList = new ArrayList();
        // The null check is there because replaceAll on a null reference would throw
        // NullPointerException; a null argument is sent as null.
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        paramList.add(title == null ? title : title.replaceAll("", " "));
        paramList.add(description == null ? description : description.replaceAll("", " "));
        // The list holds objects, so the primitive flag is boxed into one of the two shared
        // Boolean constants.
        paramList.add(isPublished ? Boolean.TRUE : Boolean.FALSE);
        Call call = super.getServiceCall("");
        // Mappings are registered on this Call before invoke so the reply can be read back as
        // PackageSoapDO; the cast on the return line depends on it.
        PackageSoapDO.registerTypeMappings(call);
        // toArray with a presized Object array yields the arguments in exactly the order they were
        // added.
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        // A reply of any other type makes this cast throw ClassCastException, and a null reply is
        // returned as null.
        return (PackageSoapDO) result;
    }

    public PackageSoapList getPackageList(String sessionId, String projectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        // The list type is registered here rather than the single-item type, because the reply is
        // the list object.
        PackageSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (PackageSoapList) result;
    }

    public PackageSoapDO getPackageData(String sessionId, String packageId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(packageId == null ? packageId : packageId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        PackageSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (PackageSoapDO) result;
    }

    /**
     * No reply is expected, but the mapping is still needed so the PackageSoapDO argument can be
     * serialized.
     */
    public void setPackageData(String sessionId, PackageSoapDO packageData) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        // The data object is added as is, without the null check or replaceAll step applied to
        // String arguments.
        paramList.add(packageData);
        Call call = super.getServiceCall("");
        PackageSoapDO.registerTypeMappings(call);
        // Whatever invoke returns is discarded; only a thrown RemoteException tells the caller the
        // update failed.
        call.invoke(paramList.toArray(new Object[paramList.size()]));
    }

    public void deletePackage(String sessionId, String packageId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(packageId == null ? packageId : packageId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        // No type mappings are registered, because both arguments are Strings and the reply is
        // ignored.
        call.invoke(paramList.toArray(new Object[paramList.size()]));
    }

    public ReleaseSoapList getReleaseList(String sessionId, String packageId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(packageId == null ? packageId : packageId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        ReleaseSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        // The cast relies on the ReleaseSoapList mapping registered just before invoke.
        return (ReleaseSoapList) result;
    }

    /**
     * Six String arguments are sent in this order: session, package, title, description, status,
     * maturity; any of them may be null.
     */
    public ReleaseSoapDO createRelease(String sessionId, String packageId, String title, String description,
            String status, String maturity) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(packageId == null ? packageId : packageId.replaceAll("", " "));
        paramList.add(title == null ? title : title.replaceAll("", " "));
        paramList.add(description == null ? description : description.replaceAll("", " "));
        paramList.add(status == null ? status : status.replaceAll("", " "));
        paramList.add(maturity == null ? maturity : maturity.replaceAll("", " "));
        Call call = super.getServiceCall("");
        ReleaseSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (ReleaseSoapDO) result;
    }

    public void deleteRelease(String sessionId, String releaseId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        // As with the other deletes, success is signalled only by invoke returning without an
        // exception.
        call.invoke(paramList.toArray(new Object[paramList.size()]));
    }

    public ReleaseSoapDO getReleaseData(String sessionId, String releaseId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        ReleaseSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (ReleaseSoapDO) result;
    }

    public void setReleaseData(String sessionId, ReleaseSoapDO releaseData) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseData);
        Call call = super.getServiceCall("");
        // Registration lets the ReleaseSoapDO argument be serialized; the result of invoke is not
        // used.
        ReleaseSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[paramList.size()]));
    }

    /**
     * The five String arguments are sent in declaration order, each passed through the same null
     * check and replaceAll step.
     */
    public FrsFileSoapDO createFrsFile(String sessionId, String releaseId, String fileName, String mimeType,
            String fileId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        paramList.add(fileName == null ? fileName : fileName.replaceAll("", " "));
        paramList.add(mimeType == null ? mimeType : mimeType.replaceAll("", " "));
        paramList.add(fileId == null ? fileId : fileId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        // FrsFileSoapDO is registered because the created file record comes back as that type.
        FrsFileSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (FrsFileSoapDO) result;
    }

    public FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(frsFileId == null ? frsFileId : frsFileId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        FrsFileSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (FrsFileSoapDO) result;
    }

    public FrsFileSoapList getFrsFileList(String sessionId, String releaseId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        // The list mapping is registered, not FrsFileSoapDO, since the reply is the list wrapper.
        FrsFileSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (FrsFileSoapList) result;
    }

    public void deleteFrsFile(String sessionId, String frsFileId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(frsFileId == null ? frsFileId : frsFileId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        // Nothing is registered or returned; both inputs are plain Strings.
        call.invoke(paramList.toArray(new Object[paramList.size()]));
    }

    /**
     * The reply is a plain String, a type Axis handles without registration, so no mapping call is
     * made before invoke.
     */
    public String getFrsFileId(String sessionId, String frsFileId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(frsFileId == null ? frsFileId : frsFileId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (String) result;
    }

    /**
     * Returns the ArtifactSoapList type from the tracker package, whose mapping must be registered
     * on this Call just as for the file-release types.
     */
    public ArtifactSoapList getArtifactListReportedInRelease(String sessionId, String releaseId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        ArtifactSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (ArtifactSoapList) result;
    }

    /**
     * Takes the same two arguments as getArtifactListReportedInRelease; it differs only in
     * registering and returning Artifact2SoapList.
     */
    public Artifact2SoapList getArtifactListReportedInRelease2(String sessionId, String releaseId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        Artifact2SoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (Artifact2SoapList) result;
    }

    /**
     * Same argument handling as the reported-in-release call; only the remote operation behind the
     * Call and the meaning of the list differ.
     */
    public ArtifactSoapList getArtifactListResolvedInRelease(String sessionId, String releaseId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        ArtifactSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (ArtifactSoapList) result;
    }

    /**
     * Same as getArtifactListResolvedInRelease except that the reply is mapped to and cast as
     * Artifact2SoapList.
     */
    public Artifact2SoapList getArtifactListResolvedInRelease2(String sessionId, String releaseId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
        paramList.add(releaseId == null ? releaseId : releaseId.replaceAll("", " "));
        Call call = super.getServiceCall("");
        Artifact2SoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[paramList.size()]));
        return (Artifact2SoapList) result;
    }
}
