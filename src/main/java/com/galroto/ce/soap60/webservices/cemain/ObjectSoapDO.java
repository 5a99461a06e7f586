/*
 * Base SOAP bean that holds the identity and audit fields shared by the project, project group,
 * user group and tracker field beans. The object marshaler base class fills all of these fields
 * from the server object. When going back to the server it reads only the id and version.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class ObjectSoapDO {
    private String id;
    /**
     * This is a primitive int, so a bean whose version was never set reads as 0. That 0 is what
     * SOAP-to-RMI copies across.
     */
    private int version;
    private String createdBy;
    /**
     * The creation and modification data are copied only toward SOAP. Values a client puts in
     * these fields are not carried back to the server object.
     */
    private Date createdDate;
    private String lastModifiedBy;
    private Date lastModifiedDate;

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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Registers only this base type. Subclasses register their own classes in their own
     * registerTypeMappings.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ObjectSoapDO.class);
    }
}
