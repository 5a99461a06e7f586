/*
 * Copies one server-side ArtifactDetailRow into a new ArtifactsInPlanningFolder2SoapRow, field by
 * field. SOAP-to-RMI is refused with SoapMarshalingException. rmiToSoap creates the SOAP row, and
 * protectedRmiToSoap fills it before calling the superclass step last. Key objects are reduced to
 * their GUID strings, and nullable Integer counts are flattened to int by marshalInteger. Child
 * dependency keys become an id array, and hasChildren is derived from that array.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.ArtifactKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for converting rmi ArtifactDetailRow objects to soap ArtifactsInPlanningFolder2SoapRow
 *
 */
public class ArtifactsInPlanningFolder2SoapRowMarshaler extends AbstractSoapMarshaler {

    private ArtifactsInPlanningFolder2SoapRowMarshaler() {
    }

    /**
     * Builds a new marshaler on every call, unlike the planning-folder marshalers that return one
     * shared instance.
     */
    public static SoapMarshaler getInstance() {
        return new ArtifactsInPlanningFolder2SoapRowMarshaler();
    }
    
    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolder2SoapRow soapRow = new ArtifactsInPlanningFolder2SoapRow();
        ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiObject;
        this.protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolder2SoapRow soapRow = (ArtifactsInPlanningFolder2SoapRow) soapObject;
        ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiObject;
        // Each key is checked for null before getGuid is called. A null key leaves the SOAP field
        // at whatever the newly built row holds.
        if (rmiRow.getId() != null) {
            soapRow.setId(rmiRow.getId().getGuid());
        }
        // marshalInteger maps a null priority to 0, so a missing value and a real zero look the
        // same to the SOAP client.
        soapRow.setPriority(this.marshalInteger(rmiRow.getPriority()));
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        if (rmiRow.getProjectId() != null) {
            soapRow.setProjectId(rmiRow.getProjectId().getGuid());
        }
        soapRow.setFolderPathString(rmiRow.getFolderPathString());
        soapRow.setFolderTitle(rmiRow.getFolderTitle());
        if (rmiRow.getFolderId() != null) {
            soapRow.setFolderId(rmiRow.getFolderId().getGuid());
        }
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setArtifactGroup(rmiRow.getArtifactGroup());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setStatusClass(rmiRow.getStatusClass());
        soapRow.setCategory(rmiRow.getCategory());
        soapRow.setCustomer(rmiRow.getCustomer());
        soapRow.setSubmittedByUsername(rmiRow.getSubmittedByUsername());
        soapRow.setSubmittedByFullname(rmiRow.getSubmittedByFullname());
        soapRow.setSubmittedDate(rmiRow.getSubmittedDate());
        soapRow.setCloseDate(rmiRow.getCloseDate());
        soapRow.setAssignedToUsername(rmiRow.getAssignedToUsername());
        soapRow.setAssignedToFullname(rmiRow.getAssignedToFullname());
        soapRow.setLastModifiedDate(rmiRow.getLastModifiedDate());
        // The three effort values go through the same null-to-0 rule as priority.
        soapRow.setEstimatedEffort(this.marshalInteger(rmiRow.getEstimatedEffort()));
        soapRow.setActualEffort(this.marshalInteger(rmiRow.getActualEffort()));
        soapRow.setRemainingEffort(this.marshalInteger(rmiRow.getRemainingEffort()));
        
        // The autosumming flag and the points values are copied as they are, with no null
        // handling.
        soapRow.setAutosumming(rmiRow.getAutosumming());
        soapRow.setAutoSummingPoints(rmiRow.getAutoSummingPoints());
        soapRow.setPoints(rmiRow.getPoints());
        
        // The release title is copied only when the release id is present, so a title without an
        // id is dropped. The resolved-in release below follows the same rule.
        if (rmiRow.getReportedInReleaseId() != null) {
            soapRow.setReportedInReleaseId(rmiRow.getReportedInReleaseId().getGuid());
            soapRow.setReportedInReleaseTitle(rmiRow.getReportedInReleaseTitle());
        }
        if (rmiRow.getResolvedInReleaseId() != null) {
            soapRow.setResolvedInReleaseId(rmiRow.getResolvedInReleaseId().getGuid());
            soapRow.setResolvedInReleaseTitle(rmiRow.getResolvedInReleaseTitle());
        }
        // The version also becomes 0 when the server leaves it null.
        soapRow.setVersion(this.marshalInteger(rmiRow.getVersion()));
        // The planning folder and team titles are also copied only together with their non-null
        // ids.
        if (rmiRow.getPlanningFolderId() != null) {
            soapRow.setPlanningFolderId(rmiRow.getPlanningFolderId().getGuid());
            soapRow.setPlanningFolderTitle(rmiRow.getPlanningFolderTitle());    
        }
        if (rmiRow.getTeamId() != null) {
            soapRow.setTeamId(rmiRow.getTeamId().getGuid());
            soapRow.setTeamTitle(rmiRow.getTeamTitle());
        }
        // The single dependency parent becomes parentId as a GUID string.
        if (rmiRow.getDependencyParent() != null) {
            soapRow.setParentId(rmiRow.getDependencyParent().getGuid());
        }
        // With a null children list, hasChildren is false and childrenIds is not set. An empty
        // list gives a zero-length array and false. Two child keys give two GUIDs in list order,
        // and hasChildren is true.
        if (rmiRow.getDependencyChildren() != null) {
            List childrenIds = new ArrayList();
            for (Iterator it = rmiRow.getDependencyChildren().iterator(); it.hasNext();) {
                // Each element is cast to ArtifactKey, so any other element type throws
                // ClassCastException.
                childrenIds.add(((ArtifactKey) it.next()).getGuid());
            }
            soapRow.setChildrenIds((String[]) childrenIds.toArray(new String[0]));
            soapRow.setHasChildren(childrenIds.size() > 0);
        } else {
            soapRow.setHasChildren(false);
        }
        soapRow.setTrackerIcon(rmiRow.getTrackerIcon());
        // The superclass step runs after every field above is set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Marshal a possibly null Integer to an int.
     * 
     * @param anInteger The integer to be marshaled.
     * @return The corresponding int value, or 0 if null.
     */
    private int marshalInteger(Integer anInteger) {
        // For example, null gives 0 and an Integer holding 5 gives 5.
        return (anInteger == null ? 0 : anInteger.intValue());
    }
    
    /**
     * Returns true; the marshaler holds no per-call fields.
     */
    public boolean isStateless() {
        return true;
    }

}
