/*
 * Holds one file of a commit as five strings: id, filename, version, status and refFilename.
 * CommitSoapDOMarshaler builds an array of these through ScmFileSoapRowMarshaler. ScmFile2SoapRow
 * extends this class without adding fields. registerTypeMappings registers only this class.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ScmFileSoapRow {
    /**
     * The accessors store and return values without checks, so any field may be null.
     */
    private String id;
    private String filename;
    private String version;
    private String status;
    private String refFilename;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefFilename() {
        return refFilename;
    }

    public void setRefFilename(String refFilename) {
        this.refFilename = refFilename;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ScmFileSoapRow.class);
    }
}
