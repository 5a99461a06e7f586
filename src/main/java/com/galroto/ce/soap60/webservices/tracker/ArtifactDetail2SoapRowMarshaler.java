/*
 * Builds one ArtifactDetail2SoapRow from an ArtifactDetailRow, and works in that direction only.
 * Priority, the three effort fields and version pass through marshalInteger, so a null value
 * becomes 0. Each id is reduced to its guid only when non-null. Release, planning folder and team
 * titles are copied only together with their id. For an ArtifactDetailArrangedRow, the flex fields
 * are converted by a FieldValueMapMarshaler built with the same session key. The superclass step
 * runs last.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.UserSessionKey;

public class ArtifactDetail2SoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Session key used only to build the flex field marshaler for arranged rows.
     */
    private UserSessionKey mSessionKey;

    private ArtifactDetail2SoapRowMarshaler( UserSessionKey sessionKey ) {
        this.mSessionKey = sessionKey;
    }


    /**
     * Returns false because the instance holds a session key specific to one caller.
     */
    public boolean isStateless() {
        return false;
    }


    /**
     * Each call creates a new instance bound to the given key.
     */
    public static SoapMarshaler getInstance( final UserSessionKey sessionKey ) {
        return new ArtifactDetail2SoapRowMarshaler( sessionKey );
    }

    /**
     * SOAP -> RMI not supported
     */
    public Object soapToRmi( final Object soapObject )
    throws SoapMarshalingException {
        // SOAP-to-RMI conversion is not offered and always throws.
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
        ArtifactDetail2SoapRow soapRow = new ArtifactDetail2SoapRow();
        ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiObject;
        protectedRmiToSoap( soapRow, rmiRow );
        return soapRow;
    }

    protected void protectedRmiToSoap( Object soapObject, Object rmiObject )
    throws SoapMarshalingException {
        ArtifactDetail2SoapRow soapRow = (ArtifactDetail2SoapRow) soapObject;
        ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiObject;

        if ( rmiRow.getId() != null ) {
            soapRow.setId( rmiRow.getId().getGuid() );
        }
        // Goes through marshalInteger, so a null priority becomes 0 and a priority of 3 stays 3.
        soapRow.setPriority( marshalInteger( rmiRow.getPriority() ) );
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
        soapRow.setEstimatedEffort( marshalInteger( rmiRow.getEstimatedEffort() ) );
        soapRow.setActualEffort( marshalInteger( rmiRow.getActualEffort() ) );
        soapRow.setRemainingEffort( marshalInteger( rmiRow.getRemainingEffort() ) );

        // Autosumming and autosumming points are set only when non-null, so a null leaves the SOAP
        // row's default; points are copied even when null.
        if (rmiRow.getAutosumming() != null) {
            soapRow.setAutosumming( rmiRow.getAutosumming() );
        }
        if (rmiRow.getAutoSummingPoints() != null) {
            soapRow.setAutoSummingPoints( rmiRow.getAutoSummingPoints() );
        }
        soapRow.setPoints( rmiRow.getPoints() );
        
        // The release title is copied only together with its id, so a title whose id is null is
        // dropped.
        if ( rmiRow.getReportedInReleaseId() != null ) {
            soapRow.setReportedInReleaseId( rmiRow.getReportedInReleaseId().getGuid() );
            soapRow.setReportedInReleaseTitle( rmiRow.getReportedInReleaseTitle() );
        }
        // The resolved-in release follows the same rule: the title is kept only when the id is
        // non-null.
        if ( rmiRow.getResolvedInReleaseId() != null ) {
            soapRow.setResolvedInReleaseId( rmiRow.getResolvedInReleaseId().getGuid() );
            soapRow.setResolvedInReleaseTitle( rmiRow.getResolvedInReleaseTitle() );
        }

        // set flex fields
        if ( rmiRow instanceof ArtifactDetailArrangedRow ) {
            // Only arranged rows carry flex fields; for a plain ArtifactDetailRow, flexFields is
            // never set.
            ArtifactDetailArrangedRow arrangedRow = (ArtifactDetailArrangedRow) rmiRow;
            SoapMarshaler marshaler = FieldValueMapMarshaler
                .getInstance( this.mSessionKey );
            soapRow.setFlexFields( (SoapFieldValues)
                marshaler.rmiToSoap( arrangedRow.getFlexFields() )
            );
        }

        // Version also maps null to 0 through marshalInteger.
        soapRow.setVersion( marshalInteger( rmiRow.getVersion() ) );

        // The planning folder title is copied only when its id is present, as with the releases.
        if ( rmiRow.getPlanningFolderId() != null ) {
            soapRow.setPlanningFolderId(
                rmiRow.getPlanningFolderId().getGuid() );
            soapRow.setPlanningFolderTitle(
                rmiRow.getPlanningFolderTitle() );
        }
        
        // The team title is likewise tied to a non-null team id.
        if ( rmiRow.getTeamId() != null ) {
            soapRow.setTeamId( rmiRow.getTeamId().getGuid() );
            soapRow.setTeamTitle( rmiRow.getTeamTitle() );
        }

        // The tracker icon is copied unconditionally, null included.
        soapRow.setTrackerIcon(rmiRow.getTrackerIcon());

        // The superclass step runs after all fields, flex fields included, have been set.
        super.protectedRmiToSoap( soapObject, rmiObject );
    }

    /**
     * Turns a possibly-null Integer into a primitive int: null gives 0, and any other value gives
     * its int value, so 7 gives 7.
     */
    private int marshalInteger( Integer value ) {
        return ( value == null ) ? 0 : value.intValue();
    }
}
