/*
 * Copies one server ArtifactDetailRow, including its rank, into a RankedArtifact2SoapRow; the
 * ranked artifact list marshaler calls this once per row. Key objects become GUID strings, and
 * nullable Integer fields become ints through marshalInteger. Dependency children become an array
 * of GUIDs, and the superclass step runs last on the same pair of objects. Each getInstance call
 * returns a new instance holding the given session key, and the SOAP-to-server direction always
 * throws.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals artifact rows that were extracted with ranking information.
 */
public class RankedArtifact2SoapRowMarshaler extends AbstractSoapMarshaler {
    private UserSessionKey mSessionKey;

    private RankedArtifact2SoapRowMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new RankedArtifact2SoapRowMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * rmiObject must be an ArtifactDetailRow; a new SOAP row is created and then filled in place
     * by protectedRmiToSoap.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RankedArtifact2SoapRow dstSoapRow = new RankedArtifact2SoapRow();
        ArtifactDetailRow srcRmiRow = (ArtifactDetailRow) rmiObject;
        protectedRmiToSoap(dstSoapRow, srcRmiRow);
        return dstSoapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        RankedArtifact2SoapRow dstSoapRow = (RankedArtifact2SoapRow) soapObject;
        ArtifactDetailRow srcRmiRow = (ArtifactDetailRow) rmiObject;

        // Each key is sent as its GUID string and only when present, so a null key leaves the SOAP
        // field at its initial value.
        if (srcRmiRow.getId() != null) {
            dstSoapRow.setId(srcRmiRow.getId().getGuid());
        }
        // Priority, the three efforts and version pass through marshalInteger, so a null on the
        // server side arrives as 0 and cannot be told apart from a real 0.
        dstSoapRow.setPriority(marshalInteger(srcRmiRow.getPriority()));
        dstSoapRow.setProjectPathString(srcRmiRow.getProjectPathString());
        dstSoapRow.setProjectTitle(srcRmiRow.getProjectTitle());
        if (srcRmiRow.getProjectId() != null) {
            dstSoapRow.setProjectId(srcRmiRow.getProjectId().getGuid());
        }
        dstSoapRow.setFolderPathString(srcRmiRow.getFolderPathString());
        dstSoapRow.setFolderTitle(srcRmiRow.getFolderTitle());
        if (srcRmiRow.getFolderId() != null) {
            dstSoapRow.setFolderId(srcRmiRow.getFolderId().getGuid());
        }
        dstSoapRow.setTitle(srcRmiRow.getTitle());
        dstSoapRow.setDescription(srcRmiRow.getDescription());
        dstSoapRow.setArtifactGroup(srcRmiRow.getArtifactGroup());
        dstSoapRow.setStatus(srcRmiRow.getStatus());
        dstSoapRow.setStatusClass(srcRmiRow.getStatusClass());
        dstSoapRow.setCategory(srcRmiRow.getCategory());
        dstSoapRow.setCustomer(srcRmiRow.getCustomer());
        dstSoapRow.setSubmittedByUsername(srcRmiRow.getSubmittedByUsername());
        dstSoapRow.setSubmittedByFullname(srcRmiRow.getSubmittedByFullname());
        dstSoapRow.setSubmittedDate(srcRmiRow.getSubmittedDate());
        dstSoapRow.setCloseDate(srcRmiRow.getCloseDate());
        dstSoapRow.setAssignedToUsername(srcRmiRow.getAssignedToUsername());
        dstSoapRow.setAssignedToFullname(srcRmiRow.getAssignedToFullname());
        dstSoapRow.setLastModifiedDate(srcRmiRow.getLastModifiedDate());
        dstSoapRow
                .setEstimatedEffort(marshalInteger(srcRmiRow
                        .getEstimatedEffort()));
        dstSoapRow.setActualEffort(marshalInteger(srcRmiRow.getActualEffort()));
        dstSoapRow.setRemainingEffort(marshalInteger(srcRmiRow
                .getRemainingEffort()));
        // Autosumming flags are copied only when non-null; otherwise the SOAP row keeps its own
        // initial value.
        if (srcRmiRow.getAutosumming() != null) {
            dstSoapRow.setAutosumming(srcRmiRow.getAutosumming());
        }
        if (srcRmiRow.getAutoSummingPoints() != null) {
            dstSoapRow.setAutoSummingPoints(srcRmiRow.getAutoSummingPoints());
        }
        dstSoapRow.setPoints(srcRmiRow.getPoints());
        // Release, planning folder and team titles are copied only together with their id, so a
        // title whose id is null is not sent.
        if (srcRmiRow.getReportedInReleaseId() != null) {
            dstSoapRow.setReportedInReleaseId(srcRmiRow.getReportedInReleaseId().getGuid());
            dstSoapRow.setReportedInReleaseTitle(srcRmiRow.getReportedInReleaseTitle());
        }
        if (srcRmiRow.getResolvedInReleaseId() != null) {
            dstSoapRow.setResolvedInReleaseId(srcRmiRow.getResolvedInReleaseId().getGuid());
            dstSoapRow.setResolvedInReleaseTitle(srcRmiRow.getResolvedInReleaseTitle());
        }
        dstSoapRow.setVersion(marshalInteger(srcRmiRow.getVersion()));
        
        if (srcRmiRow.getPlanningFolderId() != null) {
            dstSoapRow.setPlanningFolderId(srcRmiRow.getPlanningFolderId().getGuid());
            dstSoapRow.setPlanningFolderTitle(srcRmiRow.getPlanningFolderTitle());
        }
        
        if (srcRmiRow.getTeamId() != null) {
            dstSoapRow.setTeamId(srcRmiRow.getTeamId().getGuid());
            dstSoapRow.setTeamTitle(srcRmiRow.getTeamTitle());
        }
        
        // A null children collection leaves both childrenIds and hasChildren unset; an empty one
        // gives an empty array and false; two child keys give two GUIDs and true.
        if (srcRmiRow.getDependencyChildren() != null) {
            List childrenIds = new ArrayList();
            for (Iterator iter = srcRmiRow.getDependencyChildren().iterator();
                 iter.hasNext();) {
                ArtifactKey child = (ArtifactKey) iter.next();
                childrenIds.add(child.getGuid());
            }
            dstSoapRow.setChildrenIds((String[])childrenIds.toArray(new String[0]));
            dstSoapRow.setHasChildren(childrenIds.size() > 0);
        }
        
        if (srcRmiRow.getDependencyParent() != null) {
            dstSoapRow.setParentId(srcRmiRow.getDependencyParent().getGuid());
        }
        
        dstSoapRow.setTrackerIcon(srcRmiRow.getTrackerIcon());
        
        dstSoapRow.setRank(srcRmiRow.getRank());
        
        // Called after all row fields are set, on the same SOAP and server objects.
        super.protectedRmiToSoap(soapObject, rmiObject);

    }

    /**
     * Maps null to 0 and otherwise unboxes, e.g. null gives 0 and 7 gives 7.
     */
    private int marshalInteger(Integer anInteger) {
        return anInteger == null ? 0 : anInteger.intValue();
    }

    /**
     * Reports false because each instance carries its own session key.
     */
    public boolean isStateless() {
        return false;
    }
}
