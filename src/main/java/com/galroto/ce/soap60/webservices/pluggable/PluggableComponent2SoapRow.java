/*
 * SOAP bean for one row of a pluggable component listing: name, base URL, enabled and category as
 * strings, and a boolean base app flag.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PluggableComponent2SoapRow {
    private String name;
    private String baseurl;
    private String enabled;
    private String category;
    /**
     * A primitive, so it reads false until it is set and can never be null, unlike the other
     * fields.
     */
    private boolean isBaseApp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Named getIsBaseApp to pair with setIsBaseApp, so JavaBeans introspection sees a property
     * called isBaseApp.
     */
    public boolean getIsBaseApp() {
        return isBaseApp;
    }

    public void setIsBaseApp(boolean isBaseApp) {
        this.isBaseApp = isBaseApp;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponent2SoapRow.class);
    }
}
