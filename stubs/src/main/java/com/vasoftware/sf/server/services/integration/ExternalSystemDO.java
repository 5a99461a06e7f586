// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.integration;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.NamedValues;

/**
 * A system that the site integrates: its title, description, adapter and the adapter's parameter
 * values and types.
 */
public class ExternalSystemDO extends ObjectDO {
    private String mTitle;
    private String mDescription;
    private String mAdapterName;
    private String mAdapterCategory;
    private NamedValues mAdapterParams;
    private NamedValues mAdapterParamTypes;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getAdapterName() {
        return mAdapterName;
    }

    public void setAdapterName(String adapterName) {
        mAdapterName = adapterName;
    }

    public String getAdapterCategory() {
        return mAdapterCategory;
    }

    public void setAdapterCategory(String adapterCategory) {
        mAdapterCategory = adapterCategory;
    }

    public NamedValues getAdapterParams() {
        return mAdapterParams;
    }

    public void setAdapterParams(NamedValues adapterParams) {
        mAdapterParams = adapterParams;
    }

    public NamedValues getAdapterParamTypes() {
        return mAdapterParamTypes;
    }

    public void setAdapterParamTypes(NamedValues adapterParamTypes) {
        mAdapterParamTypes = adapterParamTypes;
    }
}
