/*
 * Helpers for the tracker SOAP layer that reach the platform services through ServiceUtil. Two
 * converters translate between usernames and user keys through the user service and raise
 * NoSuchObjectFault when entries cannot be resolved. getDateFromValue normalises Calendar or Date
 * values. checkRoleList reads the transitions of a source tracker's status field and uses
 * createRoleMap for both projects to report, as a WorkflowViolationFault, any roles that the
 * destination project lacks.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.WorkflowViolationFault;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.tracker.service.TrackerService;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.TransitionList;
import com.vasoftware.sf.server.services.field.TransitionRow;
import com.vasoftware.sf.server.services.tracker.TrackerDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TrackerSoapUtil {

    /**
     * Returns one key per user the service found, in the service's order rather than the input
     * order; input that is all blank yields an empty array without calling the service.
     */
    public static UserKey[] convUsernameToUserId(UserSessionKey sessionKey, String[] username) throws NoSuchObjectFault {
        if (isEmpty(username)) {
            return new UserKey[0];
        }
        UserList userList = ServiceUtil.getUserService().listUsersByUsernames(username, true,
            new UserSessionKey[] {sessionKey});
        // A null or empty result means no name resolved, and the fault at the end then reports the
        // whole input array, blanks included.
        if (userList != null && userList.size() >= 1) {
            // Blank or repeated entries can make the counts differ, so on a mismatch the fault is
            // thrown only when some non-blank name did not resolve.
            if (userList.size() != username.length) {
                HashSet<String> foundUsers = new HashSet<String>();
                Iterator iterator = userList.iterator();
                while (iterator.hasNext()) {
                    UserRow userRow = (UserRow) iterator.next();
                    foundUsers.add(userRow.getUsername());
                }
                HashSet<String> badUsers = new HashSet<String>();
                for (int i = 0; i < username.length; i++) {
                    String uname = username[i];
                    // Only null and zero-length entries are skipped, so a name made of spaces that
                    // is not found is reported. Example: for input {"alice", ""} with only alice
                    // found, the sizes 1 and 2 differ, badUsers stays empty, and alice's key is
                    // returned.
                    if (uname != null && uname.length() > 0 && !foundUsers.contains(uname)) {
                        badUsers.add(uname);
                    }
                }
                if (!badUsers.isEmpty()) {
                    throw new NoSuchObjectFault(badUsers.toArray(new String[badUsers.size()]));
                }
            }
            // The array size follows the service list, so repeated input names can make the result
            // shorter than the input.
            UserKey[] userKeys = new UserKey[userList.size()];
            for (int i = 0; i < userList.size(); i++) {
                UserRow row = (UserRow)userList.get(i);
                userKeys[i] = row.getId();
            }

            return userKeys;
        }
        throw new NoSuchObjectFault(username);
    }
    
    /**
     * True for null, for zero length, or when every entry is null or only whitespace, for example
     * {null, "  "}.
     */
    private static boolean isEmpty(String[] arr) {
        if (arr == null || arr.length < 1) return true;
        boolean allNull = true;
        for (int i = 0; i < arr.length; i++) {
            String uname = arr[i];
            if (uname == null || uname.trim().length() <= 0) continue;
            allNull = false;
        }
        return allNull;
    }

    /**
     * Works like convUsernameToUserId but keyed by GUID; no entry is skipped as blank, so each
     * requested id missing from the result is reported.
     */
    public static String[] convUserIdToUserName(UserSessionKey sessionKey, UserKey[] userkeys) throws NoSuchObjectFault {
        if (userkeys == null || userkeys.length < 1) {
            return new String[0];
        }
        String[] userIds = new String[userkeys.length];
        for (int i = 0; i < userIds.length; i++) {
            // Every element must be non-null, because getGuid is called on each one.
            userIds[i] = userkeys[i].getGuid();
        }
        UserList userList = ServiceUtil.getUserService().listUsersByIds(userIds, new UserSessionKey[] {sessionKey});
        if (userList != null && userList.size() >= 1) {
            if (userList.size() != userIds.length) {
                HashSet<String> foundUsers = new HashSet<String>();
                Iterator iterator = userList.iterator();
                while (iterator.hasNext()) {
                    UserRow userRow = (UserRow) iterator.next();
                    foundUsers.add(userRow.getId().getGuid());
                }
                HashSet badUsers = new HashSet();
                for (int i = 0; i < userIds.length; i++) {
                    String uname = userIds[i];
                    if (!foundUsers.contains(uname)) {
                        badUsers.add(uname);
                    }
                }
                if (!badUsers.isEmpty()) {
                    throw new NoSuchObjectFault(
                            (String[]) badUsers.toArray(new String[badUsers.size()]));
                }
            }
            String[] usernames = new String[userList.size()];
            for (int i = 0; i < userList.size(); i++) {
                UserRow row = (UserRow)userList.get(i);
                usernames[i] = row.getUsername();
            }

            return usernames;
        }
        // Reached when the service returned nothing, so all requested ids are reported.
        throw new NoSuchObjectFault(userIds);
    }
    
    /**
     * Accepts a Calendar or a Date; any other type, such as a String, yields null rather than an
     * error.
     */
    public static Date getDateFromValue(Object value) {
        if (value == null) {
            return null;
        }
        Date result = null;
        if (value instanceof Calendar) {
            result = ((Calendar) value).getTime();
        } else if (value instanceof Date) {
            result = (Date) value;
        }
        return result;
    }
    
    /**
     * This function tries to check whether the all the roles used in the transitions
     * of the source tracker are present in the destination project.
     * 
     * @param srcTrackerId Source tracker id which belongs to the source tracker
     * @param destProjectPath project path to which the destination tracker belongs to
     * @param sessionKey of the user session to be used by this service to connect to the tracker service
     * @throws WorkflowViolationFault
     * @throws NoSuchObjectFault
     */
    public static void checkRoleList(String srcTrackerId, ProjectPath destProjectPath, UserSessionKey sessionKey)
            throws WorkflowViolationFault, NoSuchObjectFault {
        TrackerService tracker = null;
        tracker = ServiceUtil.getTrackerService();
        try {

            // The source tracker is loaded with the caller's session, and the transitions of its
            // status field supply the roles to check.
            TrackerDO trackerDO = tracker.getTrackerData((TrackerKey) TrackerKey.createFolderKey(srcTrackerId),
                    false, new UserSessionKey[]{sessionKey});
            String projectPath = destProjectPath.getPathString();
            FieldService fieldService = ServiceUtil.getFieldService();
            RBACService rbacService = ServiceUtil.getRBACService();

            FieldDO sourceStatusField = fieldService.getFieldData(trackerDO.key(),
                    "status", new UserSessionKey[]{sessionKey});
            TransitionList<TransitionRow> transitionList = fieldService.listTransitions(
                    sourceStatusField.key(), new UserSessionKey[]{sessionKey});

            // Both maps go from role title to GUID. Source roles are checked by GUID against the
            // values and target roles by title against the keys, so a role counts as present when
            // the destination has a role with the same title. The role lists are fetched with an
            // empty session key array.
            HashMap<String, String> srcRoleMap = (HashMap<String, String>) createRoleMap(rbacService.listRolesByProject(
                    sourceStatusField.getFolderPath().getProjectPath(), false, new UserSessionKey[]{}));
            HashMap<String, String> targetRoleMap = (HashMap<String, String>) createRoleMap(rbacService.listRolesByProject(
                    destProjectPath, false, new UserSessionKey[]{}));

            Set<String> missingRoleList = new HashSet<String>();
            Iterator iterator = transitionList.iterator();
            while (iterator.hasNext()) {
                TransitionRow transitionRow = (TransitionRow) iterator.next();
                NamedValue[] sourceRoles = transitionRow.getRoles();
                for (int i = 0; i < sourceRoles.length; i++) {
                    String roleName = sourceRoles[i].getValue();
                    // Each NamedValue holds the role GUID as its name and the role title as its
                    // value.
                    String roleId = sourceRoles[i].getName();

                    // A role with a null title, or one whose GUID is not a role of the source
                    // project, is ignored.
                    if (roleName != null && srcRoleMap.containsValue(roleId) && !targetRoleMap.containsKey(roleName)) {
                        missingRoleList.add(roleName);
                    }
                }
            }
            // Names are joined with ", " in HashSet order; for example, {Dev, QA} gives either
            // "Dev, QA" or "QA, Dev".
            StringBuilder missingRoles = new StringBuilder();
            int index = 0;
            int roleSize = missingRoleList.size();
            for (String s : missingRoleList) {
                missingRoles.append(s);
                index++;
                if (index != roleSize) {
                    missingRoles.append(", ");
                }
            }

            if (!missingRoleList.isEmpty()) {
                throw new WorkflowViolationFault("Missing role(s) \'" + missingRoles + "\' in "
                        + projectPath);
            }
        } catch (NoSuchObjectException e) {
            // Lookup failures from the tracker or field service are rethrown as NoSuchObjectFault
            // wrapping the cause.
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * If two roles share a title, the later one in the list replaces the earlier.
     */
    private static Map<String, String> createRoleMap(RoleList roleList) {
        Map<String, String> roleMap = new HashMap<String, String>();
        Iterator it = roleList.iterator();
        while (it.hasNext()) {
            RoleRow roleRow = (RoleRow) it.next();
            roleMap.put(roleRow.getTitle(), roleRow.getId().getGuid());
        }
        return roleMap;
    }

}
