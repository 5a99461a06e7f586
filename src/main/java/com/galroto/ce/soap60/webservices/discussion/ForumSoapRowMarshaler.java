/*
 * Copies a server ForumRow into a ForumSoapRow; rmiToSoap creates the bean and protectedRmiToSoap
 * fills it, a split that lets Forum2SoapRowMarshaler fill its own subclass bean through the same
 * code.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.discussion.ForumRow;

/**
 * Converts a forum row to a ForumSoapRow; the reverse direction always throws.
 */
public class ForumSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ForumSoapRowMarshaler();

    /**
     * Protected rather than private, so Forum2SoapRowMarshaler can extend this class; getInstance
     * still hands out this class's own instance.
     */
    protected ForumSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataRow marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ForumSoapRow soapRow = new ForumSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ForumSoapRow soapRow = (ForumSoapRow) soapObject;
        ForumRow rmiRow = (ForumRow) rmiObject;
        // Two values are converted rather than copied: the key becomes its GUID string and the
        // path its path string; a null key or path throws NullPointerException here.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setPath(rmiRow.getPath().getPathString());
        soapRow.setListName(rmiRow.getListName());
        soapRow.setForumType(rmiRow.getForumType());
        soapRow.setReplyTo(rmiRow.getReplyTo());
    }
}
