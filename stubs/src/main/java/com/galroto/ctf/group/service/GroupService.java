// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.group.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.common.user.UserStatus;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.group.GroupDO;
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
 * The stand-in's GroupService: groups of users, kept with their members in memory.
 */
public class GroupService {
    private final Map<String, Set<String>> mMembers = new ConcurrentHashMap<String, Set<String>>();

    public GroupDO createGroup(String fullName, String description, UserSessionKey[] sessionKeys)
            throws NameAlreadyExistsException {
        synchronized (this) {
            for (String groupId : mMembers.keySet()) {
                if (((GroupDO) ServiceUtil.getObjectStore().find(groupId).data).getFullName().equals(fullName)) {
                    throw new NameAlreadyExistsException("Group " + fullName + " already exists");
                }
            }
            GroupDO group = new GroupDO();
            group.setFullName(fullName);
            group.setDescription(description);
            group.created(new GroupKey(ServiceUtil.getObjectStore().newId(GroupType.getType())),
                          ServiceUtil.getAuthenticationService().getUserName(sessionKeys));
            ServiceUtil.getObjectStore().put(group.getId(), null, null, group);
            mMembers.put(group.getId().getGuid(), Collections.synchronizedSet(new LinkedHashSet<String>()));
            return (GroupDO) group.copy();
        }
    }

    public void addGroupMember(GroupKey groupKey, String userName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, InvalidUsernameException {
        Set<String> members = members(groupKey);
        members.add(ServiceUtil.getUserService().getUserData(userName, sessionKeys).getUsername());
    }

    /**
     * The members of the group whose status is active, in the order they were added.
     */
    public UserList getActiveGroupMembers(GroupKey groupKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        UserList list = new UserList();
        Set<String> members = members(groupKey);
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

    private Set<String> members(GroupKey groupKey) throws NoSuchObjectException {
        ServiceUtil.getObjectStore().getData(groupKey.getGuid(), GroupDO.class);
        return mMembers.get(groupKey.getGuid());
    }
}
