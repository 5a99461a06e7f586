/*
 * Base tracker row with id, title, description, path, project id and icon. Tracker2SoapRow and
 * Tracker3SoapRow extend it, and its property set is exactly what TrackerSoapListMarshaler copies
 * into each list row.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TrackerSoapRow {
    /**
     * When the row is filled through Tracker3SoapRowMarshaler, this holds the GUID string of the
     * tracker's key, and projectId holds the GUID string of the project's key.
     */
    private String id;
    private String title;
    private String description;
    private String path;
    private String projectId;
    private String icon;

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Passes only this class; TrackerSoapList passes it along with itself.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TrackerSoapRow.class);
    }
}
