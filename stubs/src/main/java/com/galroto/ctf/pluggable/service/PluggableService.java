// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.pluggable.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.pluggable.PluggablePermissionDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.LinkPluggableComponentFolderKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PluggableComponentType;
import com.vasoftware.sf.server.types.PluggableLinkType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in's PluggableService: the integrated applications and their links in projects.
 */
public class PluggableService {
    private final Map<String, String> mPrefixByLinkId = new ConcurrentHashMap<String, String>();
    private final Map<String, String> mPlugIdByPrefix = new ConcurrentHashMap<String, String>();

    private static String get(Map<String, String> map, String key) throws NoSuchObjectException {
        String value = key == null ? null : map.get(key);
        if (value == null) {
            throw new NoSuchObjectException("No such object: " + key);
        }
        return value;
    }

    public String getPrefixByLinkId(String linkId, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return get(mPrefixByLinkId, linkId);
    }

    public String getPlugIdByPrefix(String prefix, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return get(mPlugIdByPrefix, prefix);
    }

    private final Map<String, String> mPlugIdByName = new ConcurrentHashMap<String, String>();
    private final Map<String, List<PluggablePermissionDO>> mPermissions =
        new ConcurrentHashMap<String, List<PluggablePermissionDO>>();
    private final Map<String, String> mPlugIdByLinkId = new ConcurrentHashMap<String, String>();
    private final AtomicInteger mPermissionNumber = new AtomicInteger(1000);

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    /**
     * Keeps a new integrated application with its project and administration permissions; each
     * permission becomes an operation of the application's links. Returns the application's id.
     */
    public String addIntegratedApplication(String name, String[] permissions, String[] adminPermissions) {
        String plugId = store().newId(PluggableComponentType.getType());
        List<PluggablePermissionDO> kept = new CopyOnWriteArrayList<PluggablePermissionDO>();
        for (int i = 0; i < permissions.length + adminPermissions.length; i++) {
            boolean admin = i >= permissions.length;
            PluggablePermissionDO permission = new PluggablePermissionDO();
            permission.setPermission(admin ? adminPermissions[i - permissions.length] : permissions[i]);
            permission.setIsAdminTool(admin);
            permission.setPlug_id(plugId);
            permission.created(new ObjectKey("plugperm" + mPermissionNumber.incrementAndGet()), "admin");
            store().put(permission.getId(), plugId, null, permission);
            PluggableLinkType.addPermission(plugId, permission.getPermission());
            kept.add(permission);
        }
        mPermissions.put(plugId, kept);
        mPlugIdByName.put(name, plugId);
        return plugId;
    }

    /**
     * Links the integrated application into the project: the link is a folder of the project named
     * by the link's id. Returns the link's id.
     */
    public String addProjectLink(ProjectKey projectKey, String plugId) throws NoSuchObjectException {
        ProjectDO project = store().getData(projectKey.getGuid(), ProjectDO.class);
        FolderDO link = new FolderDO();
        link.created(new LinkPluggableComponentFolderKey(store().newId(PluggableLinkType.getType())), "admin");
        link.setPath(new FolderPath(project.getPath(), link.getId().getGuid()));
        link.setProjectId(projectKey);
        store().put(link.getId(), projectKey.getGuid(), link.getPath(), link);
        mPlugIdByLinkId.put(link.getId().getGuid(), plugId);
        return link.getId().getGuid();
    }

    /**
     * The id of the link of the integrated application in the project, or null.
     */
    public String findLinkId(String projectId, String plugId) {
        for (ObjectStore.Entry child : store().children(projectId)) {
            if (plugId.equals(mPlugIdByLinkId.get(child.key.getGuid()))) {
                return child.key.getGuid();
            }
        }
        return null;
    }

    public String getPlugIdByPlugName(String plugName, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return get(mPlugIdByName, plugName);
    }

    public String getLinkIdByPlugName(String projectId, String plugName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        String linkId = findLinkId(projectId, getPlugIdByPlugName(plugName, sessionKeys));
        if (linkId == null) {
            throw new NoSuchObjectException(plugName + " is not linked in " + projectId);
        }
        return linkId;
    }

    public String findIntegratedAppIdByLinkId(String linkId, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return get(mPlugIdByLinkId, linkId);
    }

    public PluggablePermissionDO getPluggablePermission(String plugId, String permission, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        List<PluggablePermissionDO> permissions = mPermissions.get(plugId);
        for (int i = 0; permissions != null && i < permissions.size(); i++) {
            if (permissions.get(i).getPermission().equals(permission)) {
                return (PluggablePermissionDO) permissions.get(i).copy();
            }
        }
        throw new NoSuchObjectException("No permission " + permission + " of " + plugId);
    }

    /**
     * The project permissions of each integrated application whose id is a key of the map: a list
     * of one map of their names.
     */
    public Map getPluggablePermission(Map plugIds, UserSessionKey[] sessionKeys) {
        return permissionNames(plugIds, false);
    }

    /**
     * The administration permissions of each integrated application whose id is a key of the map,
     * as getPluggablePermission gives the project permissions.
     */
    public Map getAdminPluggablePermission(Map plugIds, UserSessionKey[] sessionKeys) {
        return permissionNames(plugIds, true);
    }

    private Map permissionNames(Map plugIds, boolean admin) {
        Map<String, List<TreeMap<String, String>>> names = new HashMap<String, List<TreeMap<String, String>>>();
        for (Object plugId : plugIds.keySet()) {
            TreeMap<String, String> permissionNames = new TreeMap<String, String>();
            List<PluggablePermissionDO> permissions = mPermissions.get(plugId);
            if (permissions == null) {
                throw new SfSystemException("No such integrated application: " + plugId);
            }
            for (PluggablePermissionDO permission : permissions) {
                if (permission.getIsAdminTool() == admin) {
                    permissionNames.put(permission.getPermission(), permission.getPermission());
                }
            }
            List<TreeMap<String, String>> list = new ArrayList<TreeMap<String, String>>();
            list.add(permissionNames);
            names.put((String) plugId, list);
        }
        return names;
    }
}
