// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.field.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;
import com.vasoftware.sf.server.services.field.DisabledAndRequiredException;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.FieldValueAlreadyExistsException;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.field.FieldValueHierarchyHelper;
import com.vasoftware.sf.server.services.field.FieldValueRequiredException;
import com.vasoftware.sf.server.services.field.FolderLayoutDO;
import com.vasoftware.sf.server.services.field.InvalidDefaultFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFieldPatternException;
import com.vasoftware.sf.server.services.field.InvalidFieldUserFilterException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.vasoftware.sf.server.services.field.InvalidParentFieldException;
import com.vasoftware.sf.server.services.field.TransitionConstants;
import com.vasoftware.sf.server.services.field.TransitionList;
import com.vasoftware.sf.server.services.field.TransitionRow;
import com.vasoftware.sf.server.services.field.TransitionViolationException;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.vasoftware.sf.server.services.tracker.CannotDisableFieldException;
import com.vasoftware.sf.server.services.tracker.FieldValueInUseException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FieldType;
import com.vasoftware.sf.server.types.FieldValueType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.RoleType;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The stand-in's FieldService: the fields of the trackers, kept under their tracker, the values
 * that go together in parent and child fields, and the workflow transitions of each status field.
 * It checks the fields' definitions and the values that artifacts give them; the tracker service
 * calls those checks.
 */
public class FieldService {
    /**
     * The built-in fields of every tracker: name, display type, required.
     */
    private static final Object[][] BUILT_IN = {
        {"title", FieldDisplayType.TEXT, true}, {"description", FieldDisplayType.TEXT, true},
        {"status", FieldDisplayType.DROPDOWN, true}, {"category", FieldDisplayType.DROPDOWN, false},
        {"group", FieldDisplayType.DROPDOWN, false}, {"customer", FieldDisplayType.DROPDOWN, false},
        {"assignedTo", FieldDisplayType.USER, false}, {"estimatedHours", FieldDisplayType.TEXT, false},
        {"actualHours", FieldDisplayType.TEXT, false},
    };

    /**
     * The transitions of each status field, by the field's id.
     */
    private final Map<String, List<TransitionRow>> mTransitions = new ConcurrentHashMap<String, List<TransitionRow>>();

    /**
     * The pairs of parent value id and child value id of each child field, by the child's id.
     */
    private final Map<String, List<String[]>> mRelationships = new ConcurrentHashMap<String, List<String[]>>();

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static ObjectKey newValueId() {
        return new ObjectKey(store().newId(FieldValueType.getType()));
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    /**
     * The id of the flex field of that member name.
     */
    public static String fieldIdOf(String memberName) {
        return FieldType.getType().getPrefix() + memberName.replaceAll("\\D+", "");
    }

    private static String memberName(FieldDisplayType type, String fieldId) {
        String number = fieldId.substring(FieldType.getType().getPrefix().length());
        switch (type) {
            case TEXT: return "t" + number;
            case DROPDOWN: return "fv" + number;
            case DATE: return "d" + number;
            case USER: return "user";
            default: return "multiselect";
        }
    }

    private static FieldDO kept(String fieldId) throws NoSuchObjectException {
        return store().getData(fieldId, FieldDO.class);
    }

    private static List<FieldDO> fields(FolderKey folderKey) throws NoSuchObjectException {
        store().get(folderKey.getGuid());
        List<FieldDO> fields = new ArrayList<FieldDO>();
        for (ObjectStore.Entry entry : store().children(folderKey.getGuid())) {
            if (entry.data instanceof FieldDO) {
                fields.add((FieldDO) entry.data);
            }
        }
        return fields;
    }

    private static FieldDO find(FolderKey folderKey, String name) throws NoSuchObjectException {
        for (FieldDO field : fields(folderKey)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    private static FieldValueDO findValue(FieldDO field, String text) {
        for (FieldValueDO value : field.getFieldValues()) {
            if (value.getValue().equals(text)) {
                return value;
            }
        }
        return null;
    }

    private static List<ArtifactDO> artifacts(FolderKey folderKey) {
        List<ArtifactDO> artifacts = new ArrayList<ArtifactDO>();
        for (ObjectStore.Entry entry : store().children(folderKey.getGuid())) {
            if (entry.data instanceof ArtifactDO) {
                artifacts.add((ArtifactDO) entry.data);
            }
        }
        return artifacts;
    }

    /**
     * The field of that name of the folder, or null.
     */
    public FieldDO getFieldData(FolderKey folderKey, String fieldName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        FieldDO field = find(folderKey, fieldName);
        return field == null ? null : field.copy();
    }

    public FieldDO getFieldData(FieldKey fieldKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return kept(fieldKey.getGuid()).copy();
    }

    public FieldDO[] getAllFields(FolderKey folderKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        List<FieldDO> fields = fields(folderKey);
        FieldDO[] copies = new FieldDO[fields.size()];
        for (int i = 0; i < copies.length; i++) {
            copies[i] = fields.get(i).copy();
        }
        return copies;
    }

    /**
     * The pairs of parent value and child value (as name and value) of every child of the field.
     */
    public Collection<NamedValue> getAllFieldRelationshipsByParent(FieldKey parentKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        FieldDO parent = kept(parentKey.getGuid());
        List<NamedValue> pairs = new ArrayList<NamedValue>();
        for (FieldDO child : fields(parent.getFolderId())) {
            if (child.getParentField() != null && child.getParentField().getId().equals(parent.getId())) {
                for (String[] pair : relationships(child)) {
                    pairs.add(new NamedValue(text(parent, pair[0]), text(child, pair[1])));
                }
            }
        }
        return pairs;
    }

    private List<String[]> relationships(FieldDO child) {
        List<String[]> pairs = mRelationships.get(child.getId().getGuid());
        return pairs == null ? new ArrayList<String[]>() : pairs;
    }

    private static String text(FieldDO field, String valueId) {
        for (FieldValueDO value : field.getFieldValues()) {
            if (value.getId().getGuid().equals(valueId)) {
                return value.getValue();
            }
        }
        return null;
    }

    // ------------------------------------------------------------
    // Workflow
    // ------------------------------------------------------------

    /**
     * Adds a transition of the status field; the web services only read and copy transitions.
     */
    public synchronized void createTransition(FieldKey statusKey, String fromValueId, String toValueId,
                                              NamedValue[] roles, String[] requiredFieldIds,
                                              UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        FieldDO status = kept(statusKey.getGuid());
        if ((!TransitionConstants.WILDCARD_VALUE_NEW.getGuid().equals(fromValueId) && text(status, fromValueId) == null)
            || text(status, toValueId) == null) {
            throw new NoSuchObjectException("No such value of " + status.getName());
        }
        List<TransitionRow> transitions = transitions(status);
        transitions.add(new TransitionRow(fromValueId, toValueId, null, transitions.size(), roles, requiredFieldIds));
        mTransitions.put(status.getId().getGuid(), transitions);
    }

    private List<TransitionRow> transitions(FieldDO status) {
        List<TransitionRow> transitions = mTransitions.get(status.getId().getGuid());
        return transitions == null ? new ArrayList<TransitionRow>() : new ArrayList<TransitionRow>(transitions);
    }

    private static TransitionRow named(TransitionRow row, FieldDO status) {
        return new TransitionRow(row.getFromValue(), row.getToValue(), text(status, row.getToValue()),
                                 row.getDisplayOrder(), row.getRoles(), row.getRequiredFields());
    }

    public TransitionList<TransitionRow> listTransitions(FieldKey statusKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        FieldDO status = kept(statusKey.getGuid());
        TransitionList<TransitionRow> list = new TransitionList<TransitionRow>();
        for (TransitionRow row : transitions(status)) {
            list.add(named(row, status));
        }
        return list;
    }

    /**
     * The transitions from the value that a user with the given roles may make: those that name no
     * role or one of his, and none if he may not edit.
     */
    public TransitionList<TransitionRow> listAllowedTransitions(FieldKey statusKey, ObjectKey fromValueKey,
                                                                RoleKey[] roleKeys, boolean mayEdit,
                                                                UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        TransitionList<TransitionRow> allowed = new TransitionList<TransitionRow>();
        for (TransitionRow row : listTransitions(statusKey, sessionKeys)) {
            if (mayEdit && row.getFromValue().equals(fromValueKey.getGuid()) && allowed(row, Arrays.asList(roleKeys))) {
                allowed.add(row);
            }
        }
        return allowed;
    }

    private static boolean allowed(TransitionRow row, Collection<RoleKey> roleKeys) {
        if (row.getRoles().length == 0) {
            return true;
        }
        for (NamedValue role : row.getRoles()) {
            if (roleKeys.contains(new RoleKey(role.getName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The fields that a transition may require, as id and name: all but the status, the flex
     * fields only if asked for.
     */
    public NamedValue[] listPossibleTransitionRequiredFields(FolderKey folderKey, boolean includeFlexFields,
                                                             UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        List<NamedValue> fields = new ArrayList<NamedValue>();
        for (FieldDO field : fields(folderKey)) {
            if (!field.getName().equals("status") && (includeFlexFields || field.getMemberName() == null)) {
                fields.add(new NamedValue(field.getId().getGuid(), field.getName()));
            }
        }
        return fields.toArray(new NamedValue[fields.size()]);
    }

    /**
     * Gives the destination tracker the source tracker's transitions, matching status values and
     * required fields by name; a transition whose values the destination lacks is left out.
     */
    public synchronized void copyWorkflowTransitions(TrackerKey srcKey, TrackerKey dstKey,
                                                     UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        FieldDO src = find(srcKey, "status");
        FieldDO dst = find(dstKey, "status");
        List<TransitionRow> copies = new ArrayList<TransitionRow>();
        for (TransitionRow row : transitions(src)) {
            String from = TransitionConstants.WILDCARD_VALUE_NEW.getGuid().equals(row.getFromValue())
                ? row.getFromValue() : idOf(dst, text(src, row.getFromValue()));
            String to = idOf(dst, text(src, row.getToValue()));
            List<String> required = new ArrayList<String>();
            for (String fieldId : row.getRequiredFields()) {
                FieldDO field = find(dstKey, kept(fieldId).getName());
                if (field != null) {
                    required.add(field.getId().getGuid());
                }
            }
            if (from != null && to != null) {
                copies.add(new TransitionRow(from, to, null, copies.size(), row.getRoles(),
                                             required.toArray(new String[required.size()])));
            }
        }
        mTransitions.put(dst.getId().getGuid(), copies);
    }

    private static String idOf(FieldDO field, String text) {
        FieldValueDO value = findValue(field, text);
        return value == null ? null : value.getId().getGuid();
    }

    /**
     * Checks that the user may move an artifact of the tracker from one status to another (from
     * null when it is created), and that the artifact has what the transition requires. A status
     * field without transitions allows everything.
     */
    public void checkTransition(FolderKey folderKey, String fromStatus, ArtifactDO artifact, String userName)
            throws NoSuchObjectException, TransitionViolationException {
        FieldDO status = find(folderKey, "status");
        List<TransitionRow> transitions = transitions(status);
        if (transitions.isEmpty() || artifact.getStatus().equals(fromStatus)) {
            return;
        }
        String from = fromStatus == null ? TransitionConstants.WILDCARD_VALUE_NEW.getGuid() : idOf(status, fromStatus);
        String to = idOf(status, artifact.getStatus());
        UserDO user = ServiceUtil.getUserService().findUser(userName);
        ProjectPath projectPath = artifact.getPath().getProjectPath();
        RoleList roles = ServiceUtil.getRBACService().listRolesByUser(userName, projectPath, null);
        try {
            for (GroupRow group : ServiceUtil.getGroupService().getUserGroups(userName, null)) {
                roles.addAll(ServiceUtil.getRBACService().listRolesByGroup(group.getId(), projectPath, null));
            }
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
        List<RoleKey> roleKeys = new ArrayList<RoleKey>();
        for (RoleRow role : roles) {
            roleKeys.add(role.getId());
        }
        for (TransitionRow row : transitions) {
            if (row.getFromValue().equals(from) && row.getToValue().equals(to)
                && (user.getIsSuperUser() || allowed(row, roleKeys))) {
                List<String> missing = new ArrayList<String>();
                for (String fieldId : row.getRequiredFields()) {
                    String name = kept(fieldId).getName();
                    if (isEmpty(valueOf(artifact, name))) {
                        missing.add(name);
                    }
                }
                if (!missing.isEmpty()) {
                    throw new TransitionViolationException("The transition to " + artifact.getStatus()
                                                           + " requires " + StringUtil.join(
                                                               missing.toArray(new String[0]), ", "));
                }
                return;
            }
        }
        throw new TransitionViolationException("No transition from " + (fromStatus == null ? "a new artifact"
            : fromStatus) + " to " + artifact.getStatus() + " is allowed");
    }

    /**
     * The artifact's value of the field of that name: a built-in field's, or the flex field's.
     */
    private static Object valueOf(ArtifactDO artifact, String name) {
        if (name.equals("title")) {
            return artifact.getTitle();
        } else if (name.equals("description")) {
            return artifact.getDescription();
        } else if (name.equals("status")) {
            return artifact.getStatus();
        } else if (name.equals("category")) {
            return artifact.getCategory();
        } else if (name.equals("group")) {
            return artifact.getGroup();
        } else if (name.equals("customer")) {
            return artifact.getCustomer();
        } else if (name.equals("assignedTo")) {
            return "nobody".equals(artifact.getAssignedTo()) ? null : artifact.getAssignedTo();
        } else if (name.equals("estimatedHours")) {
            return artifact.getEstimatedEffort() == 0 ? null : artifact.getEstimatedEffort();
        } else if (name.equals("actualHours")) {
            return artifact.getActualEffort() == 0 ? null : artifact.getActualEffort();
        }
        List<Object> values = artifact.getFlexFields().getValues(name);
        return values.isEmpty() ? null : values;
    }

    private static boolean isEmpty(Object value) {
        return value == null || "".equals(value);
    }

    // ------------------------------------------------------------
    // The fields' definitions, which the tracker service keeps through these
    // ------------------------------------------------------------

    /**
     * Keeps the built-in fields of a new tracker; a status is "Open" (the default) or "Closed".
     */
    public void createBuiltInFields(TrackerKey trackerKey, String userName) throws NoSuchObjectException {
        for (Object[] builtIn : BUILT_IN) {
            FieldDO field = newField(trackerKey, (String) builtIn[0], (FieldDisplayType) builtIn[1]);
            field.setIsRequired((Boolean) builtIn[2]);
            if (field.getName().equals("status")) {
                field.setFieldValues(new FieldValueDO[] {newValue("Open", true, "Open"),
                                                         newValue("Closed", false, "Close")});
            }
            try {
                keep(field, null, false, userName);
            } catch (InvalidFieldValueException e) {
                throw new SfSystemException(e);
            }
        }
    }

    /**
     * A new field of the folder, with the value type that its display type gives.
     */
    public FieldDO newField(FolderKey folderKey, String name, FieldDisplayType type) throws NoSuchObjectException {
        FieldDO field = new FieldDO();
        field.setFolderId(folderKey);
        field.setFolderPath(ServiceUtil.getCoreService().getFolderPath(folderKey, null));
        field.setName(name);
        field.setFieldDisplayType(type);
        field.setValueType(type == FieldDisplayType.USER ? "SfUser" : type == FieldDisplayType.DATE ? "Date" : "String");
        return field;
    }

    public static FieldValueDO newValue(String text, boolean isDefault, String valueClass) {
        FieldValueDO value = new FieldValueDO();
        value.setValue(text);
        value.setIsDefault(isDefault);
        value.setValueClass(valueClass);
        return value;
    }

    /**
     * Checks that no other field of the folder has the name.
     */
    public void checkUnique(FolderKey folderKey, String name, ObjectKey fieldId)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        FieldDO other = find(folderKey, name);
        if (other != null && !other.getId().equals(fieldId)) {
            throw new ObjectAlreadyExistsException("A field named " + name + " exists in " + folderKey);
        }
    }

    public void checkFlags(FieldDO field) throws DisabledAndRequiredException {
        if (field.getIsRequired() && field.getIsDisabled()) {
            throw new DisabledAndRequiredException(field.getFolderId(), field.getName());
        }
    }

    public void checkPattern(FieldDO field) throws InvalidFieldPatternException {
        try {
            if (!StringUtil.isEmpty(field.getPattern())) {
                Pattern.compile(field.getPattern());
            }
        } catch (PatternSyntaxException e) {
            throw new InvalidFieldPatternException(e.getMessage());
        }
    }

    /**
     * Checks that each value has a text of its own, and that a single-select field has one default
     * at most.
     */
    public void checkValues(FieldDO field)
            throws FieldValueRequiredException, FieldValueAlreadyExistsException, InvalidDefaultFieldValueException {
        Set<String> texts = new HashSet<String>();
        int defaults = 0;
        for (FieldValueDO value : field.getFieldValues()) {
            if (StringUtil.isEmpty(value.getValue())) {
                throw new FieldValueRequiredException("A value of " + field.getName() + " has no text");
            }
            if (!texts.add(value.getValue())) {
                throw new FieldValueAlreadyExistsException(field.getName() + " has the value " + value.getValue()
                                                           + " twice");
            }
            defaults += value.getIsDefault() ? 1 : 0;
        }
        if (defaults > 1 && field.getFieldDisplayType() == FieldDisplayType.DROPDOWN) {
            throw new InvalidDefaultFieldValueException(field.getName() + " can have one default only");
        }
    }

    /**
     * A user field's filter is empty or names a role.
     */
    public void checkUserFilter(FieldDO field) throws InvalidFieldUserFilterException {
        if (!StringUtil.isEmpty(field.getUserFilter()) && !field.getUserFilter().startsWith(RoleType.getType().getPrefix())) {
            throw new InvalidFieldUserFilterException("No role " + field.getUserFilter());
        }
    }

    /**
     * Keeps a new field, a flex field unless built in, with its layout place and the values that
     * go with its parent's; returns the field as kept.
     */
    public synchronized FieldDO keep(FieldDO field, FieldValueHierarchyHelper hierarchy, boolean flex,
                                     String userName) throws NoSuchObjectException, InvalidFieldValueException {
        field.created(new FieldKey(store().newId(FieldType.getType())), userName);
        if (flex) {
            field.setMemberName(memberName(field.getFieldDisplayType(), field.getId().getGuid()));
        }
        for (FieldValueDO value : field.getFieldValues()) {
            value.setId(newValueId());
        }
        if (hierarchy != null) {
            field.setParentField(kept(hierarchy.getParentFieldId().getGuid()));
            mRelationships.put(field.getId().getGuid(), pairs(field, hierarchy));
        }
        store().put(field.getId(), field.getFolderId().getGuid(), null, field.copy());
        try {
            ServiceUtil.getFolderLayoutService().createFolderLayout(field.getFolderId(), field.key(), field.getName(),
                                                                    field.getName(), "field", null);
        } catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
        return field.copy();
    }

    private static List<String[]> pairs(FieldDO child, FieldValueHierarchyHelper hierarchy)
            throws InvalidFieldValueException {
        List<String[]> pairs = new ArrayList<String[]>();
        for (String[] pair : hierarchy.getPairs()) {
            String childId = idOf(child, pair[1]);
            if (childId == null) {
                throw new InvalidFieldValueException(pair[1] + " is not a value of " + child.getName(), true);
            }
            pairs.add(new String[] {pair[0], childId});
        }
        return pairs;
    }

    /**
     * Changes a field as given: its name, options, values and parent. Values keep their ids; the
     * artifacts follow renamed values, and a value that an artifact holds can't be removed.
     */
    public synchronized void setField(FieldDO given, FieldValueHierarchyHelper hierarchy, String userName)
            throws NoSuchObjectException, VersionMismatchException, FieldException, ObjectAlreadyExistsException,
                   DisabledAndRequiredException, CannotDisableFieldException, InvalidFieldPatternException,
                   FieldValueRequiredException, FieldValueAlreadyExistsException, InvalidDefaultFieldValueException,
                   InvalidFieldValueException, FieldValueInUseException, InvalidFieldUserFilterException,
                   InvalidParentFieldException, InvalidFlagFieldHierarchyException {
        FieldDO kept = kept(given.getId().getGuid());
        if (given.getVersion() != kept.getVersion()) {
            throw new VersionMismatchException("Field " + kept.getName() + " is at version " + kept.getVersion());
        }
        if (given.getFieldDisplayType() != kept.getFieldDisplayType()) {
            throw new FieldException("The type of field " + kept.getName() + " can't change");
        }
        checkUnique(kept.getFolderId(), given.getName(), kept.getId());
        checkFlags(given);
        if (given.getIsDisabled() && kept.getMemberName() == null && kept.getIsRequired()) {
            throw new CannotDisableFieldException("Field " + kept.getName() + " can't be disabled");
        }
        checkPattern(given);
        checkValues(given);
        checkUserFilter(given);
        FieldDO parent = given.getParentField();
        if (parent != null && (parent.getFieldDisplayType() != FieldDisplayType.DROPDOWN
                               || !parent.getFolderId().equals(kept.getFolderId()) || parent.getId().equals(kept.getId()))) {
            throw new InvalidParentFieldException(parent.getName() + " can't be the parent of " + kept.getName());
        }
        if (parent != null && (parent.getIsRequired() != given.getIsRequired()
                               || parent.getIsDisabled() != given.getIsDisabled())) {
            throw new InvalidFlagFieldHierarchyException(kept.getName() + " must be required and disabled as "
                                                         + parent.getName() + " is");
        }
        Map<String, String> renamed = setValues(kept, given);
        List<ArtifactDO> artifacts = artifacts(kept.getFolderId());
        for (ArtifactDO artifact : artifacts) {
            for (Map.Entry<String, String> rename : renamed.entrySet()) {
                if (kept.getName().equals("status") && rename.getKey().equals(artifact.getStatus())) {
                    artifact.setStatus(rename.getValue());
                }
                ValueMap values = artifact.getFlexFields();
                List<Object> held = values.getValues(kept.getName());
                if (held.contains(rename.getKey())) {
                    held.set(held.indexOf(rename.getKey()), rename.getValue());
                    values.put(kept.getName(), held.size() == 1 ? held.get(0) : held);
                }
            }
            artifact.getFlexFields().rename(kept.getName(), given.getName());
        }
        for (FolderLayoutDO layout : ServiceUtil.getFolderLayoutService().getFolderLayout(kept.getFolderId(), null)) {
            if (kept.key().equals(layout.getFieldId())) {
                layout.setFieldName(given.getName());
                ServiceUtil.getFolderLayoutService().setFolderLayout(kept.getFolderId(), Arrays.asList(layout), null);
            }
        }
        kept.setName(given.getName());
        kept.setIsRequired(given.getIsRequired());
        kept.setIsDisabled(given.getIsDisabled());
        kept.setIsHiddenOnCreate(given.getIsHiddenOnCreate());
        kept.setDisplayLines(given.getDisplayLines());
        kept.setDisplaySize(given.getDisplaySize());
        kept.setHelpText(given.getHelpText());
        kept.setPattern(given.getPattern());
        kept.setUserFilter(given.getUserFilter());
        kept.setDefaultTextValue(given.getDefaultTextValue());
        kept.setDefaultUserKeys(given.getDefaultUserKeys());
        kept.setParentField(parent == null ? null : kept(parent.getId().getGuid()));
        if (parent == null) {
            mRelationships.remove(kept.getId().getGuid());
        } else if (hierarchy != null) {
            mRelationships.put(kept.getId().getGuid(), pairs(kept, hierarchy));
        }
        kept.modified(userName);
    }

    /**
     * Gives the kept field the given values: those with an id change, those without are added, the
     * others are removed. Returns the old and new texts of the renamed ones.
     */
    private Map<String, String> setValues(FieldDO kept, FieldDO given)
            throws InvalidFieldValueException, FieldValueInUseException {
        Map<String, FieldValueDO> old = new HashMap<String, FieldValueDO>();
        for (FieldValueDO value : kept.getFieldValues()) {
            old.put(value.getId().getGuid(), value);
        }
        Map<String, String> renamed = new HashMap<String, String>();
        FieldValueDO[] values = new FieldValueDO[given.getFieldValues().length];
        for (int i = 0; i < values.length; i++) {
            values[i] = given.getFieldValues()[i].copy();
            if (values[i].getId() == null) {
                values[i].setId(newValueId());
            } else if (old.remove(values[i].getId().getGuid()) == null) {
                throw new InvalidFieldValueException("No value " + values[i].getId() + " in " + kept.getName());
            } else if (!text(kept, values[i].getId().getGuid()).equals(values[i].getValue())) {
                renamed.put(text(kept, values[i].getId().getGuid()), values[i].getValue());
            }
            if (values[i].getValueClass() == null && kept.getName().equals("status")) {
                values[i].setValueClass("Open");
            }
        }
        for (FieldValueDO removed : old.values()) {
            for (ArtifactDO artifact : artifacts(kept.getFolderId())) {
                Object held = valueOf(artifact, kept.getName());
                if (removed.getValue().equals(held) || (held instanceof List && ((List<?>) held).contains(removed.getValue()))) {
                    throw new FieldValueInUseException(removed.getValue() + " of " + kept.getName() + " is in use");
                }
            }
        }
        kept.setFieldValues(values);
        return renamed;
    }

    /**
     * Removes the field, its layout place and the artifacts' values of it.
     */
    public synchronized void removeField(FieldDO field) {
        store().remove(field.getId().getGuid());
        mRelationships.remove(field.getId().getGuid());
        for (FolderLayoutDO layout : ServiceUtil.getFolderLayoutService().getFolderLayout(field.getFolderId(), null)) {
            if (field.key().equals(layout.getFieldId())) {
                ServiceUtil.getFolderLayoutService().deleteFolderLayout(layout.getKey(), null);
            }
        }
        for (ArtifactDO artifact : artifacts(field.getFolderId())) {
            artifact.getFlexFields().remove(field.getName());
        }
    }

    /**
     * Gives the destination folder the source's fields: the built-in ones take the source's
     * options and values, the flex ones are made anew, children with their parents' pairs.
     */
    public synchronized void copyFields(FolderKey srcKey, FolderKey dstKey, String userName)
            throws NoSuchObjectException {
        try {
            for (FieldDO src : fields(srcKey)) {
                FieldDO dst = src.getMemberName() == null ? find(dstKey, src.getName())
                    : newField(dstKey, src.getName(), src.getFieldDisplayType());
                dst.setIsRequired(src.getIsRequired());
                dst.setIsDisabled(src.getIsDisabled());
                dst.setIsHiddenOnCreate(src.getIsHiddenOnCreate());
                dst.setDisplayLines(src.getDisplayLines());
                dst.setDisplaySize(src.getDisplaySize());
                dst.setHelpText(src.getHelpText());
                dst.setPattern(src.getPattern());
                dst.setUserFilter(src.getUserFilter());
                dst.setDefaultTextValue(src.getDefaultTextValue());
                dst.setDefaultUserKeys(src.getDefaultUserKeys());
                FieldValueDO[] values = src.copy().getFieldValues();
                if (src.getMemberName() != null) {
                    FieldValueHierarchyHelper hierarchy = null;
                    if (src.getParentField() != null) {
                        FieldDO parent = find(dstKey, src.getParentField().getName());
                        hierarchy = new FieldValueHierarchyHelper(parent.key());
                        for (String[] pair : relationships(src)) {
                            hierarchy.add(idOf(parent, text(src.getParentField(), pair[0])), text(src, pair[1]));
                        }
                    }
                    dst.setFieldValues(values);
                    keep(dst, hierarchy, true, userName);
                } else {
                    for (FieldValueDO value : values) {
                        value.setId(newValueId());
                    }
                    dst.setFieldValues(values);
                }
            }
        } catch (InvalidFieldValueException e) {
            throw new SfSystemException(e);
        }
    }

    // ------------------------------------------------------------
    // The values that artifacts give the fields
    // ------------------------------------------------------------

    /**
     * Checks the artifact's values against its tracker's fields: the status and each flex value
     * must be one the field offers (a text that fits its pattern, known users, a date), a child's
     * value must go with its parent's, and required fields must have a value. Returns the status's
     * class.
     */
    public String checkValues(FolderKey folderKey, ArtifactDO artifact)
            throws NoSuchObjectException, FieldException, InvalidFieldValueException, InvalidUsernameException,
                   ArtifactFieldRequiredException {
        FieldValueDO status = findValue(find(folderKey, "status"), String.valueOf(artifact.getStatus()));
        if (status == null) {
            throw new InvalidFieldValueException("No status " + artifact.getStatus());
        }
        ValueMap values = artifact.getFlexFields();
        for (String name : values.keySet()) {
            FieldDO field = find(folderKey, name);
            if (field == null || field.getMemberName() == null) {
                throw new FieldException("No flex field " + name + " in " + folderKey);
            }
            for (Object value : values.getValues(name)) {
                checkValue(field, value);
            }
        }
        for (FieldDO field : fields(folderKey)) {
            Object value = valueOf(artifact, field.getName());
            if (field.getIsRequired() && !field.getIsDisabled() && isEmpty(value)) {
                throw new ArtifactFieldRequiredException("Field " + field.getName() + " is required");
            }
            FieldDO parent = field.getParentField();
            Object parentValue = parent == null ? null : valueOf(artifact, parent.getName());
            if (!isEmpty(value) && !isEmpty(parentValue)) {
                String parentId = idOf(kept(parent.getId().getGuid()), (String) first(parentValue));
                String childId = idOf(field, (String) first(value));
                boolean related = false;
                for (String[] pair : relationships(field)) {
                    related |= pair[0].equals(parentId) && pair[1].equals(childId);
                }
                if (!related) {
                    throw new InvalidFieldValueException(first(value) + " of " + field.getName() + " does not go with "
                                                         + first(parentValue) + " of " + parent.getName(), true);
                }
            }
        }
        return status.getValueClass();
    }

    private static Object first(Object value) {
        return value instanceof List ? ((List<?>) value).get(0) : value;
    }

    private static void checkValue(FieldDO field, Object value)
            throws FieldException, InvalidFieldValueException, InvalidUsernameException {
        FieldDisplayType type = field.getFieldDisplayType();
        if (type == FieldDisplayType.DATE ? !(value instanceof Date) : !(value instanceof String)) {
            throw new FieldException("Wrong type of value for " + field.getName() + ": " + value);
        }
        if ((type == FieldDisplayType.DROPDOWN || type == FieldDisplayType.MULTISELECT)
            && !"".equals(value) && findValue(field, (String) value) == null) {
            throw new InvalidFieldValueException(value + " is not a value of " + field.getName());
        }
        if (type == FieldDisplayType.TEXT && !StringUtil.isEmpty(field.getPattern())
            && !"".equals(value) && !((String) value).matches(field.getPattern())) {
            throw new InvalidFieldValueException(value + " does not fit the pattern of " + field.getName());
        }
        if (type == FieldDisplayType.USER) {
            ServiceUtil.getUserService().getUserData((String) value, null);
        }
    }
}
