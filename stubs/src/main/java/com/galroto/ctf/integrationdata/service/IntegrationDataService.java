// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.integrationdata.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.types.IntegrationDataNamespaceKey;
import com.vasoftware.sf.server.types.IntegrationDataNamespaceType;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's IntegrationDataService: named values that integrations put on objects, grouped
 * by namespace. A user reads and writes the data of the objects of the projects he may work in.
 */
public class IntegrationDataService {
    private final Map<String, IntegrationDataNamespaceKey> mNamespaces = new ConcurrentHashMap<String, IntegrationDataNamespaceKey>();
    private final Map<String, NamedValues> mData = new ConcurrentHashMap<String, NamedValues>();

    public synchronized IntegrationDataNamespaceKey registerNamespace(String name, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException {
        if (mNamespaces.containsKey(name)) {
            throw new ObjectAlreadyExistsException("Namespace " + name + " already exists");
        }
        IntegrationDataNamespaceKey key = new IntegrationDataNamespaceKey(
            ServiceUtil.getObjectStore().newId(IntegrationDataNamespaceType.getType()));
        mNamespaces.put(name, key);
        return key;
    }

    public IntegrationDataNamespaceKey getNamespaceId(String name, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        IntegrationDataNamespaceKey key = name == null ? null : mNamespaces.get(name);
        if (key == null) {
            throw new NoSuchObjectException("No namespace " + name);
        }
        return key;
    }

    /**
     * The values of the object in the namespace, after the checks that the namespace exists and
     * that the user may work in the object's project.
     */
    private NamedValues data(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey,
                             UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException {
        if (!mNamespaces.containsValue(namespaceKey)) {
            throw new NoSuchObjectException("No namespace " + namespaceKey);
        }
        Path path = ServiceUtil.getObjectStore().get(objectKey.getGuid()).path;
        ProjectPath projectPath = path == null ? ProjectPath.ROOT_PROJECT_PATH : PathHelper.getProjectPath(path);
        String userName = ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
        try {
            ServiceUtil.getAccessControlService().checkPermission(userName, projectPath, null, objectKey, sessionKeys);
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
        String id = namespaceKey.getGuid() + "/" + objectKey.getGuid();
        mData.putIfAbsent(id, new NamedValues());
        return mData.get(id);
    }

    public void setData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey, NamedValues values,
                        UserSessionKey[] sessionKeys) throws NoSuchObjectException, RBACPermissionDeniedException {
        NamedValues data = data(namespaceKey, objectKey, sessionKeys);
        synchronized (data) {
            data.putAll(values);
        }
    }

    public void setData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey, String key, String value,
                        UserSessionKey[] sessionKeys) throws NoSuchObjectException, RBACPermissionDeniedException {
        NamedValues data = data(namespaceKey, objectKey, sessionKeys);
        synchronized (data) {
            data.put(key, value);
        }
    }

    public void removeData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey, String[] keys,
                           UserSessionKey[] sessionKeys) throws NoSuchObjectException, RBACPermissionDeniedException {
        NamedValues data = data(namespaceKey, objectKey, sessionKeys);
        synchronized (data) {
            for (String key : keys) {
                data.remove(key);
            }
        }
    }

    public NamedValues getData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey,
                               UserSessionKey[] sessionKeys) throws NoSuchObjectException, RBACPermissionDeniedException {
        NamedValues data = data(namespaceKey, objectKey, sessionKeys);
        synchronized (data) {
            NamedValues copy = new NamedValues();
            copy.putAll(data);
            return copy;
        }
    }

    public String getData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey, String key,
                          UserSessionKey[] sessionKeys) throws NoSuchObjectException, RBACPermissionDeniedException {
        return getData(namespaceKey, objectKey, sessionKeys).get(key);
    }
}
