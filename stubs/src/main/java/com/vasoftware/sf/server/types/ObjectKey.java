// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;

/**
 * The key of an object; its type is the one whose prefix starts the id.
 */
public class ObjectKey extends GuidKey {
    public ObjectKey(String guid) {
        super(guid);
    }

    public ObjectType getObjectType() {
        return ObjectType.findByObjectId(getGuid());
    }

    /**
     * The key of the kept object of that id, of the object's own key class (a ProjectKey for a
     * project); for an object of an integrated application ("glpl_..."), a GlobalPlugComponentKey.
     */
    public static ObjectKey createObjectKey(String guid) {
        if (guid.startsWith("glpl")) {
            return new GlobalPlugComponentKey(guid);
        }
        ObjectStore.Entry entry = ServiceUtil.getObjectStore().find(guid);
        return entry == null ? new ObjectKey(guid) : entry.key;
    }
}
