// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectKey;

/**
 * A repository in a list.
 */
public class RepositoryRow {
    private final RepositoryDO mRepository;

    public RepositoryRow(RepositoryDO repository) {
        mRepository = repository;
    }

    public ObjectKey getId() {
        return mRepository.getId();
    }

    public String getTitle() {
        return mRepository.getTitle();
    }

    public String getDescription() {
        return mRepository.getDescription();
    }

    public ProjectKey getProjectId() {
        return mRepository.getProjectId();
    }

    public String getRepositoryPath() {
        return mRepository.getRepositoryPath();
    }

    public ExternalSystemKey getSystemId() {
        return mRepository.getSystemId();
    }

    public String getSystemTitle() {
        return mRepository.getSystemTitle();
    }

    public String getScmAdapterName() {
        return mRepository.getScmAdapterName();
    }
}
