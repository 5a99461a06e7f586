/*
 * Copies artifact data both ways between the server's ArtifactDO and the SOAP beans. Key objects
 * become GUID strings on the way out, and strings become ReleaseKey, PlanningFolderKey or TeamKey
 * on the way in. Each direction copies the common artifact fields first, then the Artifact2SoapDO
 * fields if the bean is one, and calls the ObjectSoapDOMarshaler step last. Flex fields go through
 * FieldValueMapMarshaler, fetched with a null session key, in both directions.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.TeamKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

/**
 * Marshaler between ArtifactDO and ArtifactSoapDO (and Artifact2SoapDO, which adds the team and
 * the autosumming of points). From SOAP, only what a user may change is taken; the status class,
 * the close date and the release paths follow from it on the server. A release shown as unknown
 * (TrackerAppSoap.UNKNOWN_RELEASE) stays as it is, and so do flex fields that are not given.
 */
public class ArtifactSoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * One shared instance. The class declares no instance fields, so handing the same object to
     * every caller keeps no state between calls.
     */
    private static ArtifactSoapDOMarshaler smInstance = new ArtifactSoapDOMarshaler();

    protected ArtifactSoapDOMarshaler() {
    }

    /**
     * The session key is not used; every caller gets smInstance.
     */
    public static ArtifactSoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return smInstance;
    }

    protected ArtifactSoapDO newSoapDO() {
        return new ArtifactSoapDO();
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Starts from a new ArtifactDO, so every field protectedSoapToRmi skips keeps whatever
        // value a fresh ArtifactDO has. That covers folder, path, status class, close date, an
        // unknown release and absent flex fields.
        return updateRmiObjectWithSoapObject(soapObject, new ArtifactDO());
    }

    /**
     * Changes the artifact as the SOAP form of it says, and returns it.
     */
    public Object updateRmiObjectWithSoapObject(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Writes onto the given object in place, so anything the SOAP form does not touch keeps
        // the value rmiObject already had. The same object is returned.
        protectedSoapToRmi(soapObject, rmiObject);
        return rmiObject;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // newSoapDO builds a plain ArtifactSoapDO, so the instanceof branch in protectedRmiToSoap
        // is false on this path and no team or autoSummingPoints value is filled.
        ArtifactSoapDO soapDO = newSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    private static String guid(ObjectKey key) {
        // An absent key yields a null id instead of an exception.
        return key == null ? null : key.getGuid();
    }

    private static boolean isEmpty(String value) {
        // Null and zero-length strings count alike, so either one clears the key fields it guards.
        return value == null || value.length() == 0;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapDO soapDO = (ArtifactSoapDO) soapObject;
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setGroup(soapDO.getGroup());
        rmiDO.setCategory(soapDO.getCategory());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setCustomer(soapDO.getCustomer());
        rmiDO.setPriority(soapDO.getPriority());
        rmiDO.setEstimatedEffort(soapDO.getEstimatedEffort());
        rmiDO.setActualEffort(soapDO.getActualEffort());
        rmiDO.setRemainingEffort(soapDO.getRemainingEffort());
        rmiDO.setAssignedTo(soapDO.getAssignedTo());
        rmiDO.setAutosumming(soapDO.getAutosumming());
        rmiDO.setPoints(soapDO.getPoints());
        // equals is called on the constant, so a null id is handled. A null id fails the check and
        // then isEmpty clears the reported release.
        if (!TrackerAppSoap.UNKNOWN_RELEASE.equals(soapDO.getReportedReleaseId())) {
            rmiDO.setReportedReleaseId(isEmpty(soapDO.getReportedReleaseId()) ? null
                : new ReleaseKey(soapDO.getReportedReleaseId()));
        }
        if (!TrackerAppSoap.UNKNOWN_RELEASE.equals(soapDO.getResolvedReleaseId())) {
            rmiDO.setResolvedReleaseId(isEmpty(soapDO.getResolvedReleaseId()) ? null
                : new ReleaseKey(soapDO.getResolvedReleaseId()));
        }
        // A null or empty value here always clears the planning folder. A caller updating other
        // fields must send back the id it read to keep the folder.
        rmiDO.setPlanningFolderId(isEmpty(soapDO.getPlanningFolderId()) ? null
            : new PlanningFolderKey(soapDO.getPlanningFolderId()));
        // Null flex fields are skipped, which keeps the artifact's existing flex values.
        if (soapDO.getFlexFields() != null) {
            rmiDO.setFlexFields((ValueMap) FieldValueMapMarshaler.getInstance(null).soapToRmi(soapDO.getFlexFields()));
        }
        // Team and autosumming of points are read only from an Artifact2SoapDO. An empty or null
        // team id clears the team.
        if (soapDO instanceof Artifact2SoapDO) {
            Artifact2SoapDO soap2DO = (Artifact2SoapDO) soapDO;
            rmiDO.setTeamId(isEmpty(soap2DO.getTeamId()) ? null : new TeamKey(soap2DO.getTeamId()));
            rmiDO.setAutoSummingPoints(soap2DO.getAutoSummingPoints());
        }
        // Runs after the artifact-specific copy, so the base marshaler handles the fields
        // ObjectSoapDO declares last.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapDO soapDO = (ArtifactSoapDO) soapObject;
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;
        // Every key goes through guid, so a missing folder, release, planning folder or team key
        // becomes a null string.
        soapDO.setFolderId(guid(rmiDO.getFolderId()));
        soapDO.setPath(rmiDO.getPath() == null ? null : rmiDO.getPath().getPathString());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setGroup(rmiDO.getGroup());
        soapDO.setCategory(rmiDO.getCategory());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        soapDO.setCustomer(rmiDO.getCustomer());
        soapDO.setPriority(rmiDO.getPriority());
        soapDO.setEstimatedEffort(rmiDO.getEstimatedEffort());
        soapDO.setActualEffort(rmiDO.getActualEffort());
        soapDO.setRemainingEffort(rmiDO.getRemainingEffort());
        soapDO.setCloseDate(rmiDO.getCloseDate());
        soapDO.setAssignedTo(rmiDO.getAssignedTo());
        soapDO.setReportedReleaseId(guid(rmiDO.getReportedReleaseId()));
        soapDO.setResolvedReleaseId(guid(rmiDO.getResolvedReleaseId()));
        soapDO.setPlanningFolderId(guid(rmiDO.getPlanningFolderId()));
        soapDO.setAutosumming(rmiDO.getAutosumming());
        soapDO.setPoints(rmiDO.getPoints());
        // Called even when the artifact's flex fields are null. Whatever FieldValueMapMarshaler
        // returns for that is stored as is.
        soapDO.setFlexFields((SoapFieldValues) FieldValueMapMarshaler.getInstance(null).rmiToSoap(rmiDO.getFlexFields()));
        if (soapDO instanceof Artifact2SoapDO) {
            ((Artifact2SoapDO) soapDO).setTeamId(guid(rmiDO.getTeamId()));
            ((Artifact2SoapDO) soapDO).setAutoSummingPoints(rmiDO.getAutoSummingPoints());
        }
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
