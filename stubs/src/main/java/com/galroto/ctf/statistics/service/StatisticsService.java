// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.statistics.service;

import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in's StatisticsService: the document downloads of each project.
 */
public class StatisticsService {
    private final Map<ProjectPath, AtomicInteger> mDocumentDownloads = new ConcurrentHashMap<ProjectPath, AtomicInteger>();

    public void countDocumentDownload(ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        mDocumentDownloads.putIfAbsent(projectPath, new AtomicInteger());
        mDocumentDownloads.get(projectPath).incrementAndGet();
    }

    public int getDocumentDownloadCount(ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        AtomicInteger count = mDocumentDownloads.get(projectPath);
        return count == null ? 0 : count.get();
    }
}
