// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.pluggable.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
    private final Map<String, String> mLinkIdByProjectAndName = new ConcurrentHashMap<String, String>();
    private final Map<String, String> mProjectIdByLinkId = new ConcurrentHashMap<String, String>();

    /**
     * Links the integrated application of that name into the project.
     */
    public void enablePluggableComponent(ObjectKey projectKey, String plugName, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, IntegratedAppDisabledException, NoSuchObjectException {
        String plugId = get(mPlugIdByName, plugName);
        String linkId = plugId + "_" + projectKey.getGuid();
        mLinkIdByProjectAndName.put(projectKey.getGuid() + "/" + plugName, linkId);
        mProjectIdByLinkId.put(linkId, projectKey.getGuid());
    }

    public String getLinkIdByPlugName(String projectId, String plugName, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return get(mLinkIdByProjectAndName, projectId + "/" + plugName);
    }

    public String getProjectIdByLinkId(String linkId, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return get(mProjectIdByLinkId, linkId);
    }
}
