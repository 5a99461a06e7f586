/*
 * Holds one news post as a plain bean of six properties, with the default constructor and a getter
 * and setter per field, so a SOAP binding can read and fill it by property name;
 * registerTypeMappings passes the class to SfQName.registerBeans for the given Axis call.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class NewsPostSoapRow {
    private String id;
    private String projectId;
    private String title;
    private String body;
    private String createdBy;
    /**
     * Carried as a java.util.Date; this class applies no time zone or format to it.
     */
    private Date createdDate;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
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

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, NewsPostSoapRow.class);
    }
}
