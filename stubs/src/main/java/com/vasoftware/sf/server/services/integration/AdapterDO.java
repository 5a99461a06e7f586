// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.integration;

import com.vasoftware.sf.server.types.NamedValue;

import java.io.Serializable;

/**
 * An integration adapter of the site: its name and its parameters' names with their types.
 */
public class AdapterDO implements Serializable {
    private final String mAdapterName;
    private final NamedValue[] mAdapterParamTypes;

    public AdapterDO(String adapterName, NamedValue[] adapterParamTypes) {
        mAdapterName = adapterName;
        mAdapterParamTypes = adapterParamTypes;
    }

    public String getAdapterName() {
        return mAdapterName;
    }

    public NamedValue[] getAdapterParamTypes() {
        return mAdapterParamTypes.clone();
    }
}
