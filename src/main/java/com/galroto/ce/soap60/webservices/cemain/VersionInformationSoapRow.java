/*
 * Bean pairing an object's id string with its version number, one row of a version list.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class VersionInformationSoapRow {
    private String id;
    /**
     * Primitive int, so a row whose version was never set reads 0.
     */
    private int version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, VersionInformationSoapRow.class);
    }
}
