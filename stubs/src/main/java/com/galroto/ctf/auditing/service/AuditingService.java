// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.auditing.service;

import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's AuditingService: it keeps its objects in memory.
 */
public class AuditingService {
    private final Map<String, Map<String, String>> mRecentAccess = new HashMap<String, Map<String, String>>();

    /**
     * Records that the user accessed the object of an integrated application: per user, the
     * objects and their titles, the latest last.
     */
    public synchronized void updateIntAppObjectRecentAccess(UserKey userKey, ObjectKey objectKey, String title,
                                                            UserSessionKey[] sessionKeys) {
        Map<String, String> recent = mRecentAccess.get(userKey.getGuid());
        if (recent == null) {
            recent = new LinkedHashMap<String, String>();
            mRecentAccess.put(userKey.getGuid(), recent);
        }
        recent.remove(objectKey.getGuid());
        recent.put(objectKey.getGuid(), title);
    }
}
