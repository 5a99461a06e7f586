// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.frs.service;

import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in's FrsService: packages, releases and their files.
 */
public class FrsService {
    private final Map<ReleaseKey, AtomicInteger> mDownloads = new ConcurrentHashMap<ReleaseKey, AtomicInteger>();

    public void incrementDownloadCount(ReleaseKey releaseKey, UserSessionKey[] sessionKeys) {
        mDownloads.putIfAbsent(releaseKey, new AtomicInteger());
        mDownloads.get(releaseKey).incrementAndGet();
    }

    public int getDownloadCount(ReleaseKey releaseKey, UserSessionKey[] sessionKeys) {
        AtomicInteger count = mDownloads.get(releaseKey);
        return count == null ? 0 : count.get();
    }
}
