/*
 * Flat SOAP bean for one project in a list, lighter than ProjectSoapDO. It has no version, locked
 * flag, creator or modifier, only what ProjectSoapListMarshaler copies from each server row.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class ProjectSoapRow {
    /**
     * Holds the guid string of the server id, not a key object.
     */
    private String id;
    private String title;
    private String description;
    private String path;
    /**
     * The creation date is the only date a row carries.
     */
    private Date createdDate;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ProjectSoapRow.class);
    }
}
