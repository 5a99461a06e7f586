// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.pluggable;

import java.io.Serializable;
import java.util.Map;

/**
 * The message resources of an integrated application in one locale.
 */
public class IntegratedAppResourceBundleDO implements Serializable {
    private String mLocale;
    private Map mResources;

    public String getLocale() {
        return mLocale;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    public Map getResources() {
        return mResources;
    }

    public void setResources(Map resources) {
        mResources = resources;
    }
}
