/*
 * SOAP bean for a project group. It adds a title, a description and a path string to the common
 * object fields, and ProjectGroupSoapDOMarshaler fills it from a server ProjectDO.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ProjectGroupSoapDO extends ObjectSoapDO {
    private String title;
    private String description;
    /**
     * The path is kept as a flat string, taken from the server path's getPathString.
     */
    private String path;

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

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ProjectGroupSoapDO.class);
    }
}
