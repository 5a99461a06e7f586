// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.integration;

/**
 * An adapter in a list.
 */
public class AdapterRow {
    private final String mAdapterName;

    public AdapterRow(String adapterName) {
        mAdapterName = adapterName;
    }

    public String getAdapterName() {
        return mAdapterName;
    }
}
