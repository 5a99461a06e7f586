/*
 * Exposes planning-folder operations as a SOAP web service by checking the caller's session,
 * validating arguments, checking permissions on the project's planning, tracker and FRS
 * application folders, and then calling the planning or tracker service. Internal folder, list and
 * field objects are turned into versioned SOAP types through per-version marshalers. Versions 1 to
 * 4 of each operation share private helpers for creating, listing, moving and listing artifacts.
 * When the caller lacks FRS view rights, release data is hidden in the result rather than the call
 * failing. checkAndSaveSessionId must run before any helper that builds a UserSessionKey array
 * from getSessionKey().
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.FaultSummary;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.tracker.TrackerFilterUtils;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.field.DisabledAndRequiredException;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.FieldValueAlreadyExistsException;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.field.FieldValueRequiredException;
import com.vasoftware.sf.server.services.field.InvalidDefaultFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFieldPatternException;
import com.vasoftware.sf.server.services.field.InvalidFieldUserFilterException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.vasoftware.sf.server.services.field.InvalidParentFieldException;
import com.vasoftware.sf.server.services.planning.PlanningConstants;
import com.vasoftware.sf.server.services.planning.PlanningFolderDO;
import com.vasoftware.sf.server.services.planning.PlanningFolderList;
import com.vasoftware.sf.server.services.planning.PlanningFolderRow;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryList;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailListFilter;
import com.vasoftware.sf.server.services.tracker.CannotDisableFieldException;
import com.vasoftware.sf.server.services.tracker.DependencyViolationException;
import com.vasoftware.sf.server.services.tracker.FieldValueInUseException;
import com.vasoftware.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FrsAppFolderType;
import com.vasoftware.sf.server.types.FrsApplication;
import com.vasoftware.sf.server.types.PlanningAppFolderType;
import com.vasoftware.sf.server.types.PlanningApplication;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TrackerAppFolderType;
import com.vasoftware.sf.server.types.TrackerApplication;
import com.vasoftware.sf.server.types.TrackerUnitKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Each public operation runs in the same order: session check, argument checks, resolving a
 * project or folder path, a permission check on an application folder, the service call, and
 * marshalling to the SOAP type of that version. Numbered variants of an operation reach the same
 * service call and differ in which marshaler they use and, for create and set, in which fields
 * they validate.
 */
public class PlanningAppSoap extends WebService implements IPlanningAppSoap {

    /**
     * Only some paths write to this logger: the summary, list, artifact, move, reorder and delete
     * paths log unexpected exceptions, while the create, single-folder read, set and status paths
     * turn them into faults without logging.
     */
    private static final Logger smLogger = Logger.getLogger(PlanningAppSoap.class);

    /**
     * Version 1 of create has no points capacity, tracker unit or burndown mode. It passes -1 for
     * points capacity, which validateCapacity accepts as unset, and null for the tracker unit and
     * the burndown mode, so the helper passes a null TrackerUnitKey to the service.
     */
    public PlanningFolderSoapDO createPlanningFolder(String sessionId, String parentId, String title,
            String description, Date startDate, Date endDate, String status, int capacity, String releaseId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        // invoke the Business Layer...
        PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, title, description, startDate, endDate, status,
                capacity, -1, releaseId, null, null);
        // The cast depends on this marshaler returning a PlanningFolderSoapDO for a
        // PlanningFolderDO; any other type would raise ClassCastException here.
        return (PlanningFolderSoapDO) PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }

    /**
     * Version 2 runs trackerUnitId through validateString before it calls the shared helper. That
     * check therefore runs before the session check inside the helper, so a bad tracker unit id is
     * reported even when the session id is also bad.
     */
    public PlanningFolder2SoapDO createPlanningFolder2(String sessionId, String parentId, String title,
            String description, Date startDate, Date endDate, String status, int capacity, String releaseId,
            String trackerUnitId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        // invoke the Business Layer...
        validateString("trackerUnitId", trackerUnitId);
        // Points capacity is still fixed at -1 (unset) and the burndown mode at null; the tracker
        // unit id is the only field added over version 1.
        PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, title, description, startDate, endDate, status,
                capacity, -1, releaseId, trackerUnitId, null);
        return (PlanningFolder2SoapDO) PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }

    /**
     * Version 3 adds pointsCapacity, which the shared helper checks in validateCapacity: -1 or 0
     * to 9999 pass, so 10000 is rejected with an IllegalArgumentFault.
     */
    public PlanningFolder3SoapDO createPlanningFolder3(String sessionId, String parentId, String title,
            String description, Date startDate, Date endDate, String status, int capacity, int pointsCapacity,
            String releaseId, String trackerUnitId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        // invoke the Business Layer...
        validateString("trackerUnitId", trackerUnitId);
        // Only the burndown mode is still fixed (null) on this path; every other field comes from
        // the caller.
        PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, title, description, startDate, endDate, status,
                capacity, pointsCapacity, releaseId, trackerUnitId, null);
        return (PlanningFolder3SoapDO) PlanningFolder3SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }

    /**
     * Version 4 takes every value from one SOAP object, including the burndown view mode that the
     * earlier versions cannot send. The parent id is still a separate argument, so any parent or
     * id held inside soapDO is not used for placing the folder.
     */
    public PlanningFolder4SoapDO createPlanningFolder4(String sessionId, String parentId, PlanningFolder4SoapDO soapDO)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        // invoke the Business Layer...
        if (soapDO == null) {
            // Rejecting a null soapDO here comes before any getter call, which would otherwise end
            // in a NullPointerException instead of a fault that names the argument.
            throw new IllegalArgumentFault("soapDO");
        }
        // The tracker unit id is checked before the session, as in versions 2 and 3.
        validateString("trackerUnitId", soapDO.getTrackerUnitId());
        // Each field is passed through unchanged. The helper then validates capacity, points
        // capacity and burndown mode, so an invalid value in soapDO fails there before the
        // planning service is called.
        PlanningFolderDO rmiDO = createPlanningFolder(sessionId, parentId, soapDO.getTitle(), soapDO.getDescription(),
                soapDO.getStartDate(), soapDO.getEndDate(), soapDO.getStatus(), soapDO.getCapacity(),
                soapDO.getPointsCapacity(), soapDO.getReleaseId(), soapDO.getTrackerUnitId(), soapDO.getBurndownViewMode());
        // The returned object is built from what the service created, not from the soapDO sent in,
        // so server-side values such as the derived name come back to the caller.
        return (PlanningFolder4SoapDO) PlanningFolder4SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
    }

    /**
     * Shared create path for all four versions. It resolves the parent, which is either a project
     * (the new folder sits at the planning application root) or an existing planning folder (its
     * dates bound the new folder's dates). It validates dates, admin permission, capacities and
     * burndown mode, derives a name from the title, and asks the planning service to create the
     * folder. Service and naming errors become SOAP faults, with ObjectAlreadyExistsException kept
     * as its own fault.
     */
    private PlanningFolderDO createPlanningFolder(String sessionId, String parentId, String title, String description,
            Date startDate, Date endDate, String status, int capacity, int pointsCapacity, String releaseId,
            String trackerUnitId, String burndownViewMode) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        // invoke the Business Layer...
        try {
            // The session must be checked first: getSessionKey() is used for the service call
            // below, and the nested getPlanningFolderData call checks the same session id again.
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("parentId", parentId);
            validateString("title", title);
            // Description is optional; null is replaced by an empty string before it reaches the
            // service, while title has already been required by validateString.
            if (description == null) {
                // optional
                description = "";
            }

            // check app perms, plus 'create' perms on folder
            Operation createOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;
            // Create is guarded by the planning admin operation on the planning application
            // folder, not by a permission on the parent folder itself.
            FolderPath appFolderPath;
            // Only set to true when the parent is a planning folder. With a project parent the
            // parent dates stay null and validateDates applies its no-parent rules.
            boolean validateParentData = false;
            Date parentStartDate = null;
            Date parentEndDate = null;
            PlanningFolderSoapDO parentData = null;
            FolderPath parentFolder;
            ProjectPath projectPath;

            // A project id as parent means the new folder goes directly under the project's
            // planning application folder.
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            }
            else {
                // For a folder parent the project is taken from the folder's path, and the
                // parent's dates are read through the public getPlanningFolderData. That call
                // needs tracker VIEW permission and can fail with NoSuchObjectFault or
                // PermissionDeniedFault before the admin check below is reached.
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
                validateParentData = true;
                // The parent's dates come from the SOAP form of the parent, which holds start and
                // end dates. Only those two values are used here.
                parentData = getPlanningFolderData(sessionId, parentId);
                parentEndDate = parentData.getEndDate();
                parentStartDate = parentData.getStartDate();
            }

            // Dates are validated before the permission check, so a caller without admin rights
            // who sends bad dates receives the date fault rather than a permission fault.
            validateDates(startDate, endDate, validateParentData, parentStartDate, parentEndDate);
            // For a project parent this is the same path as parentFolder; for a folder parent it
            // is the planning root of that folder's project.
            appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            // check application access perms
            checkPermission(appFolderPath, createOperation);
            // Capacity -1 means unset. For example, -1 and 40 pass, while -2 is rejected; there is
            // no upper bound for "capacity".
            validateCapacity("capacity", capacity);
            // The literal name "pointsCapacity" is what turns on the 9999 upper bound inside
            // validateCapacity, so this label must not be changed.
            validateCapacity("pointsCapacity", pointsCapacity);
            // A null or empty burndown mode is accepted, which is what versions 1 to 3 always
            // send.
            validateBurndownViewMode(burndownViewMode);
            
            // Status, like description, is passed on as an empty string when the caller leaves it
            // null.
            if (status == null) {
                status = "";
            }

            // The inner try handles the exceptions thrown by naming and creation. An
            // InvalidNameException is rewrapped as SfSystemException, and because this catch sits
            // inside the outer try, the outer catch turns it into a SystemFault.
            try {
                // A null or empty release id (as judged by isStrEmpty) sends no release key, so
                // the folder is created without a release.
                ReleaseKey releaseKey = (isStrEmpty(releaseId)) ? null : new ReleaseKey(releaseId);

                // get service API
                String name = SfNameHandler.convertToValidSfName(title);
                // try creating planning folder
                return getPlanning().createPlanningFolder(parentFolder, name, title, description, startDate, endDate,
                        status, capacity, pointsCapacity, releaseKey,
                        ((trackerUnitId == null) ? null : new TrackerUnitKey(trackerUnitId)), burndownViewMode,
                        new UserSessionKey[] { getSessionKey() });
            }
            catch (ObjectAlreadyExistsException e) {
                // folder with supplied name already exists...
                throw new ObjectAlreadyExistsFault(e);

            } catch (InvalidNameException ine) {
                // Rewrapping lets the single outer handler report name errors from SfNameHandler
                // or the service as a SystemFault.
                throw new SfSystemException(ine);
            }
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
    }

    /**
     * Compare planning folder dates
     * 
     * @param startDate
     * @param endDate
     * @param validateParentDate
     * @param parentStartDate
     * @param parentEndDate
     * @throws IllegalArgumentFault
     */
    private void validateDates(Date startDate, Date endDate, boolean validateParentDate, Date parentStartDate,
            Date parentEndDate) throws IllegalArgumentFault {

        /**
         * When the parent is not null, the following combinations for start and end dates are to be validated: 1) if the
         * subject has no start/end dates, and its parent has no start/end dates 2) if the subject has no start/end
         * dates, and its parent has non-null start/end dates, and parent's start-end date sequence AND 3) if the
         * subject has non-null start/end dates, and its parent has no start/end dates
         * 
         * for all other combinations, the following checks need to be performed
         * 
         * the subject has non-null start/end dates, and its start date preceeds end date and the subject has non-null
         * start/end dates, and its parent has non-null start/end dates AND parent's start-end date sequence
         * 
         * When no parent exists, start and end dates can be both null, or both non-null
         */

        if (validateParentDate) {
            // Three early exits apply only when there is a parent: no dates anywhere; no subject
            // dates while the parent has both dates with start strictly before end; or subject
            // dates with start strictly before end while the parent has none. Any other
            // combination falls through to the checks below. For example, a subject with no dates
            // under a parent that has only a start date reaches the end-date check and fails with
            // "You must specify an end date".
            if (startDate == null && endDate == null && parentStartDate == null && parentEndDate == null) {
                // no dates exist
                return;
            }
            else if (startDate == null && endDate == null && parentStartDate != null && parentEndDate != null
                    && parentStartDate.before(parentEndDate)) {
                // no dates exist for subject, but dates exist for its parent
                return;
            }
            else if (startDate != null && endDate != null && parentStartDate == null && parentEndDate == null
                    && startDate.before(endDate)) {
                // dates exist for subject, but parent has no dates
                return;
            }

        }
        else if (startDate == null && endDate == null) {
            // Without a parent, a folder may have both dates or neither; having only one of them
            // is rejected by the two checks below.
            return;
        }

        // Reached when at least one date is present, or when a parent case matched no early exit.
        // A start date with a null end date ends here.
        if (endDate == null) {
            throw new IllegalArgumentFault("date", "You must specify an end date if you have specified a start date.");
        }
        // By this point endDate is known to be non-null, so this catches an end date sent without
        // a start date.
        if (startDate == null) {
            throw new IllegalArgumentFault("date", "You must specify a start date if you have specified an end date.");
        }
        // before() is strict, so a start equal to the end passes. For example, 5 March to 5 March
        // is accepted on the fall-through path.
        if (endDate.before(startDate)) {
            throw new IllegalArgumentFault("date", "The end date must be later than the start date.");
        }

        // if it has reached here, then parent exists
        if (validateParentDate) {
            // The subject must lie inside the parent's range, and each bound is checked only if
            // the parent has it. With a parent of 1 to 31 January and a child of 5 January to 2
            // February, the start passes and the end fails. Because of the else-if, only the first
            // violation found (start before end) is reported.
            if (parentStartDate != null && startDate.before(parentStartDate)) {
                throw new IllegalArgumentFault("date",
                        "The start date cannot be earlier than the parent planning folder start date.");
            }
            else if (parentEndDate != null && endDate.after(parentEndDate)) {
                // Reached only when the start is within range. An end equal to the parent's end
                // passes, because after() is strict.
                throw new IllegalArgumentFault("date", "The end date cannot be later than the parent planning folder end date.");
            }
        }
    }

    /**
     * Returns one planning folder in its version-1 SOAP form. Read access needs VIEW on the
     * tracker application folder of the folder's project, not a planning permission. The folder
     * path is resolved from the id before any permission check, so an unknown id can fail first.
     */
    public PlanningFolderSoapDO getPlanningFolderData(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            // The project is taken from the folder's own path, so the permission checks apply to
            // the project that holds the folder.
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            // If the caller lacks this permission a PermissionDeniedFault propagates, because only
            // SfSystemException is caught around this block.
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            // get service API
            // get folder
            PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });

            // Marshalling happens before the FRS check, so the release id set below is removed
            // from the SOAP copy and the service object is left unchanged.
            PlanningFolderSoapDO result = (PlanningFolderSoapDO) PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);

            // Missing FRS view permission does not fail the read; it only hides the release the
            // folder points to.
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                // This is the only field cleared. Dates, capacities and other values are still
                // returned to callers without FRS rights.
                result.setReleaseId(null);
            }

            return result;
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as getPlanningFolderData (tracker VIEW required, release id cleared without FRS
     * VIEW); only the version-2 marshaler and result type differ.
     */
    public PlanningFolder2SoapDO getPlanningFolder2Data(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            // get service API
            // get folder
            PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });

            // The version-2 SOAP type carries the tracker unit as well, but the release id is
            // still the only value hidden from callers without FRS rights.
            PlanningFolder2SoapDO result = (PlanningFolder2SoapDO) PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(
                    rmiDO);

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                result.setReleaseId(null);
            }

            return result;
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as the version-1 read, returning the version-3 type that adds points capacity.
     */
    public PlanningFolder3SoapDO getPlanningFolder3Data(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            // get service API
            // get folder
            PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });

            // Release id is again the only value cleared on FRS denial; points capacity is always
            // returned.
            PlanningFolder3SoapDO result = (PlanningFolder3SoapDO) PlanningFolder3SoapDOMarshaler.getInstance().rmiToSoap(
                    rmiDO);

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                result.setReleaseId(null);
            }

            return result;
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as the other reads, returning the version-4 type, which also carries the burndown
     * view mode.
     */
    public PlanningFolder4SoapDO getPlanningFolder4Data(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            // get service API
            // get folder
            PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(planningFolderPath, new UserSessionKey[] { getSessionKey() });

            // The version-4 marshaler is also used by create4 and move4, so all three operations
            // return the same shape.
            PlanningFolder4SoapDO result = (PlanningFolder4SoapDO) PlanningFolder4SoapDOMarshaler.getInstance().rmiToSoap(
                    rmiDO);

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                result.setReleaseId(null);
            }

            return result;
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
    }

    /**
     * Builds a summary of one planning folder from two service reads, the summary list and the
     * folder data, which are marshalled together. Tracker VIEW on the folder's project is
     * required. Without FRS VIEW both the release id and the release path are cleared. Unlike the
     * plain reads, service exceptions for permission and missing objects are caught and mapped
     * here.
     */
    public PlanningFolderSummarySoapDO getPlanningFolderSummary(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // The summary is looked up by a PlanningFolderKey built straight from the id, while
            // the folder data below is looked up by path, so each of the two service calls can
            // raise NoSuchObjectException by itself.
            PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                    new PlanningFolderKey(planningFolderId), new UserSessionKey[] { getSessionKey() });

            PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath,
                    new UserSessionKey[] { getSessionKey() });

            // The marshaler takes both the summary list and the folder object; passing them in the
            // wrong order would not compile, since rmiToSoap has a two-argument form for these
            // types.
            PlanningFolderSummarySoapDO result = (PlanningFolderSummarySoapDO) PlanningFolderSummarySoapDOMarshaler.getInstance().rmiToSoap(summaryList,
                    planningFolderDO);

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                // Summaries carry a release path as well as an id, so both are cleared to hide the
                // release from callers without FRS rights.
                result.setReleaseId(null);
                result.setReleasePath(null);
            }

            return result;

        }
        catch (RBACPermissionDeniedException e) {
            // RBACPermissionDeniedException comes from the planning service calls themselves;
            // permission failures from checkPermission are already PermissionDeniedFault and pass
            // straight through.
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            // all other SF errors
            smLogger.error("Unexpected System Exception", e);
            // Unexpected system errors are logged before they become a SystemFault, unlike in the
            // plain folder reads.
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as getPlanningFolderSummary, returning the version-2 summary type.
     */
    public PlanningFolderSummary2SoapDO getPlanningFolderSummary2(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                    new PlanningFolderKey(planningFolderId), new UserSessionKey[] { getSessionKey() });

            PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath,
                    new UserSessionKey[] { getSessionKey() });

            // Both service results are combined by the version-2 summary marshaler; release id and
            // path are still the only values hidden on FRS denial.
            PlanningFolderSummary2SoapDO result = (PlanningFolderSummary2SoapDO) PlanningFolderSummary2SoapDOMarshaler.getInstance().rmiToSoap(
                    summaryList, planningFolderDO);

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                result.setReleaseId(null);
                result.setReleasePath(null);
            }

            return result;

        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            // all other SF errors
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as getPlanningFolderSummary, returning the version-3 summary type.
     */
    public PlanningFolderSummary3SoapDO getPlanningFolderSummary3(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                    new PlanningFolderKey(planningFolderId), new UserSessionKey[] { getSessionKey() });

            PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath,
                    new UserSessionKey[] { getSessionKey() });

            PlanningFolderSummary3SoapDO result = (PlanningFolderSummary3SoapDO) PlanningFolderSummary3SoapDOMarshaler.getInstance().rmiToSoap(
                    summaryList, planningFolderDO);

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                result.setReleaseId(null);
                result.setReleasePath(null);
            }

            return result;

        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            // all other SF errors
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as getPlanningFolderSummary, returning the version-4 summary type.
     */
    public PlanningFolderSummary4SoapDO getPlanningFolderSummary4(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            
            final PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                    new PlanningFolderKey(planningFolderId), new UserSessionKey[] { getSessionKey() });
            final PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(planningFolderPath,
                    new UserSessionKey[] { getSessionKey() });
            // The cast must match the marshaler's output type; the final locals change nothing
            // about the flow.
            final PlanningFolderSummary4SoapDO result = (PlanningFolderSummary4SoapDO)
                PlanningFolderSummary4SoapDOMarshaler.getInstance().rmiToSoap(summaryList, planningFolderDO);
            final FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                result.setReleaseId(null);
                result.setReleasePath(null);
            }

            return result;
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            // all other SF errors
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    /**
     * Lists summaries for every planning folder under a parent, which may be a project (the
     * planning root) or a folder, and may be recursive. The FRS check runs once and its result is
     * applied to every row. Each row costs one extra listPlanningFolderSummary call, so service
     * calls grow with the number of folders returned. An empty folder list gives a SOAP list with
     * an empty row array.
     */
    public PlanningFolderSummarySoapList getPlanningFolderSummaryList(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("parentId", parentId);

            // check app perms, plus read perms on the planning folder
            FolderPath parentFolder;
            ProjectPath projectPath;

            // A project id lists folders from the project's planning application root; otherwise
            // the id is resolved as a folder path.
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            }
            else {
                // if not a project, try to get the folder from it's folder
                // "guid"
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }

            // Listing needs tracker VIEW on the project, the same permission the single-folder
            // reads use.
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // get service API
            PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                    new UserSessionKey[] { getSessionKey() });

            // The FRS permission is checked once before the loop and held in removeRelease,
            // instead of once per row.
            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            boolean removeRelease = false;
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                removeRelease = true;
            }

            PlanningFolderSummarySoapList summarySoapList = new PlanningFolderSummarySoapList();

            List soapRows = new ArrayList();
            // Rows are cast to PlanningFolderRow, so the list returned by the service must contain
            // only that type.
            for (Iterator it = planningFolderList.iterator(); it.hasNext();) {
                PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();

                // The row id is cast to PlanningFolderKey to fetch that folder's summary; a row
                // with a different key type would fail with ClassCastException, which the
                // RuntimeException handler logs and rethrows.
                PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                        (PlanningFolderKey) rmiRow.getId(), new UserSessionKey[] { getSessionKey() });

                PlanningFolderSummarySoapRow summaryRow = (PlanningFolderSummarySoapRow) PlanningFolderSummarySoapRowMarshaler.getInstance().rmiToSoap(
                        summaryList, rmiRow);

                // The same clearing as in the single summary, applied row by row when FRS view was
                // denied.
                if (removeRelease) {
                    summaryRow.setReleaseId(null);
                    summaryRow.setReleasePath(null);
                }

                soapRows.add(summaryRow);
            }

            // The array is copied in iteration order, so rows come back in the order the planning
            // service listed them.
            summarySoapList.setDataRows((PlanningFolderSummarySoapRow[]) soapRows.toArray(new PlanningFolderSummarySoapRow[0]));

            return summarySoapList;
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // this should not happen really
            smLogger.error("Unexpected  SearchQuerySyntaxException", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            // Runtime exceptions are logged and rethrown unchanged rather than being turned into
            // faults.
            throw e;
        }
        catch (NoSuchObjectException noE) {
            // A parent id that does not resolve to a folder can surface here as
            // NoSuchObjectException and is reported as NoSuchObjectFault.
            throw new NoSuchObjectFault(noE);
        }
    }

    /**
     * Same flow as getPlanningFolderSummaryList, with version-2 rows and list.
     */
    public PlanningFolderSummary2SoapList getPlanningFolderSummary2List(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("parentId", parentId);

            // check app perms, plus read perms on the planning folder
            FolderPath parentFolder;
            ProjectPath projectPath;

            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            }
            else {
                // if not a project, try to get the folder from it's folder
                // "guid"
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }

            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // get service API
            PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                    new UserSessionKey[] { getSessionKey() });

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            boolean removeRelease = false;
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                removeRelease = true;
            }

            PlanningFolderSummary2SoapList summarySoapList = new PlanningFolderSummary2SoapList();

            List soapRows = new ArrayList();
            for (Iterator it = planningFolderList.iterator(); it.hasNext();) {
                PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();

                PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                        (PlanningFolderKey) rmiRow.getId(), new UserSessionKey[] { getSessionKey() });

                // Rows are built by the version-2 row marshaler from the same summary list and
                // folder row as version 1.
                PlanningFolderSummary2SoapRow summaryRow = (PlanningFolderSummary2SoapRow) PlanningFolderSummary2SoapRowMarshaler.getInstance().rmiToSoap(
                        summaryList, rmiRow);

                if (removeRelease) {
                    summaryRow.setReleaseId(null);
                    summaryRow.setReleasePath(null);
                }

                soapRows.add(summaryRow);
            }

            summarySoapList.setDataRows((PlanningFolderSummary2SoapRow[]) soapRows.toArray(new PlanningFolderSummary2SoapRow[0]));

            return summarySoapList;
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // this should not happen really
            smLogger.error("Unexpected  SearchQuerySyntaxException", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Same flow as getPlanningFolderSummaryList, with version-3 rows and list.
     */
    public PlanningFolderSummary3SoapList getPlanningFolderSummary3List(String sessionId, String parentId,
            boolean recursive) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("parentId", parentId);

            // check app perms, plus read perms on the planning folder
            FolderPath parentFolder;
            ProjectPath projectPath;

            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            }
            else {
                // if not a project, try to get the folder from it's folder
                // "guid"
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }

            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // get service API
            PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                    new UserSessionKey[] { getSessionKey() });

            FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            boolean removeRelease = false;
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                removeRelease = true;
            }

            PlanningFolderSummary3SoapList summarySoapList = new PlanningFolderSummary3SoapList();

            List soapRows = new ArrayList();
            for (Iterator it = planningFolderList.iterator(); it.hasNext();) {
                PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();

                PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                        (PlanningFolderKey) rmiRow.getId(), new UserSessionKey[] { getSessionKey() });

                PlanningFolderSummary3SoapRow summaryRow = (PlanningFolderSummary3SoapRow) PlanningFolderSummary3SoapRowMarshaler.getInstance().rmiToSoap(
                        summaryList, rmiRow);

                if (removeRelease) {
                    summaryRow.setReleaseId(null);
                    summaryRow.setReleasePath(null);
                }

                soapRows.add(summaryRow);
            }

            summarySoapList.setDataRows((PlanningFolderSummary3SoapRow[]) soapRows.toArray(new PlanningFolderSummary3SoapRow[0]));

            return summarySoapList;
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // this should not happen really
            smLogger.error("Unexpected  SearchQuerySyntaxException", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Same flow as getPlanningFolderSummaryList, with version-4 rows and list.
     */
    public PlanningFolderSummary4SoapList getPlanningFolderSummary4List(String sessionId, String parentId,
            boolean recursive) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("parentId", parentId);

            // check app perms, plus read perms on the planning folder
            final FolderPath parentFolder;
            final ProjectPath projectPath;
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            }
            else {
                // if not a project, try to get the folder from it's folder
                // "guid"
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }

            final FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // get service API
            final PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive,
                    new UserSessionKey[] { getSessionKey() });
            final FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            boolean removeRelease = false;
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault e) {
                removeRelease = true;
            }
            final PlanningFolderSummary4SoapList summarySoapList = new PlanningFolderSummary4SoapList();
            final List soapRows = new ArrayList();
            for (final Iterator it = planningFolderList.iterator(); it.hasNext();) {
                final PlanningFolderRow rmiRow = (PlanningFolderRow) it.next();
                final PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                        (PlanningFolderKey) rmiRow.getId(), new UserSessionKey[] { getSessionKey() });
                // The version-4 row marshaler gets the same inputs as the earlier versions; only
                // the resulting type differs.
                final PlanningFolderSummary4SoapRow summaryRow = (PlanningFolderSummary4SoapRow)
                    PlanningFolderSummary4SoapRowMarshaler.getInstance().rmiToSoap(summaryList, rmiRow);
                if (removeRelease) {
                    summaryRow.setReleaseId(null);
                    summaryRow.setReleasePath(null);
                }
                soapRows.add(summaryRow);
            }
            summarySoapList.setDataRows((PlanningFolderSummary4SoapRow[]) soapRows.toArray(new PlanningFolderSummary4SoapRow[0]));
            return summarySoapList;
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // this should not happen really
            smLogger.error("Unexpected  SearchQuerySyntaxException", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Updates a planning folder from its version-1 SOAP form. Only capacity is validated here; the
     * marshalled object carries the folder path used to find the project for the admin check.
     * Version conflicts reported by the service come back as VersionMismatchFault, and field
     * errors become SystemFault.
     */
    public void setPlanningFolderData(String sessionId, PlanningFolderSoapDO planningFolderData)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            if (planningFolderData == null) {
                // A null body is rejected before any getter is called on it.
                throw new IllegalArgumentFault("planningFolderData");
            }
            // Capacity follows the same rule as on create: -1 for unset or any value of zero or
            // more.
            validateCapacity("capacity", planningFolderData.getCapacity());

            // Marshalling comes before the permission check because the folder path, and so the
            // project, is only known from the converted object.
            PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolderSoapDOMarshaler.getInstance().soapToRmi(
                    planningFolderData);

            // check folder perms
            Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

            // The project whose admin right is checked is the one in the path carried by the
            // submitted data.
            FolderPath pfPath = pfDO.getPath();
            // Editing needs the planning admin operation on that project's planning application
            // folder, the same operation that create and move require.
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(pfPath.getProjectPath());

            // check perms
            checkPermission(appFolderPath, editOperation);

            // get service API and do operation
            getPlanning().setPlanningFolderData(pfDO, new UserSessionKey[] { getSessionKey() });
            // Nothing is returned; callers must read the folder again to see the stored result.
            return;
        }
        catch (VersionMismatchException vme) {
            // The service reports a stale version with VersionMismatchException, which maps to its
            // own fault so clients can tell a conflict apart from other failures.
            throw new VersionMismatchFault(vme);
        }
        catch (NoSuchObjectException nosoE) {
            throw new NoSuchObjectFault(nosoE);
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
        catch (FieldException fe) {
            // Field validation failures from the service are reported as SystemFault here, not as
            // IllegalArgumentFault as in setPlanningStatusValues.
            throw new SystemFault(fe);
        }
        catch (InvalidFieldValueException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as setPlanningFolderData, using the version-2 marshaler; only capacity is
     * validated.
     */
    public void setPlanningFolder2Data(String sessionId, PlanningFolder2SoapDO planningFolderData)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            if (planningFolderData == null) {
                throw new IllegalArgumentFault("planningFolderData");
            }
            validateCapacity("capacity", planningFolderData.getCapacity());

            PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder2SoapDOMarshaler.getInstance().soapToRmi(
                    planningFolderData);

            // check folder perms
            Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

            FolderPath pfPath = pfDO.getPath();
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(pfPath.getProjectPath());

            // check perms
            checkPermission(appFolderPath, editOperation);

            // get service API and do operation
            getPlanning().setPlanningFolderData(pfDO, new UserSessionKey[] { getSessionKey() });
            return;
        }
        catch (VersionMismatchException vme) {
            throw new VersionMismatchFault(vme);
        }
        catch (NoSuchObjectException nosoE) {
            throw new NoSuchObjectFault(nosoE);
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
        catch (FieldException fe) {
            throw new SystemFault(fe);
        }
        catch (InvalidFieldValueException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as setPlanningFolderData, using the version-3 marshaler, with points capacity
     * validated as well.
     */
    public void setPlanningFolder3Data(String sessionId, PlanningFolder3SoapDO planningFolderData)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            if (planningFolderData == null) {
                throw new IllegalArgumentFault("planningFolderData");
            }
            validateCapacity("capacity", planningFolderData.getCapacity());
            // Points capacity must be -1 or from 0 to 9999; for example 9999 passes and 10000
            // fails before anything is marshalled.
            validateCapacity("pointsCapacity", planningFolderData.getPointsCapacity());

            PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder3SoapDOMarshaler.getInstance().soapToRmi(
                    planningFolderData);

            // check folder perms
            Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

            FolderPath pfPath = pfDO.getPath();
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(pfPath.getProjectPath());

            // check perms
            checkPermission(appFolderPath, editOperation);

            // get service API and do operation
            getPlanning().setPlanningFolderData(pfDO, new UserSessionKey[] { getSessionKey() });
            return;
        }
        catch (VersionMismatchException vme) {
            throw new VersionMismatchFault(vme);
        }
        catch (NoSuchObjectException nosoE) {
            throw new NoSuchObjectFault(nosoE);
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
        catch (FieldException fe) {
            throw new SystemFault(fe);
        }
        catch (InvalidFieldValueException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as setPlanningFolderData, using the version-4 marshaler; capacity, points capacity
     * and burndown mode are all checked before marshalling.
     */
    public void setPlanningFolder4Data(String sessionId, PlanningFolder4SoapDO planningFolderData)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            if (planningFolderData == null) {
                throw new IllegalArgumentFault("planningFolderData");
            }
            validateCapacity("capacity", planningFolderData.getCapacity());
            validateCapacity("pointsCapacity", planningFolderData.getPointsCapacity());
            // Only an empty mode or the exact string form of EFFORT or POINTS passes.
            validateBurndownViewMode(planningFolderData.getBurndownViewMode());

            final PlanningFolderDO pfDO = (PlanningFolderDO) PlanningFolder4SoapDOMarshaler.getInstance().soapToRmi(
                    planningFolderData);
            final FolderPath pfPath = pfDO.getPath();
            final FolderPath appFolderPath = PlanningApplication.getApplicationFolder(pfPath.getProjectPath());
            // check folder perms
            final Operation editOperation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;
            // check perms
            checkPermission(appFolderPath, editOperation);
            // get service API and do operation
            getPlanning().setPlanningFolderData(pfDO, new UserSessionKey[] { getSessionKey() });
            return;
        }
        catch (VersionMismatchException vme) {
            throw new VersionMismatchFault(vme);
        }
        catch (NoSuchObjectException nosoE) {
            throw new NoSuchObjectFault(nosoE);
        }
        catch (SfSystemException e) {
            // all other SF errors
            throw new SystemFault(e);
        }
        catch (FieldException fe) {
            throw new SystemFault(fe);
        }
        catch (InvalidFieldValueException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Lists planning folders under a parent in version-1 SOAP form. The session is checked here
     * because the private helper relies on getSessionKey() and does not check the session itself.
     */
    public PlanningFolderSoapList getPlanningFolderList(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        // This must come before the helper call, which builds UserSessionKey arrays from the saved
        // session.
        checkAndSaveSessionId(sessionId);

        PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);

        // The whole list is converted at once by the list marshaler, so no release data is cleared
        // per row here; the helper has already chosen how to query based on FRS rights.
        PlanningFolderSoapList planningFolderSoapList = (PlanningFolderSoapList) PlanningFolderSoapListMarshaler.getInstance().rmiToSoap(
                planningFolderList);
        return planningFolderSoapList;
    }

    /**
     * Same as getPlanningFolderList, with the version-2 list marshaler.
     */
    public PlanningFolder2SoapList getPlanningFolder2List(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);

        PlanningFolder2SoapList planningFolderSoapList = (PlanningFolder2SoapList) PlanningFolder2SoapListMarshaler.getInstance().rmiToSoap(
                planningFolderList);
        return planningFolderSoapList;
    }

    /**
     * Same as getPlanningFolderList, with the version-3 list marshaler.
     */
    public PlanningFolder3SoapList getPlanningFolder3List(String sessionId, String parentId, boolean recursive)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);

        PlanningFolder3SoapList planningFolderSoapList = (PlanningFolder3SoapList) PlanningFolder3SoapListMarshaler.getInstance().rmiToSoap(
                planningFolderList);
        return planningFolderSoapList;
    }

    /**
     * Same as getPlanningFolderList, with the version-4 list marshaler.
     */
    public PlanningFolder4SoapList getPlanningFolder4List(final String sessionId, final String parentId,
            final boolean recursive) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);
        final PlanningFolderList planningFolderList = getPlanningFolderList(parentId, recursive);
        final PlanningFolder4SoapList planningFolderSoapList = (PlanningFolder4SoapList) PlanningFolder4SoapListMarshaler.getInstance().rmiToSoap(
                planningFolderList);
        return planningFolderSoapList;
    }

    /**
     * Resolves the parent (project root or folder), requires tracker VIEW, and fetches the folder
     * list. The FRS check decides the fourth boolean passed to the planning service, which is true
     * only when the caller may view FRS. It needs a session already saved by the caller.
     */
    private PlanningFolderList getPlanningFolderList(String parentId, boolean recursive) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        try {
            // check args
            validateString("parentId", parentId);

            // check app perms, plus read perms on the planning folder
            FolderPath parentFolder;
            ProjectPath projectPath;
            // A project id maps to the project's planning application folder; anything else must
            // resolve as a folder id.
            if (isProjectId(parentId)) {
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            }
            else {
                // if not a project, try to get the folder from it's folder
                // path
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }

            // Tracker VIEW is required for listing, matching the summary and read paths.
            final FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            PlanningFolderList planningFolderList;
            final FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            // The first service call sits inside the same try as the FRS check, so it runs only
            // when that check passes.
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
                // With FRS view allowed, the list is requested with the fourth argument true.
                planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive, true, false,
                        new UserSessionKey[] { getSessionKey() });
            }
            catch (PermissionDeniedFault ex) {
                // Without FRS view, the same list is requested with the fourth argument false, so
                // the two callers differ only in that flag.
                planningFolderList = getPlanning().getPlanningFolderList(parentFolder, null, recursive, false, false,
                        new UserSessionKey[] { getSessionKey() });
            }
            return planningFolderList;
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // this should not happen really
            smLogger.error("Unexpected  SearchQuerySyntaxException", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            // Runtime exceptions are logged and rethrown as they are; checked service exceptions
            // become faults above.
            throw e;
        }
    }

    /**
     * Lists artifacts under a planning folder or project, filtered by the caller's SOAP filters,
     * in version-1 SOAP form; the session is checked before the helper, which depends on it.
     */
    public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(String sessionId, String parentId,
            SoapFilter[] filters, boolean recursive) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        ArtifactDetailList artifacts = getArtifactListInPlanningFolder(parentId, filters, recursive);

        // The marshaler instance is obtained with the current session key, which is only valid
        // after checkAndSaveSessionId above.
        return (ArtifactsInPlanningFolderSoapList) ArtifactsInPlanningFolderSoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(
                artifacts);
    }

    /**
     * Same as getArtifactListInPlanningFolder, using the version-2 artifact list marshaler.
     */
    public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder2(String sessionId, String parentId,
            SoapFilter[] filters, boolean recursive) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        ArtifactDetailList artifacts = getArtifactListInPlanningFolder(parentId, filters, recursive);

        return (ArtifactsInPlanningFolder2SoapList) ArtifactsInPlanningFolder2SoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(
                artifacts);
    }

    /**
     * Builds the artifact query for a project or a planning folder. The caller's filters are
     * combined with a planning-folder filter: a fixed value for a project, the folder id for a
     * flat listing, or the folder together with all its descendants when recursive. The tracker
     * service then lists matching artifacts in the owning project, and release columns are left
     * out when the caller lacks FRS view.
     */
    private ArtifactDetailList getArtifactListInPlanningFolder(String parentId, SoapFilter[] filters, boolean recursive)
            throws NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault,
            InvalidSessionFault {
        try {
            // check args
            validateString("planningFolderId", parentId);

            // check app perms, plus read perms on the planning folder
            ProjectPath projectPath = null;
            ProjectKey projectKey = null;
            FolderDO folderData = null;
            boolean isProject = false;

            // With a project id, the project key is built straight from the id; for a folder, it
            // is read from the folder data below.
            if (isProjectId(parentId)) {
                isProject = true;
                projectPath = getProjectPath(parentId);
                projectKey = new ProjectKey(parentId);
            }
            else {
                isProject = false;
                projectPath = getFolderPath(parentId).getProjectPath();
                // The folder data is fetched through the core service with the id wrapped as a
                // PlanningFolderKey; its path is needed later only for the recursive filter.
                folderData = getCoreService().getFolderData(new PlanningFolderKey(parentId),
                        new UserSessionKey[] { getSessionKey() });
                // The project key from the folder data scopes the tracker query below to that
                // folder's project.
                projectKey = folderData.getProjectId();
            }

            final FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // Every condition added below goes into the same combiner as the caller's filters;
            // TrackerFilterUtils.marshalFilters is what turns the SOAP filters into internal ones.
            FilterAndCombiner combinedFilter = new FilterAndCombiner();
            combinedFilter.add(TrackerFilterUtils.marshalFilters(getSessionKey(), filters));
            // The recursive flag has no effect for a project parent; the project branch always
            // uses one fixed equality filter and never parentId.
            if (isProject) {
                combinedFilter.add(StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, ""));
            }
            else if (recursive) {
                // folderData is non-null on this branch, because it is reached only when parentId
                // is not a project id.
                combinedFilter.add(getPlanningFolderRecusiveFilter(parentId, folderData.getPath()));
            }
            else {
                // A flat listing matches only artifacts whose planning folder id equals this
                // folder's id.
                combinedFilter.add(StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, parentId));
            }

            // The column set stays null when FRS view passes. Only when it is denied is an
            // explicit set without the four release columns passed to the tracker service.
            Set selectedColumnsCollection = null;
            final FolderPath frsAppFolderPath = FrsApplication.getApplicationFolder(projectPath);
            try {
                checkPermission(frsAppFolderPath, FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault ex) {
                // Release columns are dropped by passing false, giving the 36-column set instead
                // of 40.
                selectedColumnsCollection = getColumnsForArtifactsInPlanningFolder(false);
            }

            // get all artifacts in the folder matching the filter
            ArtifactDetailList artifacts = getTracker().listArtifactsDetailed(projectKey, combinedFilter, false,
                    selectedColumnsCollection, new UserSessionKey[] { getSessionKey() });

            return artifacts;
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (SearchQuerySyntaxException e) {
            // Query syntax errors from building or running the filter are reported as SystemFault
            // without logging, unlike system errors.
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Returns the artifacts of one planning folder in version-1 ranked form, using the same helper
     * as version 2.
     */
    public RankedArtifactSoapList getRankedArtifactList(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault,
            IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        ArtifactDetailList artifacts = getRankedArtifactList(planningFolderId);

        // The marshaler is obtained with the session key saved by the checkAndSaveSessionId call
        // above.
        return (RankedArtifactSoapList) RankedArtifactSoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifacts);
    }

    /**
     * Same as getRankedArtifactList, using the version-2 ranked list marshaler.
     */
    public RankedArtifact2SoapList getRankedArtifactList2(String sessionId, String planningFolderId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, InvalidFilterFault,
            IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        ArtifactDetailList artifacts = getRankedArtifactList(planningFolderId);

        return (RankedArtifact2SoapList) RankedArtifact2SoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifacts);
    }

    /**
     * The artifacts are listed through the tracker service; release columns are included only
     * when the caller may view FRS. Tracker VIEW on the folder's project is required.
     */
    private ArtifactDetailList getRankedArtifactList(String planningFolderId) throws NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, InvalidFilterFault, IllegalArgumentFault, InvalidSessionFault {
        // Unlike the artifact listing above, this path takes only a folder id: a project id is
        // resolved through getFolderPath like any other id.
        try {
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus read perms on the planning folder
            final ProjectPath projectPath = getFolderPath(planningFolderId).getProjectPath();
            // Tracker VIEW on the folder's project is required before anything is listed.
            checkPermission(TrackerApplication.getApplicationFolder(projectPath), TrackerAppFolderType.CATEGORY_VIEW.VIEW);
            // Starts true and is cleared only when the FRS check throws, so the column set always
            // comes from getColumnsForArtifactsInPlanningFolder on this path, never null.
            boolean includeRelease = true;
            try {
                checkPermission(FrsApplication.getApplicationFolder(projectPath), FrsAppFolderType.CATEGORY_VIEW.VIEW);
            }
            catch (PermissionDeniedFault ex) {
                includeRelease = false;
            }

            // get all artifacts in the planning folder
            final ArtifactDetailList artifacts = getTracker().listArtifactsInPlanningFolder(new PlanningFolderKey(planningFolderId),
                    getColumnsForArtifactsInPlanningFolder(includeRelease), null, true, true, false, true,
                    new UserSessionKey[] { getSessionKey() });
            // The detailed list is returned without change; the public methods choose the SOAP
            // marshaler.
            return artifacts;

        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Builds an "in" filter on planning folder id that covers a folder and every folder listed
     * under it recursively. For example, a folder with three descendants gives an array of four
     * ids: the three children in service order followed by the folder itself. A folder with no
     * children gives a one-element array holding only its own id.
     */
    private Filter getPlanningFolderRecusiveFilter(String planningFolderId, FolderPath planningFolderPath)
            throws InvalidSessionFault, SearchQuerySyntaxException, RBACPermissionDeniedException {
        // The list is requested recursively (third argument true) with the fourth argument true,
        // whatever the caller's FRS rights, because only the row ids are used.
        PlanningFolderList childPlanningFoldersList = getPlanning().getPlanningFolderList(planningFolderPath, null, true,
                true, false, new UserSessionKey[] { getSessionKey() });

        int idsIndex = 0;
        // One slot more than the row count leaves room for the folder's own id; the loop relies on
        // the iterator yielding exactly getRowCount() rows, or the array would overflow.
        final String[] ids = new String[childPlanningFoldersList.getRowCount() + 1];

        for (Iterator it = childPlanningFoldersList.iterator(); it.hasNext();) {
            // Each child's id is stored as its GUID string so it can be compared with
            // PLANNING_FOLDER_ID values.
            ids[idsIndex++] = ((PlanningFolderRow) it.next()).getId().getGuid();
        }
        // add given one
        ids[idsIndex++] = planningFolderId;

        // Artifacts match when their planning folder id equals any entry in the array.
        return StringFilter.newInFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, ids);
    }

    /**
     * Moves a planning folder and returns it in version-1 form. The session is checked before the
     * helper, which needs the saved session key.
     */
    public PlanningFolderSoapDO movePlanningFolder(String sessionId, String planningFolderId, String destParentId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault,
            IllegalArgumentFault, PlanningFolderRuleViolationFault {
        checkAndSaveSessionId(sessionId);

        PlanningFolderDO newDO = movePlanningFolder(planningFolderId, destParentId);
        return (PlanningFolderSoapDO) PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }

    /**
     * Same as movePlanningFolder, returning the version-2 type.
     */
    public PlanningFolder2SoapDO movePlanningFolder2(String sessionId, String planningFolderId, String destParentId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault,
            IllegalArgumentFault, PlanningFolderRuleViolationFault {
        checkAndSaveSessionId(sessionId);

        PlanningFolderDO newDO = movePlanningFolder(planningFolderId, destParentId);
        return (PlanningFolder2SoapDO) PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }

    /**
     * Same as movePlanningFolder, returning the version-3 type.
     */
    public PlanningFolder3SoapDO movePlanningFolder3(String sessionId, String planningFolderId, String destParentId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault,
            IllegalArgumentFault, PlanningFolderRuleViolationFault {
        checkAndSaveSessionId(sessionId);

        PlanningFolderDO newDO = movePlanningFolder(planningFolderId, destParentId);
        return (PlanningFolder3SoapDO) PlanningFolder3SoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }

    /**
     * Same as movePlanningFolder, returning the version-4 type.
     */
    public PlanningFolder4SoapDO movePlanningFolder4(final String sessionId, final String planningFolderId,
            final String destParentId) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {
        checkAndSaveSessionId(sessionId);
        final PlanningFolderDO newDO = movePlanningFolder(planningFolderId, destParentId);
        return (PlanningFolder4SoapDO) PlanningFolder4SoapDOMarshaler.getInstance().rmiToSoap(newDO);
    }

    /**
     * Moves a folder under another folder or to the planning root, then reads it again at its new
     * path. Admin rights are checked only on the planning application folder of the source
     * folder's project. The re-read path is the destination path plus the folder's unchanged name.
     */
    private PlanningFolderDO movePlanningFolder(String planningFolderId, String destParentId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault,
            IllegalArgumentFault, PlanningFolderRuleViolationFault {
        try {
            // Both ids are required; the folder id is resolved to a path before any permission
            // check.
            validateString("planningFolderId", planningFolderId);
            validateString("destParentId", destParentId);

            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            final FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            // The same admin operation as create and edit; no separate permission is checked for
            // the destination folder.
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            FolderPath destPlanningFolderPath;

            // Any project id given as the destination resolves to the planning root of the source
            // folder's project, not to a root taken from destParentId.
            if (isProjectId(destParentId)) {
                // move to the top level
                destPlanningFolderPath = appFolderPath;
            }
            else {
                // A folder destination is resolved from its id, and the planning service decides
                // whether the move is allowed, raising PlanningFolderRuleViolationException when
                // it is not.
                destPlanningFolderPath = getFolderPath(destParentId);
            }
            // The move must finish before the re-read below, which looks the folder up at its new
            // location.
            getPlanning().movePlanningFolder(planningFolderPath, destPlanningFolderPath,
                    new UserSessionKey[] { getSessionKey() });

            // The new path is built from the destination and the folder's existing name, so this
            // read depends on the move keeping that name.
            return getPlanning().getPlanningFolderData(
                    new FolderPath(destPlanningFolderPath, planningFolderPath.getFolderName()),
                    new UserSessionKey[] { getSessionKey() });
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (PlanningFolderRuleViolationException prve) {
            // Rule violations reported by the planning service keep their own fault type rather
            // than becoming SystemFault.
            throw new PlanningFolderRuleViolationFault(prve);
        }
    }

    /**
     * Sets the display order of planning folders under one parent, either a project's planning
     * root or a folder. The given ids are passed on in order, and the planning service applies the
     * order. Admin rights on the project's planning application folder are required.
     */
    public void reorderPlanningFolders(String sessionId, String parentId, String[] planningFolderIds)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);
            // A null array is rejected, but an empty one passes and reaches the service as zero
            // keys.
            if (planningFolderIds == null) {
                throw new IllegalArgumentFault("planningFolderIds");
            }

            final FolderPath parentFolderPath;
            final FolderPath appFolderPath;
            // For a project, the parent is the planning root, which is also the folder the admin
            // check runs against.
            if (isProjectId(parentId)) {
                final ProjectPath projectPath = getProjectPath(parentId);
                parentFolderPath = PlanningApplication.getApplicationFolder(projectPath);
                appFolderPath = parentFolderPath;
            }
            else {
                parentFolderPath = getFolderPath(parentId);
                // For a folder parent, the admin check still runs on the planning application
                // folder of the parent's project, not on the parent folder.
                appFolderPath = PlanningApplication.getApplicationFolder(parentFolderPath.getProjectPath());
            }
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            // The array keeps the caller's order; index 0 of planningFolderIds becomes index 0 of
            // the keys sent to the service.
            PlanningFolderKey[] planningFolderKeys = new PlanningFolderKey[planningFolderIds.length];
            for (int i = 0; i < planningFolderIds.length; i++) {
                final String planningFolderId = planningFolderIds[i];
                planningFolderKeys[i] = new PlanningFolderKey(planningFolderId);
            }
            // Only system and runtime exceptions are handled here; other errors come out of the
            // helpers already as faults.
            getPlanning().setPlanningFolderDisplayOrder(parentFolderPath, planningFolderKeys,
                    new UserSessionKey[] { getSessionKey() });
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Deletes one planning folder. It needs the planning delete operation, separate from the admin
     * operation that create, edit and move require. Version conflicts and planning rule violations
     * raised by the service each keep their own fault type.
     */
    public void deletePlanningFolder(String sessionId, String planningFolderId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, VersionMismatchFault,
            PlanningFolderRuleViolationFault {
        try {
            checkAndSaveSessionId(sessionId);
            // check args
            validateString("planningFolderId", planningFolderId);

            // check app perms, plus delete perms on the folder
            final FolderPath planningFolderPath = getFolderPath(planningFolderId);
            final ProjectPath projectPath = planningFolderPath.getProjectPath();
            final FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            // Checked on the planning application folder of the folder's own project.
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_DELETE.DELETE);

            // The folder is passed by path; the service decides whether it can be removed and
            // raises PlanningFolderRuleViolationException when it cannot.
            getPlanning().deletePlanningFolder(planningFolderPath, new UserSessionKey[] { getSessionKey() });
            return;
        }
        catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException vme) {
            throw new VersionMismatchFault(vme);
        }
        catch (PlanningFolderRuleViolationException prve) {
            // A rule violation from the service is reported as PlanningFolderRuleViolationFault,
            // so clients can tell it apart from permission or missing-object errors.
            throw new PlanningFolderRuleViolationFault(prve);
        }
    }

    /**
     * Replaces the values of the "Status" field on a project's planning application folder. It
     * loads the field, swaps in the marshalled values when any were sent, and writes the field
     * back through the planning service. The many field exceptions are mapped to
     * IllegalArgumentFault or InvalidOperationFault with a specific FaultSummary code, so clients
     * can tell validation problems apart.
     */
    public void setPlanningStatusValues(String sessionId, String projectId, PlanningStatusValueSoapDO[] statusValues)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault {
        try {
            checkAndSaveSessionId(sessionId);

            // projectId is resolved straight to a project path; an unknown id fails here before
            // the folder key is looked up.
            ProjectPath projectPath = getProjectPath(projectId);
            final FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            // The folder key is looked up before the admin check because the field service reads
            // fields by folder key.
            FolderKey appFolderKey = getCoreService().getFolderKey(appFolderPath, new UserSessionKey[] { getSessionKey() });

            // Changing status values needs planning admin, the same operation as create and edit.
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            // The field is read by the fixed name "Status" on the planning application folder, so
            // the values written below belong to that field.
            FieldDO statusRmiDO = ServiceUtil.getFieldService().getFieldData(appFolderKey, "Status",
                    new UserSessionKey[] { getSessionKey() });

            // update status field
            int valueCount = statusValues == null ? 0 : statusValues.length;
            // A null or empty array leaves the loaded values untouched, and the field is still
            // written back unchanged below.
            if (valueCount != 0) {
                FieldValueDO[] rmiFieldValues = new FieldValueDO[valueCount];

                for (int i = 0; i < valueCount; i++) {
                    // Each SOAP value is converted one by one in array order, so the stored order
                    // follows the caller's array.
                    rmiFieldValues[i] = (FieldValueDO) PlanningStatusValueSoapDOMarshaler.getInstance().soapToRmi(
                            statusValues[i]);
                }

                // The new array replaces the field's value list entirely; values not sent are not
                // carried over from the loaded field.
                statusRmiDO.setFieldValues(rmiFieldValues);
            }

            // Written through the planning service rather than the field service, even though the
            // field was read through the field service.
            getPlanning().setFieldData(statusRmiDO, new UserSessionKey[] { getSessionKey() });
            return;
        }
        catch (VersionMismatchException vme) {
            throw new VersionMismatchFault(vme);
        }
        catch (FieldException fe) {
            // General field errors are reported as an illegal field value; the more specific field
            // exceptions below get their own summary codes.
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, fe);
        }
        catch (FieldValueAlreadyExistsException favee) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, favee);
        }
        catch (ObjectAlreadyExistsException oaee) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, oaee);
        }
        catch (FieldValueRequiredException ve) {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, ve);
        }
        catch (InvalidFieldValueException fvve) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, fvve);
        }
        catch (InvalidDefaultFieldValueException idfve) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, idfve);
        }
        catch (DisabledAndRequiredException darE) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, darE);
        }
        catch (FieldValueLengthException fvle) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, fvle);
        }
        catch (CannotDisableFieldException ce) {
            // Refusal to disable a value is an InvalidOperationFault, not an argument error, as
            // are the in-use and flag-hierarchy cases.
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, ce);
        }
        catch (FieldValueInUseException ce) {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, ce);
        }
        catch (InvalidFieldUserFilterException ce) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, ce);
        }
        catch (InvalidFieldPatternException ce) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, ce);
        }
        catch (InvalidFlagFieldHierarchyException e) {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (DependencyViolationException e) {
            throw new DependencyViolationFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (InvalidParentFieldException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD, e);
        }
    }

    /**
     * Returns the values of the planning "Status" field for a project. Reading needs only tracker
     * VIEW. It returns null when the field or its value list is null, and an empty array when the
     * list is empty.
     */
    public PlanningStatusValueSoapDO[] getPlanningStatusValues(String sessionId, String projectId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);
        FolderPath trackerAppFolderPath = TrackerApplication.getApplicationFolder(projectPath);
        // Read access uses the tracker VIEW permission, while writing the same values needs
        // planning admin.
        checkPermission(trackerAppFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

        final FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
        // The field is read through the planning application folder's key, the same folder that
        // setPlanningStatusValues writes to.
        FolderKey appFolderKey = getCoreService().getFolderKey(appFolderPath, new UserSessionKey[] { getSessionKey() });

        // get service API
        FieldDO statusRmiDO = null;
        try {
            // Only NoSuchObjectException is mapped here; a missing "Status" field comes back as
            // NoSuchObjectFault.
            statusRmiDO = ServiceUtil.getFieldService().getFieldData(appFolderKey, "Status",
                    new UserSessionKey[] { getSessionKey() });
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }

        // Both null checks lead to a null return rather than an empty array.
        if (statusRmiDO != null && statusRmiDO.getFieldValues() != null) {
            FieldValueDO[] rmiFieldValues = statusRmiDO.getFieldValues();
            PlanningStatusValueSoapDO[] soapFieldValues = new PlanningStatusValueSoapDO[rmiFieldValues.length];
            for (int i = 0; i < rmiFieldValues.length; i++) {
                // Each value is converted in stored order, so index i of the result matches index
                // i of the field's values.
                soapFieldValues[i] = (PlanningStatusValueSoapDO) PlanningStatusValueSoapDOMarshaler.getInstance().rmiToSoap(
                        statusRmiDO.getFieldValues()[i]);
            }

            return soapFieldValues;
        }
        return null;
    }

    // UTILITY METHODS
    /*
     * Columns selected when listing artifacts in a planning folder; release columns only when includeRelease is set.
     */
    private Set getColumnsForArtifactsInPlanningFolder(final boolean includeRelease) {
        // A new set is built on each call, so callers get their own copy. With includeRelease the
        // set holds 40 column names and without it 36; since it is a HashSet, the place where the
        // release names are added has no effect on order.
        Set selectedColumns = new HashSet();
        selectedColumns.add("id");
        selectedColumns.add("priority");
        selectedColumns.add("projectPathString");
        selectedColumns.add("projectTitle");
        selectedColumns.add("projectId");
        selectedColumns.add("folderPathString");
        selectedColumns.add("folderTitle");
        selectedColumns.add("folderId");
        selectedColumns.add("title");
        selectedColumns.add("description");
        selectedColumns.add("artifactGroup");
        selectedColumns.add("status");
        selectedColumns.add("statusClass");
        selectedColumns.add("category");
        selectedColumns.add("customer");
        selectedColumns.add("submittedByUsername");
        selectedColumns.add("submittedByFullname");
        selectedColumns.add("submittedDate");
        selectedColumns.add("closeDate");
        selectedColumns.add("assignedToUsername");
        selectedColumns.add("assignedToFullname");
        selectedColumns.add("lastModifiedDate");
        selectedColumns.add("estimatedEffort");
        selectedColumns.add("actualEffort");
        selectedColumns.add("remainingEffort");
        selectedColumns.add("autosumming");
        selectedColumns.add("autoSummingPoints");
        selectedColumns.add("points");
        // These four are the only columns that depend on FRS view rights; the artifact paths pass
        // false to leave them out.
        if (includeRelease) {
            selectedColumns.add("reportedInReleaseId");
            selectedColumns.add("reportedInReleaseTitle");
            selectedColumns.add("resolvedInReleaseId");
            selectedColumns.add("resolvedInReleaseTitle");
        }
        selectedColumns.add("version");
        selectedColumns.add("planningFolderId");
        selectedColumns.add("planningFolderTitle");
        selectedColumns.add("teamId");
        selectedColumns.add("teamTitle");
        selectedColumns.add("dependencyParent");
        selectedColumns.add("dependencyChildren");
        selectedColumns.add("trackerIcon");

        return selectedColumns;
    }

    /**
     * -1 is the only negative value allowed, meaning unset; for example -1, 0 and 50 pass and -3
     * fails. The upper bound of 9999 applies only when the label equals "pointsCapacity", so 10000
     * passes as capacity but fails as pointsCapacity.
     */
    private void validateCapacity(String name, int value) throws IllegalArgumentFault {
        // -1 means the capacity is not set
        if (value < 0 && value != -1) {
            // The message includes the field name, so the fault tells the client which capacity
            // was wrong.
            throw new IllegalArgumentFault(name, name + " should be a positive integer or "
                    + -1 + " for unset " + name);
        }

        // points capacity has an upper bound
        if (name != null && name.equals("pointsCapacity") && value > 9999) {
            // 9999 itself passes, since the test is strictly greater than 9999.
            throw new IllegalArgumentFault(name, name + " should be less than " + 9999);
        }
    }

    /**
     * Validate the value of burndownViewMode string
     * 
     * @param burndownViewMode value of field Burndown View Mode
     * @throws IllegalArgumentFault
     */
    private void validateBurndownViewMode(final String burndownViewMode) throws IllegalArgumentFault {
        // Values that StringUtil.isEmptyContents reports as empty skip the check, which is what
        // callers sending no mode depend on.
        if (!StringUtil.isEmptyContents(burndownViewMode)) {
            // The match uses equals on each enum constant's toString(), so a value differing only
            // in letter case is rejected.
            if (!PlanningConstants.BurndownViewMode.EFFORT.toString().equals(burndownViewMode)
                    && !PlanningConstants.BurndownViewMode.POINTS.toString().equals(burndownViewMode)) {
                throw new IllegalArgumentFault("burndownViewMode", "burndownViewMode should be either effort or points");
            }
        }
    }
}
