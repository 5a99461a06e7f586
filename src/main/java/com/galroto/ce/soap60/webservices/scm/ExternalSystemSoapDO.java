/*
 * Describes one external system in full: its title and description, its adapter's name and
 * category, the adapter's parameters and their types, and two timestamps. It only stores values
 * and checks none, so any field may be null. Two fields have the type SoapNamedValues, which is
 * why registerTypeMappings registers that class along with this one.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;

import java.util.Date;

import org.apache.axis.client.Call;

public class ExternalSystemSoapDO {
    private String id;
    private String systemTitle;
    private String systemDescription;
    private String adapterName;
    private String adapterCategory;
    /**
     * Holds the adapter's parameter values as named values.
     */
    private SoapNamedValues adapterParams;
    /**
     * Holds the types of the adapter's parameters as a second set of named values. Nothing in this
     * class makes its names line up with those in adapterParams.
     */
    private SoapNamedValues adapterParamTypes;
    /**
     * Both timestamp setters store the given Date reference, so the caller and this object share
     * one mutable value.
     */
    private Date createdDate;
    private Date lastModifiedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public String getSystemDescription() {
        return systemDescription;
    }

    public void setSystemDescription(String systemDescription) {
        this.systemDescription = systemDescription;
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

    public SoapNamedValues getAdapterParams() {
        return adapterParams;
    }

    public void setAdapterParams(SoapNamedValues adapterParams) {
        this.adapterParams = adapterParams;
    }

    public SoapNamedValues getAdapterParamTypes() {
        return adapterParamTypes;
    }

    public void setAdapterParamTypes(SoapNamedValues adapterParamTypes) {
        this.adapterParamTypes = adapterParamTypes;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public static void registerTypeMappings(Call call) {
        // SoapNamedValues is registered together with this class because the adapterParams and
        // adapterParamTypes fields use it.
        SfQName.registerBeans(call, ExternalSystemSoapDO.class, SoapNamedValues.class);
    }
}
