// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.linkedapplication;

import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.StoredFileKey;

/**
 * A linked application in a list.
 */
public class LinkedApplicationRow {
    private final LinkedApplicationDO mApplication;

    public LinkedApplicationRow(LinkedApplicationDO application) {
        mApplication = application;
    }

    public ObjectKey getId() {
        return mApplication.getId();
    }

    public String getTitle() {
        return mApplication.getTitle();
    }

    public String getApplicationUrl() {
        return mApplication.getApplicationUrl();
    }

    public String getApplicationType() {
        return mApplication.getApplicationType();
    }

    public StoredFileKey getIconKey() {
        return mApplication.getIconKey();
    }

    public boolean getSingleSignonEnabled() {
        return mApplication.getSingleSignonEnabled();
    }

    public Integer getDisplayOrder() {
        return mApplication.getDisplayOrder();
    }
}
