/*
 * A flat SOAP row for one dependency between two items, holding each side's id and title and a
 * description. It extends nothing, and every value is a plain String.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ArtifactDependencySoapRow {
    /**
     * The GUID string of the origin's key, set by ArtifactDependencySoapListMarshaler from
     * getOriginId().getGuid().
     */
    private String originId;
    private String originTitle;
    /**
     * The GUID string of the target's key, set the same way from getTargetId().
     */
    private String targetId;
    private String targetTitle;
    private String description;

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactDependencySoapRow.class);
    }
}
