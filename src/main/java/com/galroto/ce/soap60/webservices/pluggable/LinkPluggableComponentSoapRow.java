/*
 * Plain SOAP bean for one row of a project's integrated application listing: five string fields
 * with getters and setters, and a static helper that registers the class on an Axis Call.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class LinkPluggableComponentSoapRow {
    private String integratedAppId;
    private String projectId;
    private String projectPathString;
    /**
     * A separate value from integratedAppId; neither is derived from the other here.
     */
    private String projIntegratedAppId;
    private String prefix;

    public String getIntegratedAppId() {
        return integratedAppId;
    }

    public void setIntegratedAppId(String integratedAppId) {
        this.integratedAppId = integratedAppId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    public String getProjIntegratedAppId() {
        return projIntegratedAppId;
    }

    public void setProjIntegratedAppId(String projIntegratedAppId) {
        this.projIntegratedAppId = projIntegratedAppId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Only this class is registered, since every field is a String and needs no further bean
     * mapping.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, LinkPluggableComponentSoapRow.class);
    }
}
