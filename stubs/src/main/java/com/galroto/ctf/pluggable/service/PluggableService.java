// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.pluggable.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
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
}
