/*
 * Flat SOAP bean for one row of a linked application list. Its getter and setter pairs are the
 * properties that the bean registration exposes. It holds only plain strings and primitives, with
 * no key objects.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class LinkedApplicationSoapRow {
    private String id;
    private String title;
    private String applicationUrl;
    private String applicationType;
    /**
     * The icon is referenced by an id string, not by a key object.
     */
    private String iconId;
    /**
     * This is a primitive flag, so a row never carries null here, and it reads false until it is
     * set.
     */
    private boolean singleSignOnEnabled;
    /**
     * This is a primitive int, so an unset display order reads as 0. The linked application
     * marshaler, by contrast, checks its display order for null before copying it.
     */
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

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public boolean getSingleSignOnEnabled() {
        return singleSignOnEnabled;
    }

    public void setSingleSignOnEnabled(boolean singleSignOnEnabled) {
        this.singleSignOnEnabled = singleSignOnEnabled;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Registers only the row type. LinkedApplicationSoapList registers this row type again
     * together with the list type.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, LinkedApplicationSoapRow.class);
    }
}
