package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.discussion.PostDO;

/**
 * Maps a post to a PostSoapDO: its topic, the post it replies to, its title and its message (the
 * post's description); posts only travel from RMI to SOAP.
 */
public class PostSoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * A single shared instance. The private constructor keeps it the only one, and it holds no
     * per-call state.
     */
    private static SoapMarshaler smInstance = new PostSoapDOMarshaler();

    private PostSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Post marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The argument must be a PostDO, or the cast throws ClassCastException.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PostSoapDO soapDO = new PostSoapDO();
        PostDO rmiDO = (PostDO) rmiObject;
        // The folder id is dereferenced without a check, so a post with no folder id throws
        // NullPointerException here.
        soapDO.setFolderId(rmiDO.getFolderId().getGuid());
        // A missing parent stays null on the SOAP side instead of failing.
        soapDO.setParentId(rmiDO.getParentId() == null ? null : rmiDO.getParentId().getGuid());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setMessage(rmiDO.getDescription());
        // The superclass fills the fields shared by all objects, after the post's own fields are
        // set.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
