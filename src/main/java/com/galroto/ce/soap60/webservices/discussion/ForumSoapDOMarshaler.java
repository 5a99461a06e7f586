/*
 * Builds a ForumSoapDO from a server ForumDO: rmiToSoap makes the bean and protectedRmiToSoap
 * fills the forum's own eight fields, then passes the same objects to FolderSoapDOMarshaler's
 * version so the folder fields are filled as well.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.discussion.ForumDO;

/**
 * Maps a forum to its first SOAP form, which leaves out the posting and captcha settings of
 * Forum2SoapDO; forums only travel from RMI to SOAP in this form.
 */
public class ForumSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * The private constructor leaves this static instance, from getInstance, as the one to use.
     */
    private static SoapMarshaler smInstance = new ForumSoapDOMarshaler();

    private ForumSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Forum marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ForumSoapDO soapDO = new ForumSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ForumSoapDO soapDO = (ForumSoapDO) soapObject;
        // The casts throw ClassCastException unless the bean is a ForumSoapDO and the source a
        // ForumDO.
        ForumDO rmiDO = (ForumDO) rmiObject;
        soapDO.setListName(rmiDO.getListName());
        soapDO.setListEnabled(rmiDO.getListEnabled());
        soapDO.setPrefix(rmiDO.getPrefix());
        soapDO.setFooter(rmiDO.getFooter());
        soapDO.setForumType(rmiDO.getForumType());
        soapDO.setPrivateForum(rmiDO.getPrivateForum());
        soapDO.setReplyTo(rmiDO.getReplyTo());
        soapDO.setMessageSize(rmiDO.getMessageSize());
        // The parent receives the ForumDO as its source, so the folder fields are read from the
        // forum itself.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
