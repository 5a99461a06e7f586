/*
 * SOAP form of a commit on top of the ObjectSoapDO fields. It holds the repository id, revision,
 * message and the touched files as a bare ScmFileSoapRow array.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class CommitSoapDO extends ObjectSoapDO {
    private String repositoryId;
    private String revision;
    private String message;
    /**
     * Unlike in Commit2SoapDO, files is a plain array here, and it stays null until setFiles is
     * called.
     */
    private ScmFileSoapRow[] files;

    public String getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(String repositoryId) {
        this.repositoryId = repositoryId;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ScmFileSoapRow[] getFiles() {
        return files;
    }

    public void setFiles(ScmFileSoapRow[] files) {
        this.files = files;
    }

    /**
     * Registers ScmFileSoapRow with this class because files holds those rows.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, CommitSoapDO.class, ScmFileSoapRow.class);
    }
}
