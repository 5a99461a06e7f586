// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.planning.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.field.service.FieldService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.field.DisabledAndRequiredException;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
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
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.CannotDisableFieldException;
import com.vasoftware.sf.server.services.tracker.DependencyViolationException;
import com.vasoftware.sf.server.services.tracker.FieldValueInUseException;
import com.vasoftware.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PlanningAppFolderType;
import com.vasoftware.sf.server.types.PlanningApplication;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.PlanningFolderType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TrackerAppFolderType;
import com.vasoftware.sf.server.types.TrackerUnitKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's PlanningFolderService: the planning folders of each project, kept under its
 * planning application folder and under each other in their order, and the planning application's
 * Status field, whose values the folders take. A folder's unit of effort is one of its project's
 * (the first when none is given), its release a kept release.
 */
public class PlanningFolderService {
    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static FieldService fields() {
        return ServiceUtil.getFieldService();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static void check(Path path, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        ServiceUtil.getAccessControlService().checkPermission(path, operation, sessionKeys);
    }

    /**
     * What is kept at the path; a missing folder is a fault of the caller's, who found the path.
     */
    private static ObjectStore.Entry entry(Path path) {
        try {
            return store().getByPath(path);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private static PlanningFolderDO folder(Path path) throws NoSuchObjectException {
        Object data = store().getByPath(path).data;
        if (!(data instanceof PlanningFolderDO)) {
            throw new NoSuchObjectException("No planning folder at " + path);
        }
        return (PlanningFolderDO) data;
    }

    /**
     * The planning folders that the folder holds, in their order.
     */
    private static List<PlanningFolderDO> children(String folderId) {
        List<PlanningFolderDO> children = new ArrayList<PlanningFolderDO>();
        for (ObjectStore.Entry entry : store().children(folderId)) {
            if (entry.data instanceof PlanningFolderDO) {
                children.add((PlanningFolderDO) entry.data);
            }
        }
        Collections.sort(children, new Comparator<PlanningFolderDO>() {
            public int compare(PlanningFolderDO a, PlanningFolderDO b) {
                return a.getDisplayOrder() - b.getDisplayOrder();
            }
        });
        return children;
    }

    private static FieldDO statusField(ProjectKey projectKey) throws NoSuchObjectException {
        ObjectStore.Entry app = store().getByPath(PlanningApplication.getApplicationFolder(
            store().get(projectKey.getGuid()).path.getProjectPath()));
        return fields().getFieldData((FolderKey) app.key, "Status", null);
    }

    /**
     * Gives the project's planning application its Status field: "Open" (the default) or "Closed".
     */
    public void createStatusField(ProjectDO project) {
        try {
            FolderKey appKey = (FolderKey) store().getByPath(PlanningApplication.getApplicationFolder(project.getPath())).key;
            FieldDO status = fields().newField(appKey, "Status", FieldDisplayType.DROPDOWN);
            status.setIsRequired(true);
            status.setFieldValues(new FieldValueDO[] {FieldService.newValue("Open", true, "Open"),
                                                      FieldService.newValue("Closed", false, "Close")});
            fields().keep(status, null, false, project.getCreatedBy());
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        } catch (InvalidFieldValueException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Gives the folder the status of that text and its class; an empty status is the field's
     * default.
     */
    private static void setStatus(PlanningFolderDO folder, String status)
            throws NoSuchObjectException, FieldException, InvalidFieldValueException {
        FieldDO field = statusField(folder.getProjectId());
        if (field == null) {
            throw new FieldException("No Status field in the planning application of " + folder.getProjectId());
        }
        for (FieldValueDO value : field.getFieldValues()) {
            if (StringUtil.isEmpty(status) ? value.getIsDefault() : value.getValue().equals(status)) {
                folder.setStatus(value.getValue());
                folder.setStatusClass(value.getValueClass());
                return;
            }
        }
        throw new InvalidFieldValueException("No planning status " + status);
    }

    private static void setRelease(PlanningFolderDO folder, ReleaseKey releaseKey) throws NoSuchObjectException {
        folder.setReleaseId(releaseKey);
        folder.setReleasePath(releaseKey == null ? null
                              : new FolderPath(store().get(releaseKey.getGuid()).path.getPathString()));
    }

    public synchronized PlanningFolderDO createPlanningFolder(FolderPath parentPath, String name, String title,
                                                              String description, Date startDate, Date endDate,
                                                              String status, int capacity, int pointsCapacity,
                                                              ReleaseKey releaseKey, TrackerUnitKey trackerUnitKey,
                                                              String burndownViewMode, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException {
        if (name == null || !name.equals(SfNameHandler.convertToValidSfName(name))) {
            throw new InvalidNameException("Invalid planning folder name: " + name);
        }
        ObjectStore.Entry parent = entry(parentPath);
        FolderPath path = new FolderPath(parentPath, name);
        if (store().find(idOf(path)) != null) {
            throw new ObjectAlreadyExistsException("Planning folder " + path + " already exists");
        }
        PlanningFolderRow folder = new PlanningFolderRow();
        folder.setTitle(title);
        folder.setDescription(description);
        folder.setPath(path);
        folder.setParentFolderId((FolderKey) parent.key);
        folder.setProjectId(((FolderDO) parent.data).getProjectId());
        folder.setStartDate(startDate);
        folder.setEndDate(endDate);
        folder.setCapacity(capacity);
        folder.setPointsCapacity(pointsCapacity);
        folder.setBurndownViewMode(StringUtil.isEmptyContents(burndownViewMode)
                                   ? PlanningConstants.BurndownViewMode.EFFORT.toString() : burndownViewMode);
        folder.setDisplayOrder(children(parent.key.getGuid()).size());
        try {
            folder.setTrackerUnitId(ServiceUtil.getTrackerService().unit(folder.getProjectId(), trackerUnitKey,
                                                                         sessionKeys));
            setRelease(folder, releaseKey);
            setStatus(folder, status);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        } catch (FieldException e) {
            throw new SfSystemException(e);
        } catch (InvalidFieldValueException e) {
            throw new SfSystemException(e);
        }
        folder.created(new PlanningFolderKey(store().newId(PlanningFolderType.getType())), userName(sessionKeys));
        store().put(folder.getId(), parent.key.getGuid(), path, folder);
        return (PlanningFolderDO) folder.copy();
    }

    private static String idOf(Path path) {
        try {
            return store().getByPath(path).key.getGuid();
        } catch (NoSuchObjectException e) {
            return null;
        }
    }

    public PlanningFolderDO getPlanningFolderData(FolderPath path, UserSessionKey[] sessionKeys) {
        try {
            return (PlanningFolderDO) folder(path).copy();
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Changes the folder as given, at the version kept: its title, description, dates, status,
     * capacity, release, and its points capacity, unit and burndown mode where they are given (the
     * forms without points capacity give -1, not set). The folder stays where it is.
     */
    public synchronized void setPlanningFolderData(PlanningFolderDO given, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException, FieldException, InvalidFieldValueException {
        ObjectStore.Entry entry = store().get(given.getId().getGuid());
        PlanningFolderDO kept = store().getData(given.getId().getGuid(), PlanningFolderDO.class);
        if (given.getVersion() != kept.getVersion()) {
            throw new VersionMismatchException("Planning folder " + kept.getId() + " is at version " + kept.getVersion());
        }
        PlanningFolderDO folder = (PlanningFolderDO) kept.copy();
        folder.setTitle(given.getTitle());
        folder.setDescription(given.getDescription());
        folder.setStartDate(given.getStartDate());
        folder.setEndDate(given.getEndDate());
        folder.setCapacity(given.getCapacity());
        if (given.getPointsCapacity() != -1) {
            folder.setPointsCapacity(given.getPointsCapacity());
        }
        if (given.getTrackerUnitId() != null && given.getTrackerUnitId().getGuid() != null) {
            folder.setTrackerUnitId(ServiceUtil.getTrackerService().unit(folder.getProjectId(),
                                                                         given.getTrackerUnitId(), sessionKeys));
        }
        if (!StringUtil.isEmpty(given.getBurndownViewMode())) {
            folder.setBurndownViewMode(given.getBurndownViewMode());
        }
        setRelease(folder, given.getReleaseId());
        setStatus(folder, given.getStatus());
        folder.modified(userName(sessionKeys));
        store().put(folder.getId(), entry.parentId, folder.getPath(), folder);
    }

    public PlanningFolderList getPlanningFolderList(FolderPath parentPath, Filter filter, boolean recursive,
                                                    UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, RBACPermissionDeniedException {
        return getPlanningFolderList(parentPath, filter, recursive, true, false, sessionKeys);
    }

    /**
     * The folders in the folder (and, if recursive, each followed by those in it) that the filter
     * accepts, with their releases if asked for. The fifth flag changes nothing in the stand-in.
     */
    public PlanningFolderList getPlanningFolderList(FolderPath parentPath, Filter filter, boolean recursive,
                                                    boolean includeRelease, boolean flag,
                                                    UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, RBACPermissionDeniedException {
        check(parentPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW, sessionKeys);
        PlanningFolderList<PlanningFolderRow> list = new PlanningFolderList<PlanningFolderRow>();
        addFolders(list, entry(parentPath).key.getGuid(), filter, recursive, includeRelease);
        return list;
    }

    private static void addFolders(PlanningFolderList<PlanningFolderRow> list, String parentId, Filter filter,
                                   boolean recursive, boolean includeRelease) {
        for (PlanningFolderDO folder : children(parentId)) {
            PlanningFolderRow row = (PlanningFolderRow) folder.copy();
            if (!includeRelease) {
                row.setReleaseId(null);
                row.setReleasePath(null);
            }
            if (filter == null || filter.accepts(row)) {
                list.add(row);
            }
            if (recursive) {
                addFolders(list, folder.getId().getGuid(), filter, true, includeRelease);
            }
        }
    }

    private static ArtifactDetailList planned(PlanningFolderKey key, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        try {
            return ServiceUtil.getTrackerService().listArtifactsInPlanningFolder(key, null, null, false, false, false,
                                                                                 false, sessionKeys);
        } catch (SearchQuerySyntaxException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * The folder's summary, of the artifacts planned in it, as the one row of a list.
     */
    public PlanningFolderSummaryList listPlanningFolderSummary(PlanningFolderKey key, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, NoSuchObjectException {
        PlanningFolderDO folder = (PlanningFolderDO) store().getData(key.getGuid(), PlanningFolderDO.class).copy();
        PlanningFolderSummaryList list = new PlanningFolderSummaryList();
        list.add(new PlanningFolderSummaryRow(folder, planned(key, sessionKeys)));
        return list;
    }

    /**
     * Puts the given folders of the parent first, in the given order.
     */
    public synchronized void setPlanningFolderDisplayOrder(FolderPath parentPath, PlanningFolderKey[] keys,
                                                           UserSessionKey[] sessionKeys) {
        List<PlanningFolderDO> folders = children(entry(parentPath).key.getGuid());
        List<PlanningFolderDO> ordered = new ArrayList<PlanningFolderDO>();
        for (PlanningFolderKey key : keys) {
            ObjectStore.Entry entry = store().find(key.getGuid());
            if (entry == null || !folders.remove(entry.data)) {
                throw new SfSystemException(new NoSuchObjectException("No planning folder " + key + " in " + parentPath));
            }
            ordered.add((PlanningFolderDO) entry.data);
        }
        ordered.addAll(folders);
        for (int i = 0; i < ordered.size(); i++) {
            ordered.get(i).setDisplayOrder(i);
        }
    }

    /**
     * Moves the folder, with the folders in it, last into another folder of the planning
     * application of its project: not into itself or a folder below it, nor next to one of its
     * name.
     */
    public synchronized void movePlanningFolder(FolderPath srcPath, FolderPath destPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, PlanningFolderRuleViolationException {
        ObjectStore.Entry src = entry(srcPath);
        ObjectStore.Entry dest = entry(destPath);
        check(destPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN, sessionKeys);
        FolderPath path = new FolderPath(destPath, srcPath.getFolderName());
        if (!(src.data instanceof PlanningFolderDO) || !destPath.getProjectPath().equals(srcPath.getProjectPath())
            || !(dest.data instanceof PlanningFolderDO
                 || destPath.equals(PlanningApplication.getApplicationFolder(srcPath.getProjectPath())))
            || (destPath.getPathString() + ".").startsWith(srcPath.getPathString() + ".")) {
            throw new PlanningFolderRuleViolationException(srcPath + " can't move into " + destPath);
        }
        if (!path.equals(srcPath) && idOf(path) != null) {
            throw new PlanningFolderRuleViolationException(destPath + " holds a folder named " + path.getName());
        }
        PlanningFolderDO folder = (PlanningFolderDO) src.data;
        folder.setParentFolderId((FolderKey) dest.key);
        folder.setDisplayOrder(children(dest.key.getGuid()).size());
        folder.modified(userName(sessionKeys));
        relocate(src, dest.key.getGuid(), path);
    }

    private static void relocate(ObjectStore.Entry entry, String parentId, FolderPath path) {
        List<ObjectStore.Entry> children = store().children(entry.key.getGuid());
        ((PlanningFolderDO) entry.data).setPath(path);
        store().put(entry.key, parentId, path, entry.data);
        for (ObjectStore.Entry child : children) {
            if (child.data instanceof PlanningFolderDO) {
                relocate(child, entry.key.getGuid(), new FolderPath(path, child.path.getName()));
            }
        }
    }

    /**
     * Deletes a folder that holds no folders and has no artifacts planned in it. The stand-in
     * deletes whatever version is kept, so a version never mismatches.
     */
    public synchronized void deletePlanningFolder(FolderPath path, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException, PlanningFolderRuleViolationException,
                   RBACPermissionDeniedException {
        PlanningFolderDO folder = folder(path);
        check(path, PlanningAppFolderType.CATEGORY_DELETE.DELETE, sessionKeys);
        PlanningFolderKey key = new PlanningFolderKey(folder.getId().getGuid());
        if (!children(key.getGuid()).isEmpty() || !planned(key, sessionKeys).isEmpty()) {
            throw new PlanningFolderRuleViolationException("Planning folder " + path + " holds folders or artifacts");
        }
        store().remove(key.getGuid());
    }

    /**
     * Changes the planning application's Status field; the folders follow renamed values, and a
     * value that a folder has can't be removed.
     */
    public synchronized void setFieldData(FieldDO field, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, FieldException, FieldValueAlreadyExistsException,
                   ObjectAlreadyExistsException, FieldValueRequiredException, InvalidFieldValueException,
                   InvalidDefaultFieldValueException, DisabledAndRequiredException, FieldValueLengthException,
                   CannotDisableFieldException, FieldValueInUseException, InvalidFieldUserFilterException,
                   NoSuchObjectException, DependencyViolationException, InvalidFieldPatternException,
                   InvalidFlagFieldHierarchyException, InvalidParentFieldException {
        FieldDO kept = fields().getFieldData(field.key(), sessionKeys);
        Map<String, String> idOfText = new HashMap<String, String>();
        for (FieldValueDO value : kept.getFieldValues()) {
            idOfText.put(value.getValue(), value.getId().getGuid());
        }
        Map<String, FieldValueDO> givenById = new HashMap<String, FieldValueDO>();
        for (FieldValueDO value : field.getFieldValues()) {
            if (value.getId() != null) {
                givenById.put(value.getId().getGuid(), value);
            }
        }
        List<PlanningFolderDO> folders = new ArrayList<PlanningFolderDO>();
        for (ObjectStore.Entry entry : store().all()) {
            if (entry.data instanceof PlanningFolderDO && entry.path.getPathString().startsWith(
                kept.getFolderPath().getPathString() + ".")) {
                PlanningFolderDO folder = (PlanningFolderDO) entry.data;
                if (idOfText.containsKey(folder.getStatus()) && !givenById.containsKey(idOfText.get(folder.getStatus()))) {
                    throw new FieldValueInUseException("Planning status " + folder.getStatus() + " is in use");
                }
                folders.add(folder);
            }
        }
        fields().setField(field, null, userName(sessionKeys));
        for (PlanningFolderDO folder : folders) {
            FieldValueDO value = givenById.get(idOfText.get(folder.getStatus()));
            if (value != null) {
                folder.setStatus(value.getValue());
                folder.setStatusClass(value.getValueClass());
            }
        }
    }
}
