// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.cache.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's CacheService: named caches of objects by key, kept in memory. The weight that an
 * object is put with is what it counts for; the stand-in never evicts, so it is not kept.
 */
public class CacheService {
    private final Map<String, Map<String, Object>> mCaches = new ConcurrentHashMap<String, Map<String, Object>>();

    private Map<String, Object> cache(String cacheName) {
        mCaches.putIfAbsent(cacheName, new ConcurrentHashMap<String, Object>());
        return mCaches.get(cacheName);
    }

    public Object getCachedObject(String cacheName, String key) {
        return cache(cacheName).get(key);
    }

    public void putWeightedCachedObject(String cacheName, String key, Object value, int weight) {
        cache(cacheName).put(key, value);
    }
}
