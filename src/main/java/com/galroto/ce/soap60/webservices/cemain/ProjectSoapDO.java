/*
 * SOAP bean for a single project. It extends the common object fields with a title, a description,
 * a path and a locked flag, and ProjectSoapDOMarshaler fills it from a server ProjectDO.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ProjectSoapDO extends ObjectSoapDO {
    private String title;
    private String description;
    private String path;
    /**
     * This is a primitive flag, so it stays false unless the marshaler copies true from the
     * project. The project group bean has no such field.
     */
    private boolean locked;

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

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ProjectSoapDO.class);
    }
}
