/*
 * Converts a server NewsPostDO into a NewsPostSoapDO through a shared instance created at class
 * load; getInstance returns that instance on every call.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.news.NewsPostDO;

/**
 * Converts a news post to a NewsPostSoapDO; posts are changed through their fields, so the
 * reverse direction always throws.
 */
public class NewsPostSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new NewsPostSoapDOMarshaler();

    private NewsPostSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("NewsPost marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        NewsPostDO rmiDO = (NewsPostDO) rmiObject;
        NewsPostSoapDO soapDO = new NewsPostSoapDO();
        // The project id is reduced to its GUID string; a post without a project id throws
        // NullPointerException here.
        soapDO.setProjectId(rmiDO.getProjectId().getGuid());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setBody(rmiDO.getBody());
        // Runs after the post fields are set; the super qualifier changes nothing here, because
        // this class does not override protectedRmiToSoap.
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
