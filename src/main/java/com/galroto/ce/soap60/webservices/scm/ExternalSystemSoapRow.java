/*
 * Summarizes one external system for a list: its id, title, description, adapter name and
 * category, and an approval flag. The accessors only store and return values. registerTypeMappings
 * registers this class alone, because all of its fields are strings or a boolean.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ExternalSystemSoapRow {
    private String id;
    private String title;
    private String description;
    private String adapterName;
    private String adapterCategory;
    /**
     * Because this is a primitive boolean, it reads false until set, so an unset row looks like
     * one that needs no approval.
     */
    private boolean requiresApproval;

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

    public String getAdapterName() {
        return adapterName;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    public String getAdapterCategory() {
        return adapterCategory;
    }

    public void setAdapterCategory(String adapterCategory) {
        this.adapterCategory = adapterCategory;
    }

    /**
     * The get prefix is valid for a boolean bean property, so the property name is still
     * requiresApproval.
     */
    public boolean getRequiresApproval() {
        return requiresApproval;
    }

    public void setRequiresApproval(boolean requiresApproval) {
        this.requiresApproval = requiresApproval;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ExternalSystemSoapRow.class);
    }
}
