// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import java.io.Serializable;

/**
 * A parameter of a repository: a key and its value.
 */
public class RepositoryParamDO implements Serializable {
    private String mParamKey;
    private String mParamValue;

    public String getParamKey() {
        return mParamKey;
    }

    public void setParamKey(String paramKey) {
        mParamKey = paramKey;
    }

    public String getParamValue() {
        return mParamValue;
    }

    public void setParamValue(String paramValue) {
        mParamValue = paramValue;
    }
}
