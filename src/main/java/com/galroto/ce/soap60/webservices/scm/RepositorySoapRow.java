/*
 * Summarizes one repository for a list: its id, title, description, project id, directory, hosting
 * system id and title, and adapter name. Unlike RepositorySoapDO it has no viewer URL or flags.
 * RepositorySoapListMarshaler fills it, and registerTypeMappings registers only this class.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RepositorySoapRow {
    /**
     * The id fields here and below hold GUID strings, as RepositorySoapListMarshaler writes them.
     */
    private String id;
    private String title;
    private String description;
    private String projectId;
    /**
     * Filled from the server row's repository path.
     */
    private String repositoryDirectory;
    private String systemId;
    private String systemTitle;
    private String scmAdapterName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRepositoryDirectory() {
        return repositoryDirectory;
    }

    public void setRepositoryDirectory(String repositoryDirectory) {
        this.repositoryDirectory = repositoryDirectory;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public String getScmAdapterName() {
        return scmAdapterName;
    }

    public void setScmAdapterName(String scmAdapterName) {
        this.scmAdapterName = scmAdapterName;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RepositorySoapRow.class);
    }
}
