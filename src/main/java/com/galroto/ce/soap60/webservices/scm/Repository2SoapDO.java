/*
 * Adds an array of key/value parameters to the fields inherited from RepositorySoapDO.
 * registerTypeMappings registers this class together with its parameter element class.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class Repository2SoapDO extends RepositorySoapDO {
    private RepositoryParameter2SoapDO[] parameters;

    public RepositoryParameter2SoapDO[] getParameters() {
        return parameters;
    }

    public void setParameters(RepositoryParameter2SoapDO[] parameters) {
        this.parameters = parameters;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Repository2SoapDO.class, RepositoryParameter2SoapDO.class);
    }
}
