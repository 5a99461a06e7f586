/*
 * Bean for one pluggable component in SOAP form: id, name, description, baseurl and prefix, all
 * strings, with plain getters and setters and no checks.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PluggableComponentSoapRow {
    /**
     * PluggableComponentSoapListMarshaler fills this with the GUID string of the server component
     * id.
     */
    private String id;
    private String name;
    private String description;
    private String baseurl;
    private String prefix;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Registers only this class; PluggableComponentSoapList registers it again alongside the list.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PluggableComponentSoapRow.class);
    }
}
