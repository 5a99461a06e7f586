// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.tracker.service;

import com.galroto.ctf.auditing.service.AuditingService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.search.service.SearchService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.Filterable;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.auditing.AuditChangeStatus;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.field.DisabledAndRequiredException;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.FieldValueAlreadyExistsException;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.field.FieldValueHierarchyHelper;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.field.FieldValueRequiredException;
import com.vasoftware.sf.server.services.field.InvalidDefaultFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFieldPatternException;
import com.vasoftware.sf.server.services.field.InvalidFieldUserFilterException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.vasoftware.sf.server.services.field.InvalidParentFieldException;
import com.vasoftware.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.vasoftware.sf.server.services.field.TransitionViolationException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyList;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;
import com.vasoftware.sf.server.services.tracker.AutoAssignDO;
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
import com.vasoftware.sf.server.services.tracker.TrackerRow;
import com.vasoftware.sf.server.services.tracker.TrackerUnitDO;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TeamKey;
import com.vasoftware.sf.server.types.TrackerApplication;
import com.vasoftware.sf.server.types.TrackerAppFolderType;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.TrackerType;
import com.vasoftware.sf.server.types.TrackerUnitKey;
import com.vasoftware.sf.server.types.TrackerUnitType;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in's TrackerService: the trackers of each project (kept in its tracker application
 * folder) with their units of effort, their fields (through the field and folder layout services)
 * and their artifacts, the dependencies between artifacts and their ranks in planning folders.
 * Lists of artifacts hold every column whatever columns are asked for.
 */
public class TrackerService {
    private static final int ROW = 0;
    private static final int DETAIL_ROW = 1;
    private static final int ARRANGED_ROW = 2;

    private final List<ArtifactDependencyRow> mDependencies =
        Collections.synchronizedList(new ArrayList<ArtifactDependencyRow>());
    private final AtomicInteger mRanks = new AtomicInteger();

    public TrackerService() {
        SearchService.register(ArtifactType.getType(), ArtifactList.class, ArtifactRow.class);
    }

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static List<ObjectStore.Entry> artifactEntries() {
        List<ObjectStore.Entry> entries = new ArrayList<ObjectStore.Entry>();
        for (ObjectStore.Entry entry : store().all()) {
            if (entry.data instanceof ArtifactDO) {
                entries.add(entry);
            }
        }
        return entries;
    }

    private static FieldService fields() {
        return ServiceUtil.getFieldService();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static boolean may(Path path, Operation operation, UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAccessControlService().hasGeneralPermission(path.getProjectPath(), operation,
                                                                          sessionKeys);
    }

    private static void check(Path path, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        ServiceUtil.getAccessControlService().checkPermission(path, operation, sessionKeys);
    }

    private static TrackerDO tracker(ObjectKey key) throws NoSuchObjectException {
        return store().getData(key.getGuid(), TrackerDO.class);
    }

    private static ArtifactDO artifact(ObjectKey key) throws NoSuchObjectException {
        return store().getData(key.getGuid(), ArtifactDO.class);
    }

    private static ProjectDO project(ProjectKey key) throws NoSuchObjectException {
        return store().getData(key.getGuid(), ProjectDO.class);
    }

    /**
     * The project's trackers in their order.
     */
    private static List<TrackerDO> trackers(ProjectDO project) throws NoSuchObjectException {
        List<TrackerDO> trackers = new ArrayList<TrackerDO>();
        String folderId = store().getByPath(TrackerApplication.getApplicationFolder(project.getPath())).key.getGuid();
        for (ObjectStore.Entry entry : store().children(folderId)) {
            if (entry.data instanceof TrackerDO) {
                trackers.add((TrackerDO) entry.data);
            }
        }
        Collections.sort(trackers, new Comparator<TrackerDO>() {
            public int compare(TrackerDO a, TrackerDO b) {
                return a.getDisplayOrder() - b.getDisplayOrder();
            }
        });
        return trackers;
    }

    // ------------------------------------------------------------
    // Trackers
    // ------------------------------------------------------------

    public TrackerList listTrackers(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, NoSuchObjectException {
        ProjectDO project = project(projectKey);
        check(project.getPath(), TrackerAppFolderType.CATEGORY_VIEW.VIEW, sessionKeys);
        TrackerList list = new TrackerList();
        for (TrackerDO tracker : trackers(project)) {
            list.add(new TrackerRow((TrackerDO) tracker.copy()));
        }
        return list;
    }

    public TrackerDO getTrackerData(TrackerKey trackerKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (TrackerDO) tracker(trackerKey).copy();
    }

    /**
     * The tracker; the stand-in deletes no trackers, so deleted ones are never found.
     */
    public TrackerDO getTrackerData(TrackerKey trackerKey, boolean includeDeleted, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return getTrackerData(trackerKey, sessionKeys);
    }

    /**
     * Makes a tracker with the built-in fields, in the given unit or the project's first one.
     */
    public TrackerDO createTrackerFolder(ProjectKey projectKey, String name, String title, String description,
                                         String icon, TrackerUnitKey unitKey, boolean autosumForeignChildren,
                                         UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException {
        if (name == null || !name.equals(SfNameHandler.convertToValidSfName(name))) {
            throw new InvalidNameException("Invalid tracker name: " + name);
        }
        return (TrackerDO) newTracker(project(projectKey), name, title, description, icon, unitKey,
                                      autosumForeignChildren, sessionKeys).copy();
    }

    private synchronized TrackerDO newTracker(ProjectDO project, String name, String title, String description,
                                              String icon, TrackerUnitKey unitKey, boolean autosumForeignChildren,
                                              UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, NoSuchObjectException {
        ObjectStore.Entry folder = store().getByPath(TrackerApplication.getApplicationFolder(project.getPath()));
        FolderPath path = new FolderPath(folder.path, name);
        if (store().find(idOfPath(path)) != null) {
            throw new ObjectAlreadyExistsException("Tracker " + path + " already exists");
        }
        TrackerDO tracker = new TrackerDO();
        tracker.setTitle(title);
        tracker.setDescription(description);
        tracker.setPath(path);
        tracker.setParentFolderId((FolderKey) folder.key);
        tracker.setProjectId((ProjectKey) project.getId());
        tracker.setIcon(icon);
        tracker.setTrackerUnitId(unit((ProjectKey) project.getId(), unitKey, sessionKeys));
        tracker.setAutosumForeignChildren(autosumForeignChildren);
        tracker.setAutoAssignments(new AutoAssignDO());
        tracker.setDisplayOrder(trackers(project).size());
        tracker.created(new TrackerKey(store().newId(TrackerType.getType())), userName(sessionKeys));
        store().put(tracker.getId(), folder.key.getGuid(), path, tracker);
        fields().createBuiltInFields(tracker.key(), tracker.getCreatedBy());
        return tracker;
    }

    private static String idOfPath(Path path) {
        try {
            return store().getByPath(path).key.getGuid();
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    /**
     * The given unit of the project's, or its first when none is given.
     */
    public TrackerUnitKey unit(ProjectKey projectKey, TrackerUnitKey unitKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        List<TrackerUnitDO> units = getUnitSystem(projectKey, sessionKeys);
        for (TrackerUnitDO unit : units) {
            if (unitKey == null || unit.getId().equals(unitKey)) {
                return new TrackerUnitKey(unit.getId().getGuid());
            }
        }
        throw new NoSuchObjectException("No unit " + unitKey + " in " + projectKey);
    }

    /**
     * Changes the tracker's title, description and icon, and its unit, autosum setting and
     * automatic assignment where they are given.
     */
    public synchronized void setTrackerData(TrackerDO given, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException, InvalidUsernameException,
                   PlanningToolFieldMissingException {
        TrackerDO kept = tracker(given.getId());
        if (given.getVersion() != kept.getVersion()) {
            throw new VersionMismatchException("Tracker " + kept.getId() + " is at version " + kept.getVersion());
        }
        if (given.getTrackerUnitId() != null && given.getTrackerUnitId().getGuid() != null) {
            kept.setTrackerUnitId(unit(kept.getProjectId(), given.getTrackerUnitId(), sessionKeys));
        }
        AutoAssignDO autoAssignments = given.getAutoAssignments();
        if (autoAssignments != null) {
            if (autoAssignments.getAssignments() == null) {
                autoAssignments.setAssignments(new NamedValues());
            }
            for (String userName : autoAssignments.getAssignments().values()) {
                ServiceUtil.getUserService().getUserData(userName, sessionKeys);
            }
            kept.setAutoAssignments(autoAssignments);
        }
        if (given.getAutosumForeignChildren() != null) {
            kept.setAutosumForeignChildren(given.getAutosumForeignChildren());
        }
        kept.setTitle(given.getTitle());
        kept.setDescription(given.getDescription());
        kept.setIcon(given.getIcon());
        kept.modified(userName(sessionKeys));
    }

    public TrackerDO cloneTracker(ProjectKey projectKey, TrackerKey srcKey, String name, String title,
                                  String description, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, NoSuchObjectException {
        return cloneTrackerAcrossProject(projectKey, srcKey, name, title, description, sessionKeys);
    }

    /**
     * A new tracker in the project like the source: its icon, options, fields and transitions; its
     * name is the given one made valid, its unit the source's within the project.
     */
    public TrackerDO cloneTrackerAcrossProject(ProjectKey projectKey, TrackerKey srcKey, String name, String title,
                                               String description, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, NoSuchObjectException {
        TrackerDO src = tracker(srcKey);
        String validName = SfNameHandler.convertToValidSfName(name);
        if (validName == null) {
            throw new SfSystemException(new InvalidNameException("Invalid tracker name: " + name));
        }
        boolean sameProject = src.getProjectId().equals(projectKey);
        TrackerDO clone = newTracker(project(projectKey), validName, title, description, src.getIcon(),
                                     sameProject ? src.getTrackerUnitId() : null,
                                     Boolean.TRUE.equals(src.getAutosumForeignChildren()), sessionKeys);
        clone.setAutoAssignments(src.getAutoAssignments());
        fields().copyFields(srcKey, clone.key(), userName(sessionKeys));
        fields().copyWorkflowTransitions(srcKey, clone.key(), sessionKeys);
        return (TrackerDO) clone.copy();
    }

    /**
     * Puts the given trackers of the project first, in the given order.
     */
    public synchronized void setTrackerDisplayOrder(ProjectKey projectKey, TrackerKey[] trackerKeys,
                                                    UserSessionKey[] sessionKeys) {
        try {
            List<TrackerDO> trackers = trackers(project(projectKey));
            List<TrackerDO> ordered = new ArrayList<TrackerDO>();
            for (TrackerKey trackerKey : trackerKeys) {
                TrackerDO tracker = tracker(trackerKey);
                if (!trackers.remove(tracker)) {
                    throw new NoSuchObjectException("No tracker " + trackerKey + " in " + projectKey);
                }
                ordered.add(tracker);
            }
            ordered.addAll(trackers);
            for (int i = 0; i < ordered.size(); i++) {
                ordered.get(i).setDisplayOrder(i);
            }
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * The project's units of effort; a project starts with hours, and days of eight hours.
     */
    public synchronized List<TrackerUnitDO> getUnitSystem(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        ProjectDO project = project(projectKey);
        List<TrackerUnitDO> units = new ArrayList<TrackerUnitDO>();
        for (ObjectStore.Entry entry : store().children(projectKey.getGuid())) {
            if (entry.data instanceof TrackerUnitDO) {
                units.add((TrackerUnitDO) ((TrackerUnitDO) entry.data).copy());
            }
        }
        if (units.isEmpty()) {
            TrackerUnitKey hours = null;
            for (String name : new String[] {"Hours", "Days"}) {
                TrackerUnitDO unit = new TrackerUnitDO();
                unit.setName(name);
                unit.setProjectId(projectKey);
                unit.setDisplayOrder(units.size());
                unit.setBaseUnitMultiplier(hours == null ? 1 : 8);
                unit.setConversionUnitId(hours);
                unit.setConversionUnitMultiplier(hours == null ? 1 : 8);
                unit.created(new TrackerUnitKey(store().newId(TrackerUnitType.getType())), project.getCreatedBy());
                store().put(unit.getId(), projectKey.getGuid(), null, unit);
                hours = hours == null ? (TrackerUnitKey) unit.getId() : hours;
                units.add((TrackerUnitDO) unit.copy());
            }
        }
        return units;
    }

    // ------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------

    /**
     * Adds a flex field: a text field (its default is the first default given), or a select field
     * with its values, a child one with the values it takes under each of its parent's.
     */
    public void addField(TrackerKey trackerKey, String name, FieldDisplayType type, int displaySize, int displayLines,
                         boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] values,
                         String[] defaultValues, String helpText, FieldValueHierarchyHelper hierarchy, String pattern,
                         UserSessionKey[] sessionKeys)
            throws FieldValueAlreadyExistsException, FieldValueRequiredException, FieldValueLengthException,
                   InvalidFieldValueException, InvalidDefaultFieldValueException, DisabledAndRequiredException,
                   NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException, NoSuchObjectException,
                   CannotDisableFieldException, InvalidFieldPatternException, InvalidFlagFieldHierarchyException {
        FieldDO field = newField(trackerKey, name, type, isRequired, isDisabled, isHiddenOnCreate, helpText);
        field.setDisplaySize(displaySize);
        field.setDisplayLines(displayLines);
        field.setPattern(pattern);
        List<String> defaults = new ArrayList<String>();
        for (String value : defaultValues == null ? new String[0] : defaultValues) {
            if (!StringUtil.isEmpty(value)) {
                defaults.add(value);
            }
        }
        if (type == FieldDisplayType.TEXT) {
            field.setDefaultTextValue(defaults.isEmpty() ? null : defaults.get(0));
        } else {
            List<FieldValueDO> fieldValues = new ArrayList<FieldValueDO>();
            for (String value : values == null ? new String[0] : values) {
                fieldValues.add(FieldService.newValue(value, defaults.remove(value), null));
            }
            if (!defaults.isEmpty()) {
                throw new InvalidDefaultFieldValueException(defaults + " are not values of " + name);
            }
            field.setFieldValues(fieldValues.toArray(new FieldValueDO[fieldValues.size()]));
        }
        fields().checkFlags(field);
        fields().checkPattern(field);
        fields().checkValues(field);
        fields().keep(field, hierarchy, true, userName(sessionKeys));
    }

    private static FieldDO newField(TrackerKey trackerKey, String name, FieldDisplayType type, boolean isRequired,
                                    boolean isDisabled, boolean isHiddenOnCreate, String helpText)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        tracker(trackerKey);
        fields().checkUnique(trackerKey, name, null);
        FieldDO field = fields().newField(trackerKey, name, type);
        field.setIsRequired(isRequired);
        field.setIsDisabled(isDisabled);
        field.setIsHiddenOnCreate(isHiddenOnCreate);
        field.setHelpText(helpText);
        return field;
    }

    public void addUserField(TrackerKey trackerKey, String name, int displayLines, boolean isRequired,
                             boolean isDisabled, boolean isHiddenOnCreate, UserKey[] defaultUsers, String userFilter,
                             String helpText, UserSessionKey[] sessionKeys)
            throws FieldValueAlreadyExistsException, FieldValueRequiredException, FieldValueLengthException,
                   InvalidFieldValueException, InvalidDefaultFieldValueException, NoMoreFlexFieldsAvailableException,
                   ObjectAlreadyExistsException, NoSuchObjectException, InvalidFieldUserFilterException {
        FieldDO field = newField(trackerKey, name, FieldDisplayType.USER, isRequired, isDisabled, isHiddenOnCreate,
                                 helpText);
        field.setDisplayLines(displayLines);
        field.setDefaultUserKeys(defaultUsers);
        field.setUserFilter(userFilter);
        fields().checkUserFilter(field);
        fields().keep(field, null, true, userName(sessionKeys));
    }

    public void addDateField(TrackerKey trackerKey, String name, boolean isRequired, boolean isDisabled,
                             boolean isHiddenOnCreate, String helpText, UserSessionKey[] sessionKeys)
            throws FieldValueAlreadyExistsException, FieldValueRequiredException, FieldValueLengthException,
                   InvalidFieldValueException, InvalidDefaultFieldValueException, NoMoreFlexFieldsAvailableException,
                   ObjectAlreadyExistsException, NoSuchObjectException {
        FieldDO field = newField(trackerKey, name, FieldDisplayType.DATE, isRequired, isDisabled, isHiddenOnCreate,
                                 helpText);
        fields().keep(field, null, true, userName(sessionKeys));
    }

    public void setFieldData(FieldDO field, FieldValueHierarchyHelper hierarchy, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, FieldException, FieldValueAlreadyExistsException,
                   ObjectAlreadyExistsException, FieldValueRequiredException, InvalidFieldValueException,
                   InvalidDefaultFieldValueException, DisabledAndRequiredException, FieldValueLengthException,
                   CannotDisableFieldException, FieldValueInUseException, InvalidFieldUserFilterException,
                   NoSuchObjectException, DependencyViolationException, InvalidFieldPatternException,
                   InvalidFlagFieldHierarchyException, InvalidParentFieldException {
        fields().setField(field, hierarchy, userName(sessionKeys));
    }

    /**
     * Deletes a flex field that no other field has as parent.
     */
    public void deleteField(FieldKey fieldKey, UserSessionKey[] sessionKeys)
            throws CannotDeleteFieldException, NoSuchObjectException {
        FieldDO field = fields().getFieldData(fieldKey, sessionKeys);
        if (field.getMemberName() == null) {
            throw new CannotDeleteFieldException("Field " + field.getName() + " is built in");
        }
        for (FieldDO other : fields().getAllFields(field.getFolderId(), sessionKeys)) {
            if (other.getParentField() != null && other.getParentField().getId().equals(field.getId())) {
                throw new CannotDeleteFieldException("Field " + field.getName() + " is the parent of "
                                                     + other.getName());
            }
        }
        fields().removeField(field);
    }

    // ------------------------------------------------------------
    // Artifacts
    // ------------------------------------------------------------

    public ArtifactDO createArtifact(TrackerKey trackerKey, PlanningFolderKey planningFolderKey, String title,
                                     String description, String group, String category, String status, String customer,
                                     int priority, int estimatedEffort, int remainingEffort, boolean autosumming,
                                     int points, String assignedUsername, ReleaseKey releaseKey, ValueMap flexFields,
                                     StoredFileDO[] storedFiles, UserSessionKey[] sessionKeys)
            throws FieldException, InvalidUsernameException, ArtifactFieldRequiredException, NoSuchObjectException,
                   FieldValueLengthException, InvalidFieldValueException, TransitionViolationException,
                   PlanningFolderRuleViolationException, TeamAssignmentRuleViolationException {
        return createArtifact(trackerKey, planningFolderKey, null, title, description, group, category, status,
                              customer, priority, estimatedEffort, remainingEffort, autosumming, points, false,
                              assignedUsername, releaseKey, flexFields, storedFiles, sessionKeys);
    }

    /**
     * Creates an artifact in the tracker, unassigned ("nobody") when no user is given, with the
     * stored files attached.
     */
    public ArtifactDO createArtifact(TrackerKey trackerKey, PlanningFolderKey planningFolderKey, TeamKey teamKey,
                                     String title, String description, String group, String category, String status,
                                     String customer, int priority, int estimatedEffort, int remainingEffort,
                                     boolean autosumming, int points, boolean autoSummingPoints,
                                     String assignedUsername, ReleaseKey releaseKey, ValueMap flexFields,
                                     StoredFileDO[] storedFiles, UserSessionKey[] sessionKeys)
            throws FieldException, InvalidUsernameException, ArtifactFieldRequiredException, NoSuchObjectException,
                   FieldValueLengthException, InvalidFieldValueException, TransitionViolationException,
                   PlanningFolderRuleViolationException, TeamAssignmentRuleViolationException {
        TrackerDO tracker = tracker(trackerKey);
        ArtifactKey key = new ArtifactKey(store().newId(ArtifactType.getType()));
        ArtifactDO artifact = new ArtifactDO();
        artifact.setPath(new ItemPath(tracker.getPath(), key.getGuid()));
        artifact.setFolderId(trackerKey);
        artifact.setProjectId(tracker.getProjectId());
        artifact.setTitle(title);
        artifact.setDescription(description);
        artifact.setGroup(group);
        artifact.setCategory(category);
        artifact.setStatus(status);
        artifact.setCustomer(customer);
        artifact.setPriority(priority);
        artifact.setEstimatedEffort(estimatedEffort);
        artifact.setRemainingEffort(remainingEffort);
        artifact.setAutosumming(autosumming);
        artifact.setPoints(points);
        artifact.setAutoSummingPoints(autoSummingPoints);
        artifact.setAssignedTo(StringUtil.isEmpty(assignedUsername) ? "nobody" : assignedUsername);
        artifact.setReportedReleaseId(releaseKey);
        artifact.setPlanningFolderId(planningFolderKey);
        artifact.setTeamId(teamKey);
        artifact.setFlexFields(flexFields == null ? new ValueMap() : flexFields);
        check(artifact, null, sessionKeys);
        artifact.created(key, userName(sessionKeys));
        artifact.setRank(mRanks.incrementAndGet());
        store().put(key, trackerKey.getGuid(), artifact.getPath(), artifact);
        attach(key, storedFiles, sessionKeys);
        return (ArtifactDO) artifact.copy();
    }

    /**
     * Checks the artifact's user, releases, planning folder, team, values and status change (from
     * the old status, or from none when it is new), and sets what follows from them: the release
     * paths, the status class and the close date.
     */
    private static void check(ArtifactDO artifact, String oldStatus, UserSessionKey[] sessionKeys)
            throws FieldException, InvalidUsernameException, ArtifactFieldRequiredException, NoSuchObjectException,
                   InvalidFieldValueException, TransitionViolationException, PlanningFolderRuleViolationException,
                   TeamAssignmentRuleViolationException {
        if (!"nobody".equals(artifact.getAssignedTo())) {
            ServiceUtil.getUserService().getUserData(artifact.getAssignedTo(), sessionKeys);
        }
        artifact.setReleasePath(pathOf(artifact.getReportedReleaseId()));
        artifact.setResolvedReleasePath(pathOf(artifact.getResolvedReleaseId()));
        if (!inProject(artifact.getPlanningFolderId(), artifact)) {
            throw new PlanningFolderRuleViolationException("Planning folder " + artifact.getPlanningFolderId()
                                                           + " is not in the artifact's project");
        }
        if (!inProject(artifact.getTeamId(), artifact)) {
            throw new TeamAssignmentRuleViolationException("Team " + artifact.getTeamId()
                                                           + " is not in the artifact's project");
        }
        String statusClass = fields().checkValues(artifact.getFolderId(), artifact);
        fields().checkTransition(artifact.getFolderId(), oldStatus, artifact, userName(sessionKeys));
        artifact.setStatusClass(statusClass);
        boolean closed = "Close".equals(statusClass);
        artifact.setCloseDate(!closed ? null : artifact.getCloseDate() == null ? new Date() : artifact.getCloseDate());
    }

    private static FolderPath pathOf(ObjectKey key) throws NoSuchObjectException {
        return key == null ? null : new FolderPath(store().get(key.getGuid()).path.getPathString());
    }

    /**
     * Whether the kept object of the key (none is) is in the artifact's project.
     */
    private static boolean inProject(ObjectKey key, ArtifactDO artifact) throws NoSuchObjectException {
        return key == null || artifact.getProjectId().getGuid().equals(
            String.valueOf(new Filterable("projectId").valueOf(store().get(key.getGuid()).data)));
    }

    private static void attach(ArtifactKey key, StoredFileDO[] storedFiles, UserSessionKey[] sessionKeys) {
        for (StoredFileDO file : storedFiles == null ? new StoredFileDO[0] : storedFiles) {
            if (file != null) {
                ServiceUtil.getAttachmentService().addAttachment(key, file, userName(sessionKeys));
            }
        }
    }

    public ArtifactDO getArtifactData(ArtifactKey artifactKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return (ArtifactDO) artifact(artifactKey).copy();
    }

    /**
     * Saves the artifact as given, at the version kept, with the stored files attached, and keeps
     * the comment and the changes.
     */
    public synchronized void setArtifactDataWithAttachments(ArtifactDO given, String comment,
                                                            StoredFileDO[] storedFiles, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException, ArtifactFieldRequiredException,
                   InvalidUsernameException, FieldValueLengthException, InvalidFieldValueException,
                   TransitionViolationException, DependencyViolationException, PlanningFolderRuleViolationException,
                   TeamAssignmentRuleViolationException {
        ArtifactDO kept = artifact(given.getId());
        if (given.getVersion() != kept.getVersion()) {
            throw new VersionMismatchException("Artifact " + kept.getId() + " is at version " + kept.getVersion());
        }
        ArtifactDO artifact = (ArtifactDO) given.copy();
        if (StringUtil.isEmpty(artifact.getAssignedTo())) {
            artifact.setAssignedTo("nobody");
        }
        try {
            check(artifact, kept.getStatus(), sessionKeys);
        } catch (FieldException e) {
            throw new InvalidFieldValueException(e.getMessage());
        }
        artifact.modified(userName(sessionKeys));
        audit(kept, artifact, comment, sessionKeys);
        store().put(artifact.getId(), kept.getFolderId().getGuid(), artifact.getPath(), artifact);
        attach(artifact.key(), storedFiles, sessionKeys);
    }

    /**
     * Keeps the comment on the artifact's change and records the properties and flex fields that
     * the change altered: those that follow from others as derived changes.
     */
    private static void audit(ArtifactDO before, ArtifactDO after, String comment, UserSessionKey[] sessionKeys) {
        String userName = userName(sessionKeys);
        AuditingService auditing = ServiceUtil.getAuditingService();
        auditing.addChanges(after.getId(), before, after, AuditChangeStatus.DIRECT, userName, "title", "description",
                            "folderId", "group", "category", "status", "customer", "priority", "estimatedEffort",
                            "actualEffort", "remainingEffort", "autosumming", "points", "autoSummingPoints",
                            "assignedTo", "reportedReleaseId", "resolvedReleaseId", "planningFolderId", "teamId");
        auditing.addChanges(after.getId(), before.getFlexFields(), after.getFlexFields(), AuditChangeStatus.DIRECT,
                            userName);
        auditing.addChanges(after.getId(), before, after, AuditChangeStatus.DERIVED, userName, "projectId",
                            "statusClass", "closeDate");
        ServiceUtil.getCommentService().addComment(after.getId(), comment, userName);
    }

    /**
     * Moves the artifact into another tracker, with the new assignee if one is given; it keeps its
     * status when the tracker has it (else it takes the tracker's default) and the values of the
     * fields that the tracker has too.
     */
    public synchronized ArtifactDO moveArtifact(ArtifactKey artifactKey, TrackerKey trackerKey, String newAssignee,
                                                UserSessionKey[] sessionKeys)
            throws InvalidUsernameException, ObjectAlreadyExistsException, NoSuchObjectException,
                   PlanningFolderRuleViolationException {
        ArtifactDO artifact = (ArtifactDO) artifact(artifactKey).copy();
        TrackerDO tracker = tracker(trackerKey);
        if (artifact.getFolderId().equals(trackerKey)) {
            throw new ObjectAlreadyExistsException("Artifact " + artifactKey + " is in " + trackerKey);
        }
        if (artifact.getPlanningFolderId() != null && !tracker.getProjectId().equals(artifact.getProjectId())) {
            throw new PlanningFolderRuleViolationException("Artifact " + artifactKey
                                                           + " is planned in another project");
        }
        if (!StringUtil.isEmpty(newAssignee)) {
            ServiceUtil.getUserService().getUserData(newAssignee, sessionKeys);
            artifact.setAssignedTo(newAssignee);
        }
        FieldValueDO[] statuses = fields().getFieldData(trackerKey, "status", sessionKeys).getFieldValues();
        FieldValueDO status = null;
        for (FieldValueDO value : statuses) {
            if (value.getValue().equals(artifact.getStatus()) || (status == null && value.getIsDefault())) {
                status = value;
            }
        }
        status = status == null ? statuses[0] : status;
        artifact.setStatus(status.getValue());
        artifact.setStatusClass(status.getValueClass());
        for (String name : new ArrayList<String>(artifact.getFlexFields().keySet())) {
            if (fields().getFieldData(trackerKey, name, sessionKeys) == null) {
                artifact.getFlexFields().remove(name);
            }
        }
        artifact.setFolderId(trackerKey);
        artifact.setProjectId(tracker.getProjectId());
        artifact.setPath(new ItemPath(tracker.getPath(), artifactKey.getGuid()));
        artifact.modified(userName(sessionKeys));
        audit(artifact(artifactKey), artifact, null, sessionKeys);
        store().put(artifact.getId(), trackerKey.getGuid(), artifact.getPath(), artifact);
        return (ArtifactDO) artifact.copy();
    }

    /**
     * Deletes the artifact, its attachments and its dependencies.
     */
    public synchronized void deleteArtifact(ArtifactKey artifactKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        artifact(artifactKey);
        for (ObjectStore.Entry child : store().children(artifactKey.getGuid())) {
            store().remove(child.key.getGuid());
        }
        store().remove(artifactKey.getGuid());
        synchronized (mDependencies) {
            for (ArtifactDependencyRow dependency : new ArrayList<ArtifactDependencyRow>(mDependencies)) {
                if (dependency.getOriginId().equals(artifactKey) || dependency.getTargetId().equals(artifactKey)) {
                    mDependencies.remove(dependency);
                }
            }
        }
    }

    /**
     * The artifacts in the project (and, if recursive, in the projects below its path) or tracker
     * whose project the user may view; the user must be able to view a single project or tracker,
     * unless only what he may view is asked for.
     */
    private static List<ArtifactDO> artifactsIn(ObjectKey containerKey, boolean recursive, boolean viewableOnly,
                                                UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        ObjectStore.Entry container = store().get(containerKey.getGuid());
        List<ArtifactDO> artifacts = new ArrayList<ArtifactDO>();
        boolean allViewable = recursive && container.data instanceof ProjectDO;
        if (!allViewable && !may(container.path, ArtifactType.CATEGORY_VIEW.VIEW, sessionKeys)) {
            if (viewableOnly) {
                return artifacts;
            }
            check(container.path, ArtifactType.CATEGORY_VIEW.VIEW, sessionKeys);
        }
        for (ObjectStore.Entry entry : artifactEntries()) {
            if (entry.path.getPathString().startsWith(container.path.getPathString() + ".")
                && (!allViewable || may(entry.path, ArtifactType.CATEGORY_VIEW.VIEW, sessionKeys))) {
                artifacts.add((ArtifactDO) ((ArtifactDO) entry.data).copy());
            }
        }
        return artifacts;
    }

    /**
     * Adds the rows of the kind given of the artifacts that the filter accepts, up to the limit if
     * it is above 0, and returns the list.
     */
    private static <L extends List> L rows(L list, List<ArtifactDO> artifacts, Filter filter, int limit, int kind) {
        for (ArtifactDO artifact : artifacts) {
            ArtifactRow row = kind == ROW ? new ArtifactRow(artifact) : kind == DETAIL_ROW
                ? new ArtifactDetailRow(artifact) : new ArtifactDetailArrangedRow(artifact);
            if ((limit <= 0 || list.size() < limit) && (filter == null || filter.accepts(row))) {
                list.add(row);
            }
        }
        return list;
    }

    public ArtifactList listArtifacts(ProjectKey projectKey, Filter filter, boolean recursive, int limit,
                                      UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        return rows(new ArtifactList(), artifactsIn(projectKey, recursive, false, sessionKeys), filter, limit, ROW);
    }

    public ArtifactList listArtifacts(TrackerKey trackerKey, Filter filter, int limit, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        tracker(trackerKey);
        return rows(new ArtifactList(), artifactsIn(trackerKey, false, false, sessionKeys), filter, limit, ROW);
    }

    public ArtifactDetailList listArtifactsDetailed(ProjectKey projectKey, Filter filter, boolean recursive,
                                                    Set selectedColumns, int limit, boolean viewableOnly,
                                                    UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        return rows(new ArtifactDetailList(), artifactsIn(projectKey, recursive, viewableOnly, sessionKeys), filter,
                    limit, DETAIL_ROW);
    }

    public ArtifactDetailList listArtifactsDetailed(TrackerKey trackerKey, Filter filter, Set selectedColumns,
                                                    int limit, boolean viewableOnly, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        tracker(trackerKey);
        return rows(new ArtifactDetailList(), artifactsIn(trackerKey, false, viewableOnly, sessionKeys), filter,
                    limit, DETAIL_ROW);
    }

    /**
     * The tracker's artifacts with their flex fields.
     */
    public ArtifactDetailArrangedList listArtifactsDetailedArranged(TrackerKey trackerKey, Filter filter,
                                                                    Set selectedColumns, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        tracker(trackerKey);
        ArtifactDetailArrangedList list = rows(new ArtifactDetailArrangedList(),
                                               artifactsIn(trackerKey, false, false, sessionKeys), filter, 0,
                                               ARRANGED_ROW);
        list.setFullListSize(list.size());
        return list;
    }


    // ------------------------------------------------------------
    // Dependencies and ranks
    // ------------------------------------------------------------

    /**
     * Makes the target depend on the origin, or changes the description of that dependency; an
     * artifact can't depend on itself or on one that depends on it.
     */
    public synchronized void createOrEditDependency(ArtifactKey originKey, ArtifactKey targetKey, String description,
                                                    UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, DependencyViolationException, RBACPermissionDeniedException,
                   PlanningFolderRuleViolationException {
        artifact(originKey);
        artifact(targetKey);
        if (originKey.equals(targetKey) || dependencies(targetKey, true, true).contains(originKey)) {
            throw new DependencyViolationException(targetKey + " can't depend on " + originKey);
        }
        mDependencies.remove(dependency(originKey, targetKey));
        mDependencies.add(new ArtifactDependencyRow(originKey, targetKey, description));
    }

    private ArtifactDependencyRow dependency(ArtifactKey originKey, ArtifactKey targetKey) {
        synchronized (mDependencies) {
            for (ArtifactDependencyRow dependency : mDependencies) {
                if (dependency.getOriginId().equals(originKey) && dependency.getTargetId().equals(targetKey)) {
                    return dependency;
                }
            }
        }
        return null;
    }

    public void removeDependency(ArtifactKey originKey, ArtifactKey targetKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, NoSuchRelationshipException {
        artifact(originKey);
        artifact(targetKey);
        if (!mDependencies.remove(dependency(originKey, targetKey))) {
            throw new NoSuchRelationshipException(targetKey + " does not depend on " + originKey);
        }
    }

    /**
     * The artifacts that depend on the artifact (its children) or that it depends on (its parents),
     * and, if recursive, theirs too.
     */
    private List<ArtifactKey> dependencies(ArtifactKey key, boolean children, boolean recursive) {
        List<ArtifactKey> found = new ArrayList<ArtifactKey>();
        List<ArtifactKey> next = new ArrayList<ArtifactKey>(Arrays.asList(key));
        while (!next.isEmpty()) {
            ArtifactKey current = next.remove(0);
            for (ArtifactDependencyRow dependency : dependencyRows(current, children)) {
                ArtifactKey other = children ? dependency.getTargetId() : dependency.getOriginId();
                if (!found.contains(other)) {
                    found.add(other);
                    if (recursive) {
                        next.add(other);
                    }
                }
            }
        }
        return found;
    }

    private List<ArtifactDependencyRow> dependencyRows(ArtifactKey key, boolean children) {
        List<ArtifactDependencyRow> rows = new ArrayList<ArtifactDependencyRow>();
        synchronized (mDependencies) {
            for (ArtifactDependencyRow dependency : mDependencies) {
                if ((children ? dependency.getOriginId() : dependency.getTargetId()).equals(key)) {
                    rows.add(dependency);
                }
            }
        }
        return rows;
    }

    /**
     * The first artifact that the artifact depends on, or null.
     */
    public ArtifactDO getArtifactParent(ArtifactKey artifactKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        artifact(artifactKey);
        List<ArtifactKey> parents = dependencies(artifactKey, false, false);
        return parents.isEmpty() ? null : getArtifactData(parents.get(0), sessionKeys);
    }

    /**
     * The dependencies of the artifact's children (and, if recursive, of theirs), only those of
     * open children if asked for.
     */
    public ArtifactDependencyList getChildDependencyList(ArtifactKey artifactKey, boolean recursive, boolean openOnly,
                                                         UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, NoSuchRelationshipException {
        return dependencyList(artifactKey, true, recursive, openOnly);
    }

    public ArtifactDependencyList getParentDependencyList(ArtifactKey artifactKey, boolean recursive,
                                                          UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, NoSuchRelationshipException {
        return dependencyList(artifactKey, false, recursive, false);
    }

    private ArtifactDependencyList dependencyList(ArtifactKey artifactKey, boolean children, boolean recursive,
                                                  boolean openOnly)
            throws NoSuchObjectException, NoSuchRelationshipException {
        artifact(artifactKey);
        ArtifactDependencyList list = new ArtifactDependencyList();
        List<ArtifactKey> keys = new ArrayList<ArtifactKey>(Arrays.asList(artifactKey));
        if (recursive) {
            keys.addAll(dependencies(artifactKey, children, true));
        }
        for (ArtifactKey key : keys) {
            for (ArtifactDependencyRow dependency : dependencyRows(key, children)) {
                if (!openOnly || "Open".equals(artifact(dependency.getTargetId()).getStatusClass())) {
                    list.add(dependency);
                }
            }
        }
        if (list.isEmpty()) {
            throw new NoSuchRelationshipException("Artifact " + artifactKey + " has no "
                                                  + (children ? "children" : "parents"));
        }
        return list;
    }

    /**
     * Ranks the artifact right after the one before it, or else right before the one after it,
     * among the artifacts of the planning folder; all must be in it.
     */
    public synchronized void setArtifactRank(ArtifactKey artifactKey, ArtifactKey beforeKey, ArtifactKey afterKey,
                                             PlanningFolderKey planningFolderKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidRankException {
        store().get(planningFolderKey.getGuid());
        List<ArtifactDO> ranked = new ArrayList<ArtifactDO>();
        for (ObjectStore.Entry entry : artifactEntries()) {
            if (planningFolderKey.equals(((ArtifactDO) entry.data).getPlanningFolderId())) {
                ranked.add((ArtifactDO) entry.data);
            }
        }
        Collections.sort(ranked, new Comparator<ArtifactDO>() {
            public int compare(ArtifactDO a, ArtifactDO b) {
                return a.getRank() - b.getRank();
            }
        });
        ArtifactDO artifact = artifact(artifactKey);
        if (!ranked.remove(artifact) || artifactKey.equals(beforeKey) || artifactKey.equals(afterKey)
            || (beforeKey != null && !ranked.contains(artifact(beforeKey)))
            || (afterKey != null && !ranked.contains(artifact(afterKey)))) {
            throw new InvalidRankException("The artifacts are not all in planning folder " + planningFolderKey);
        }
        ranked.add(beforeKey != null ? ranked.indexOf(artifact(beforeKey)) + 1 : ranked.indexOf(artifact(afterKey)),
                   artifact);
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).setRank(i + 1);
        }
    }

    public ArtifactDetailList listArtifactsDetailed(ProjectKey projectKey, Filter filter, boolean recursive,
                                                    Set selectedColumns, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        return listArtifactsDetailed(projectKey, filter, recursive, selectedColumns, 0, false, sessionKeys);
    }

    /**
     * The artifacts planned in the planning folder that the filter accepts, by rank; the user must
     * be able to view the artifacts of its project. The four flags change nothing in the stand-in.
     */
    public ArtifactDetailList listArtifactsInPlanningFolder(PlanningFolderKey planningFolderKey, Set selectedColumns,
                                                            Filter filter, boolean flag1, boolean flag2,
                                                            boolean flag3, boolean flag4,
                                                            UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, SearchQuerySyntaxException, RBACPermissionDeniedException {
        check(store().get(planningFolderKey.getGuid()).path, ArtifactType.CATEGORY_VIEW.VIEW, sessionKeys);
        List<ArtifactDO> planned = new ArrayList<ArtifactDO>();
        for (ObjectStore.Entry entry : artifactEntries()) {
            if (planningFolderKey.equals(((ArtifactDO) entry.data).getPlanningFolderId())) {
                planned.add((ArtifactDO) ((ArtifactDO) entry.data).copy());
            }
        }
        Collections.sort(planned, new Comparator<ArtifactDO>() {
            public int compare(ArtifactDO a, ArtifactDO b) {
                return a.getRank() - b.getRank();
            }
        });
        return rows(new ArtifactDetailList(), planned, filter, 0, DETAIL_ROW);
    }

    /**
     * The artifacts that depend on the artifact (its children), or that it depends on (its parents).
     */
    public List<ArtifactKey> getDependencies(ArtifactKey artifactKey, boolean children) {
        return dependencies(artifactKey, children, false);
    }
}
