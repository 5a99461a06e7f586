/*
 * SOAP form of a commit. On top of the ObjectSoapDO fields it holds the repository id, the
 * revision, the message and the touched files as a ScmFile2SoapList. Commit2SoapDOMarshaler fills
 * it from a server CommitDO.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class Commit2SoapDO extends ObjectSoapDO {
    private String repositoryId;
    private String revision;
    private String message;
    /**
     * A list bean, rather than the bare row array used by CommitSoapDO.
     */
    private ScmFile2SoapList files;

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

    public ScmFile2SoapList getFiles() {
        return files;
    }

    public void setFiles(ScmFile2SoapList files) {
        this.files = files;
    }

    public static void registerTypeMappings(Call call) {
        // Registers the nested list and row classes too, since files holds a ScmFile2SoapList of
        // ScmFile2SoapRow.
        SfQName.registerBeans(call, Commit2SoapDO.class, ScmFile2SoapList.class, ScmFile2SoapRow.class);
    }
}
