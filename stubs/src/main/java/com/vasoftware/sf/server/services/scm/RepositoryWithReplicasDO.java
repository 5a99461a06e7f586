// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Map;

/**
 * The replica servers of each of some repositories, by the repository's key.
 */
public class RepositoryWithReplicasDO implements Serializable {
    private final Map<ObjectKey, RepositoryReplicaServerList> mRepoReplicaMap;

    public RepositoryWithReplicasDO(Map<ObjectKey, RepositoryReplicaServerList> repoReplicaMap) {
        mRepoReplicaMap = repoReplicaMap;
    }

    public Map<ObjectKey, RepositoryReplicaServerList> getRepoReplicaMap() {
        return mRepoReplicaMap;
    }
}
