/*
 * Declares the SOAP operations for trackers, their fields, layout and workflow, and for artifacts,
 * their dependencies and ranking. Every operation takes the session id first and reports failure
 * as RemoteException. Many come in numbered variants, such as Tracker to Tracker3, createArtifact
 * to createArtifact3 and getArtifactList2. The later forms add parameters or use different bean
 * types, and the earlier forms stay declared beside them.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;

import java.rmi.RemoteException;

/**
 * Trackers, their fields and workflow, and artifacts.
 */
public interface ITrackerAppSoap {
    /**
     * Each of the three tracker generations has its own list, get, set and create operations. Each
     * set takes only the bean type its matching get returns.
     */
    TrackerSoapList getTrackerList(String sessionId, String projectId) throws RemoteException;

    Tracker2SoapList getTracker2List(String sessionId, String projectId) throws RemoteException;

    Tracker3SoapList getTracker3List(String sessionId, String projectId) throws RemoteException;

    TrackerSoapDO getTrackerData(String sessionId, String trackerId) throws RemoteException;

    Tracker2SoapDO getTracker2Data(String sessionId, String trackerId) throws RemoteException;

    Tracker3SoapDO getTracker3Data(String sessionId, String trackerId) throws RemoteException;

    void setTrackerData(String sessionId, TrackerSoapDO trackerData) throws RemoteException;

    void setTracker2Data(String sessionId, Tracker2SoapDO trackerData) throws RemoteException;

    void setTracker3Data(String sessionId, Tracker3SoapDO trackerData) throws RemoteException;

    /**
     * The create variants differ only in trailing parameters. createTracker2 adds trackerUnitId,
     * and createTracker3 adds autosumForeignChildren after it. Each returns the bean of its own
     * generation.
     */
    TrackerSoapDO createTracker(String sessionId, String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon) throws RemoteException;

    Tracker2SoapDO createTracker2(String sessionId, String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon, String trackerUnitId) throws RemoteException;

    Tracker3SoapDO createTracker3(String sessionId, String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon, String trackerUnitId, boolean autosumForeignChildren)
            throws RemoteException;

    /**
     * setField and deleteField address the field through objectId, while the add operations take a
     * trackerId.
     */
    void setField(String sessionId, String objectId, TrackerFieldSoapDO fieldData) throws RemoteException;

    void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns,
            int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String defaultValue, String helpText, String pattern) throws RemoteException;

    /**
     * parentChildFieldValueMap has the shape FieldValueHierarchyHelperMarshaler reads against a
     * parent FieldDO. Each name must equal the text of one of the parent's values, and the value
     * at the same index is the child value. An unmatched name raises SoapMarshalingException
     * there.
     */
    void addSingleSelectChildField(String sessionId, String trackerId, String fieldName, String[] fieldValues,
            String parentFieldId, SoapNamedValues parentChildFieldValueMap, String helpText)
            throws RemoteException;

    void addSingleSelectField(String sessionId, String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues, String defaultValue,
            String helpText) throws RemoteException;

    void addMultiSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultValues, String helpText) throws RemoteException;

    void addUserSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] defaultValues,
            String userFilter, String helpText) throws RemoteException;

    void addDateField(String sessionId, String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String helpText) throws RemoteException;

    void deleteField(String sessionId, String objectId, String fieldId) throws RemoteException;

    TrackerFieldSoapDO[] getFields(String sessionId, String trackerId) throws RemoteException;

    /**
     * Separators are added by type and label but deleted by layoutId.
     */
    void addSeparator(String sessionId, String trackerId, String separatorType, String separatorLabel)
            throws RemoteException;

    void deleteSeparator(String sessionId, String trackerId, String layoutId) throws RemoteException;

    OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId, String trackerId)
            throws RemoteException;

    /**
     * Takes layout ids, as deleteSeparator does, rather than field ids.
     */
    void reorderTrackerFields(String sessionId, String trackerId, String[] layoutIds) throws RemoteException;

    /**
     * ArtifactSoapList is the bean ArtifactSoapListMarshaler builds, with one ArtifactSoapRow per
     * artifact. findArtifacts returns the same type.
     */
    ArtifactSoapList getArtifactList(String sessionId, String containerId, SoapFilter[] filters)
            throws RemoteException;

    Artifact2SoapList getArtifactList2(String sessionId, String containerId, SoapFilter[] filters)
            throws RemoteException;

    /**
     * The cross-tracker detail lists take a containerId, filters and selectedColumns. The
     * tracker-scoped forms below add sort keys, startIndex, maxRows and two boolean flags.
     */
    ArtifactDetailSoapList getCrossTrackerArtifactList(String sessionId, String containerId,
            SoapFilter[] filters, String[] selectedColumns) throws RemoteException;

    ArtifactDetail2SoapList getCrossTrackerArtifactList2(String sessionId, String containerId,
            SoapFilter[] filters, String[] selectedColumns) throws RemoteException;

    ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache, boolean forceNewQuery) throws RemoteException;

    ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId,
            String[] selectedColumns, SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery) throws RemoteException;

    ArtifactSoapList findArtifacts(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws RemoteException;

    Artifact2SoapList findArtifacts2(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws RemoteException;

    /**
     * getArtifactData returns ArtifactSoapDO. getArtifactData2 returns Artifact2SoapDO, the form
     * whose team id and autoSummingPoints ArtifactSoapDOMarshaler also fills.
     */
    ArtifactSoapDO getArtifactData(String sessionId, String artifactId) throws RemoteException;

    Artifact2SoapDO getArtifactData2(String sessionId, String artifactId) throws RemoteException;

    /**
     * The three update forms differ in how attachments arrive: one file by name, MIME type and
     * file id, or an AttachmentSoapDO array. Only setArtifactData3 is typed for Artifact2SoapDO.
     * Any update going through protectedSoapToRmi clears the planning folder when its id is empty.
     */
    void setArtifactData(String sessionId, ArtifactSoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws RemoteException;

    void setArtifactData2(String sessionId, ArtifactSoapDO artifactData, String comment,
            AttachmentSoapDO[] attachments) throws RemoteException;

    void setArtifactData3(String sessionId, Artifact2SoapDO artifactData, String comment,
            AttachmentSoapDO[] attachments) throws RemoteException;

    /**
     * No create form takes actualEffort or a resolved release; each has a single releaseId. Only
     * createArtifact3 takes teamId and autoSummingPoints and returns Artifact2SoapDO.
     */
    ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points, String assignedUsername, String releaseId,
            String planningFolderId, SoapFieldValues flexFields, String attachmentFileName,
            String attachmentMimeType, String attachmentFileId) throws RemoteException;

    ArtifactSoapDO createArtifact2(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points, String assignedUsername, String releaseId,
            String planningFolderId, SoapFieldValues flexFields, AttachmentSoapDO[] attachments)
            throws RemoteException;

    Artifact2SoapDO createArtifact3(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points, boolean autoSummingPoints,
            String assignedUsername, String releaseId, String planningFolderId, String teamId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments) throws RemoteException;

    /**
     * moveArtifact and moveArtifact2 take the same parameters and differ only in the returned bean
     * type.
     */
    ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String targetFolderId,
            String newAssignee) throws RemoteException;

    Artifact2SoapDO moveArtifact2(String sessionId, String artifactId, String targetFolderId,
            String newAssignee) throws RemoteException;

    void deleteArtifact(String sessionId, String artifactId) throws RemoteException;

    WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId, String trackerId)
            throws RemoteException;

    void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId)
            throws RemoteException;

    /**
     * Both clone operations return Tracker2SoapDO; only the second takes a destination project.
     */
    Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId, String destTrackerTitle,
            String destTrackerDescription) throws RemoteException;

    Tracker2SoapDO cloneTrackerAcrossProject(String sessionId, String srcTrackerId, String destProjectId,
            String destTrackerTitle, String destTrackerDescription) throws RemoteException;

    /**
     * A dependency is named by an origin id and a target id. Removal takes the same pair without
     * the description.
     */
    void createArtifactDependency(String sessionId, String originId, String targetId, String desc)
            throws RemoteException;

    void removeArtifactDependency(String sessionId, String originId, String targetId) throws RemoteException;

    /**
     * Ranking is scoped to a planning folder and names the artifact to rank plus two other
     * artifact ids.
     */
    void setArtifactRank(String sessionId, String planningFolderId, String artfToRankId, String artfBeforeId,
            String artfAfterId) throws RemoteException;

    ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId)
            throws RemoteException;

    ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId)
            throws RemoteException;

    void reorderTrackers(String sessionId, String[] trackerIds) throws RemoteException;

    TrackerUnitSoapList getUnitsByProject(String sessionId, String projectId) throws RemoteException;
}
