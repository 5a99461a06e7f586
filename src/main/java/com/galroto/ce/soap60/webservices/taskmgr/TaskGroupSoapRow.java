package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class TaskGroupSoapRow {
    private String id;
    private String title;
    private String description;
    private String path;
    private String parentFolderId;
    private String projectId;
    private int displayOrder;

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

    public String getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TaskGroupSoapRow.class);
    }
}
