// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.group.service;

import com.galroto.ctf.common.exceptions.IllegalUserModificationException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.user.UserStatus;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.services.group.IlLegalGroupMemberAddException;
import com.vasoftware.sf.server.services.group.InvalidGroupnameException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.GroupType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's GroupService: user groups, with unique names, and their members. Only active
 * users may join a group.
 */
public class GroupService {
    private final Map<String, Set<String>> mMembers = new ConcurrentHashMap<String, Set<String>>();

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static UserDO user(String userName) throws InvalidUsernameException {
        return ServiceUtil.getUserService().getUserData(userName, null);
    }

    public synchronized GroupDO createGroup(String fullName, String description, UserSessionKey[] sessionKeys)
            throws InvalidGroupnameException, NameAlreadyExistsException, RBACPermissionDeniedException {
        GroupDO group = new GroupDO();
        group.setFullName(fullName);
        group.setDescription(description);
        checkName(group);
        group.created(new GroupKey(store().newId(GroupType.getType())),
                      ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
        store().put(group.getId(), null, null, group.copy());
        mMembers.put(group.getId().getGuid(), Collections.synchronizedSet(new LinkedHashSet<String>()));
        return group;
    }

    private static void checkName(GroupDO group) throws InvalidGroupnameException, NameAlreadyExistsException {
        if (StringUtil.isEmptyContents(group.getFullName())) {
            throw new InvalidGroupnameException("A group needs a name");
        }
        for (ObjectStore.Entry entry : store().entries(GroupDO.class)) {
            GroupDO other = (GroupDO) entry.data;
            if (other.getFullName().equalsIgnoreCase(group.getFullName()) && !other.getId().equals(group.getId())) {
                throw new NameAlreadyExistsException("A group " + group.getFullName() + " exists");
            }
        }
    }

    private static GroupDO kept(GroupKey groupKey) throws NoSuchObjectException {
        return store().getData(groupKey.getGuid(), GroupDO.class);
    }

    public GroupDO getGroupData(GroupKey groupKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (GroupDO) kept(groupKey).copy();
    }

    public synchronized void setGroupData(GroupDO group, UserSessionKey[] sessionKeys)
            throws InvalidGroupnameException, NameAlreadyExistsException, RBACPermissionDeniedException,
                   NoSuchObjectException, VersionMismatchException {
        GroupDO changed = (GroupDO) kept(new GroupKey(group.getId().getGuid())).copy();
        changed.checkVersionMismatch(group);
        changed.setFullName(group.getFullName());
        changed.setDescription(group.getDescription());
        checkName(changed);
        changed.modified(ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
        store().put(changed.getId(), null, null, changed);
    }

    public synchronized void deleteGroup(GroupKey groupKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException, IllegalUserModificationException {
        kept(groupKey);
        store().remove(groupKey.getGuid());
        mMembers.remove(groupKey.getGuid());
    }

    public GroupList listGroups(Filter filter, UserSessionKey[] sessionKeys) throws SearchQuerySyntaxException {
        GroupList list = new GroupList();
        for (ObjectStore.Entry entry : store().entries(GroupDO.class)) {
            GroupRow row = new GroupRow((GroupDO) ((GroupDO) entry.data).copy());
            if (filter == null || filter.accepts(row)) {
                list.add(row);
            }
        }
        return list;
    }

    /**
     * The groups that the user is a member of.
     */
    public GroupList getUserGroups(String userName, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        user(userName);
        GroupList list = new GroupList();
        for (ObjectStore.Entry entry : store().entries(GroupDO.class)) {
            Set<String> members = mMembers.get(entry.key.getGuid());
            if (members != null && members.contains(userName)) {
                list.add(new GroupRow((GroupDO) ((GroupDO) entry.data).copy()));
            }
        }
        return list;
    }

    public UserList getActiveGroupMembers(GroupKey groupKey, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, NoSuchObjectException {
        kept(groupKey);
        UserList list = new UserList();
        Set<String> members = mMembers.get(groupKey.getGuid());
        synchronized (members) {
            for (String member : members) {
                UserDO user = ServiceUtil.getUserService().findUser(member);
                if (user != null && UserStatus.ACTIVE.equals(user.getStatus())) {
                    list.add(new UserRow(user));
                }
            }
        }
        return list;
    }

    public void addGroupMember(GroupKey groupKey, String userName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException, InvalidUsernameException,
                   IlLegalGroupMemberAddException {
        kept(groupKey);
        if (!UserStatus.ACTIVE.equals(user(userName).getStatus())) {
            throw new IlLegalGroupMemberAddException("User " + userName + " is not active");
        }
        mMembers.get(groupKey.getGuid()).add(userName);
    }

    public void removeGroupMember(GroupKey groupKey, String userName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException {
        kept(groupKey);
        user(userName);
        mMembers.get(groupKey.getGuid()).remove(userName);
    }
}
