/*
 * Holds one key/value pair from a repository's parameter array in Repository2SoapDO. Both fields
 * are strings set without checks, so null values or repeated keys pass through as given.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class RepositoryParameter2SoapDO {
    private String paramKey;
    private String paramValue;

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, RepositoryParameter2SoapDO.class);
    }
}
