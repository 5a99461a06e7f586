/*
 * Copies a repository parameter's key and value between the SOAP and server forms, in both
 * directions, through one shared instance; no other fields are involved.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.RepositoryParamDO;

public class RepositoryParameter2SoapDOMarshaler extends AbstractStatelessSoapMarshaler {

    /**
     * Typed concretely so Repository2SoapDOMarshaler can call it without a cast.
     */
    private static RepositoryParameter2SoapDOMarshaler smInstance = new RepositoryParameter2SoapDOMarshaler();

    private RepositoryParameter2SoapDOMarshaler() {
    }

    public static RepositoryParameter2SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Each call returns a fresh object; a null argument throws NullPointerException at the first
     * getter.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        RepositoryParameter2SoapDO soapDO = (RepositoryParameter2SoapDO) soapObject;
        RepositoryParamDO result = new RepositoryParamDO();
        result.setParamKey(soapDO.getParamKey());
        result.setParamValue(soapDO.getParamValue());
        return result;
    }

    /**
     * Mirror of soapToRmi, copying the same two fields the other way.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RepositoryParamDO rmiDO = (RepositoryParamDO) rmiObject;
        RepositoryParameter2SoapDO result = new RepositoryParameter2SoapDO();
        result.setParamKey(rmiDO.getParamKey());
        result.setParamValue(rmiDO.getParamValue());
        return result;
    }
}
