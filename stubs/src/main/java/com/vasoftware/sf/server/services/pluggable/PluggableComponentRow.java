// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.pluggable;

import com.vasoftware.sf.server.types.ObjectKey;

/**
 * An integrated application in a list.
 */
public class PluggableComponentRow {
    private final PluggableComponentDO mApplication;

    public PluggableComponentRow(PluggableComponentDO application) {
        mApplication = application;
    }

    public ObjectKey getId() {
        return mApplication.getId();
    }

    public String getName() {
        return mApplication.getName();
    }

    public String getDescription() {
        return mApplication.getDescription();
    }

    public String getBaseurl() {
        return mApplication.getBaseurl();
    }

    public String getPrefix() {
        return mApplication.getPrefix();
    }

    public String getEnabled() {
        return mApplication.getEnabled();
    }

    public String getCategory() {
        return mApplication.getCategory();
    }

    /**
     * Whether the application is one of the server's own; those made through the services never
     * are, and the stand-in ships none.
     */
    public boolean getIsBaseApp() {
        return false;
    }
}
