/*
 * Holds one replica of a repository: the master's id and directory, the replica server's id and
 * title, and a checkout command. In one list the two repository fields are the same on every row.
 * The accessors do no checking, and registerTypeMappings registers only this class.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ReplicatedRepositorySoapRow {
    private String repositoryId;
    /**
     * Filled from the master repository's path, so it is the same on every row of a list.
     */
    private String repositoryDirectory;
    private String replicaServerId;
    private String replicaServerTitle;
    /**
     * Built by the replica server for one user name, so the same row can differ from one caller to
     * another.
     */
    private String checkoutCommand;

    public String getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(String repositoryId) {
        this.repositoryId = repositoryId;
    }

    public String getRepositoryDirectory() {
        return repositoryDirectory;
    }

    public void setRepositoryDirectory(String repositoryDirectory) {
        this.repositoryDirectory = repositoryDirectory;
    }

    public String getReplicaServerId() {
        return replicaServerId;
    }

    public void setReplicaServerId(String replicaServerId) {
        this.replicaServerId = replicaServerId;
    }

    public String getReplicaServerTitle() {
        return replicaServerTitle;
    }

    public void setReplicaServerTitle(String replicaServerTitle) {
        this.replicaServerTitle = replicaServerTitle;
    }

    public String getCheckoutCommand() {
        return checkoutCommand;
    }

    public void setCheckoutCommand(String checkoutCommand) {
        this.checkoutCommand = checkoutCommand;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ReplicatedRepositorySoapRow.class);
    }
}
