/*
 * Flat bean for one release in a list: id, title, description, status and maturity. It has no base
 * class and is filled by ReleaseSoapListMarshaler.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class ReleaseSoapRow {
    /**
     * Holds the GUID string of the release's id, not the id object.
     */
    private String id;
    private String title;
    private String description;
    private String status;
    private String maturity;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMaturity() {
        return maturity;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ReleaseSoapRow.class);
    }
}
