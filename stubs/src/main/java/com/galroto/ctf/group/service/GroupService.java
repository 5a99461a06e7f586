// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.group.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's GroupService: it keeps its objects in memory.
 */
public class GroupService {
    private final Map<String, Set<String>> mMembers = new ConcurrentHashMap<String, Set<String>>();

    /**
     * The groups that the user is a member of, in the order they were made.
     */
    public GroupList getUserGroups(String userName, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        String member = ServiceUtil.getUserService().getUserData(userName, sessionKeys).getUsername();
        GroupList list = new GroupList();
        for (ObjectStore.Entry entry : ServiceUtil.getObjectStore().all()) {
            Set<String> members = mMembers.get(entry.key.getGuid());
            if (entry.data instanceof GroupDO && members != null && members.contains(member)) {
                list.add(new GroupRow((GroupDO) ((GroupDO) entry.data).copy()));
            }
        }
        return list;
    }
}
