/*
 * A folder as SOAP carries it: on top of the ObjectSoapDO fields, it holds the parent folder,
 * project and path as strings, plus a title and description. FolderSoapDOMarshaler turns it into a
 * FolderDO and back.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class FolderSoapDO extends ObjectSoapDO {
    private String parentFolderId;
    /**
     * The string form of a FolderPath: the marshaler builds the FolderPath from it and reads it
     * back through getPathString, leaving null as null.
     */
    private String path;
    private String title;
    private String description;
    private String projectId;

    public String getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, FolderSoapDO.class);
    }
}
