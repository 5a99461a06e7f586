package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.FaultSummary;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InconsistentFieldValueFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidRankFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.rbac.service.RBACService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.field.DisabledAndRequiredException;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.FieldValueAlreadyExistsException;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.field.FieldValueHierarchyHelper;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.field.FieldValueRequiredException;
import com.vasoftware.sf.server.services.field.FolderLayoutDO;
import com.vasoftware.sf.server.services.field.HiddenAndRequiredException;
import com.vasoftware.sf.server.services.field.InvalidDefaultFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFieldPatternException;
import com.vasoftware.sf.server.services.field.InvalidFieldUserFilterException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.vasoftware.sf.server.services.field.InvalidParentFieldException;
import com.vasoftware.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.vasoftware.sf.server.services.field.TransitionConstants;
import com.vasoftware.sf.server.services.field.TransitionList;
import com.vasoftware.sf.server.services.field.TransitionRow;
import com.vasoftware.sf.server.services.field.TransitionViolationException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.CannotDeleteFieldException;
import com.vasoftware.sf.server.services.tracker.CannotDisableFieldException;
import com.vasoftware.sf.server.services.tracker.DependencyViolationException;
import com.vasoftware.sf.server.services.tracker.FieldValueInUseException;
import com.vasoftware.sf.server.services.tracker.InvalidRankException;
import com.vasoftware.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.vasoftware.sf.server.services.tracker.PlanningToolFieldMissingException;
import com.vasoftware.sf.server.services.tracker.TeamAssignmentRuleViolationException;
import com.vasoftware.sf.server.services.tracker.TrackerDO;
import com.vasoftware.sf.server.services.tracker.TrackerList;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FieldType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderLayoutKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.PlanningAppFolderType;
import com.vasoftware.sf.server.types.PlanningApplication;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.ReleaseType;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.TeamKey;
import com.vasoftware.sf.server.types.TrackerAppFolderType;
import com.vasoftware.sf.server.types.TrackerApplication;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.TrackerType;
import com.vasoftware.sf.server.types.TrackerUnitKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracker Service API.
 *
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap
{
    private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);

//workflow field names
    public static final String WORKFLOW_FIELD_NAME_COMMENT = "comment";
    public static final String WORKFLOW_FIELD_NAME_ATTACHMENT = "attachment";
    public static final String WORKFLOW_FIELD_NAME_ASSIGNEDTO = "assignedTo";
    public static final String WORKFLOW_FIELD_NAME_ESTIMATED_HOURS = "estimatedHours";
    public static final String WORKFLOW_FIELD_NAME_ACTUAL_HOURS = "actualHours";
    public static final String WORKFLOW_FIELD_NAME_REPORTED_IN_RELEASE = "reportedInRelease";
    public static final String WORKFLOW_FIELD_NAME_RESOLVED_IN_RELEASE = "resolvedInRelease";
    public static final String WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT = "estimatedEffort";
    public static final String WORKFLOW_FIELD_NAME_ACTUAL_EFFORT = "actualEffort";
    public static final String WORKFLOW_FIELD_NAME_REMAINING_EFFORT = "remainingEffort";



//workflow status field values
    public static final String WORKFLOW_STATUS_VALUE_ANY = "fldv-any";
    public static final String WORKFLOW_STATUS_VALUE_NEW_ARTIFACT = "fldv-new";

//replacement value for ID of release that the user is not supposed to see
    public static final String UNKNOWN_RELEASE = "--unknown--";



    //**************************************************************************
    // Tracker (Folder) Methods
    //**************************************************************************

    /**
     * Gets a list of all trackers in a project.
     * @param sessionId The session for the current user.
     * @param projectId The project ID.
     * @return A list of all trackers in the specified project.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public TrackerSoapList getTrackerList(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        return (TrackerSoapList) TrackerSoapListMarshaler.getInstance().rmiToSoap(listTrackers(sessionId, projectId));
    }

    /**
     * Gets a list of all trackers in a project.
     * @param sessionId The session for the current user.
     * @param projectId The project ID.
     * @return A list of all trackers in the specified project.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public Tracker2SoapList getTracker2List(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        return (Tracker2SoapList) Tracker2SoapListMarshaler.getInstance().rmiToSoap(listTrackers(sessionId, projectId));
    }

    /**
     * Gets a list of all trackers in a project.
     * @param sessionId The session for the current user.
     * @param projectId The project ID.
     * @return A list of all trackers in the specified project.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public Tracker3SoapList getTracker3List(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        return (Tracker3SoapList) Tracker3SoapListMarshaler.getInstance().rmiToSoap(listTrackers(sessionId, projectId));
    }

    /**
     * Gets a list of all trackers in a project.
     * @param sessionId The session for the current user.
     * @param projectId The project ID.
     * @return A list of all trackers in the specified project.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    private TrackerList listTrackers(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            ProjectKey projectKey = new ProjectKey(projectId);
            return getTracker().listTrackers(projectKey, new UserSessionKey[] {this.getSessionKey()});
        }
        catch (RBACPermissionDeniedException e)
        {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e)
        {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Gets the properties for a specific tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @return The full tracker data.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public TrackerSoapDO getTrackerData(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        return (TrackerSoapDO) TrackerSoapDOMarshaler.getInstance().rmiToSoap(getTrackerDO(sessionId, trackerId));
    }

    /**
     * Gets the properties for a specific tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @return The full tracker data.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance().rmiToSoap(getTrackerDO(sessionId, trackerId));
    }

    /**
     * Gets the properties for a specific tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @return The full tracker data.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public Tracker3SoapDO getTracker3Data(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        return (Tracker3SoapDO) Tracker3SoapDOMarshaler.getInstance().rmiToSoap(getTrackerDO(sessionId, trackerId));
    }

    /**
     * Gets the properties for a specific tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @return The full tracker data.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    private TrackerDO getTrackerDO(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault
    {
        try
        {
            this.checkAndSaveSessionId(sessionId);

            checkPermission(getFolderPath(trackerId), TrackerType.CATEGORY_VIEW.VIEW);

            TrackerKey trackerKey = new TrackerKey(trackerId);
            return getTracker().getTrackerData(trackerKey, new UserSessionKey[] {this.getSessionKey()});
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Sets the properties of a tracker.
     * @param sessionId The session for the current user.
     * @param trackerData The tracker data to save.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws VersionMismatchFault
     */
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault
    {
        TrackerDO trackerDO = (TrackerDO) TrackerSoapDOMarshaler.getInstance().soapToRmi(trackerData);
        setTrackerData(sessionId, trackerDO);
    }

    /**
     * Sets the properties of a tracker.
     * @param sessionId The session for the current user.
     * @param trackerData The tracker data to save.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws VersionMismatchFault
     */
    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault
    {
        TrackerDO trackerDO = (TrackerDO) Tracker2SoapDOMarshaler.getInstance().soapToRmi(trackerData);
        setTrackerData(sessionId, trackerDO);
    }

    /**
     * Sets the properties of a tracker.
     * @param sessionId The session for the current user.
     * @param trackerData The tracker data to save.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws VersionMismatchFault
     */
    public void setTracker3Data(String sessionId, Tracker3SoapDO trackerData) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault
    {
        TrackerDO trackerDO = (TrackerDO) Tracker3SoapDOMarshaler.getInstance().soapToRmi(trackerData);
        setTrackerData(sessionId, trackerDO);
    }

    /**
     * Sets the properties of a tracker.
     * @param sessionId The session for the current user.
     * @param trackerDO The tracker data to save.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws VersionMismatchFault
     */
    private void setTrackerData(String sessionId, TrackerDO trackerDO) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, VersionMismatchFault
    {
        try
        {
            this.checkAndSaveSessionId(sessionId);

            checkPermission(trackerDO.getPath(), TrackerType.CATEGORY_EDIT.EDIT);

            getTracker().setTrackerData(trackerDO, new UserSessionKey[] {this.getSessionKey()});
        }
        catch (VersionMismatchException e)
        {
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e)
        {
            throw new IllegalArgumentFault("Username");
        }
        catch (PlanningToolFieldMissingException e)
        {
            throw new IllegalArgumentFault("PlanningToolField", " Field can't be null if planning tool is enabled");
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a new tracker with the given name and description.
     * @param sessionId The session for the current user.
     * @param projectId The ID of the project.
     * @param trackerName The unique (within its parent project) name of the tracker.
     * @param trackerTitle The display name of the tracker (can contain spaces/reserved characters).
     * @param trackerDescription The description of the tracker.
     * @param icon The icon associated with the tracker.
     * @return The newly created tracker.
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws NoSuchObjectFault
     * @throws ObjectAlreadyExistsFault
     */
    public TrackerSoapDO createTracker(String sessionId, String projectId, String trackerName,
                                       String trackerTitle, String trackerDescription,
                                       String icon)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault
    {
        TrackerDO trackerDO = createTracker(projectId, trackerName, trackerTitle, trackerDescription, icon, null, false, sessionId);
        return (TrackerSoapDO)TrackerSoapDOMarshaler.getInstance().rmiToSoap(trackerDO);
    }

    /**
     * Creates a new tracker with the given name and description.
     * @param sessionId The session for the current user.
     * @param projectId The ID of the project.
     * @param trackerName The unique (within its parent project) name of the tracker.
     * @param trackerTitle The display name of the tracker (can contain spaces/reserved characters).
     * @param trackerDescription The description of the tracker.
     * @param icon The icon associated with the tracker.
     * @param trackerUnitId The ID of the tracker unit to associate the tracker with, or null.
     * @return The newly created tracker.
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws NoSuchObjectFault
     * @throws ObjectAlreadyExistsFault
     */
    public Tracker2SoapDO createTracker2(String sessionId, String projectId, String trackerName, String trackerTitle,
                                         String trackerDescription, String icon, String trackerUnitId) throws
            InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault
    {
        TrackerDO trackerDO = createTracker(projectId, trackerName, trackerTitle, trackerDescription, icon, trackerUnitId, false, sessionId);
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance().rmiToSoap(trackerDO);
    }

    /**
     * Creates a new tracker with the given name and description.
     * @param sessionId The session for the current user.
     * @param projectId The ID of the project.
     * @param trackerName The unique (within its parent project) name of the tracker.
     * @param trackerTitle The display name of the tracker (can contain spaces/reserved characters).
     * @param trackerDescription The description of the tracker.
     * @param icon The icon associated with the tracker.
     * @param trackerUnitId The ID of the tracker unit to associate the tracker with, or null.
     * @param autosumForeignChildren The autosum setting for children in other trackers.
     * @return The newly created tracker.
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws NoSuchObjectFault
     * @throws ObjectAlreadyExistsFault
     * @throws IllegalArgumentFault
     */
    public Tracker3SoapDO createTracker3(String sessionId, String projectId, String trackerName, String trackerTitle,
                                         String trackerDescription, String icon, String trackerUnitId, boolean autosumForeignChildren) throws
            InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault
    {
        validateString("trackerTitle", trackerTitle);

        TrackerDO trackerDO = createTracker(projectId, trackerName, trackerTitle, trackerDescription, icon, trackerUnitId, autosumForeignChildren, sessionId);
        return (Tracker3SoapDO) Tracker3SoapDOMarshaler.getInstance().rmiToSoap(trackerDO);
    }

    /**
     * Creates a new tracker with the given name and description.
     * @param projectId The ID of the project.
     * @param trackerName The unique (within its parent project) name of the tracker.
     * @param trackerTitle The display name of the tracker (can contain spaces/reserved characters).
     * @param trackerDescription The description of the tracker.
     * @param icon The icon associated with the tracker.
     * @param trackerUnitId The ID of the tracker unit to associate the tracker with, or null.
     * @param autosumForeignChildren The autosum setting for children in other trackers.
     * @param sessionId The session for the current user.
     * @return The newly created tracker.
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws NoSuchObjectFault
     * @throws ObjectAlreadyExistsFault
     */
    private TrackerDO createTracker(String projectId, String trackerName, String trackerTitle,
                                    String trackerDescription, String icon, String trackerUnitId, boolean autosumForeignChildren,
                                    String sessionId)
            throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            ProjectPath projectPath = getProjectPath(projectId);
            Operation createOperation = TrackerAppFolderType.CATEGORY_CREATE.CREATE_TRACKER;
            checkPermission(TrackerApplication.getApplicationFolder(projectPath), createOperation);
            ProjectKey projectkey = new ProjectKey(projectId);
            return getTracker().createTrackerFolder(projectkey, trackerName, trackerTitle, trackerDescription,
                                                   icon, (trackerUnitId != null ? new TrackerUnitKey(trackerUnitId) : null),
                                                    autosumForeignChildren,
                                                    new UserSessionKey[] {this.getSessionKey()});
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (InvalidNameException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }

    }




    //**************************************************************************
    // Tracker Field Methods
    //**************************************************************************

    /**
     * Sets the properties for the specified field.
     * Please refer to the TrackerFieldSoapDO
     * javadoc for a list of properties that are mutable and details on special
     * considerations for certain types of fields.
     * @param sessionId The session for the current user.
     * @param objectId The Id of the Tracker the field belongs to.
     * @param fieldData The properties of the specified parameter.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO fieldData)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault
    {

        try
        {
            checkAndSaveSessionId(sessionId);

            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[] {getSessionKey()});

            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation);

            FieldDO field = null;
            FieldService fieldService = ServiceUtil.getFieldService();
            if (StringUtil.isEmpty(fieldData.getId()))
            {
                field = fieldService.getFieldData(folderKey, fieldData.getName(), new UserSessionKey[] {getSessionKey()});
            }
            else
            {
                field = fieldService.getFieldData(new FieldKey(fieldData.getId()),
                                                  new UserSessionKey[] {getSessionKey()});
            }

            if (field == null)
            {
                throw new IllegalArgumentFault("Specified field does not exist in objectId " + objectId);
            }
            // The field ID comes from the client, so the field must be checked against the tracker
            // in the path; otherwise a field of another tracker could be edited under this
            // tracker's permission check.
            if (!field.getFolderPath().getPathString().equals(folderPath.getPathString()))
            {
                throw new IllegalArgumentFault("Specified field does not belong to objectId " + objectId);
            }

            // User-defined fields have a member name (their artifact column); built-in fields have none
            // and may not be renamed.
            if ((field.getMemberName() == null) && (!field.getName().equals(fieldData.getName())))
            {
                throw new InvalidOperationFault("Can only change names of user defined fields.");
            }

            // The resolved ID is written back so that lookups by name and by ID both marshal the
            // same key.
            fieldData.setId(field.getId().getGuid());

            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", objectId);
            additionalInfo.put("memberName", field.getMemberName());

            TrackerFieldSoapDOMarshaler marshaler = (TrackerFieldSoapDOMarshaler)TrackerFieldSoapDOMarshaler.getInstance(getSessionKey());

            FieldDO rmiDO = (FieldDO)marshaler.soapToRmi(fieldData, additionalInfo);

            FieldValueHierarchyHelper fvhh = null;
            // A value hierarchy is built only for child fields.
            if (rmiDO.getParentField() != null)
            {
                fvhh = (FieldValueHierarchyHelper)FieldValueHierarchyHelperMarshaler.getInstance()
                       .soapToRmi(fieldData.getParentChildFieldValueMap(), rmiDO.getParentField());
            }

            getTracker().setFieldData(rmiDO, fvhh, new UserSessionKey[] {this.getSessionKey()});
        }
        catch (VersionMismatchException e)
        {
            throw new VersionMismatchFault(e);
        }
        catch (FieldException e)
        {
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
        }
        catch (FieldValueAlreadyExistsException e)
        {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (FieldValueRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (InvalidFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (CannotDisableFieldException e)
        {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        }
        catch (FieldValueInUseException e)
        {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        }
        catch (InvalidFieldUserFilterException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (DependencyViolationException e)
        {
            throw new DependencyViolationFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN,e);
        }
        catch(InvalidFlagFieldHierarchyException e)
        {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY,e);
        }
        catch(InvalidParentFieldException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD, e);
        }

    }


    /**
     * Adds a new Text field to the specified tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The Id of the Tracker the field belongs to.
     * @param fieldName The field name.
     * @param displayColumns The number of columns to display.
     * @param displayLines The number of lines to display.
     * @param isRequired if set to true, this field is always required for the artifact to be saved.
     * @param isDisabled if set to true, the field is disabled.
     * @param isHiddenOnCreate if set to true, the field is hidden during artifact creation.
     * @param defaultValue The default field value.
     * @param helpText The help for the field.
     * @param pattern The pattern the field value must match.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns,
                             int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
                             String defaultValue, String helpText, String pattern)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        addField(sessionId, trackerId, fieldName, FieldDisplayType.TEXT,
                 displayColumns, displayLines, isRequired, isDisabled, isHiddenOnCreate, null, new String[] {defaultValue}, helpText, pattern);
    }

    /**
     * Add a Single Select Child Field
     * @param sessionId The session ID.
     * @param trackerId The tracker ID of the tracker that the field is in.
     * @param fieldName The field name.
     * @param fieldValues The values of the field.
     * @param parentFieldId ID of the parent field.
     * @param parentChildFieldValueMap The hierarchical relationship of field values based on the parent field.
     * @param helpText The help for the field.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addSingleSelectChildField(String sessionId, String trackerId, String fieldName,
                                          String[] fieldValues, String parentFieldId, SoapNamedValues parentChildFieldValueMap, String helpText)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            if (StringUtil.isEmpty(parentFieldId))
            {
                throw new IllegalArgumentFault("Parent field id must be specified.");
            }

            FolderPath folderPath = getFolderPath(trackerId);
            FolderKey folderKey = getFolderKey(trackerId);
            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[] {
                    getSessionKey()
                                                                 });

            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation);

            // If a child value map is given, its values must match the given field values.
            if (parentChildFieldValueMap != null)
            {
                String[] mapChildValues = parentChildFieldValueMap.getValues();
                // The map's child values and the given values are compared as sets, so order and
                // duplicates do not matter.
                Set childValueSet = new HashSet(Arrays.asList(mapChildValues));
                Set givenValueSet = new HashSet(Arrays.asList(fieldValues));
                if (!childValueSet.equals(givenValueSet))
                {
                    throw new IllegalArgumentFault("Values in ParentChildFieldValueMap must match given field values.");
                }
            }

            FieldDO parentFieldDO = ServiceUtil.getFieldService().getFieldData(new FieldKey(parentFieldId),
                    new UserSessionKey[] {getSessionKey()});
            FieldValueHierarchyHelper fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance()
                       .soapToRmi(parentChildFieldValueMap, parentFieldDO);

            // A child field copies the required, disabled and hidden-on-create flags of its
            // parent. It has no display size (-1) and no defaults.
            getTracker().addField((TrackerKey) folderKey,
                    fieldName /*String name*/,
                    FieldDisplayType.DROPDOWN /*FieldDisplayType displayType*/,
                    -1,
                    -1,
                    parentFieldDO.getIsRequired() /*boolean isRequired*/,
                    parentFieldDO.getIsDisabled() /*boolean isDisabled*/,
                    parentFieldDO.getIsHiddenOnCreate() /*boolean isHiddenOnCreate*/,
                    fieldValues /*String[] fieldValues*/,
                    new String[0] /*String[] defaultFieldValues*/,
                    helpText /*String helpText*/,
                    fvhh,
                    null /*String Pattern*/,
                    new UserSessionKey[] {getSessionKey()}
            );

        }
        catch (FieldValueAlreadyExistsException e)
        {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);

        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);

        }
        catch (CannotDisableFieldException e)
        {
            //This should never happen!
            throw new SystemFault(e);
        }
        catch(InvalidFieldPatternException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN,e);
        }
        catch(InvalidFlagFieldHierarchyException e)
        {
             throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY,e);
        }

    }


    /**
     * Adds a new Single Select field to the specified tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The Id of the Tracker the field belongs to.
     * @param fieldName The field name.
     * @param isRequired if set to true, this field is always required for the artifact to be saved.
     * @param isDisabled if set to true, the field is disabled.
     * @param isHiddenOnCreate if set to true, the field is hidden during artifact creation.
     * @param fieldValues The values of the field.
     * @param defaultValue The default field value.
     * @param helpText The help for the field.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addSingleSelectField(String sessionId, String trackerId, String fieldName,
                                     boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
                                     String[] fieldValues, String defaultValue, String helpText)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        addField(sessionId, trackerId, fieldName, FieldDisplayType.DROPDOWN,
                 -1, -1, isRequired, isDisabled, isHiddenOnCreate, fieldValues, new String[] {defaultValue}, helpText, null);
    }

    /**
     * Adds a new Multi Select field to the specified tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The Id of the Tracker the field belongs to.
     * @param fieldName The field name.
     * @param displayLines The number of lines to display.
     * @param isRequired if set to true, this field is always required for the artifact to be saved.
     * @param isDisabled if set to true, the field is disabled.
     * @param isHiddenOnCreate if set to true, the field is hidden during artifact creation.
     * @param fieldValues The values of the field.
     * @param defaultValues The default values for the field.
     * @param helpText The help for the field.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addMultiSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
                                    boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
                                    String[] fieldValues, String[] defaultValues, String helpText)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        addField(sessionId, trackerId, fieldName, FieldDisplayType.MULTISELECT,
                 -1, displayLines, isRequired, isDisabled, isHiddenOnCreate, fieldValues, defaultValues, helpText, null);
    }

    /**
     * Adds a new user select field to the specified tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The Id of the Tracker the field belongs to.
     * @param fieldName The field name.
     * @param displayLines The number of lines to display.
     * @param isRequired if set to true, this field is always required for the artifact to be saved.
     * @param isDisabled if set to true, the field is disabled.
     * @param isHiddenOnCreate if set to true, the field is hidden during artifact creation.
     * @param defaultValues The user names used as default values for the field.
     * @param userFilter Determines which users are shown in the dropdown.
     * @param helpText The help for the field.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addUserSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
                                   boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
                                   String[] defaultValues, String userFilter, String helpText)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {

        checkAndSaveSessionId(sessionId);
        FolderPath folderPath = getFolderPath(trackerId);
        FolderKey folderKey = getFolderKey(trackerId);
        FolderDO folderData;
        try
        {
            folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[] {
                    getSessionKey()
                                                        });
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        Operation operation = folderData.getType().findOperationByName("admin.admin");
        checkPermission(folderPath, operation);

        // Usernames are converted before the option checks, so an unknown default user fails
        // before any field is added.
        UserKey[] userKeys = TrackerSoapUtil.convUsernameToUserId(getSessionKey(), defaultValues);

        try
        {
            validateFieldOptions(folderKey, fieldName, isRequired, isDisabled, isHiddenOnCreate);

            getTracker().addUserField((TrackerKey) folderKey,
                                      fieldName,
                                      displayLines,
                                      isRequired,
                                      isDisabled,
                                      isHiddenOnCreate,
                                      userKeys,
                                      userFilter,
                                      helpText,
                                      new UserSessionKey[] {
                                              getSessionKey()
                                      });
        }
        catch (FieldValueAlreadyExistsException e)
        {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);

        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidFieldUserFilterException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_OPTION_INVALID_USER_FILTER_VALUE, e);
        }
    }


    /**
     * Adds a new date field to the specified tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The Id of the Tracker the field belongs to.
     * @param fieldName The field name.
     * @param isRequired if set to true, this field is always required for the artifact to be saved.
     * @param isDisabled if set to true, the field is disabled.
     * @param isHiddenOnCreate if set to true, the field is hidden during artifact creation.
     * @param helpText The help for the field.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addDateField(String sessionId, String trackerId, String fieldName,
                             boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String helpText)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        FolderPath folderPath = getFolderPath(trackerId);
        FolderKey folderKey = getFolderKey(trackerId);
        FolderDO folderData;
        try
        {
            folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[] {
                    getSessionKey()
                                                        });
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        Operation operation = folderData.getType().findOperationByName("admin.admin");
        checkPermission(folderPath, operation);

        try
        {
            validateFieldOptions(folderKey, fieldName, isRequired, isDisabled, isHiddenOnCreate);

            getTracker().addDateField((TrackerKey) folderKey,
                                      fieldName,
                                      isRequired,
                                      isDisabled,
                                      isHiddenOnCreate,
                                      helpText,
                                      new UserSessionKey[] {
                                              getSessionKey()
                                      });
        }
        catch (FieldValueAlreadyExistsException e)
        {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);

        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }


    /**
     * Adds a new field to the specified tracker.
     * @param sessionId The session for the current user.
     * @param objectId The Id of the Tracker the field belongs to.
     * @param fieldName The field name.
     * @param fieldType The display type of the field.
     * @param displayColumns The number of columns to display.
     * @param displayRows The number of lines to display.
     * @param isRequired if set to true, this field is always required for the artifact to be saved.
     * @param isDisabled if set to true, the field is disabled.
     * @param isHiddenOnCreate if set to true, the field is hidden during artifact creation.
     * @param fieldValues The values of the field.
     * @param defaultFieldValues The default field values.
     * @param helpText The help for the field.
     * @param pattern The pattern the field value must match.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    private void addField(String sessionId, String objectId, String fieldName,
                          FieldDisplayType fieldType, int displayColumns, int displayRows,
                          boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
                          String[] fieldValues, String[] defaultFieldValues, String helpText, String pattern)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);

            // The option check runs before the folder lookup and permission check. An invalid
            // combination is reported even to users without admin rights.
            validateFieldOptions(folderKey, fieldName, isRequired, isDisabled, isHiddenOnCreate);

            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[] {
                    getSessionKey()
                                                                 });

            // Check permission
            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation);

            getTracker().addField((TrackerKey) folderKey,
                                  fieldName,
                                  fieldType,
                                  displayColumns,
                                  displayRows,
                                  isRequired,
                                  isDisabled,
                                  isHiddenOnCreate,
                                  fieldValues,
                                  defaultFieldValues,
                                  helpText,
                                  null,
                                  pattern,
                                  new UserSessionKey[] {
                                          getSessionKey()
                                  });

        }
        catch (FieldValueAlreadyExistsException e)
        {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e)
        {
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);

        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);

        }
        catch (CannotDisableFieldException e)
        {
            //This should never happen!
            throw new SystemFault(e);
        }
        catch(InvalidFieldPatternException e)
        {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN,e);
        }
        catch(InvalidFlagFieldHierarchyException e)
        {
             throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY,e);
        }
    }

    /**
     * Deletes a field.
     * @param sessionId The session for the current user.
     * @param objectId The Id of the Tracker the field belongs to.
     * @param fieldId The ID of the field to delete.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void deleteField(String sessionId, String objectId, String fieldId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, InvalidOperationFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[] {
                    getSessionKey()
                                                                 });

            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation);

            // The prefix check rejects IDs of other object types before any lookup.
            if (fieldId == null || !fieldId.startsWith(FieldType.getType().getPrefix()))
            {
                throw new NoSuchObjectFault("invalid field Id");
            }

            FieldDO field = ServiceUtil.getFieldService().getFieldData(new FieldKey(fieldId),
                                                                       new UserSessionKey[] {getSessionKey()});
            // The field must belong to this tracker. Otherwise, the admin check on one tracker
            // would allow deleting fields of another.
            if (field == null || field.getFolderPath() == null
                || !field.getFolderPath().getPathString().equals(folderPath.getPathString()))
            {
                throw new NoSuchObjectFault("invalid field Id");
            }

            getTracker().deleteField(new FieldKey(fieldId), new UserSessionKey[] {
                    getSessionKey()
                                     });

        }
        catch (CannotDeleteFieldException e)
        {
            throw new InvalidOperationFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }


    /**
     * Gets the properties of all fields on a tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @return All fields in the tracker.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(trackerId);
            FolderKey folderKey = getFolderKey(trackerId);
            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[] {
                    getSessionKey()
                                                                 });

            Operation operation = folderData.getType().findOperationByName("view.view");
            checkPermission(folderPath, operation);

            FieldDO[] fieldDO = ServiceUtil.getFieldService().getAllFields(folderKey, new UserSessionKey[] {getSessionKey()});
            ArrayList soapFields = new ArrayList();
            // A null field list returns null, not an empty array.
            if (fieldDO== null)
            {
                return null;
            }

            for (int i = 0; i < fieldDO.length; i++)
            {
                FieldDO fieldData = fieldDO[i];

                soapFields.add(TrackerFieldSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(fieldData));
            }

            // Convert to SOAP object.
            return (TrackerFieldSoapDO[])soapFields.toArray(new TrackerFieldSoapDO[]{});

        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }


    /**
     * Adds a separator to the specified tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The Id of the Tracker the field belongs to.
     * @param separatorType Either "rowSeparator", "columnSeparator" or "sectionSeparator".
     * @param separatorLabel The label of the separator.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     * @throws ObjectAlreadyExistsFault
     */
    public void addSeparator(String sessionId, String trackerId,
                             String separatorType, String separatorLabel)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault,
            ObjectAlreadyExistsFault
    {
        checkAndSaveSessionId(sessionId);
        FolderKey trackerKey = getFolderKey(trackerId);
        checkPermission(getFolderPath(trackerId), TrackerType.CATEGORY_ADMIN.ADMIN);

        // Verify that the separatorType is valid.
        if (!"rowSeparator".equals(separatorType)
            && !"columnSeparator".equals(separatorType)
            && !"sectionSeparator".equals(separatorType))
        {
            throw new IllegalArgumentFault("separatorType must be either OrderedTrackerFieldSoapRow.ROW_SEPARATOR, " +
                                      "OrderedTrackerFieldSoapRow.COLUMN_SEPARATOR or " +
                                      "OrderedTrackerFieldSoapRow.SECTION_SEPARATOR ");
        }

        try
        {
            ServiceUtil.getFolderLayoutService().createFolderLayout(trackerKey,
                                                   null,
                                                   separatorType,
                                                   separatorLabel,
                                                   "separator",
                                                   new UserSessionKey[] {getSessionKey()}
                                                   );
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new ObjectAlreadyExistsFault(e);
        }


    }


    /**
     * Deletes a separator from the tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The Id of the Tracker the field belongs to.
     * @param layoutId The Id of the layout.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void deleteSeparator(String sessionId, String trackerId, String layoutId)
            throws NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, InvalidOperationFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);

        FolderKey trackerKey = getFolderKey(trackerId);
        checkPermission(getFolderPath(trackerId), TrackerType.CATEGORY_ADMIN.ADMIN);

        FolderLayoutKey folderLayoutKey = new FolderLayoutKey(layoutId);
        FolderLayoutDO folderLayoutDO;
        try
        {
            folderLayoutDO = ServiceUtil.getFolderLayoutService().getFolderLayoutData(folderLayoutKey, new UserSessionKey[] {getSessionKey()});
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }

        // The separator must belong to the tracker that was checked for admin rights.
        if (!folderLayoutDO.getFolderKey().equals(trackerKey))
        {
            throw new IllegalArgumentFault("Given layoutId " + layoutId + " does not exist in the tracker " + trackerId);
        }

        if (!"separator".equals(folderLayoutDO.getFieldType()))
        {
            throw new IllegalArgumentFault("Given layoutId " + layoutId + " is not for a separator.");
        }

        ServiceUtil.getFolderLayoutService().deleteFolderLayout(folderLayoutKey, new UserSessionKey[] {getSessionKey()});
    }


    /**
     * Gets the fields and separators of a tracker in their display order.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @return All fields and separators in the given tracker in display order, or null if there is no layout.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId, String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = getFolderPath(trackerId);
            FolderKey folderKey = getFolderKey(trackerId);

            checkPermission(folderPath, TrackerType.CATEGORY_VIEW.VIEW);

            {
                // List all of the fields and separators on the tracker in order.
                List folderLayoutList = ServiceUtil.getFolderLayoutService().getFolderLayout(folderKey, new UserSessionKey[] {getSessionKey()});

                if (folderLayoutList == null)
                {
                    return null;
                }

                // Convert to SOAP object.
                return (OrderedTrackerFieldSoapList)OrderedTrackerFieldSoapListMarshaler
                        .getInstance(getSessionKey()).rmiToSoap(folderLayoutList);
            }
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
    }

    /**
     * Rearrange the fields and separators on the tab.
     * @param sessionId The session for the current user.
     * @param trackerId The Id of the Tracker the field belongs to.
     * @param layoutIds The Id(s) of the layout.
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     */
    public void reorderTrackerFields(String sessionId, String trackerId, String[] layoutIds)
            throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
            PermissionDeniedFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);

        if (layoutIds == null)
        {
            throw new IllegalArgumentFault("layoutIds are not set.");
        }
        if (layoutIds.length == 0)
        {
            return; // Nothing to do.
        }

        FolderKey trackerKey = getFolderKey(trackerId);
        checkPermission(getFolderPath(trackerId), TrackerType.CATEGORY_ADMIN.ADMIN);

        List folderLayoutList;
        folderLayoutList = ServiceUtil.getFolderLayoutService().getFolderLayout(trackerKey, new UserSessionKey[] {getSessionKey()});

        // The caller must list every layout entry: a partial list is rejected. Unknown IDs in a
        // full-length list are skipped and keep their old order.
        if (folderLayoutList.size() != layoutIds.length)
        {
            throw new IllegalArgumentFault("Number of layoutId (" + layoutIds.length +
                                      ") doesn't match the number of " +
                                      "fields and separators (" + folderLayoutList.size() +
                                      ") in the given tracker.");
        }

        Map idFolderLayoutDOMap = new HashMap(folderLayoutList.size());
        // Build a map of folder layout IDs and folder layout DOs from folderLayoutList
        for (Iterator itr = folderLayoutList.iterator(); itr.hasNext();)
        {
            FolderLayoutDO folderLayoutDO = (FolderLayoutDO)itr.next();
            idFolderLayoutDOMap.put(folderLayoutDO.getKey().getGuid(), folderLayoutDO);
        }

        // Assign the display order of each known layout ID
        for (int i = 0; i < layoutIds.length; i++)
        {
            String id = layoutIds[i];
            FolderLayoutDO folderLayoutDO = (FolderLayoutDO)idFolderLayoutDOMap.get(id);
            if (folderLayoutDO != null)
            {
                // The display order is the position in the given array, starting at 0.
                folderLayoutDO.setDisplayOrder(i);
            }
        }

        try
        {
            ServiceUtil.getFolderLayoutService().setFolderLayout(trackerKey, folderLayoutList, new UserSessionKey[] {getSessionKey()});
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }


    //**************************************************************************
    // Artifact Methods
    //**************************************************************************

    /**
     * Gets a list of artifacts in a project or tracker.
     * @param sessionId The session for the current user.
     * @param containerId The project or tracker ID; empty for all projects.
     * @param filters The filters to apply.
     * @return The matching artifacts.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault
     */
    public ArtifactSoapList getArtifactList(String sessionId, String containerId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        ArtifactList artifactList = getArtifactList(containerId, filters, sessionId);
        return (ArtifactSoapList) ArtifactSoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    /**
     * Gets a list of artifacts in a project or tracker.
     * @param sessionId The session for the current user.
     * @param containerId The project or tracker ID; empty for all projects.
     * @param filters The filters to apply.
     * @return The matching artifacts.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault
     */
    public Artifact2SoapList getArtifactList2(String sessionId, String containerId, SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        ArtifactList artifactList = getArtifactList(containerId, filters, sessionId);
        return (Artifact2SoapList) Artifact2SoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    private ArtifactList getArtifactList(String containerId, SoapFilter[] filters, String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            Filter sfFilters = TrackerFilterUtils.marshalFilters(getSessionKey(), filters);
            ConfigurationDO config = getConfigurationService().getConfiguration(new UserSessionKey[] {getSessionKey()});
            int artifactListLimit = config.getSoapArtifactListLimit();

            ArtifactList artifactList;
            // An empty container ID searches from the projects branch with the recursive flag set
            // to true. A project ID searches that project only, with the flag false.
            if (isStrEmpty(containerId))
            {
                // No container given: search all projects.
                ProjectKey projectKey = getCoreService().getProjectKey(ProjectPath.PROJECTS_BRANCH,
                                                                       new UserSessionKey[] {getSessionKey()});
                artifactList = getTracker().listArtifacts(projectKey, sfFilters, true, artifactListLimit,
                                                          new UserSessionKey[] {getSessionKey()});
            }
            else if (isProjectId(containerId))
            {
                ProjectKey projectKey = new ProjectKey(containerId);
                artifactList = getTracker().listArtifacts(projectKey, sfFilters, false, artifactListLimit,
                                                          new UserSessionKey[] {getSessionKey()});
            }
            else
            {
                TrackerKey trackerKey = new TrackerKey(containerId);
                artifactList = getTracker().listArtifacts(trackerKey, sfFilters, artifactListLimit,
                                                          new UserSessionKey[] {getSessionKey()});
            }

            // A result size equal to the limit is logged as possibly truncated. The backend gives
            // no other sign that it stopped at the limit, so a result of exactly that size is
            // ambiguous.
            if (artifactListLimit > 0 && artifactList.size() == artifactListLimit)
            {
                smLogger.warn("The returned number of rows exactly matched soap.artifactListLimit (" + artifactListLimit
                              + ") rows of artifacts - the result may have been truncated.");
            }
            return artifactList;
        }
        catch (RBACPermissionDeniedException e)
        {
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Gets a detailed list of artifacts in a project or tracker.
     * @param sessionId The session for the current user.
     * @param containerId The project or tracker ID.
     * @param filters The filters to apply.
     * @param selectedColumns The columns to include.
     * @return The matching artifacts.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault
     */
    public ArtifactDetailSoapList getCrossTrackerArtifactList(String sessionId, String containerId,
                                                              SoapFilter[] filters, String[] selectedColumns)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        ArtifactDetailList artifactList = getCrossTrackerArtifactList(containerId, filters, selectedColumns, sessionId);
        return (ArtifactDetailSoapList) ArtifactDetailSoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactList);
    }

    /**
     * Gets a detailed list of artifacts in a project or tracker.
     * @param sessionId The session for the current user.
     * @param containerId The project or tracker ID.
     * @param filters The filters to apply.
     * @param selectedColumns The columns to include.
     * @return The matching artifacts.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault
     */
    public ArtifactDetail2SoapList getCrossTrackerArtifactList2(String sessionId, String containerId,
                                                                SoapFilter[] filters, String[] selectedColumns)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        ArtifactDetailList artifactList = getCrossTrackerArtifactList(containerId, filters, selectedColumns, sessionId);
        return (ArtifactDetail2SoapList) ArtifactDetail2SoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactList);
    }

    private ArtifactDetailList getCrossTrackerArtifactList(String containerId, SoapFilter[] filters,
                                                           String[] selectedColumns, String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            Filter sfFilters = TrackerFilterUtils.marshalFilters(getSessionKey(), filters);
            ConfigurationDO config = getConfigurationService().getConfiguration(new UserSessionKey[] {getSessionKey()});
            int artifactListLimit = config.getSoapArtifactListLimit();

            Set selectedColumnsCollection = null;
            if (selectedColumns != null)
            {
                selectedColumnsCollection = new HashSet(Arrays.asList(selectedColumns));
            }

            // Unlike getArtifactList, an empty container is rejected here instead of meaning "all
            // projects".
            if (isStrEmpty(containerId))
            {
                throw new NoSuchObjectFault(containerId);
            }

            ArtifactDetailList artifactList;
            if (isProjectId(containerId))
            {
                ProjectKey projectKey = new ProjectKey(containerId);
                // Verify that the project exists.
                getCoreService().getProjectPath(projectKey, new UserSessionKey[] {getSessionKey()});
                artifactList = getTracker().listArtifactsDetailed(projectKey, sfFilters, false, selectedColumnsCollection,
                                                                  artifactListLimit, true,
                                                                  new UserSessionKey[] {getSessionKey()});
            }
            else
            {
                TrackerKey trackerKey = new TrackerKey(containerId);
                // Verify that the tracker exists.
                getCoreService().getFolderPath(trackerKey, new UserSessionKey[] {getSessionKey()});
                artifactList = getTracker().listArtifactsDetailed(trackerKey, sfFilters, selectedColumnsCollection,
                                                                  artifactListLimit, true,
                                                                  new UserSessionKey[] {getSessionKey()});
            }

            // Same truncation heuristic as the plain artifact list. It only logs and never fails.
            if (artifactListLimit > 0 && artifactList.size() == artifactListLimit)
            {
                smLogger.warn("The returned number of rows exactly matched soap.artifactListLimit (" + artifactListLimit
                              + ") rows of artifacts - the result may have been truncated.");
            }
            return artifactList;
        }
        catch (RBACPermissionDeniedException e)
        {
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Gets a sorted, paged, detailed list of artifacts in a tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @param selectedColumns The columns to include.
     * @param filters The filters to apply.
     * @param sortKeys The sort keys.
     * @param startIndex The index of the first row to return.
     * @param maxRows The maximum number of rows to return; negative for no maximum.
     * @param exceptionIfExpiredCache If true, fail when no cached query result is available.
     * @param forceNewQuery If true, ignore any cached query result.
     * @return The requested page of artifacts.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault
     */
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId, String[] selectedColumns,
                                                        SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
                                                        int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        ArtifactDetailArrangedList pagedList = getArtifactDetailList(trackerId, selectedColumns, filters, sortKeys,
                startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery, sessionId);
        return (ArtifactDetailSoapList) ArtifactDetailSoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(pagedList);
    }

    /**
     * Gets a sorted, paged, detailed list of artifacts in a tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @param selectedColumns The columns to include.
     * @param filters The filters to apply.
     * @param sortKeys The sort keys.
     * @param startIndex The index of the first row to return.
     * @param maxRows The maximum number of rows to return; negative for no maximum.
     * @param exceptionIfExpiredCache If true, fail when no cached query result is available.
     * @param forceNewQuery If true, ignore any cached query result.
     * @return The requested page of artifacts.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault
     */
    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId, String[] selectedColumns,
                                                          SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
                                                          int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        ArtifactDetailArrangedList pagedList = getArtifactDetailList(trackerId, selectedColumns, filters, sortKeys,
                startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery, sessionId);
        return (ArtifactDetail2SoapList) ArtifactDetail2SoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(pagedList);
    }

    private ArtifactDetailArrangedList getArtifactDetailList(String trackerId, String[] selectedColumns,
                                                             SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
                                                             int maxRows, boolean exceptionIfExpiredCache,
                                                             boolean forceNewQuery, String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // A null tracker ID skips this existence check. The query step that follows still
            // builds a key from it.
            if (trackerId != null)
            {
                getCoreService().getFolderPath(new TrackerKey(trackerId), new UserSessionKey[] {getSessionKey()});
            }

            Set selectedColumnsCollection = null;
            if (selectedColumns != null)
            {
                selectedColumnsCollection = new HashSet();
                for (int i = 0; i < selectedColumns.length; i++)
                {
                    selectedColumnsCollection.add(selectedColumns[i]);
                }
            }

            validateSelectedColumns(selectedColumnsCollection, sortKeys);

            ConfigurationDO config = getConfigurationService().getConfiguration(new UserSessionKey[] {getSessionKey()});
            int artifactListLimit = config.getSoapArtifactListLimit();
            // When a limit is configured, the page size is clamped to it. For example, with a
            // limit of 500, maxRows -1 becomes 500 and maxRows 1000 becomes 500, while 200 stays
            // 200. With a limit of 0 or less, maxRows passes through unchanged.
            if (artifactListLimit > 0)
            {
                maxRows = maxRows < 0 ? artifactListLimit : Math.min(maxRows, artifactListLimit);
            }

            SortableArtifactDetailArrangedList sortableList = getArtifactDetailsQueryResults(selectedColumnsCollection,
                    sortKeys, maxRows, exceptionIfExpiredCache, forceNewQuery, trackerId, sessionId, filters);
            ArtifactDetailArrangedList fullList = sortableList.getArtifactDetailArrangedList(sortKeys);
            return getArtifactDetailArrangedList(startIndex, maxRows, fullList);
        }
        catch (RBACPermissionDeniedException e)
        {
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Makes sure every sort key refers to a selected column.
     */
    private void validateSelectedColumns(Collection selectedColumns, SoapSortKey[] sortKeys) throws SystemFault
    {
        // Sorting is allowed only on selected columns. A null column set means all columns, so no
        // check is needed.
        if (sortKeys != null && selectedColumns != null)
        {
            String sortKeyName = null;
            for (int i = 0; i < sortKeys.length; i++)
            {
                sortKeyName = sortKeys[i].getName();
                if (!selectedColumns.contains(sortKeyName))
                {
                    throw new SystemFault(" Can't order by a non selectable column. Add '" + sortKeyName
                                          + "' to selectedColumns");
                }
            }
        }
    }

    /**
     * Returns the query results for the session, from the cache if possible, otherwise by running the query.
     */
    private SortableArtifactDetailArrangedList getArtifactDetailsQueryResults(Set selectedColumns,
                                                                              SoapSortKey[] sortKeys, int maxRows,
                                                                              boolean exceptionIfExpiredCache,
                                                                              boolean forceNewQuery, String trackerId,
                                                                              String sessionId, SoapFilter[] filters)
            throws SystemFault, RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException,
            InvalidSessionFault, InvalidFilterFault
    {
        SortableArtifactDetailArrangedList sortableList = null;
        CacheService cacheService = ServiceUtil.getCacheService();
        TrackerKey trackerKey = new TrackerKey(trackerId);
        getCoreService().getFolderPath(trackerKey, new UserSessionKey[] {getSessionKey()});
        FieldDO[] fieldDO = ServiceUtil.getFieldService().getAllFields(trackerKey, new UserSessionKey[] {getSessionKey()});
        Filter sfFilters = TrackerFilterUtils.marshalFilters(getSessionKey(), filters, fieldDO);

        if (!forceNewQuery)
        {
            sortableList = (SortableArtifactDetailArrangedList) cacheService.getCachedObject("SoapOrderedQueryCache", sessionId);
            // The cached result is only usable for the same filters and columns.
            if (sortableList != null && !sortableList.hasExactTheseFiltersAndSelectedColumns(filters, selectedColumns))
            {
                sortableList = null;
            }
        }

        if (sortableList == null)
        {
            if (exceptionIfExpiredCache)
            {
                throw new SystemFault("The query results does not exist in the system cache.");
            }
            ArtifactDetailArrangedList queryResult = getTracker().listArtifactsDetailedArranged(trackerKey, sfFilters,
                    selectedColumns, new UserSessionKey[] {getSessionKey()});
            sortableList = new SortableArtifactDetailArrangedList(sortKeys, filters, selectedColumns, queryResult);
            // A result fetched with maxRows == -1 is not cached, so a later call that asks for the
            // cache with exceptionIfExpiredCache finds nothing and fails. By the time this runs,
            // maxRows is -1 only when no artifact list limit is configured. Any other negative
            // value, such as -2, is still cached.
            if (maxRows != -1)
            {
                // The cache entry is weighted by row count, so large result sets count for more in
                // the cache than small ones. The key is the session ID, so each session holds at
                // most one ordered query result.
                cacheService.putWeightedCachedObject("SoapOrderedQueryCache", sessionId, sortableList, sortableList.size());
            }
        }
        return sortableList;
    }

    /**
     * Returns the rows from startIndex on, at most maxRows of them (all if maxRows is negative).
     */
    private ArtifactDetailArrangedList getArtifactDetailArrangedList(int startIndex, int maxRows,
                                                                     ArtifactDetailArrangedList artifactDetailArrangedList)
    {
        ArtifactDetailArrangedList pagedList = new ArtifactDetailArrangedList();
        // The loop stops at whichever comes first: maxRows rows or the end of the list. A
        // startIndex past the end gives an empty page. The full size is still reported, so clients
        // can compute the page count.
        for (int i = startIndex; (maxRows < 0 || i < startIndex + maxRows) && i < artifactDetailArrangedList.size(); i++)
        {
            pagedList.add(artifactDetailArrangedList.get(i));
        }
        pagedList.setFullListSize(artifactDetailArrangedList.size());
        return pagedList;
    }

    /**
     * Finds artifacts matching a search query.
     * @param sessionId The session for the current user.
     * @param queryString The search query.
     * @param projectId The project to search in; null or empty for all projects.
     * @param searchAttachments Whether to search attachments too.
     * @return The matching artifacts.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws SearchQuerySyntaxFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public ArtifactSoapList findArtifacts(String sessionId, String queryString, String projectId,
                                          boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault
    {
        ArtifactList artifactList = findArtifacts(queryString, projectId, searchAttachments, sessionId);
        return (ArtifactSoapList) ArtifactSoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    /**
     * Finds artifacts matching a search query.
     * @param sessionId The session for the current user.
     * @param queryString The search query.
     * @param projectId The project to search in; null or empty for all projects.
     * @param searchAttachments Whether to search attachments too.
     * @return The matching artifacts.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws SearchQuerySyntaxFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public Artifact2SoapList findArtifacts2(String sessionId, String queryString, String projectId,
                                            boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault
    {
        ArtifactList artifactList = findArtifacts(queryString, projectId, searchAttachments, sessionId);
        return (Artifact2SoapList) Artifact2SoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    private ArtifactList findArtifacts(String queryString, String projectId, boolean searchAttachments,
                                       String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault
    {
        validateString("queryString", queryString);
        try
        {
            checkAndSaveSessionId(sessionId);

            ProjectPath[] projectPaths = null;
            // No project means the search runs across all projects.
            if (projectId != null && !"".equals(projectId))
            {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] {projectPath};
            }

            return (ArtifactList) getSearch().findSomething(queryString, ArtifactType.getType(), projectPaths, true,
                                                            searchAttachments, true, true,
                                                            new UserSessionKey[] {getSessionKey()});
        }
        catch (SearchException e)
        {
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e)
        {
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e)
        {
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
    }

    /**
     * Gets the data of an artifact. Release IDs the user may not view are replaced by UNKNOWN_RELEASE.
     * @param sessionId The session for the current user.
     * @param artifactId The artifact ID.
     * @return The artifact data.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId, (ItemType)ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            ArtifactDO artifactData = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {getSessionKey()});
            ArtifactSoapDO result = (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);

            FolderPath releasePath = artifactData.getReleasePath();
            if (releasePath != null)
            {
                ProjectPath projectPath = PathHelper.getProjectPath(releasePath);
                if (!getAccessControlService().hasPermission(getUserName(), projectPath, ReleaseType.CATEGORY_VIEW.VIEW,
                                                             releasePath, new UserSessionKey[] {getSessionKey()}))
                {
                    result.setReportedReleaseId(UNKNOWN_RELEASE);
                }
            }

            FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
            if (resolvedReleasePath != null)
            {
                ProjectPath projectPath = PathHelper.getProjectPath(resolvedReleasePath);
                if (!getAccessControlService().hasPermission(getUserName(), projectPath, ReleaseType.CATEGORY_VIEW.VIEW,
                                                             resolvedReleasePath, new UserSessionKey[] {getSessionKey()}))
                {
                    result.setResolvedReleaseId(UNKNOWN_RELEASE);
                }
            }
            return result;
        }
        catch (InvalidUsernameException e)
        {
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Gets the data of an artifact. Release IDs the user may not view are replaced by UNKNOWN_RELEASE.
     * @param sessionId The session for the current user.
     * @param artifactId The artifact ID.
     * @return The artifact data.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId, (ItemType)ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            ArtifactDO artifactData = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {getSessionKey()});
            Artifact2SoapDO result = (Artifact2SoapDO) Artifact2SoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);

            FolderPath releasePath = artifactData.getReleasePath();
            if (releasePath != null)
            {
                ProjectPath projectPath = PathHelper.getProjectPath(releasePath);
                if (!getAccessControlService().hasPermission(getUserName(), projectPath, ReleaseType.CATEGORY_VIEW.VIEW,
                                                             releasePath, new UserSessionKey[] {getSessionKey()}))
                {
                    result.setReportedReleaseId(UNKNOWN_RELEASE);
                }
            }

            FolderPath resolvedReleasePath = artifactData.getResolvedReleasePath();
            if (resolvedReleasePath != null)
            {
                ProjectPath projectPath = PathHelper.getProjectPath(resolvedReleasePath);
                if (!getAccessControlService().hasPermission(getUserName(), projectPath, ReleaseType.CATEGORY_VIEW.VIEW,
                                                             resolvedReleasePath, new UserSessionKey[] {getSessionKey()}))
                {
                    result.setResolvedReleaseId(UNKNOWN_RELEASE);
                }
            }
            return result;
        }
        catch (InvalidUsernameException e)
        {
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Saves an artifact, optionally with a comment and one attachment.
     * @param sessionId The session for the current user.
     * @param artifactData The artifact data.
     * @param comment The comment to add.
     * @param attachmentFileName The file name of the attachment.
     * @param attachmentMimeType The mime type of the attachment.
     * @param attachmentFileId The stored file ID of the attachment.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     * @throws WorkflowViolationFault
     * @throws DependencyViolationFault
     * @throws PlanningFolderRuleViolationFault
     * @throws InconsistentFieldValueFault
     */
    public void setArtifactData(String sessionId, ArtifactSoapDO artifactData, String comment,
                                String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, SystemFault, WorkflowViolationFault, DependencyViolationFault,
            PlanningFolderRuleViolationFault, InconsistentFieldValueFault
    {
        validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());
        // Priority must be 0 or 1 to 5; any other value is rejected before the session is even
        // checked.
        validateChoice("priority", new int[] {0, 5, 4, 3, 2, 1}, artifactData.getPriority());
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactData.getId(), (ItemType)ArtifactType.getType());
            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
            ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {getSessionKey()});
            ArtifactDO artifactDO = (ArtifactDO) ArtifactSoapDOMarshaler.getInstance(getSessionKey())
                    .updateRmiObjectWithSoapObject(artifactData, originalDO.clone());

            // An unchanged artifact saved by its creator only needs the create permission.
            if (artifactDO.equals(originalDO) && getUserName().equals(artifactDO.getCreatedBy()))
            {
                checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            }
            else
            {
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT);
            }

            try
            {
                // A new assignee must be able to edit the artifact.
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                    && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo()))
                {
                    ProjectPath projectPath = artifactDO.getPath().getProjectPath();
                    if (!getAccessControlService().hasPermission(artifactDO.getAssignedTo(), projectPath,
                                                                 ArtifactType.CATEGORY_EDIT.EDIT, artifactDO.key(),
                                                                 new UserSessionKey[] {getSessionKey()}))
                    {
                        throw new IllegalArgumentFault("artifactData.assignedTo",
                                                       "The user, " + artifactDO.getAssignedTo() + ", does not have "
                                                       + "edit access on the artifact, and cannot be assigned.");
                    }
                }
            }
            catch (InvalidUsernameException e)
            {
                throw new SfSystemException(e);
            }

            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);
            getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,
                                                        new UserSessionKey[] {getSessionKey()});
        }
        catch (VersionMismatchException e)
        {
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (CloneNotSupportedException e)
        {
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (e.isIsFieldHierarchyType())
            {
                throw new InconsistentFieldValueFault(e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (TransitionViolationException e)
        {
            String message = e.getMessage();
            // The workflow message reports hour fields under their effort names. A message with
            // neither name is passed through with the original exception.
            if (message.indexOf("actualHours") <= -1 && message.indexOf("estimatedHours") <= -1)
            {
                throw new WorkflowViolationFault(e);
            }
            // Report the hour fields under their effort names.
            message = message.replaceAll("actualHours", "actualEffort").replaceAll("estimatedHours", "estimatedEffort");
            throw new WorkflowViolationFault(message);
        }
        catch (DependencyViolationException e)
        {
            throw new DependencyViolationFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            throw new PlanningFolderRuleViolationFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Saves an artifact, optionally with a comment and attachments.
     * @param sessionId The session for the current user.
     * @param artifactData The artifact data.
     * @param comment The comment to add.
     * @param attachments The attachments to add.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     * @throws WorkflowViolationFault
     * @throws DependencyViolationFault
     * @throws PlanningFolderRuleViolationFault
     * @throws InconsistentFieldValueFault
     */
    public void setArtifactData2(String sessionId, ArtifactSoapDO artifactData, String comment,
                                 AttachmentSoapDO[] attachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, SystemFault, WorkflowViolationFault, DependencyViolationFault,
            PlanningFolderRuleViolationFault, InconsistentFieldValueFault
    {
        validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());
        validateChoice("priority", new int[] {0, 5, 4, 3, 2, 1}, artifactData.getPriority());
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactData.getId(), (ItemType)ArtifactType.getType());
            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
            ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {getSessionKey()});
            ArtifactDO artifactDO = (ArtifactDO) ArtifactSoapDOMarshaler.getInstance(getSessionKey())
                    .updateRmiObjectWithSoapObject(artifactData, originalDO.clone());

            // An unchanged artifact saved by its creator only needs the create permission.
            if (artifactDO.equals(originalDO) && getUserName().equals(artifactDO.getCreatedBy()))
            {
                checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            }
            else
            {
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT);
            }

            try
            {
                // A new assignee must be able to edit the artifact.
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                    && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo()))
                {
                    ProjectPath projectPath = artifactDO.getPath().getProjectPath();
                    if (!getAccessControlService().hasPermission(artifactDO.getAssignedTo(), projectPath,
                                                                 ArtifactType.CATEGORY_EDIT.EDIT, artifactDO.key(),
                                                                 new UserSessionKey[] {getSessionKey()}))
                    {
                        throw new IllegalArgumentFault("artifactData.assignedTo",
                                                       "The user, " + artifactDO.getAssignedTo() + ", does not have "
                                                       + "edit access on the artifact, and cannot be assigned.");
                    }
                }
            }
            catch (InvalidUsernameException e)
            {
                throw new SfSystemException(e);
            }

            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);
            getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,
                                                        new UserSessionKey[] {getSessionKey()});
        }
        catch (VersionMismatchException e)
        {
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (CloneNotSupportedException e)
        {
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (e.isIsFieldHierarchyType())
            {
                throw new InconsistentFieldValueFault(e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (TransitionViolationException e)
        {
            String message = e.getMessage();
            // Same renaming of hour fields to effort names as in setArtifactData.
            if (message.indexOf("actualHours") <= -1 && message.indexOf("estimatedHours") <= -1)
            {
                throw new WorkflowViolationFault(e);
            }
            // Report the hour fields under their effort names.
            message = message.replaceAll("actualHours", "actualEffort").replaceAll("estimatedHours", "estimatedEffort");
            throw new WorkflowViolationFault(message);
        }
        catch (DependencyViolationException e)
        {
            throw new DependencyViolationFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            throw new PlanningFolderRuleViolationFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Saves an artifact, optionally with a comment and attachments.
     * @param sessionId The session for the current user.
     * @param artifactData The artifact data.
     * @param comment The comment to add.
     * @param attachments The attachments to add.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     * @throws WorkflowViolationFault
     * @throws DependencyViolationFault
     * @throws PlanningFolderRuleViolationFault
     * @throws InconsistentFieldValueFault
     */
    public void setArtifactData3(String sessionId, Artifact2SoapDO artifactData, String comment,
                                 AttachmentSoapDO[] attachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, SystemFault, WorkflowViolationFault, DependencyViolationFault,
            PlanningFolderRuleViolationFault, InconsistentFieldValueFault
    {
        validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());
        validateChoice("priority", new int[] {0, 5, 4, 3, 2, 1}, artifactData.getPriority());
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactData.getId(), (ItemType)ArtifactType.getType());
            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
            ArtifactDO originalDO = getTracker().getArtifactData(artifactKey, new UserSessionKey[] {getSessionKey()});
            ArtifactDO artifactDO = (ArtifactDO) Artifact2SoapDOMarshaler.getInstance(getSessionKey())
                    .updateRmiObjectWithSoapObject(artifactData, originalDO.clone());

            // An unchanged artifact saved by its creator only needs the create permission.
            if (artifactDO.equals(originalDO) && getUserName().equals(artifactDO.getCreatedBy()))
            {
                checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            }
            else
            {
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT);
            }

            try
            {
                // A new assignee must be able to edit the artifact.
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) && !artifactDO.getAssignedTo().equals("nobody")
                    && !artifactDO.getAssignedTo().equals(originalDO.getAssignedTo()))
                {
                    ProjectPath projectPath = artifactDO.getPath().getProjectPath();
                    if (!getAccessControlService().hasPermission(artifactDO.getAssignedTo(), projectPath,
                                                                 ArtifactType.CATEGORY_EDIT.EDIT, artifactDO.key(),
                                                                 new UserSessionKey[] {getSessionKey()}))
                    {
                        throw new IllegalArgumentFault("artifactData.assignedTo",
                                                       "The user, " + artifactDO.getAssignedTo() + ", does not have "
                                                       + "edit access on the artifact, and cannot be assigned.");
                    }
                }
            }
            catch (InvalidUsernameException e)
            {
                throw new SfSystemException(e);
            }

            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);
            getTracker().setArtifactDataWithAttachments(artifactDO, comment, storedFiles,
                                                        new UserSessionKey[] {getSessionKey()});
        }
        catch (VersionMismatchException e)
        {
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (CloneNotSupportedException e)
        {
            throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (e.isIsFieldHierarchyType())
            {
                throw new InconsistentFieldValueFault(e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (TransitionViolationException e)
        {
            String message = e.getMessage();
            // Same renaming of hour fields to effort names as in setArtifactData.
            if (message.indexOf("actualHours") <= -1 && message.indexOf("estimatedHours") <= -1)
            {
                throw new WorkflowViolationFault(e);
            }
            // Report the hour fields under their effort names.
            message = message.replaceAll("actualHours", "actualEffort").replaceAll("estimatedHours", "estimatedEffort");
            throw new WorkflowViolationFault(message);
        }
        catch (DependencyViolationException e)
        {
            throw new DependencyViolationFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            throw new PlanningFolderRuleViolationFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Creates an artifact, optionally with one attachment.
     * @return The newly created artifact.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws InconsistentFieldValueFault
     */
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title, String description,
                                         String group, String category, String status, String customer, int priority,
                                         int estimatedEffort, int remainingEffort, boolean autosumming, int points,
                                         String assignedUsername, String releaseId, String planningFolderId,
                                         SoapFieldValues flexFields, String attachmentFileName,
                                         String attachmentMimeType, String attachmentFileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault,
            InconsistentFieldValueFault
    {
        validateString("title", title);
        validateString("description", description);
        validateChoice("priority", new int[] {0, 5, 4, 3, 2, 1}, priority);
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath trackerPath = getFolderPath(trackerId, (FolderType)TrackerType.getType());
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);

            TrackerKey trackerKey = new TrackerKey(trackerId);
            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null : new PlanningFolderKey(planningFolderId);

            ArtifactDO artifactData = getTracker().createArtifact(trackerKey, planningFolderKey, title, description,
                    group, category, status, customer, priority, estimatedEffort, remainingEffort, autosumming, points,
                    assignedUsername, releaseKey,
                    (ValueMap) FieldValueMapMarshaler.getInstance(getSessionKey()).soapToRmi(flexFields),
                    storedFiles, new UserSessionKey[] {getSessionKey()});
            return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);
        }
        catch (FieldException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (e.isIsFieldHierarchyType())
            {
                throw new InconsistentFieldValueFault(e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (TransitionViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Creates an artifact, optionally with attachments.
     * @return The newly created artifact.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws InconsistentFieldValueFault
     */
    public ArtifactSoapDO createArtifact2(String sessionId, String trackerId, String title, String description,
                                          String group, String category, String status, String customer, int priority,
                                          int estimatedEffort, int remainingEffort, boolean autosumming, int points,
                                          String assignedUsername, String releaseId, String planningFolderId,
                                          SoapFieldValues flexFields, AttachmentSoapDO[] attachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault,
            InconsistentFieldValueFault
    {
        ArtifactDO artifactData = createArtifact(trackerId, title, description, group, category, status, customer,
                priority, estimatedEffort, remainingEffort, autosumming, points, false, assignedUsername, releaseId,
                planningFolderId, null, flexFields, attachments, sessionId);
        return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);
    }

    /**
     * Creates an artifact, optionally with attachments and a team.
     * Autosummed efforts and points are created as 0.
     * @return The newly created artifact.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws InconsistentFieldValueFault
     */
    public Artifact2SoapDO createArtifact3(String sessionId, String trackerId, String title, String description,
                                           String group, String category, String status, String customer, int priority,
                                           int estimatedEffort, int remainingEffort, boolean autosumming, int points,
                                           boolean autoSummingPoints, String assignedUsername, String releaseId,
                                           String planningFolderId, String teamId, SoapFieldValues flexFields,
                                           AttachmentSoapDO[] attachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault,
            InconsistentFieldValueFault
    {
        // Autosummed values are computed, not entered, so any values the caller supplies are
        // zeroed before creation.
        if (autosumming)
        {
            estimatedEffort = 0;
            remainingEffort = 0;
        }
        if (autoSummingPoints)
        {
            points = 0;
        }
        ArtifactDO artifactData = createArtifact(trackerId, title, description, group, category, status, customer,
                priority, estimatedEffort, remainingEffort, autosumming, points, autoSummingPoints, assignedUsername,
                releaseId, planningFolderId, teamId, flexFields, attachments, sessionId);
        return (Artifact2SoapDO) Artifact2SoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);
    }

    private ArtifactDO createArtifact(String trackerId, String title, String description, String group,
                                      String category, String status, String customer, int priority,
                                      int estimatedEffort, int remainingEffort, boolean autosumming, int points,
                                      boolean autoSummingPoints, String assignedUsername, String releaseId,
                                      String planningFolderId, String teamId, SoapFieldValues flexFields,
                                      AttachmentSoapDO[] attachments, String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault,
            InconsistentFieldValueFault
    {
        validateString("title", title);
        validateString("description", description);
        validateChoice("priority", new int[] {0, 5, 4, 3, 2, 1}, priority);
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath trackerPath = getFolderPath(trackerId, (FolderType)TrackerType.getType());
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);

            TrackerKey trackerKey = new TrackerKey(trackerId);
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null : new PlanningFolderKey(planningFolderId);
            TeamKey teamKey = isStrEmpty(teamId) ? null : new TeamKey(teamId);

            return getTracker().createArtifact(trackerKey, planningFolderKey, teamKey, title, description, group,
                    category, status, customer, priority, estimatedEffort, remainingEffort, autosumming, points,
                    autoSummingPoints, assignedUsername, releaseKey,
                    (ValueMap) FieldValueMapMarshaler.getInstance(getSessionKey()).soapToRmi(flexFields),
                    storedFiles, new UserSessionKey[] {getSessionKey()});
        }
        catch (FieldException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (ArtifactFieldRequiredException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidFieldValueException e)
        {
            if (e.isIsFieldHierarchyType())
            {
                throw new InconsistentFieldValueFault(e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (TransitionViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (TeamAssignmentRuleViolationException e)
        {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Moves an artifact to another tracker.
     * @param sessionId The session for the current user.
     * @param artifactId The artifact ID.
     * @param targetFolderId The ID of the target tracker.
     * @param newAssignee The user to assign the moved artifact to.
     * @return The moved artifact.
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws PlanningFolderRuleViolationFault
     */
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault,
            PlanningFolderRuleViolationFault
    {
        ArtifactDO newArtifact = moveArtifactData(artifactId, targetFolderId, newAssignee, sessionId);
        return (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(newArtifact);
    }

    /**
     * Moves an artifact to another tracker.
     * @param sessionId The session for the current user.
     * @param artifactId The artifact ID.
     * @param targetFolderId The ID of the target tracker.
     * @param newAssignee The user to assign the moved artifact to.
     * @return The moved artifact.
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws PlanningFolderRuleViolationFault
     */
    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault,
            PlanningFolderRuleViolationFault
    {
        ArtifactDO newArtifact = moveArtifactData(artifactId, targetFolderId, newAssignee, sessionId);
        return (Artifact2SoapDO) Artifact2SoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(newArtifact);
    }

    private ArtifactDO moveArtifactData(String artifactId, String targetFolderId, String newAssignee, String sessionId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault,
            PlanningFolderRuleViolationFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId, (ItemType)ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE);
            FolderPath trackerPath = getFolderPath(targetFolderId, (FolderType)TrackerType.getType());
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            TrackerKey trackerKey = new TrackerKey(targetFolderId);
            return getTracker().moveArtifact(artifactKey, trackerKey, newAssignee, new UserSessionKey[] {getSessionKey()});
        }
        catch (InvalidUsernameException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            // An existing object at the target is reported as permission denied.
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e)
        {
            // An unknown target or assignee here is reported as an invalid argument, not as not
            // found.
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            throw new PlanningFolderRuleViolationFault(e);
        }
    }

    /**
     * Deletes an artifact.
     * @param sessionId The session for the current user.
     * @param artifactId The artifact ID.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public void deleteArtifact(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId, (ItemType)ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            getTracker().deleteArtifact(artifactKey, new UserSessionKey[] {getSessionKey()});
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }


    //**************************************************************************
    // Workflow Methods
    //**************************************************************************

    /**
     * Gets the workflow transitions the current user may perform in a tracker.
     * @param sessionId The session for the current user.
     * @param trackerId The tracker ID.
     * @return The allowed transitions; empty if the user may not edit artifacts in the tracker.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     */
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        FieldService fieldService = ServiceUtil.getFieldService();
        RBACService rbacApi = getRbac();
        FolderPath trackerPath = getFolderPath(trackerId);
        TrackerKey trackerKey = new TrackerKey(trackerId);
        String userName = getUserName();

        boolean hasEditPermission;
        try
        {
            hasEditPermission = getAccessControlService().hasGeneralPermission(userName, trackerPath.getProjectPath(),
                    ArtifactType.CATEGORY_EDIT.EDIT, trackerPath, new UserSessionKey[] {getSessionKey()});
        }
        catch (InvalidUsernameException e)
        {
            throw new SystemFault(e);
        }

        // Without general edit permission the result is an empty list, not a fault.
        if (!hasEditPermission)
        {
            WorkflowTransitionSoapList result = new WorkflowTransitionSoapList();
            result.setDataRows(new WorkflowTransitionSoapRow[0]);
            return result;
        }

        FieldDO statusField;
        try
        {
            statusField = fieldService.getFieldData(trackerKey, "status", new UserSessionKey[] {getSessionKey()});
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }

        // Collect the roles of the user and of the user's group.
        RoleList userRoleList = rbacApi.listRolesByUser(userName, trackerPath.getProjectPath(),
                                                        new UserSessionKey[] {getSessionKey()});
        try
        {
            GroupList userGroupResult = ServiceUtil.getGroupService().getUserGroups(userName,
                                                                                    new UserSessionKey[] {getSessionKey()});
            // Only the first group the user belongs to contributes roles; any further groups are
            // ignored.
            if (userGroupResult.size() > 0)
            {
                Iterator iter = userGroupResult.iterator();
                GroupRow userGroupRow = (GroupRow) iter.next();
                RoleList groupRoleList = rbacApi.listRolesByGroup(userGroupRow.getId(), trackerPath.getProjectPath(),
                                                                  new UserSessionKey[] {getSessionKey()});
                if (groupRoleList.size() > 0)
                {
                    userRoleList.addAll(groupRoleList);
                }
            }
        }
        catch (InvalidUsernameException e)
        {
            throw new SystemFault(e);
        }

        RoleKey[] roleKeys = new RoleKey[userRoleList.size()];
        for (int i = 0; i < userRoleList.size(); i++)
        {
            RoleRow row = (RoleRow) userRoleList.get(i);
            roleKeys[i] = row.getId();
        }

        TransitionList allAllowed = null;
        FieldValueDO[] fieldValues = statusField.getFieldValues();
        Map fieldValueMap = new HashMap();
        // The loop collects allowed transitions from every status value and also maps each value
        // ID to its name, which is used later for the fromStatus names.
        for (int i = 0; i < fieldValues.length; i++)
        {
            fieldValueMap.put(fieldValues[i].getId().getGuid(), fieldValues[i].getValue());
            TransitionList allowed;
            try
            {
                allowed = fieldService.listAllowedTransitions(statusField.key(), fieldValues[i].key(), roleKeys,
                                                              hasEditPermission, new UserSessionKey[] {getSessionKey()});
            }
            catch (NoSuchObjectException e)
            {
                throw new NoSuchObjectFault(e);
            }
            if (allAllowed == null)
            {
                allAllowed = allowed;
            }
            else
            {
                allAllowed.addAll(allowed);
            }
        }

        // Transitions from the "new artifact" state.
        TransitionList newAllowed = null;
        try
        {
            newAllowed = fieldService.listAllowedTransitions(statusField.key(), TransitionConstants.WILDCARD_VALUE_NEW,
                                                             roleKeys, hasEditPermission,
                                                             new UserSessionKey[] {getSessionKey()});
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        // allAllowed is null here only when the status field has no values; the transitions from
        // the "new" wildcard state then form the whole list.
        if (allAllowed == null)
        {
            allAllowed = newAllowed;
        }
        else
        {
            allAllowed.addAll(newAllowed);
        }

        Map possibleReqFieldIdToNameMap = new HashMap();
        NamedValue[] possibleReqFields;
        try
        {
            possibleReqFields = fieldService.listPossibleTransitionRequiredFields(trackerKey, true,
                                                                                  new UserSessionKey[] {getSessionKey()});
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        for (int i = 0; i < possibleReqFields.length; i++)
        {
            NamedValue possibleReqField = possibleReqFields[i];
            possibleReqFieldIdToNameMap.put(possibleReqField.getName(), possibleReqField.getValue());
        }

        // The array is sized before the loop's null check, so a null allAllowed would fail here
        // rather than give an empty result.
        WorkflowTransitionSoapRow[] outArray = new WorkflowTransitionSoapRow[allAllowed.size()];
        for (int i = 0; allAllowed != null && i < allAllowed.size(); i++)
        {
            TransitionRow inRow = (TransitionRow) allAllowed.get(i);
            WorkflowTransitionSoapRow row = new WorkflowTransitionSoapRow();
            // A transition from the "new" wildcard has no entry in fieldValueMap, so its
            // fromStatus name is null.
            row.setFromStatusName((String) fieldValueMap.get(inRow.getFromValue()));
            row.setToStatusName(inRow.getToValueName());
            row.setDisplayOrder(inRow.getDisplayOrder());

            String[] requiredFieldNames = new String[inRow.getRequiredFields().length];
            String[] requiredFieldIds = inRow.getRequiredFields();
            for (int j = 0; j < requiredFieldIds.length; j++)
            {
                String fieldId = inRow.getRequiredFields()[j];
                // Required fields are turned from IDs into names. An ID not in the
                // possible-required list gives a null name.
                requiredFieldNames[j] = (String) possibleReqFieldIdToNameMap.get(fieldId);
            }
            row.setRequiredFields(requiredFieldNames);
            outArray[i] = row;
        }

        WorkflowTransitionSoapList result = new WorkflowTransitionSoapList();
        result.setDataRows(outArray);
        return result;
    }

    /**
     * Copies the workflow transitions of one tracker to another.
     * The destination must have all roles and required fields used by the source transitions.
     * @param sessionId The session for the current user.
     * @param srcTrackerId The source tracker ID.
     * @param dstTrackerId The destination tracker ID.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws WorkflowViolationFault
     * @throws SystemFault
     */
    public void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId);
        FolderPath dstTrackerPath = getFolderPath(dstTrackerId);
        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);
        checkPermission(dstTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);
        TrackerKey srcTrackerKey = new TrackerKey(srcTrackerId);
        TrackerKey dstTrackerKey = new TrackerKey(dstTrackerId);

        try
        {
            FieldService fieldService = ServiceUtil.getFieldService();

            // Collect the role names and required field IDs used by the source transitions.
            Set srcRoleNames = new HashSet();
            Set srcFieldIds = new HashSet();
            FieldDO status = fieldService.getFieldData(srcTrackerKey, "status", new UserSessionKey[] {getSessionKey()});
            TransitionList transitions = fieldService.listTransitions(status.key(), new UserSessionKey[] {getSessionKey()});
            for (int i = 0; i < transitions.size(); i++)
            {
                TransitionRow row = (TransitionRow) transitions.get(i);
                NamedValue[] roleNameValues = row.getRoles();
                if (roleNameValues != null)
                {
                    for (int j = 0; j < roleNameValues.length; j++)
                    {
                        NamedValue roleNameValue = roleNameValues[j];
                        if (roleNameValue.getValue() != null)
                        {
                            srcRoleNames.add(roleNameValue.getValue());
                        }
                    }
                }
                String[] fields = row.getRequiredFields();
                if (fields != null)
                {
                    for (int j = 0; j < fields.length; j++)
                    {
                        srcFieldIds.add(fields[j]);
                    }
                }
            }

            // Every source role must exist in the destination project or globally.
            RBACService rbac = getRbac();
            Set dstRoleNames = new HashSet();
            RoleList dstRoles = rbac.listRolesByProject(dstTrackerPath.getProjectPath(), false,
                                                        new UserSessionKey[] {getSessionKey()});
            RoleList globalRoleList = rbac.listRolesByType("Global", new UserSessionKey[] {getSessionKey()});
            if (!globalRoleList.isEmpty())
            {
                dstRoles.addAll(globalRoleList);
            }
            for (int i = 0; i < dstRoles.size(); i++)
            {
                RoleRow roleRow = (RoleRow) dstRoles.get(i);
                dstRoleNames.add(roleRow.getTitle());
            }
            for (Iterator it = srcRoleNames.iterator(); it.hasNext();)
            {
                String srcRoleName = (String) it.next();
                if (!dstRoleNames.contains(srcRoleName))
                {
                    throw new WorkflowViolationFault("Missing role '" + srcRoleName + "' in " + dstTrackerId);
                }
            }

            // Every required source field must exist by name in the destination tracker.
            NamedValue[] srcFields = fieldService.listPossibleTransitionRequiredFields(srcTrackerKey, true,
                                                                                       new UserSessionKey[] {getSessionKey()});
            Map srcFieldIdToNameMap = new HashMap();
            for (int i = 0; i < srcFields.length; i++)
            {
                NamedValue srcField = srcFields[i];
                srcFieldIdToNameMap.put(srcField.getName(), srcField.getValue());
            }
            NamedValue[] dstFields = fieldService.listPossibleTransitionRequiredFields(dstTrackerKey, true,
                                                                                       new UserSessionKey[] {getSessionKey()});
            Set dstFieldNames = new HashSet();
            for (int i = 0; i < dstFields.length; i++)
            {
                dstFieldNames.add(dstFields[i].getValue());
            }
            for (Iterator it = srcFieldIds.iterator(); it.hasNext();)
            {
                String srcFieldId = (String) it.next();
                String srcFieldName = (String) srcFieldIdToNameMap.get(srcFieldId);
                // A required field is matched by name, not ID, because field IDs differ between
                // trackers. An ID missing from the source list also fails, and is reported with
                // the name null.
                if (srcFieldName == null || !dstFieldNames.contains(srcFieldName))
                {
                    throw new WorkflowViolationFault("Missing field name '" + srcFieldName + "' in " + dstTrackerId);
                }
            }

            fieldService.copyWorkflowTransitions(srcTrackerKey, dstTrackerKey, new UserSessionKey[] {getSessionKey()});
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Clones a tracker within its project.
     * @param sessionId The session for the current user.
     * @param srcTrackerId The tracker to clone.
     * @param destTrackerTitle The title of the new tracker.
     * @param destTrackerDescription The description of the new tracker.
     * @return The new tracker.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws ObjectAlreadyExistsFault
     * @throws SystemFault
     */
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId, String destTrackerTitle,
                                       String destTrackerDescription)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId);
        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);
        ProjectPath projectPath = srcTrackerPath.getProjectPath();
        ProjectKey projectKey = getCoreService().getProjectKey(projectPath, new UserSessionKey[] {getSessionKey()});

        TrackerDO rmiDO = null;
        try
        {
            // The title is passed twice, so the new tracker's name and title start out the same.
            rmiDO = getTracker().cloneTracker(projectKey, new TrackerKey(srcTrackerId), destTrackerTitle,
                                              destTrackerTitle, destTrackerDescription,
                                              new UserSessionKey[] {getSessionKey()});
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }

    /**
     * Clones a tracker into another project.
     * @param sessionId The session for the current user.
     * @param srcTrackerId The tracker to clone.
     * @param destProjectId The project to clone the tracker into.
     * @param destTrackerTitle The title of the new tracker.
     * @param destTrackerDescription The description of the new tracker.
     * @return The new tracker.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws WorkflowViolationFault
     * @throws ObjectAlreadyExistsFault
     * @throws SystemFault
     */
    public Tracker2SoapDO cloneTrackerAcrossProject(String sessionId, String srcTrackerId, String destProjectId,
                                                    String destTrackerTitle, String destTrackerDescription)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault,
            ObjectAlreadyExistsFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        FolderPath srcTrackerPath = getFolderPath(srcTrackerId);
        ProjectPath destProjectPath = getProjectPath(destProjectId);
        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);
        try
        {
            checkPermission(destProjectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        }
        catch (PermissionDeniedFault e)
        {
            // Without project admin rights, tracker admin rights in the destination are required.
            checkPermission(TrackerApplication.getApplicationFolder(destProjectPath), TrackerType.CATEGORY_ADMIN.ADMIN);
            // This further check applies only when the user is not a project admin in the
            // destination.
            TrackerSoapUtil.checkRoleList(srcTrackerId, destProjectPath, getSessionKey());
        }

        TrackerDO rmiDO = null;
        try
        {
            rmiDO = getTracker().cloneTrackerAcrossProject(new ProjectKey(destProjectId), new TrackerKey(srcTrackerId),
                                                           destTrackerTitle, destTrackerTitle, destTrackerDescription,
                                                           new UserSessionKey[] {getSessionKey()});
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        return (Tracker2SoapDO) Tracker2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }

    public void createArtifactDependency(String sessionId, String originId,
            String targetId, String desc) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault,
            DependencyViolationFault, SystemFault {

        try {
            this.checkAndSaveSessionId(sessionId);
            ArtifactKey originKey = new ArtifactKey(originId);
            ArtifactKey targetKey = new ArtifactKey(targetId);
            // Both artifacts are resolved first so that a missing ID fails as not found before any
            // permission test.
            getItemPath(originId);
            getItemPath(targetId);
            // Creating a dependency uses the same rule as removing one: the user needs view rights
            // on both artifacts and edit rights on at least one.
            if (!checkPermissionForRemoveDependency(getSessionKey(),
                    getUserName(), originKey, targetKey)) {
                throw new PermissionDeniedFault(
                        "Does not have permission to create dependency");
            }
            getTracker().createOrEditDependency(originKey, targetKey, desc,
                    new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException se) {
            throw new SystemFault(se);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (DependencyViolationException e) {
            throw new DependencyViolationFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            throw new SystemFault(e);
        }

    }

    public void removeArtifactDependency(String sessionId, String originId,
            String targetId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, WorkflowViolationFault,
            DependencyViolationFault, NoSuchRelationshipFault, SystemFault {

        try {
            this.checkAndSaveSessionId(sessionId);
            ArtifactKey originKey = new ArtifactKey(originId);
            ArtifactKey targetKey = new ArtifactKey(targetId);
            getItemPath(originId);
            getItemPath(targetId);
            if (!checkPermissionForRemoveDependency(getSessionKey(),
                    getUserName(), originKey, targetKey)) {
                throw new PermissionDeniedFault(
                        "Does not have permission to remove dependency");
            }
            getTracker().removeDependency(originKey, targetKey,
                    new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException se) {
            throw new SystemFault(se);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchRelationshipException e) {
            throw new NoSuchRelationshipFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    public void setArtifactRank(String sessionId, String planningFolderId,
            String artfToRankId, String artfBeforeId, String artfAfterId)
            throws NoSuchObjectFault, IllegalArgumentFault,
            InvalidSessionFault, PermissionDeniedFault, SystemFault, InvalidRankFault {

        try {
            validateString("planningFolderId", planningFolderId);
            validateString("artfToRankId", artfToRankId);
            // At least one neighbour is required; the other may be null to rank at an edge.
            if (artfAfterId == null && artfBeforeId == null) {
                throw new InvalidRankFault(
                        "Both artifacts before and artifact after can not be null");
            }

            this.checkAndSaveSessionId(sessionId);

            ItemPath artifactToRankPath = getItemPath(artfToRankId,
                    (ItemType)ArtifactType.getType());
            checkPermission(artifactToRankPath,
                    ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactBeforeKey = null;
            ArtifactKey artifactAfterKey = null;
            if (artfBeforeId != null) {
                ItemPath artifactBeforePath = getItemPath(artfBeforeId,
                        (ItemType)ArtifactType.getType());
                checkPermission(artifactBeforePath,
                        ArtifactType.CATEGORY_VIEW.VIEW);
                artifactBeforeKey = new ArtifactKey(artfBeforeId);
            }

            if (artfAfterId != null) {
                ItemPath artifactAfterPath = getItemPath(artfAfterId,
                        (ItemType)ArtifactType.getType());
                checkPermission(artifactAfterPath,
                        ArtifactType.CATEGORY_VIEW.VIEW);
                artifactAfterKey = new ArtifactKey(artfAfterId);
            }

            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = (ProjectPath)planningFolderPath
                    .getProjectPath();
            FolderPath appFolderPath = PlanningApplication
                    .getApplicationFolder(projectPath);

            // Ranking requires planning admin rights on the project's planning application folder,
            // as well as view rights on every artifact involved.
            checkPermission(appFolderPath,
                    PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            // verify that the artifact to rank and the neighbour artifacts
            // are children of the same parent within the planning folder, if any
            if (!this.validateMove(this.getSessionKey(), new ArtifactKey(
                    artfToRankId), artifactBeforeKey, artifactAfterKey,
                    planningFolderPath.getFolderPathString())) {
                throw new InvalidRankFault(
                        "exiting relationship between artifacts prevent setting the rank");
            }
            getTracker().setArtifactRank(new ArtifactKey(artfToRankId),
                    artifactBeforeKey, artifactAfterKey,
                    new PlanningFolderKey(planningFolderId),
                    new UserSessionKey[] { this.getSessionKey() });

        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidRankException e) {
            throw new InvalidRankFault(e);
        }

    }

    /**
     * Checks that the artifact to rank can be ranked next to the given before and after artifacts:
     * they must be in the same project, and either all be children of the same parent within
     * the planning folder or none of them.
     * Returns false if one of the artifacts does not exist.
     */
    private boolean validateMove(UserSessionKey sessionKey,
            ArtifactKey artfToRankId, ArtifactKey artfBeforeId,
            ArtifactKey artfAfterId, String planningFolderPath) throws InvalidRankFault, InvalidSessionFault, NoSuchObjectFault {
        try {

            // the parent of the artifact to rank, if it is seen as a child in the planning folder
            ArtifactDO artfToRank = getTracker().getArtifactData(artfToRankId,
                    new UserSessionKey[] { sessionKey });
            ArtifactKey parentForArtfToRank = getParentKeyIfArtifactSeenAsAChildInPf(
                    sessionKey, artfToRank, planningFolderPath);

            if (artfBeforeId != null) {
                ArtifactDO artfBefore = getTracker().getArtifactData(
                        artfBeforeId, new UserSessionKey[] { sessionKey });

                // All ranked artifacts must share a project.
                if (!artfBefore.getProjectId().equals(artfToRank.getProjectId())) {
                    throw new InvalidRankFault("can not rank using aliens");
                }

                ArtifactKey parentForArtfBefore = getParentKeyIfArtifactSeenAsAChildInPf(
                        sessionKey, artfBefore, planningFolderPath);

                // if the before artifact has a parent that differs from the parent of the
                // artifact to be ranked, throw the exception
                if (parentForArtfBefore != null
                        && !parentForArtfBefore.equals(parentForArtfToRank)) {
                    throw new InvalidRankFault(
                            "the artifact can not ranked using the artifact before specified: one is a child and not the other");
                }

                // else if the parent for the artifact to be ranked exists and the
                // parent of the artifact to be ranked before is null, throw the
                // exception
                else if (parentForArtfBefore == null
                        && parentForArtfToRank != null) {
                    throw new InvalidRankFault(
                            "the artifact can not ranked using the artifact before specified: one is a child and not the other");
                }
            }

            if (artfAfterId != null) {
                ArtifactDO artfAfter = getTracker().getArtifactData(
                        artfAfterId, new UserSessionKey[] { sessionKey });

                if (!artfAfter.getProjectId().equals(artfToRank.getProjectId())) {
                    throw new InvalidRankFault("can not rank using aliens");
                }

                ArtifactKey parentForArtfAfter = getParentKeyIfArtifactSeenAsAChildInPf(
                        sessionKey, artfAfter, planningFolderPath);

                // if the after artifact has a parent that differs from the parent of the
                // artifact to be ranked, throw the exception.
                if (parentForArtfAfter != null
                        && !parentForArtfAfter.equals(parentForArtfToRank)) {
                    throw new InvalidRankFault(
                            "the artifact can not ranked using the artifact after specified: one is a child and not the other");
                }

                // else if the parent for the artifact to be ranked is not null
                // and the parent for the artifact to be ranked after is null, then
                // throw the exception
                else if (parentForArtfAfter == null
                        && parentForArtfToRank != null) {
                    throw new InvalidRankFault(
                            "the artifact can not ranked using the artifact after specified: one is a child and not the other");
                }

            }

            return true;

        } catch (NoSuchObjectException e) {
            // A missing artifact yields false, which the caller reports as an invalid rank.
            return false;
        }
    }

    /* if the artifact has a parent that lies in the planning folder specified
     * or one of its sub folders, then return the parent key else return null.
     */
    private ArtifactKey getParentKeyIfArtifactSeenAsAChildInPf(
            UserSessionKey sessionKey, ArtifactDO artifactDO,
            String planningFolderPath) throws NoSuchObjectFault,
            InvalidSessionFault, NoSuchObjectException {

        // check if this artifact has a parent
        ArtifactDO parent = getTracker().getArtifactParent(artifactDO.key(),
                new UserSessionKey[] { sessionKey });

        // if a parent exists, then check if it exists in the planning folder hierarchy
        // of the planning folder passed in, namely planningFolderPath.
        if (parent != null) {

            // if the parent planning folder key is not null,
            // then return the parent if it matches said folder path or is a sub
            // folder of that folder path.
            PlanningFolderKey parentPlanningFolderKey = parent
                    .getPlanningFolderId();
            if (parentPlanningFolderKey != null) {

                String parentFolderPath = getFolderPath(
                        parentPlanningFolderKey.getGuid()).getFolderPathString();
                // The "." suffix makes only real subfolders match. For example, "pf.a" matches
                // "pf.a.b" but not "pf.ab".
                if ((parentFolderPath.equals(planningFolderPath)
                        || parentFolderPath.contains(planningFolderPath + "."))) {
                    return parent.key();
                }
            }

        }
        return null;
    }

    private boolean checkPermissionForRemoveDependency(
            UserSessionKey sessionKey, String username, ArtifactKey originKey,
            ArtifactKey targetKey) throws InvalidUsernameException {

        boolean originEdit = getAccessControlService().hasPermission(
                username, ArtifactType.CATEGORY_EDIT.EDIT, originKey,
                new UserSessionKey[] { sessionKey });
        boolean originView = originEdit
                || getAccessControlService().hasPermission(
                        username, ArtifactType.CATEGORY_VIEW.VIEW, originKey,
                        new UserSessionKey[] { sessionKey });
        boolean targetEdit = getAccessControlService().hasPermission(
                username, ArtifactType.CATEGORY_EDIT.EDIT, targetKey,
                new UserSessionKey[] { sessionKey });
        boolean targetView = targetEdit
                || getAccessControlService().hasPermission(
                        username, ArtifactType.CATEGORY_VIEW.VIEW, targetKey,
                        new UserSessionKey[] { sessionKey });
        // For example, a user with edit rights on the origin and only view rights on the target
        // passes. A user with view rights on both, but edit rights on neither, fails.
        return (originView && targetView && (originEdit || targetEdit));
    }

    /**
     * Gets all of the dependent (child) artifacts for a specified artifact.
     * @param sessionId The session for the current user.
     * @param artifactId The artifact ID.
     * @return The list of child dependencies for the artifact.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws WorkflowViolationFault
     * @throws SystemFault
     */
    public ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault, SystemFault
    {
        ArtifactDependencySoapList soapList;
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId, (ItemType)ArtifactType.getType());

            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);
            ArtifactKey artifactKey = new ArtifactKey(artifactId);

            ArtifactDependencyList rmiList =
                    getTracker().getChildDependencyList(artifactKey, false, false, new UserSessionKey[] {getSessionKey()});

            soapList =
                    (ArtifactDependencySoapList)ArtifactDependencySoapListMarshaler.getInstance().rmiToSoap(rmiList);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchRelationshipException e)
        {
            // An artifact without relationships yields an empty list, not a fault.
            soapList = new ArtifactDependencySoapList();
            return soapList;
        }
        return soapList;
    }


    /**
     * Gets the prerequisite (parent) artifacts for a specified artifact.
     * @param sessionId The session for the current user.
     * @param artifactId The artifact ID.
     * @return The list of parent dependencies for the artifact.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws WorkflowViolationFault
     * @throws SystemFault
     */
    public ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, WorkflowViolationFault, SystemFault
    {
        ArtifactDependencySoapList soapList;
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath artifactPath = getItemPath(artifactId, (ItemType)ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);
            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            ArtifactDependencyList rmiList =
                    getTracker().getParentDependencyList(artifactKey, false, new UserSessionKey[] {getSessionKey()});

            soapList =
                    (ArtifactDependencySoapList)ArtifactDependencySoapListMarshaler.getInstance().rmiToSoap(rmiList);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (NoSuchRelationshipException e)
        {
            // An artifact without relationships yields an empty list, not a fault.
            soapList = new ArtifactDependencySoapList();
            return soapList;
        }
        return soapList;
    }


    /**
     * Reorders the trackers in the specified project based on their IDs.
     * All trackers must belong to the same project.
     * @param sessionId The session ID of the logged-in user.
     * @param trackerIds The list of tracker IDs.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public void reorderTrackers(String sessionId, String[] trackerIds)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            if (trackerIds == null)
            {
                throw new IllegalArgumentFault("trackerIds");
            }
            if (trackerIds.length == 0)
            {
                return; // Nothing to do.
            }

            FolderPath[] folderPaths = new FolderPath[trackerIds.length];
            for (int i = 0; i < trackerIds.length; i++)
            {
                folderPaths[i] = getFolderPath(trackerIds[i]);
            }

            // Admin rights are checked only on the first tracker, which is enough because all the
            // trackers must belong to the same project.
            ProjectPath projectPath = folderPaths[0].getProjectPath();
            for (int i = 0; i < folderPaths.length; i++)
            {
                if (!projectPath.equals(folderPaths[i].getProjectPath()))
                {
                    throw new IllegalArgumentFault("trackerIds", "Ids not belonging to same project");
                }
            }

            checkPermission(folderPaths[0], TrackerType.CATEGORY_ADMIN.ADMIN);


            // Translate the given projectPath to projectId.
            ProjectKey projectKey = getCoreService().getProjectKey(projectPath, new UserSessionKey[] {this.getSessionKey()});

            TrackerKey[] trackerKeys = new TrackerKey[folderPaths.length];
            for (int i = 0; i < trackerIds.length; i++)
            {
                trackerKeys[i] = new TrackerKey(trackerIds[i]);
            }

            getTracker().setTrackerDisplayOrder(projectKey, trackerKeys, new UserSessionKey[] {this.getSessionKey()});
        }
        catch (SfSystemException e)
        {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }

    }


    /**
     * Get list of Tracker Units (or IDs) in a specific project.
     * @param sessionId The session for the current user.
     * @param projectId The project ID.
     * @return List of Tracker Units that are available in the project.
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public TrackerUnitSoapList getUnitsByProject(String sessionId,
                                                 String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            if (projectId == null)
            {
                throw new IllegalArgumentFault("projectId");
            }

            ProjectKey projectKey = new ProjectKey(projectId);
            // Check permission.
            ProjectPath projectPath = getProjectPath(projectId);

            Operation viewOperation = TrackerAppFolderType.CATEGORY_VIEW.VIEW;
            checkPermission(TrackerApplication.getApplicationFolder(projectPath), viewOperation);

            List trackerUnitList = getTracker().getUnitSystem(projectKey, new UserSessionKey[] {this.getSessionKey()});
            return (TrackerUnitSoapList) TrackerUnitSoapListMarshaler.getInstance().rmiToSoap(trackerUnitList);
        }
        catch (SfSystemException e)
        {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (NoSuchObjectException e)
        {
            // An unknown project is reported as an invalid argument.
            throw new IllegalArgumentFault(e);
        }

    }


    /**
     * Rejects field options that combine required with hidden on create or with disabled.
     * @param folderKey
     * @param fieldName
     * @param isRequired
     * @param isDisabled
     * @param isHiddenOnCreate
     * @throws HiddenAndRequiredException
     * @throws DisabledAndRequiredException
     */
    private void validateFieldOptions(FolderKey folderKey, String fieldName, boolean isRequired, boolean isDisabled,
                                      boolean isHiddenOnCreate)
            throws HiddenAndRequiredException, DisabledAndRequiredException
    {
        // Required together with hidden-on-create or disabled would leave users unable to set a
        // required value.
        if (isRequired && isHiddenOnCreate)
        {
            throw new HiddenAndRequiredException(folderKey, fieldName);
        }
        if (isRequired && isDisabled)
        {
            throw new DisabledAndRequiredException(folderKey, fieldName);
        }
    }
}
