/*
 * Carries one wiki page as a flat bean for SOAP list results: ids as guid strings, name and
 * comment as text, audit users and dates, and an int version, each behind a plain getter and
 * setter. registerTypeMappings makes the bean known to an Axis call, and WikiPageSoapList
 * registers this class alongside itself.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class WikiPageSoapRow {
    private String id;
    private String projectId;
    private String name;
    private String versionComment;
    private String createdBy;
    /**
     * The setter stores the given Date object as is, so later changes to that object show through
     * the row.
     */
    private Date createdDate;
    private String lastModifiedBy;
    private Date lastModifiedDate;
    /**
     * A primitive, so a row whose version was never set reports 0 rather than null.
     */
    private int version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersionComment() {
        return versionComment;
    }

    public void setVersionComment(String versionComment) {
        this.versionComment = versionComment;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Registers only this class; WikiPageSoapList.registerTypeMappings registers this class
     * together with the list.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, WikiPageSoapRow.class);
    }
}
