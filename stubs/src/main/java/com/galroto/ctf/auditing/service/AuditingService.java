// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.auditing.service;

import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's AuditingService: it keeps its objects in memory.
 */
public class AuditingService {
    /**
     * Per user, the objects of integrated applications that he accessed and their titles, the
     * latest last.
     */
    private final Map<String, Map<String, String>> mRecentAccess = new ConcurrentHashMap<String, Map<String, String>>();

    public void updateIntAppObjectRecentAccess(UserKey userKey, ObjectKey objectKey, String title,
                                               UserSessionKey[] sessionKeys) {
        mRecentAccess.putIfAbsent(userKey.getGuid(), new LinkedHashMap<String, String>());
        Map<String, String> recent = mRecentAccess.get(userKey.getGuid());
        synchronized (recent) {
            recent.remove(objectKey.getGuid());
            recent.put(objectKey.getGuid(), title);
        }
    }
}
