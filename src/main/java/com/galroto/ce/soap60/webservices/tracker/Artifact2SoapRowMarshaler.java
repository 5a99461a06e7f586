/*
 * Copies the fields of one ArtifactRow onto a new Artifact2SoapRow, and works in that direction
 * only. Every reference-id field (the artifact, project, folder, planning folder and team) is
 * reduced to its guid, but only when it is non-null. When an id is null its setter is not called,
 * so the SOAP row keeps its default value. All other fields are copied exactly as the getters
 * return them, with no conversion. Artifact2SoapListMarshaler calls the shared instance once for
 * each row of a list.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;

public class Artifact2SoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * A single shared instance; the class keeps no per-call state, so one object is enough.
     */
    private static SoapMarshaler smInstance =
        new Artifact2SoapRowMarshaler();

    private Artifact2SoapRowMarshaler() {
        // prevent instantiation
    }


    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * SOAP -> RMI not supported
     */
    public Object soapToRmi( final Object soapObject )
    throws SoapMarshalingException {
        // SOAP-to-RMI conversion is not available for rows and always throws.
        throw new SoapMarshalingException(
        "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * SOAP -> RMI not supported
     */
    protected void protectedSoapToRmi(
    final Object soapObject, final Object rmiObject )
    throws SoapMarshalingException {
        throw new SoapMarshalingException(
        "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap( final Object rmiObject )
    throws SoapMarshalingException {
        // Creates a fresh SOAP row for each call, so rows returned by earlier calls are never
        // changed.
        Artifact2SoapRow soapRow = new Artifact2SoapRow();
        ArtifactRow rmiRow = (ArtifactRow) rmiObject;
        protectedRmiToSoap( soapRow, rmiRow );
        return soapRow;
    }

    protected void protectedRmiToSoap( Object soapObject, Object rmiObject )
    throws SoapMarshalingException {
        Artifact2SoapRow soapRow = (Artifact2SoapRow) soapObject;
        ArtifactRow rmiRow = (ArtifactRow) rmiObject;

        // A null id is skipped rather than dereferenced; otherwise the getGuid call would throw a
        // NullPointerException.
        if ( rmiRow.getId() != null ) {
            soapRow.setId( rmiRow.getId().getGuid() );
        }
        // Priority is copied as is, without the null-to-zero mapping that
        // ArtifactDetail2SoapRowMarshaler applies.
        soapRow.setPriority( rmiRow.getPriority() );
        soapRow.setProjectPathString( rmiRow.getProjectPathString() );
        soapRow.setProjectTitle( rmiRow.getProjectTitle() );
        if (rmiRow.getProjectId() != null) {
            soapRow.setProjectId( rmiRow.getProjectId().getGuid() );
        }
        soapRow.setFolderPathString( rmiRow.getFolderPathString() );
        soapRow.setFolderTitle( rmiRow.getFolderTitle() );
        if (rmiRow.getFolderId() != null) {
            soapRow.setFolderId( rmiRow.getFolderId().getGuid() );
        }
        // Only the planning folder guid is copied here; this row type gets no planning folder
        // title.
        if ( rmiRow.getPlanningFolderId() != null ) {
            soapRow.setPlanningFolderId(
                rmiRow.getPlanningFolderId().getGuid() );
        }
        if ( rmiRow.getTeamId() != null ) {
            soapRow.setTeamId( rmiRow.getTeamId().getGuid() );
        }
        soapRow.setTitle( rmiRow.getTitle() );
        soapRow.setDescription( rmiRow.getDescription() );
        soapRow.setArtifactGroup( rmiRow.getArtifactGroup() );
        soapRow.setStatus( rmiRow.getStatus() );
        soapRow.setStatusClass( rmiRow.getStatusClass() );
        soapRow.setCategory( rmiRow.getCategory() );
        soapRow.setCustomer( rmiRow.getCustomer() );
        soapRow.setSubmittedByUsername( rmiRow.getSubmittedByUsername() );
        soapRow.setSubmittedByFullname( rmiRow.getSubmittedByFullname() );
        soapRow.setSubmittedDate( rmiRow.getSubmittedDate() );
        soapRow.setCloseDate( rmiRow.getCloseDate() );
        soapRow.setAssignedToUsername( rmiRow.getAssignedToUsername() );
        soapRow.setAssignedToFullname( rmiRow.getAssignedToFullname() );
        soapRow.setLastModifiedDate( rmiRow.getLastModifiedDate() );
        soapRow.setEstimatedEffort( rmiRow.getEstimatedEffort() );
        soapRow.setActualEffort( rmiRow.getActualEffort() );
        soapRow.setRemainingEffort( rmiRow.getRemainingEffort() );
        soapRow.setVersion( rmiRow.getVersion() );

        // Autosumming, points and autosumming points are copied even when null, whereas the detail
        // row marshaler guards two of them.
        soapRow.setAutosumming( rmiRow.getAutosumming() );
        soapRow.setPoints( rmiRow.getPoints() );
        soapRow.setAutoSummingPoints( rmiRow.getAutoSummingPoints() );
        
        // The superclass step runs last, after every field has been filled in.
        super.protectedRmiToSoap( soapObject, rmiObject );
    }
}
