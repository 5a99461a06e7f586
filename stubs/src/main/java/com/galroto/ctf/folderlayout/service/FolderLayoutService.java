// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.folderlayout.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.field.FolderLayoutDO;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderLayoutKey;
import com.vasoftware.sf.server.types.FolderLayoutType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's FolderLayoutService: the order of each folder's fields and separators, kept under
 * the folder.
 */
public class FolderLayoutService {
    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    /**
     * The folder's fields and separators in their order, or null for a folder that has none.
     */
    public List<FolderLayoutDO> getFolderLayout(FolderKey folderKey, UserSessionKey[] sessionKeys) {
        List<FolderLayoutDO> layout = new ArrayList<FolderLayoutDO>();
        for (ObjectStore.Entry entry : store().children(folderKey.getGuid())) {
            if (entry.data instanceof FolderLayoutDO) {
                layout.add(((FolderLayoutDO) entry.data).copy());
            }
        }
        Collections.sort(layout, new Comparator<FolderLayoutDO>() {
            public int compare(FolderLayoutDO a, FolderLayoutDO b) {
                return a.getDisplayOrder() - b.getDisplayOrder();
            }
        });
        return layout.isEmpty() ? null : layout;
    }

    /**
     * Puts a field or separator last in the folder's order; a field has one place only.
     */
    public synchronized FolderLayoutDO createFolderLayout(FolderKey folderKey, FieldKey fieldId, String fieldName,
                                                          String fieldLabel, String fieldType,
                                                          UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        store().get(folderKey.getGuid());
        List<FolderLayoutDO> layout = getFolderLayout(folderKey, sessionKeys);
        int displayOrder = 0;
        for (FolderLayoutDO place : layout == null ? new ArrayList<FolderLayoutDO>() : layout) {
            if (fieldId != null && fieldId.equals(place.getFieldId())) {
                throw new ObjectAlreadyExistsException("Field " + fieldId + " has a place in " + folderKey);
            }
            displayOrder = Math.max(displayOrder, place.getDisplayOrder() + 1);
        }
        FolderLayoutDO place = new FolderLayoutDO(new FolderLayoutKey(store().newId(FolderLayoutType.getType())), folderKey, fieldId,
                                                  fieldName, fieldLabel, fieldType, displayOrder);
        store().put(place.getKey(), folderKey.getGuid(), null, place.copy());
        return place;
    }

    public FolderLayoutDO getFolderLayoutData(FolderLayoutKey key, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return store().getData(key.getGuid(), FolderLayoutDO.class).copy();
    }

    public void deleteFolderLayout(FolderLayoutKey key, UserSessionKey[] sessionKeys) {
        store().remove(key.getGuid());
    }

    /**
     * Keeps the given places of the folder as they are given: their order and names.
     */
    public synchronized void setFolderLayout(FolderKey folderKey, List<FolderLayoutDO> layout,
                                             UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        store().get(folderKey.getGuid());
        for (FolderLayoutDO place : layout) {
            ObjectStore.Entry kept = store().find(place.getKey().getGuid());
            if (kept != null && kept.data instanceof FolderLayoutDO && folderKey.equals(place.getFolderKey())) {
                store().put(place.getKey(), folderKey.getGuid(), null, place.copy());
            }
        }
    }
}
